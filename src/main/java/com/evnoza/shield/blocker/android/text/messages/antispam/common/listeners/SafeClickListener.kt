/*
 * Drops taps that arrive within interval ms (default 1000) of the last accepted tap, measured on
 * the monotonic elapsedRealtime clock.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common.listeners

import android.os.SystemClock
import android.view.View

open class SafeClickListener(
    private val interval: Int = 1000,
    private val onSafeClick: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTimeMs = 0L

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTimeMs < interval) {
            return
        }
        // Only accepted taps restart the window.
        lastClickTimeMs = SystemClock.elapsedRealtime()
        onSafeClick.invoke(v)
    }
}
