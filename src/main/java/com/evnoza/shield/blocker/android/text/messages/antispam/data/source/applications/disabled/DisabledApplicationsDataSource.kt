/*
 * Contract for the disabled-applications set, changed in batches through lists of strings and
 * observed as a Flow.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled

import kotlinx.coroutines.flow.Flow

interface DisabledApplicationsDataSource {

    suspend fun add(applications: List<String>)

    suspend fun remove(applications: List<String>)

    fun getAll(): Flow<List<String>>

}
