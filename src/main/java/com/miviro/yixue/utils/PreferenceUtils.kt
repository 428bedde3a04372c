/*
 * Wraps the app's private preferences in one instance that init sets. Calling getInstance before
 * init throws, because the instance is lateinit.
 */
package com.miviro.yixue.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * App settings in SharedPreferences "yixue". init(context) must run first, from the Application.
 */
class PreferenceUtils private constructor(private val prefs: SharedPreferences) {

    companion object {
        const val PREF_NAME = "yixue"
        const val KEY_UPDATE_TIME = "updateTime"
        private lateinit var instance: PreferenceUtils

        fun init(context: Context) {
            // A second init replaces the instance over the same preferences file.
            instance = PreferenceUtils(context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE))
        }

        fun getInstance() = instance
    }

    /**
     * Update time of the installed question bank, as the App table gives it.
     */
    fun setUpdateTime(updateTime: String) {
        // apply writes to disk in the background, while readers see the value at once.
        prefs.edit().putString(KEY_UPDATE_TIME, updateTime).apply()
    }
}
