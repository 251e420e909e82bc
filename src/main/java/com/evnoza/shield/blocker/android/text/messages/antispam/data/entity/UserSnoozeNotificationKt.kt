/*
 * Maps a UserSnoozeNotification to its local counterpart by copying package, key and group key.
 * Named arguments keep the differing parameter order harmless.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserSnoozeNotification

fun UserSnoozeNotification.toLocal(): LocalUserSnoozeNotification = LocalUserSnoozeNotification(
    key = key,
    pkg = pkg,
    groupKey = groupKey
)
