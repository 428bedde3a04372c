/*
 * Room entity for tb_ListQuestionRelation linking QUESTION_ID with SPECIAL_CODE and TYPE_CODE.
 * Only SPECIAL_CODE is nullable, though it defaults to an empty string.
 */
package com.miviro.yixue.database.question.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_ListQuestionRelation")
data class ListQuestionRelation(
    @PrimaryKey
    var id: Long = 0,
    @ColumnInfo(name = "QUESTION_ID")
    var questionId: Int = 0,
    @ColumnInfo(name = "SPECIAL_CODE")
    var specialQuestionId: String? = "",
    @ColumnInfo(name = "TYPE_CODE")
    var typeCode: String = ""
)
