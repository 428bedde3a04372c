package com.miviro.yixue.database.business.room.entity

/**
 * One practice session: alreadyNum of totalNum questions done.
 */
data class MKQuestion(
    var itemName: String = "",
    var totalNum: Int = 0,
    var alreadyNum: Int = 0,
    var addTime: String = "",
)
