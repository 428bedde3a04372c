/*
 * Dumps state for a look by hand and asserts nothing. It fails only when the database file cannot
 * be opened or reading App throws.
 */
package com.miviro.yixue

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.miviro.yixue.database.question.room.dao.AppDataBaseDao
import com.miviro.yixue.utils.PreferenceUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app under Robolectric (`mvn -q test -Dtest=StartApp`), which creates
 * YiXueApplication from the manifest, and prints what its start left behind. Not part of the
 * test run: surefire's name patterns leave it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val dbFile = app.getDatabasePath("xzlyixue.db")
        // length gives 0 for a missing file, so a failed install shows here.
        println("started ${app.javaClass.name}; database ${dbFile.path} (${dbFile.length()} bytes)")
        SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY).use {
            // An empty App table prints null rather than failing.
            println("table App: ${AppDataBaseDao.getInstance().queryApp(it)}")
        }
        // question_bank holds the installed version code, and the other store holds the update
        // time.
        for (name in listOf("question_bank", PreferenceUtils.PREF_NAME)) {
            println("preferences $name: ${app.getSharedPreferences(name, Context.MODE_PRIVATE).all}")
        }
    }
}
