package com.miviro.yixue.database.business.room.entity

/**
 * Counts of collected, noted and wrong questions for one list.
 */
data class ListNum(
    var collectNum: Int = 0,
    var noteNum: Int = 0,
    var errorNum: Int = 0,
)
