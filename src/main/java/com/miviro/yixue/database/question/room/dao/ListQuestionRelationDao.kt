/*
 * Empty Room DAO interface; it currently defines no queries at all.
 */
package com.miviro.yixue.database.question.room.dao

import androidx.room.Dao

@Dao
interface ListQuestionRelationDao
