/*
 * Pairs an application package and label with its blocked flag.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

data class UserApplication(
    val pkg: String,
    val label: String,
    val blocked: Boolean
)
