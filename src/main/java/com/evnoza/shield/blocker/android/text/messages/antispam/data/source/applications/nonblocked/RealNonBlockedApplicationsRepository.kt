/*
 * Passes every call straight to the single local data source, with no caching, mapping or error
 * handling, so results and failures are exactly that source's.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked

import kotlinx.coroutines.flow.Flow

class RealNonBlockedApplicationsRepository constructor(
    private val local: NonBlockedApplicationsDataSource
) : NonBlockedApplicationsRepository {

    override suspend fun add(pkg: String) =
        local.add(pkg)

    override suspend fun remove(pkg: String) =
        local.remove(pkg)

    override suspend fun getByPkg(pkg: String): String? =
        local.getByPkg(pkg)

    override fun getAll(): Flow<List<String>> =
        local.getAll()
}
