/*
 * Declares the Room queries for the disabled-applications table: batch insert, update and delete
 * of entity lists, plus an observable read of every row that the local data source maps to package
 * names.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalDisabledApplication
import kotlinx.coroutines.flow.Flow

@Dao
interface DisabledApplicationsDao {

    /**
     * A conflicting row is replaced rather than failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(applications: List<LocalDisabledApplication>)

    @Update
    suspend fun update(applications: List<LocalDisabledApplication>)

    @Delete
    suspend fun delete(applications: List<LocalDisabledApplication>)

    @Query("SELECT * FROM ${LocalDisabledApplication.TABLE_NAME}")
    fun getAll(): Flow<List<LocalDisabledApplication>>

}
