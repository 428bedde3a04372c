/*
 * A special topic, known only by its type name.
 */
package com.miviro.yixue.database.question.room.entity

data class Special(
    var typeName: String = "",
)
