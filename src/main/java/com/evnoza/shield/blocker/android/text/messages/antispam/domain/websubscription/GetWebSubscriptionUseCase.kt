/*
 * Looks up the web subscription for an email by pairing it with the tracker's install GUID and the
 * app GUID of the current environment setting, then returns the repository's result, which may be
 * null.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription

import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class GetWebSubscriptionUseCase(
    private val tracker: Tracker,
    private val settingsRepository: SettingsRepository,
    private val subscriptionRepository: WebSubscriptionRepository
): UseCase<String, WebSubscription?>() {

    override suspend fun executeOnBackground(params: String): WebSubscription? {
        // The environment is read on every call, so a change in settings takes effect on the next
        // lookup without rebuilding this use case.
        val environment = settingsRepository.getEnvironment()
        // A null install GUID becomes an empty string, so the lookup is still made. appGuid follows
        // the current environment setting.
        return subscriptionRepository.getWebSubscription(
            email = params,
            installGuid = tracker.getInstallGuid()?: "",
            appGuid = environment.appGuid)
    }

}
