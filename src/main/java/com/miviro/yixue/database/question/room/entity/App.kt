/*
 * Room entity for the App table: a Long primary key plus nullable Code and UpdateTime text
 * columns.
 */
package com.miviro.yixue.database.question.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "App")
data class App(
    @PrimaryKey
    @ColumnInfo(name = "APP_ID") val id: Long,
    @ColumnInfo(name = "Code") val appCode: String?,
    @ColumnInfo(name = "UpdateTime") val updateTime: String?,
)
