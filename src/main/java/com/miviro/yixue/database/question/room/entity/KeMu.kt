/*
 * Room entity for tb_KeMu rows keyed by ID. KeMuDao treats rows with a null PARENT_CODE as
 * top-level and filters them by APP_CODE.
 */
package com.miviro.yixue.database.question.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_KeMu")
data class KeMu(
    @PrimaryKey
    @ColumnInfo(name = "ID") val id: Long,
    @ColumnInfo(name = "TYPE_CODE") val typeCode: String?,
    @ColumnInfo(name = "TYPE_DESC") val typeDesc: String?,
    @ColumnInfo(name = "PARENT_CODE") val parentId: String?,
    @ColumnInfo(name = "APP_CODE") val appCode: String?,
)
