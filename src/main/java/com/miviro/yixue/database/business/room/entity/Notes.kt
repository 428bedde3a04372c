/*
 * Holds a note's text and its add time as plain text.
 */
package com.miviro.yixue.database.business.room.entity

data class Notes(
    var note: String = "",
    var rawAddTime: String = "",
)
