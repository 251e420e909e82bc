/*
 * Repository contract with the same four operations as the blocked-applications data source, each
 * keyed by a package name string.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked

import kotlinx.coroutines.flow.Flow

interface BlockedApplicationsRepository {

    suspend fun add(pkg: String)

    suspend fun remove(pkg: String)

    suspend fun getByPkg(pkg: String): String?

    fun getAll(): Flow<List<String>>

}
