/*
 * Holds the key, package and group key of a notification the user snoozed.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local

data class LocalUserSnoozeNotification(
    val key: String,
    val pkg: String,
    val groupKey: String,
) {
}
