/*
 * Repository that passes each batch and the read stream straight through to its single data
 * source, unchanged.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled

import kotlinx.coroutines.flow.Flow

class RealDisabledApplicationsRepository(
    private val local: DisabledApplicationsDataSource
) : DisabledApplicationsRepository {

    override suspend fun add(applications: List<String>) {
        local.add(applications)
    }

    override suspend fun remove(applications: List<String>) {
        local.remove(applications)
    }

    /**
     * There is no copy or filtering here, so collectors receive exactly the lists the source's
     * Flow emits.
     */
    override fun getAll(): Flow<List<String>> {
        return local.getAll()
    }
}
