/*
 * Room DAO for the blocked_applications table, with queries matched on the pkg column. Writes and
 * the single lookup suspend, while getAll returns a Flow that Room re-emits whenever the table
 * changes.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalBlockedApplication
import kotlinx.coroutines.flow.Flow

@Dao
interface BlockedApplicationsDao {

    /**
     * A row that conflicts with an existing one on a unique key is skipped instead of replacing
     * it, and no error is raised.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg applications: LocalBlockedApplication)

    /**
     * Matches the package name exactly.
     */
    @Query("DELETE FROM blocked_applications WHERE pkg = :pkg")
    suspend fun delete(pkg: String)

    @Query(
        "SELECT * FROM blocked_applications WHERE pkg = :pkg"
    )
    /**
     * Returns null when no row has that pkg.
     */
    suspend fun getByPkg(pkg: String): LocalBlockedApplication?

    @Query("SELECT * FROM blocked_applications")
    fun getAll(): Flow<List<LocalBlockedApplication>>

}
