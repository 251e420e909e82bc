/*
 * Repository that forwards each call unchanged to one data source, adding no caching, validation
 * or merging of results.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked

import kotlinx.coroutines.flow.Flow

class RealBlockedApplicationsRepository(
    private val local: BlockedApplicationsDataSource
) : BlockedApplicationsRepository {

    override suspend fun add(pkg: String) {
        local.add(pkg)
    }

    override suspend fun remove(pkg: String) {
        local.remove(pkg)
    }

    override suspend fun getByPkg(pkg: String): String? {
        return local.getByPkg(pkg)
    }

    /**
     * Returns the source's Flow itself, so collectors see exactly the updates that source emits.
     */
    override fun getAll(): Flow<List<String>> {
        return local.getAll()
    }
}
