package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription

/**
 * Repositories of [WebSubscription] provides data required for the application.
 */
interface WebSubscriptionRepository {
    /**
     * Last result of getWebSubscription, readable without another fetch; null before any.
     */
    val cachedWebSubscription: WebSubscription?

    suspend fun getWebSubscription(email: String?, installGuid: String?, appGuid: String?): WebSubscription?
}
