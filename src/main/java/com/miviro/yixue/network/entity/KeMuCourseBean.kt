package com.miviro.yixue.network.entity

/**
 * A course; classLabel holds comma-separated labels.
 */
data class KeMuCourseBean(
    var className: String = "",
    var videoTime: String? = null,
    var isEffective: Boolean = false,
    var studyNum: String? = null,
    var classImg: String? = null,
    var cornerLabel: String? = null,
    var classLabel: String? = null,
)
