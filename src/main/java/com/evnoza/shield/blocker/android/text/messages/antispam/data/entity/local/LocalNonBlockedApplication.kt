/*
 * A storage record for a non-blocked application package with a required createdAt. TABLE_NAME
 * gives the table used for it.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local

import java.util.Date

data class LocalNonBlockedApplication(
    val pkg: String,
    val createdAt: Date,
) {
    companion object {
        const val TABLE_NAME = "non_blocked_applications"
    }
}
