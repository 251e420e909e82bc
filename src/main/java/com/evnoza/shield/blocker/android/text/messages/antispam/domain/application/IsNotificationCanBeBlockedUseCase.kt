/*
 * Decides whether a notification may be blocked. Notifications that are not from an app always
 * qualify. An app's notification qualifies only if the app passes isUserApp and its package is
 * found in the blocked repository.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.application

import android.content.pm.PackageManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getApplicationInfo
import com.evnoza.shield.blocker.android.text.messages.antispam.common.isUserApp
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class IsNotificationCanBeBlockedUseCase(
    private val packageManager: PackageManager,
    private val repository: BlockedApplicationsRepository
) : UseCase<UserNotification, Boolean>() {

    override suspend fun executeOnBackground(params: UserNotification): Boolean {
        // Non-app notifications skip both the package lookup and the repository query and return
        // true.
        if (params.isApp()) {
            val appInfo = packageManager.getApplicationInfo(params.pkg)

            // Apps failing isUserApp return false before any repository read; for a user app, a
            // non-null getByPkg result gives true and a missing one false.
            return if (appInfo.isUserApp()) {
                val foundApp = repository.getByPkg(params.pkg)

                foundApp != null
            } else {
                false
            }
        } else {
            return true
        }
    }
}
