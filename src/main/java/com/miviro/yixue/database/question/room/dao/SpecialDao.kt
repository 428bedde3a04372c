/*
 * Empty Room DAO interface with no methods for callers to use.
 */
package com.miviro.yixue.database.question.room.dao

import androidx.room.Dao

@Dao
interface SpecialDao
