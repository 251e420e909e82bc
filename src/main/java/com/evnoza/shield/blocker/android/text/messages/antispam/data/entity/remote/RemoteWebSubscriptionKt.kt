/*
 * Maps the remote web-subscription response to WebSubscription, or to null when the server reports
 * failure.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.remote

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription

fun RemoteWebSubscription.toWebSubscription() = if (success) {
    // Missing active or trial flags become false, and only the first ten characters of the
    // next-charge date are kept.
    WebSubscription(
        active = data?.active ?: false,
        status = WebSubscription.Status.get(data?.status),
        trial = data?.trial ?: false,
        dateNextCharge = data?.dateNextCharge?.substring(0, 10),
    )
} else {
    // A failed response yields null even if subscription data came back.
    null
}
