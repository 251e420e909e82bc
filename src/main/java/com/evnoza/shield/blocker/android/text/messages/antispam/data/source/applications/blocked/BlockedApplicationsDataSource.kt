/*
 * Storage contract for blocked package names: suspending add, remove and single lookup, plus an
 * observable stream of every stored name.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked

import kotlinx.coroutines.flow.Flow

interface BlockedApplicationsDataSource {

    suspend fun add(pkg: String)

    suspend fun remove(pkg: String)

    suspend fun getByPkg(pkg: String): String?

    fun getAll(): Flow<List<String>>

}
