/*
 * Holds a notification's package, key, group key and hidden flag.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity

data class HiddenSnoozeNotification(
    val pkg: String,
    val key: String,
    val groupKey: String,
    val hidden: Boolean
)
