/*
 * Gives one shared reader that takes an already open database and returns the first App row; the
 * caller opens and closes that database.
 */
package com.miviro.yixue.database.question.room.dao

import android.database.sqlite.SQLiteDatabase
import com.miviro.yixue.database.question.room.entity.App

/**
 * Reads table App of an open question bank database.
 */
class AppDataBaseDao private constructor() {

    companion object {
        private val instance = AppDataBaseDao()

        fun getInstance() = instance
    }

    /**
     * The first row of App, or null when the table is empty.
     */
    fun queryApp(db: SQLiteDatabase): App? =
        db.rawQuery("SELECT APP_ID, Code, UpdateTime FROM App LIMIT 1", null).use {
            // Columns are read by their place in the SELECT, so that order must match App's
            // arguments.
            if (it.moveToFirst()) App(it.getLong(0), it.getString(1), it.getString(2)) else null
        }
}
