/*
 * Checks QuestionDataUpdater through the start Robolectric has already run. That start installs
 * the bundled bank and records version 16 and its update time, and a later check at the same
 * version leaves the file alone. With an older recorded version, the check replaces even a file
 * that is not a database.
 */
package com.miviro.yixue

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.miviro.yixue.database.question.QuestionDataUpdater
import com.miviro.yixue.database.question.room.dao.AppDataBaseDao
import com.miviro.yixue.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QuestionDataUpdaterTest {
    /**
     * Robolectric gives each test a fresh app, preferences and files before the app's onCreate
     * runs.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val dbFile = app.getDatabasePath("xzlyixue.db")
    private val bankPrefs = app.getSharedPreferences("question_bank", Context.MODE_PRIVATE)

    /**
     * Opens read-only and closes after reading, so no handle stays open.
     */
    private fun bundledUpdateTime() =
        SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY).use {
            AppDataBaseDao.getInstance().queryApp(it)!!.updateTime
        }

    @Test
    fun startInstallsTheBundledBankOnce() {
        assertEquals(16, bankPrefs.getInt("db_version_code", 0))
        assertEquals("2025-06-01 00:00:00", bundledUpdateTime())
        val prefs = app.getSharedPreferences(PreferenceUtils.PREF_NAME, Context.MODE_PRIVATE)
        assertEquals("2025-06-01 00:00:00", prefs.getString(PreferenceUtils.KEY_UPDATE_TIME, null))

        // Junk content at the same version stays, so the check compares versions, not file
        // contents.
        dbFile.writeText("changed")
        QuestionDataUpdater.checkAndUpdate(app)
        assertEquals("changed", dbFile.readText())
    }

    @Test
    fun olderVersionReplacesAnUnreadableFile() {
        // commit writes the older version at once, before the check reads it.
        bankPrefs.edit().putInt("db_version_code", 15).commit()
        // With 15 below the bundled 16, this unreadable file has to be replaced.
        dbFile.writeText("not a database")

        QuestionDataUpdater.checkAndUpdate(app)

        assertEquals("2025-06-01 00:00:00", bundledUpdateTime())
        assertEquals(16, bankPrefs.getInt("db_version_code", 0))
    }
}
