/*
 * Provides web subscription helpers for display: a null-tolerant active check, and a mapping from
 * each Status to a localized string resource.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

import android.content.res.Resources

import com.evnoza.shield.blocker.android.text.messages.antispam.R

fun WebSubscription?.isActive(): Boolean {
    // A missing subscription counts as inactive, so callers can pass a nullable value directly;
    // status and trial are not consulted.
    if (this == null) {
        return false
    }

    return active
}

fun WebSubscription.Status.toHuman(res: Resources): String {
    // The when is exhaustive over the enum, so adding a Status constant fails compilation until it
    // gets a string resource here.
    val resId = when (this) {
        WebSubscription.Status.Active -> R.string.webSubStatus_active_msg
        WebSubscription.Status.Trial -> R.string.webSubStatus_trial_msg
        WebSubscription.Status.NonRenewing -> R.string.webSubStatus_nonRenewing_msg
        WebSubscription.Status.Canceled -> R.string.webSubStatus_canceled_msg
        WebSubscription.Status.Expired -> R.string.webSubStatus_expired_msg
        WebSubscription.Status.Unknown -> R.string.webSubStatus_unknown_msg
    }
    return res.getString(resId)
}
