package com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription

/**
 * Data source to provide [WebSubscription].
 */
interface WebSubscriptionDataSource {
    /**
     * Any of the identifiers may be null; the result is null when the server reports no success.
     */
    suspend fun getWebSubscription(email: String?, installGuid: String?, appGuid: String?): WebSubscription?
}
