/*
 * On app start, readies the settings store, then checks and installs or updates the bundled
 * question bank database.
 */
package com.miviro.yixue

import android.app.Application
import com.miviro.yixue.database.question.QuestionDataUpdater
import com.miviro.yixue.utils.PreferenceUtils

class YiXueApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        PreferenceUtils.init(this)
        QuestionDataUpdater.checkAndUpdate(this)
    }
}
