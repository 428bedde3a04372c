/*
 * Room DAO interface that declares no query or update methods.
 */
package com.miviro.yixue.database.question.room.dao

import androidx.room.Dao

@Dao
interface QuestionDao
