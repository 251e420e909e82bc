/*
 * Opens a hidden entry point after a run of quick taps: with the defaults, the callback fires on
 * the tenth tap when each tap comes within 500 ms of the previous one, and again on every further
 * quick tap. Once App.isDebugMenuActivated is set, every tap passes straight through.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common.listeners

import android.view.View
import com.evnoza.shield.blocker.android.text.messages.antispam.App

class DebugMenuAccessClickListener(
    private val interval: Int = 500,
    private val times: Int = 10,
    private val onSafeClick: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTimeMs = 0L
    private var clickCount = 0

    override fun onClick(v: View) {

        if (App.isDebugMenuActivated) {
            onSafeClick.invoke(v)
            return
        }

        val now = System.currentTimeMillis()
        if (lastClickTimeMs == 0L || now - lastClickTimeMs < interval) {
            lastClickTimeMs = now
            clickCount++
            if (clickCount >= times) {
                onSafeClick.invoke(v)
            }
        } else {
            // A slow tap only resets the run and is not counted, so the next tap starts over at 1.
            lastClickTimeMs = 0L
            clickCount = 0
        }
    }
}
