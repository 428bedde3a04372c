/*
 * Copies the question bank shipped in the app's assets onto the app's database path, keeping a
 * file already there unless the caller asks for a replacement.
 */
package com.miviro.yixue.database.question

import android.content.Context

/**
 * Installs the question bank shipped in assets as the app's database file.
 */
object DatabaseHelper {
    const val DB_NAME = "xzlyixue.db"

    /**
     * Copies assets/xzlyixue.db to the database path. An existing file is replaced only when
     * replace is true.
     */
    fun initDataBase(context: Context, replace: Boolean) {
        val dbFile = context.getDatabasePath(DB_NAME)
        // A kept file is not checked, so an unreadable one stays too.
        if (dbFile.exists() && !replace) return
        // Creates the databases folder, which need not exist yet.
        dbFile.parentFile?.mkdirs()
        context.assets.open(DB_NAME).use { input ->
            dbFile.outputStream().use { input.copyTo(it) }
        }
    }
}
