package com.miviro.yixue.database.question.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.miviro.yixue.database.question.room.entity.KeMu

@Dao
interface KeMuDao {
    /**
     * Returns only the given app's top-level visible rows (isShow = 1, PARENT_CODE null), ordered by ID.
     */
    @Query("SELECT * FROM tb_KeMu where isShow = 1 and PARENT_CODE is null and APP_CODE = :appCode ORDER BY ID")
    fun getFirstCategoryKeMuByAppCode(appCode: String): List<KeMu>
}
