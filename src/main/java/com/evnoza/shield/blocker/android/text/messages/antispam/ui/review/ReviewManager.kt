/*
 * Suspending contract for showing a review prompt over an activity.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.review

import android.app.Activity
import androidx.fragment.app.FragmentManager

interface ReviewManager {

    suspend fun show(activity: Activity, fm: FragmentManager)
}
