/*
 * Holds web subscription state: an active flag, a trial flag, an optional next-charge date string,
 * and an optional Status parsed from its string form.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

data class WebSubscription(
    val active: Boolean,
    val status: Status?,
    val trial: Boolean,
    val dateNextCharge: String?
) {
    enum class Status(private val value: String) {
        Active("Active"),
        Trial("Trial"),
        NonRenewing("NonRenewing"),
        Canceled("Canceled"),
        Expired("Expired"),
        Unknown("Unknown");

        companion object {
            /**
             * The match is exact and case-sensitive, so null or an unrecognized string such as
             * "active" returns null rather than Unknown.
             */
            fun get(value: String?): Status? {
                return values().firstOrNull { it.value == value }
            }
        }
    }
}
