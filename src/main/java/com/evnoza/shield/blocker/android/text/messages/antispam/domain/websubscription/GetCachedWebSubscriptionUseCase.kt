/*
 * Returns the web subscription held in the repository's cached property synchronously, with no
 * suspension, and passes a null value through unchanged to the caller.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.WebSubscriptionRepository

class GetCachedWebSubscriptionUseCase(
    private val subscriptionRepository: WebSubscriptionRepository
){
    fun execute(): WebSubscription? {
        return subscriptionRepository.cachedWebSubscription
    }
}
