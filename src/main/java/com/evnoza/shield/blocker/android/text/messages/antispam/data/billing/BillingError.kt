/*
 * Exception carrying a billing response code and an optional debug message.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.billing

class BillingError(
    // Defaults to BillingClient.BillingResponseCode.ERROR
    val code: Int = 6,
    val debugMessage: String? = null,
) : Exception()
