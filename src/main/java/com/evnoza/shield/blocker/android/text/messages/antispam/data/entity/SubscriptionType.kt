/*
 * Subscription period enum with a case-insensitive lookup by name.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

enum class SubscriptionType {
    Month,
    Year;

    companion object {
        fun get(value: String): SubscriptionType {
            values().forEach {
                if (it.toString().lowercase() == value.lowercase()) {
                    return it
                }
            }

            // Any string matching neither name, e.g. "weekly", falls back to Year.
            return Year
        }
    }
}
