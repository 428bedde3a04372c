/*
 * Replaces the on-device question database whenever the hard-coded version number is higher than
 * the one stored in the question_bank preferences. The old file is closed and deleted, then
 * rebuilt through DatabaseHelper.initDataBase. The App row is read to refresh the saved update
 * time. The new version is recorded last, so later calls skip the work.
 */
package com.miviro.yixue.database.question

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.miviro.yixue.database.question.room.dao.AppDataBaseDao
import com.miviro.yixue.utils.PreferenceUtils

/**
 * 题库数据更新工具
 */
object QuestionDataUpdater {
    
    private const val TAG = "QuestionDataUpdater"
    private const val PREF_NAME = "question_bank"
    private const val PREF_KEY_DB_VERSION = "db_version_code"
    
    /**
     * 检查并更新题库数据
     * 通过比较版本号来判断是否需要更新
     */
    fun checkAndUpdate(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // The default of 0 means a first run always triggers the rebuild, because the current
        // version is above 0.
        val lastDbVersion = prefs.getInt(PREF_KEY_DB_VERSION, 0)
        // 当前题库数据库版本
        val currentVersion = 16
        
        Log.d(TAG, "checkAndUpdate: currentVersion=$currentVersion, lastDbVersion=$lastDbVersion")
        
        // A rebuild happens only when the stored version is lower. For example, stored 15 with
        // current 16 rebuilds, while stored 16 skips.
        if (currentVersion > lastDbVersion) {
            try {
                // 直接删除旧数据库并重新从 assets 复制
                val dbFile = context.getDatabasePath(DatabaseHelper.DB_NAME)
                
                Log.d(TAG, "数据库文件路径: ${dbFile.absolutePath}, 存在: ${dbFile.exists()}")
                
                if (dbFile.exists()) {
                    // 打开并关闭数据库连接
                    try {
                        // The file is opened read-write and closed again before deletion. A
                        // failure here is only logged, so deletion still goes ahead.
                        val db = SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE)
                        if (db.isOpen) {
                            db.close()
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "关闭数据库失败", e)
                    }
                    val deleted = dbFile.delete()
                    Log.d(TAG, "删除旧数据库: $deleted")
                }
                
                // 从 assets 重新复制数据库
                Log.d(TAG, "开始从 assets 复制数据库")
                DatabaseHelper.initDataBase(context, true)
                Log.d(TAG, "复制完成，文件存在: ${dbFile.exists()}, 大小: ${dbFile.length()}")
                
                // 更新 PreferenceUtils 中的 updateTime
                try {
                    val db = SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY)
                    val appBean = AppDataBaseDao.getInstance().queryApp(db)
                    db.close()
                    // Only a non-empty update time is stored. A null one throws at the !! and
                    // lands in the catch below, which logs it and continues to the version save.
                    if (appBean != null && appBean.updateTime!!.isNotEmpty()) {
                        PreferenceUtils.getInstance().setUpdateTime(appBean.updateTime)
                        Log.d(TAG, "更新 updateTime: ${appBean.updateTime}")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "更新 updateTime 失败", e)
                }
                
                // 更新版本号
                prefs.edit().putInt(PREF_KEY_DB_VERSION, currentVersion).apply()
                Log.d(TAG, "更新版本号完成: $currentVersion")
                
            } catch (e: Exception) {
                // Any failure before the version is saved leaves the stored version unchanged, so
                // the next call tries the rebuild again.
                Log.e(TAG, "数据库更新失败", e)
                e.printStackTrace()
            }
        } else {
            Log.d(TAG, "数据库版本已是最新，无需更新")
        }
    }
}
