/*
 * Backs the disabled-applications data source with the Room DAO, turning package-name lists into
 * entities on write and entities back into package names on read.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.local

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalDisabledApplication
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled.DisabledApplicationsDataSource
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class DisabledApplicationsLocalDataSource constructor(
    private val dao: DisabledApplicationsDao
) : DisabledApplicationsDataSource {

    override suspend fun add(applications: List<String>) {
        // Each entity gets its own Date() taken at mapping time, and the DAO's REPLACE strategy
        // overwrites a conflicting row.
        dao.insert(applications.map { LocalDisabledApplication(it, Date()) })
    }

    // Deletes the entries by package; the date plays no part in the match
    override suspend fun remove(applications: List<String>) {
        dao.delete(applications.map { LocalDisabledApplication(it) })
    }

    /**
     * Re-emits whenever Room reports a change to the table, each time as a plain list of packages.
     */
    override fun getAll(): Flow<List<String>> =
        dao.getAll().mapLatest { it.map { app -> app.pkg } }

}
