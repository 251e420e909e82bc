/*
 * Bridges the Tracker contract to the ApperitoTracker SDK. initialize starts collecting the SDK's
 * tracker data flow into a cached field. It then applies the current environment's app guid, host
 * and backend mode, either by changing an existing SDK config or by initializing the SDK with a
 * new one. The attribution getters read only that cache, so they return null or -1 until the flow
 * has emitted, and getAdsPayload and isInitialized follow from them. registerPurchase converts
 * billing objects into the SDK's PurchaseInfo.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker

import android.app.Activity
import android.app.Application
import android.content.Context

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.apperito.tracker.ApperitoTracker
import com.apperito.tracker.BackendType
import com.apperito.tracker.SdkConfig
import com.apperito.tracker.TrackerData
import com.apperito.tracker.purchase.PurchaseInfo
import com.apperito.tracker.purchase.PurchaseType
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getVersionName
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment
import com.tenjin.android.TenjinSDK

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class TrackerImpl(private val context: Context,
                  private val scope: CoroutineScope,
                  private val settingsRepository: SettingsRepository) : Tracker {

    /**
     * Latest value emitted by the SDK's tracker data flow, null until the first emission; written
     * by the collector that initialize launches.
     */
    private var _trackerData: TrackerData? = null
    /**
     * Kept so a repeated initialize cancels the previous collector instead of leaving two running.
     */
    private var _trackerDataJob: Job? = null

    /**
     * Synchronized so concurrent calls cannot interleave cancelling and replacing the job and
     * leave a collector untracked.
     */
    @Synchronized
    override fun initialize(application: Application) {
        _trackerDataJob?.cancel()
        _trackerDataJob = ApperitoTracker.listenTrackerData().onEach {
            _trackerData = it
            Timber.d("Tracker data is available: $it")
        }.launchIn(scope)

        // Both branches map the environment the same way: Production to MODE_PROD, Development to
        // MODE_DEV.
        val env = settingsRepository.getEnvironment()
        val config = ApperitoTracker.sdkConfig
        if (config != null) {
            config.appGuid = env.appGuid
            config.prodDomain = env.host

            config.backendType = when (env) {
                Environment.Production -> BackendType.MODE_PROD
                Environment.Development -> BackendType.MODE_DEV
            }
        } else {
            ApperitoTracker.initialize(application = application, config = SdkConfig(
                appGuid = env.appGuid,
                prodDomain = env.host,
                backendType = when (env) {
                    Environment.Production -> BackendType.MODE_PROD
                    Environment.Development -> BackendType.MODE_DEV
                }))
        }
    }

    /**
     * False until the cached data carries a non-empty install guid, so it can stay false right
     * after initialize returns.
     */
    override fun isInitialized(): Boolean {
        val installGuid = getInstallGuid()
        return !installGuid.isNullOrEmpty()
    }

    override fun showDebugger(activity: Activity) {
        ApperitoTracker.showDebugger(activity)
    }

    override fun getTenjin() = ApperitoTracker.getTenjin()

    override fun getAudience() = _trackerData?.audience

    /**
     * Falls back to -1 while no tracker data is cached; getSourceId does the same.
     */
    override fun getCampaignId() = _trackerData?.campaignId ?: -1

    override fun getSourceId() = _trackerData?.sourceId ?: -1

    override fun getInstallGuid() = _trackerData?.installGuid

    override fun getInstallReferrer() = ApperitoTracker.getInstallReferrer()

    @Throws(JSONException::class)
    override fun getAdsPayload(): String {
        val json = JSONObject()
        json.put("app_version_name", context.getVersionName())
        json.put("source_id", getSourceId())
        json.put("campaign_id", getCampaignId())
        // A null or empty audience is written as JSON null, e.g. {"audience":null}, not as an
        // empty string.
        json.put("audience", if (getAudience().isNullOrEmpty()) JSONObject.NULL else getAudience())
        return json.toString()
    }

    override fun registerPurchase(purchase: Purchase, product: ProductDetails) {
        val purchaseInfo = purchase.toPurchaseInfo(product)
        ApperitoTracker.registerPurchase(purchaseInfo, null)
    }

    private fun Purchase.toPurchaseInfo(product: ProductDetails) =
        PurchaseInfo(
            when (product.productType) {
                // Only SUBS products count as subscriptions; every other product type is
                // registered as one-time, and a missing orderId becomes an empty string.
                BillingClient.ProductType.SUBS -> PurchaseType.SUBSCRIPTION
                else -> PurchaseType.ONETIME
            },
            orderId ?: "",
            product.productId,
            purchaseTime,
            purchaseState,
            purchaseToken,
            isAcknowledged,
            isAutoRenewing
        )
}
