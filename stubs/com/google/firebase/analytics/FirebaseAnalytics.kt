// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served here).
// It sends nothing anywhere: while collection is enabled it writes what it is given to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    private var collectionEnabled = true

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setUserId(id: String?) {
        if (collectionEnabled) Log.d(TAG, "userId=$id")
    }

    fun setUserProperty(name: String, value: String?) {
        if (collectionEnabled) Log.d(TAG, "userProperty $name=$value")
    }

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) Log.d(TAG, "event $name ${params?.keySet()?.associateWith { params.get(it) } ?: ""}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
