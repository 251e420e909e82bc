/*
 * Converts the local snoozed-notification record into the data-layer UserSnoozeNotification,
 * copying all three fields unchanged.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification

fun LocalUserSnoozeNotification.toUserSnoozeNotification() = UserSnoozeNotification(
    pkg = pkg,
    key = key,
    groupKey = groupKey,
)
