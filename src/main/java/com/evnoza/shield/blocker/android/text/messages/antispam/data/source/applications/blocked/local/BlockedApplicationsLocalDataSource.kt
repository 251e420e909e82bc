/*
 * Room-backed data source that converts between package-name strings and LocalBlockedApplication
 * rows. add wraps a name with the current time. The lookup and the stream reduce rows back to
 * their pkg values, so callers never see the stored date.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.local

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalBlockedApplication
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.util.Date

class BlockedApplicationsLocalDataSource(
    private val dao: BlockedApplicationsDao
) : BlockedApplicationsDataSource {

    /**
     * Date() is taken at call time, and because the DAO ignores conflicts, a repeated add that
     * conflicts keeps the earlier row and its date.
     */
    override suspend fun add(pkg: String) {
        dao.insert(
            LocalBlockedApplication(
                pkg,
                Date()
            )
        )
    }

    override suspend fun remove(pkg: String) {
        dao.delete(pkg)
    }

    override suspend fun getByPkg(pkg: String): String? {
        return dao.getByPkg(pkg)?.pkg
    }

    /**
     * mapLatest drops an unfinished mapping when a newer list arrives. Each output keeps the DAO's
     * row order, so rows for a and b give [a, b].
     */
    override fun getAll(): Flow<List<String>> {
        return dao.getAll().mapLatest { applications ->
            applications.map { application -> application.pkg }
        }
    }

}
