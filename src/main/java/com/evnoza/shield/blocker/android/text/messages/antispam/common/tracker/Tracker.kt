/*
 * Declares the attribution tracking contract: setup with the application, a readiness check, a
 * debugger screen, attribution values and an ads payload string, and purchase reporting.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker

import android.app.Activity
import android.app.Application

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.tenjin.android.TenjinSDK

import org.json.JSONException

interface Tracker {
    fun initialize(application: Application)

    fun isInitialized(): Boolean

    fun showDebugger(activity: Activity)

    fun getTenjin(): TenjinSDK

    fun getAudience(): String?

    fun getCampaignId(): Int

    fun getSourceId(): Int

    fun getInstallGuid(): String?

    fun getInstallReferrer(): String?

    @Throws(JSONException::class)
    fun getAdsPayload(): String

    /**
     * Reports a billing purchase with its product details, which supply the product type and id.
     */
    fun registerPurchase(purchase: Purchase, product: ProductDetails)
}
