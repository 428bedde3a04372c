/*
 * Room entity for tb_List in which every property has a default, so ListBean() yields id 0, empty
 * strings and zero counts. The unannotated id maps to a column named id.
 */
package com.miviro.yixue.database.question.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_List")
data class ListBean(
    @PrimaryKey
    var id: Long = 0,
    @ColumnInfo(name = "CODE")
    var code: String = "",
    @ColumnInfo(name = "TYPE_CODE")
    var typeCode: String = "",
    @ColumnInfo(name = "TITLE")
    var title: String = "",
    @ColumnInfo(name = "PARENT_CODE")
    var parentId: String = "",
    @ColumnInfo(name = "TypeID")
    var typeId: String = "",
    @ColumnInfo(name = "FLAGS")
    var flag: Int = 0,
    @ColumnInfo(name = "QuestionNum")
    var subjectNum: Int = 0,
)
