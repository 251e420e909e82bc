/*
 * Layers a per-audience override map on top of Firebase Remote Config. fetch() runs on the IO
 * dispatcher. It fetches and activates remote values, then reads the remote string named by the
 * tracker's audience and parses it with Gson as a JSON map into _split. Each getter checks that
 * map first and falls back to the remote value for the same key. Before fetch() finishes, or when
 * there is no audience, only remote values apply.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConfigManager(
    private val tracker: Tracker,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val gson: Gson
) {
    private var _split: Map<String, Any>? = HashMap()

    suspend fun fetch() {
        withContext(Dispatchers.IO) {
            try {
                // A failed fetch is only logged. Values activated earlier, or defaults, stay in
                // use, and the audience split still loads.
                firebaseRemoteConfig.fetchAndActivate().await()
            } catch (e: Exception) {
                Timber.e(e)
            }

            val audience = tracker.getAudience()
            if (audience.isNullOrEmpty()) {
                Timber.d("Tracker audience is empty, skip…")
                return@withContext
            }

            // The audience's remote config entry holds a JSON map of per-audience overrides
            _split = gson.fromJson(
                firebaseRemoteConfig.getString(audience),
                object : TypeToken<Map<String, Any>>() {}.type
            )

            Timber.d("Audience split has been loaded successfully: ${_split}")
        }
    }

    fun getBoolean(key: String): Boolean = (getSplitData()[key] ?: firebaseRemoteConfig.getBoolean(key)) as Boolean
    fun getString(key: String): String = (getSplitData()[key] ?: firebaseRemoteConfig.getString(key)) as String
    fun getLong(key: String): Long = (getSplitData()[key] ?: firebaseRemoteConfig.getLong(key)) as Long
    fun getDouble(key: String): Double = (getSplitData()[key] ?: firebaseRemoteConfig.getDouble(key)) as Double
    fun getValue(key: String): Any = getSplitData()[key] ?: firebaseRemoteConfig.getValue(key).asString()

    /**
     * Replaces a null _split, which fromJson can produce, with a stored empty map, so the getters
     * always have a map to query.
     */
    private fun getSplitData(): Map<String, Any> {
        var splitData = _split
        if (splitData == null) {
            splitData = HashMap()
            _split = splitData
        }
        return splitData
    }
}
