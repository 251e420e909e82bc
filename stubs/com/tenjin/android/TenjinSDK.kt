// Stand-in for com.tenjin.android.TenjinSDK (Tenjin attribution SDK, not served here).
// It sends nothing anywhere: events are written to the log.
package com.tenjin.android

import android.util.Log

class TenjinSDK internal constructor() {

    fun eventWithName(name: String) {
        Log.d(TAG, "event $name")
    }

    fun eventWithNameAndValue(name: String, value: String) {
        Log.d(TAG, "event $name=$value")
    }

    fun eventWithNameAndValue(name: String, value: Int) {
        Log.d(TAG, "event $name=$value")
    }

    private companion object {
        const val TAG = "TenjinSDK"
    }
}
