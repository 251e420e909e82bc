package com.evnoza.shield.blocker.android.text.messages.antispam.common

import com.android.billingclient.api.ProductDetails
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.SubscriptionType
import org.threeten.bp.Period

fun ConfigManager.getMonthSubId(): String = getString(Constants.RemoteConfig.Key.MONTH_ID)

fun ConfigManager.getYearSubId(): String = getString(Constants.RemoteConfig.Key.YEAR_ID)

fun ConfigManager.getSubId(type: SubscriptionType): String = when (type) {
    SubscriptionType.Month -> getMonthSubId()
    SubscriptionType.Year -> getYearSubId()
}

fun ConfigManager.getSubIds(): List<String> = listOf(getMonthSubId(), getYearSubId())

/**
 * The phase the subscription renews at: the last paid phase, never a free trial of 0 micros. Null
 * for a product with no subscription offers.
 */
private fun ProductDetails.getRecurringPhase() =
    subscriptionOfferDetails
        ?.flatMap { it.pricingPhases.pricingPhaseList }
        ?.lastOrNull { it.priceAmountMicros > 0L }

/** Formatted recurring price, e.g. "$4.99"; "" without an offer. */
fun ProductDetails.getPrice(): String = getRecurringPhase()?.formattedPrice ?: ""

/** Recurring price in micros (1_000_000 = 1 unit); 0 without an offer. */
fun ProductDetails.getPriceAmountMicros(): Long = getRecurringPhase()?.priceAmountMicros ?: 0L

fun ProductDetails.getPriceCurrencyCode(): String = getRecurringPhase()?.priceCurrencyCode ?: ""

/**
 * Days of the free trial phase (0 micros), from its ISO 8601 billing period: P3D = 3, P1W = 7,
 * P1M = 30. 0 when no offer has a free trial.
 */
fun ProductDetails.getFreeTrialDays(): Int {
    val trialPhase = subscriptionOfferDetails
        ?.flatMap { it.pricingPhases.pricingPhaseList }
        ?.firstOrNull { it.priceAmountMicros == 0L }
        ?: return 0
    val period = Period.parse(trialPhase.billingPeriod)
    return period.years * 365 + period.months * 30 + period.days
}
