/*
 * Adapts Analytics to the Firebase SDK by mapping each call one-to-one onto the wrapped instance.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics

import android.os.Bundle

/**
 * Realisation for analytics interface over [com.google.firebase.analytics.FirebaseAnalytics]
 */
class FirebaseAnalytics(
    private val analytics: com.google.firebase.analytics.FirebaseAnalytics
) : Analytics {

     /**
      * This runs on construction, so building the adapter switches collection on regardless of any
      * earlier setting.
      */
     init {
        analytics.setAnalyticsCollectionEnabled(true)
    }


    override fun setUserId(id: String?) {
        analytics.setUserId(id)
    }

    override fun setUserProperty(name: String, value: String) {
        analytics.setUserProperty(name, value)
    }

    override fun track(event: String, params: Bundle?) {
        analytics.logEvent(event, params)
    }
}
