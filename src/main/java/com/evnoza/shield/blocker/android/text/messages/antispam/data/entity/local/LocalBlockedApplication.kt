/*
 * A storage record pairing an application package name with a required creation Date.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local

import java.util.Date

data class LocalBlockedApplication(
    val pkg: String,
    val createdAt: Date,
)
