/*
 * Fetches a web subscription through the data source and keeps the last result in memory, so
 * callers can read it later without making another request.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription

/**
 * Implementation of [WebSubscriptionRepository] that uses [WebSubscriptionDataSource] as the source of data.
 */
class RealWebSubscriptionRepository(
    private val remote: WebSubscriptionDataSource
) : WebSubscriptionRepository {

    /**
     * Holds whatever the last call returned, including null. It stays null until the first fetch
     * completes, and a thrown error leaves the previous value in place.
     */
    override var cachedWebSubscription: WebSubscription? = null
        private set

    override suspend fun getWebSubscription(
        email: String?,
        installGuid: String?,
        appGuid: String?
    ): WebSubscription? {
        return remote.getWebSubscription(email, installGuid, appGuid).also {
            cachedWebSubscription = it
        }
    }
}
