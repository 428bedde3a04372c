/*
 * Room DAO interface with no declared methods, so it exposes nothing.
 */
package com.miviro.yixue.database.question.room.dao

import androidx.room.Dao

@Dao
interface ListDao
