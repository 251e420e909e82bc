/*
 * Fans every Analytics call out, in list order, to each implementation in the list; an empty list
 * turns all calls into no-ops.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics

import android.os.Bundle

/**
 * Composition of different realisations of Analytics/Analytics iterface
 */
class AppAnalytics(
    private val analytics: List<Analytics>
) : Analytics {

    override fun setUserId(id: String?) {
        analytics.forEach { it.setUserId(id) }
    }

    override fun setUserProperty(name: String, value: String) {
        analytics.forEach { it.setUserProperty(name, value) }
    }

    /**
     * Every delegate receives the same Bundle instance.
     */
    override fun track(event: String, params: Bundle?) {
        analytics.forEach { it.track(event, params) }
    }
}
