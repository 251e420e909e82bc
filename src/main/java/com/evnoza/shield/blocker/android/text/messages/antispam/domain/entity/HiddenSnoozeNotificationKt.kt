/*
 * Maps a snooze record to the domain value, copying its three identifiers and taking the hidden
 * flag from the caller.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification

fun UserSnoozeNotification.toHiddenSnoozeNotification(hidden: Boolean): HiddenSnoozeNotification {
    return HiddenSnoozeNotification(
        pkg = pkg,
        key = key,
        groupKey = groupKey,
        hidden = hidden
    )
}
