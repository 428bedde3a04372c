package com.miviro.yixue.network.entity

/**
 * An order; status 1 is paid.
 */
data class OrderBean(
    var orderNo: String = "",
    var orderTitle: String = "",
    var orderDate: String = "",
    var amount: String = "",
    var status: Int = 0,
    var orderType: String = "",
    var orderIcon: String? = null,
)
