/*
 * Produces a live list of installed user applications, each marked blocked or not, leaving out
 * this app's own package. The installed set is captured once when the use case runs. Blocked
 * package names come from the repository's flow, and combine rebuilds the whole list each time
 * that set changes.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.application

import android.content.Context
import android.content.pm.PackageManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getInstalledAppsByUser
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserApplication
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.FlowUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import timber.log.Timber

class GetUserApplicationsUseCase(
    private val context: Context,
    private val packageManager: PackageManager,
    private val repository: BlockedApplicationsRepository,
) : FlowUseCase<NoParams, List<UserApplication>>() {

    override fun executeOnBackground(params: NoParams): Flow<List<UserApplication>> {

        // getInstalledAppsByUser runs right at this call rather than on collection, so later
        // installs or removals show only after executing again; mapLatest cancels a stale mapping
        // when newer blocked data arrives.
        return flowOf(packageManager.getInstalledAppsByUser(context))
            .combine(repository.getAll()) { list, blocked -> Pair(list, blocked) }
            .mapLatest { pair ->
                val blockedPackages = pair.second.toHashSet()

                Timber.d("Blocking applications: $blockedPackages")

                // Skipping context.packageName keeps the app from listing itself, and mapNotNull
                // drops that null; blocked is a hash-set lookup, so 200 apps cost 200 checks.
                pair.first.mapNotNull { info ->
                    if (info.packageName != context.packageName) {
                        UserApplication(
                            info.packageName,
                            packageManager.getApplicationLabel(info).toString(),
                            blockedPackages.contains(info.packageName)
                        )
                    } else {
                        null
                    }
                }
            }
    }
}
