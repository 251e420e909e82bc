/*
 * Chooses which server endpoint to query from the app's environment setting and its remote
 * configuration. It then calls the Retrofit service and converts the raw response into the app's
 * WebSubscription model, which the repository above caches.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.remote

import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.remote.toWebSubscription
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.WebSubscriptionDataSource
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment

class WebSubscriptionRemoteDataSource(
    private val service: WebSubscriptionService,
    private val configManager: ConfigManager,
    private val settingsRepository: SettingsRepository
) : WebSubscriptionDataSource {

    override suspend fun getWebSubscription(
        email: String?,
        installGuid: String?,
        appGuid: String?
    ): WebSubscription? {
        // Only the Development environment reads the separate dev config key; every other
        // environment value falls back to the production key.
        val configKey = if (settingsRepository.getEnvironment() == Environment.Development) {
            "websub_checking_endpoint_dev"
        } else {
            "websub_checking_endpoint"
        }
        val endpoint = configManager.getString(configKey)
        // The looked-up string is passed as the whole request URL, and toWebSubscription produces
        // the nullable result that callers receive.
        return service.getWebSubscription(endpoint, email, installGuid, appGuid).toWebSubscription()
    }
}
