/*
 * Room queries for the non-blocked-applications table; deletes and lookups match on the pkg
 * column, and the local data source wraps single packages into these calls.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalNonBlockedApplication
import kotlinx.coroutines.flow.Flow

@Dao
interface NonBlockedApplicationsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(applications: Array<LocalNonBlockedApplication>)

    /**
     * A package with no matching row changes nothing and raises no error.
     */
    @Query("DELETE FROM ${LocalNonBlockedApplication.TABLE_NAME} WHERE pkg = :pkg")
    suspend fun delete(pkg: String)

    /**
     * Returns null when no row has that pkg.
     */
    @Query("SELECT * FROM ${LocalNonBlockedApplication.TABLE_NAME} WHERE pkg = :pkg")
    suspend fun getByPkg(pkg: String): LocalNonBlockedApplication?

    @Query("SELECT * FROM ${LocalNonBlockedApplication.TABLE_NAME}")
    fun getAll(): Flow<List<LocalNonBlockedApplication>>

}
