// Stand-in for com.apperito.tracker.ApperitoTracker (Apperito attribution SDK, not served here).
// It calls no server: initialize() emits TrackerData with no audience/campaign/source and an install
// GUID made once and kept in the SharedPreferences file "com.apperito.tracker" (the debug menu
// clears it), so it stays the same across starts. Purchases and the debugger are only logged.
package com.apperito.tracker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.apperito.tracker.purchase.PurchaseInfo
import com.tenjin.android.TenjinSDK
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import java.util.UUID

object ApperitoTracker {
    private const val TAG = "ApperitoTracker"
    private const val PREFS = "com.apperito.tracker"
    private const val KEY_INSTALL_GUID = "install_guid"

    private val trackerData = MutableStateFlow<TrackerData?>(null)
    private val tenjin = TenjinSDK()
    private var application: Application? = null

    /** The config given to initialize; null until then (and again once another application runs, as between tests). */
    var sdkConfig: SdkConfig? = null
        get() {
            forgetStaleApplication()
            return field
        }
        private set

    /** Emits the current tracker data (once initialized) and every later change. */
    fun listenTrackerData(): Flow<TrackerData> {
        forgetStaleApplication()
        return trackerData.filterNotNull()
    }

    /** The SDK state belongs to one application; a new one (a new process, or a new Robolectric test) starts afresh. */
    @Synchronized
    private fun forgetStaleApplication() {
        val running = application ?: return
        val current = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
        } catch (e: Exception) {
            running
        }
        if (current !== running) {
            application = null
            sdkConfig = null
            trackerData.value = null
        }
    }

    @Synchronized
    fun initialize(application: Application, config: SdkConfig) {
        this.application = application
        sdkConfig = config
        val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val installGuid = prefs.getString(KEY_INSTALL_GUID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_INSTALL_GUID, it).commit() }
        trackerData.value = TrackerData(audience = null, campaignId = null, sourceId = null, installGuid = installGuid)
    }

    fun showDebugger(activity: Activity) {
        Log.d(TAG, "debugger: config=${sdkConfig?.let { "${it.appGuid} ${it.prodDomain} ${it.backendType}" }} data=${trackerData.value}")
    }

    fun getTenjin(): TenjinSDK = tenjin

    /** No install referrer service here. */
    fun getInstallReferrer(): String? = null

    fun registerPurchase(purchaseInfo: PurchaseInfo, callback: ((Boolean) -> Unit)?) {
        Log.d(TAG, "purchase registered: $purchaseInfo")
        callback?.invoke(true)
    }
}
