/*
 * Exposes non-blocked application package names to callers through the same four operations as the
 * data source interface.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.nonblocked

import kotlinx.coroutines.flow.Flow

interface NonBlockedApplicationsRepository {

    suspend fun add(pkg: String)

    suspend fun remove(pkg: String)

    suspend fun getByPkg(pkg: String): String?

    fun getAll(): Flow<List<String>>
}
