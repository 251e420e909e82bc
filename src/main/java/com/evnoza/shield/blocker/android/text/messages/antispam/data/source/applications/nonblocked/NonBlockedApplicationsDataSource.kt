/*
 * Contract for storing non-blocked application package names one at a time, with lookup and an
 * observable listing.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked

import kotlinx.coroutines.flow.Flow

interface NonBlockedApplicationsDataSource {

    suspend fun add(pkg: String)

    suspend fun remove(pkg: String)

    suspend fun getByPkg(pkg: String): String?

    fun getAll(): Flow<List<String>>
}
