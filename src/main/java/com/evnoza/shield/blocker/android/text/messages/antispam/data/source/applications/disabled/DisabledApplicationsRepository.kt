/*
 * Repository contract with the same batch add, batch remove and observable read as the
 * disabled-applications data source.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.disabled

import kotlinx.coroutines.flow.Flow

interface DisabledApplicationsRepository {

    suspend fun add(applications: List<String>)

    suspend fun remove(applications: List<String>)

    fun getAll(): Flow<List<String>>

}
