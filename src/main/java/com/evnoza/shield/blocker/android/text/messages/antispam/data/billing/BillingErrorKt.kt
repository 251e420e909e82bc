/*
 * Wraps a BillingResult's response code and debug message in a BillingError.
 */
@file:JvmName("BillingErrorKt")

package com.evnoza.shield.blocker.android.text.messages.antispam.data.billing

import com.android.billingclient.api.BillingResult

fun BillingResult.toBillingError() = BillingError(responseCode, debugMessage)
