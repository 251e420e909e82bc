/*
 * A storage record for a disabled application package. createdAt defaults to null, and TABLE_NAME
 * gives its table name.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local

import java.util.Date

data class LocalDisabledApplication(
    val pkg: String,
    val createdAt: Date? = null,
) {
    companion object {
        const val TABLE_NAME = "disabled_applications"
    }
}
