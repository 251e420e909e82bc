/*
 * Adapts the non-blocked-applications DAO to the data source interface, wrapping one package into
 * a one-element entity array on insert and reducing entities to their pkg strings on reads.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.local

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalNonBlockedApplication
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked.NonBlockedApplicationsDataSource
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class NonBlockedApplicationsLocalDataSource constructor(
    private val dao: NonBlockedApplicationsDao
) : NonBlockedApplicationsDataSource {

    override suspend fun add(pkg: String) {
        // The entry is stamped with the current time, and a conflicting row is replaced.
        dao.insert(arrayOf(LocalNonBlockedApplication(pkg, Date())))
    }

    override suspend fun remove(pkg: String) {
        dao.delete(pkg)
    }

    override suspend fun getByPkg(pkg: String): String? {
        // A null from the DAO, meaning no row, passes through as null.
        return dao.getByPkg(pkg)?.pkg
    }

    override fun getAll(): Flow<List<String>> =
        dao.getAll().mapLatest { it.map { nonBlockedApp -> nonBlockedApp.pkg } }
}
