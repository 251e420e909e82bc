/*
 * Runs a review prompt gated by the rate_request config flag. show first asks whether the user
 * likes the app; a yes starts the Google Play in-app review flow, while a no leads to a second
 * question offering to send a review by email. Each question is a confirmation dialog turned into
 * a suspending call, so the second dialog opens only after the first has been answered.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.review

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.google.android.play.core.review.ReviewManager as ReviewManagerGooglePlay
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.sendEmail
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.dialog.ConfirmationDialogFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ReviewManagerImpl(
    private val reviewManager: ReviewManagerGooglePlay,
    private val configManager: ConfigManager,
) : ReviewManager {

    override suspend fun show(activity: Activity, fm: FragmentManager) {
        // When the flag is false, nothing is shown and show returns at once.
        if (!configManager.getBoolean("rate_request")) {
            return
        }
        if (showLikeAppConfirmationDialog(activity, fm)) {
            showInAppRatingDialog(activity)
        } else if (showLeaveReviewByEmailDialog(activity, fm)) {
            activity.sendEmail("support@company.example", "Review about Spam Lock")
        }
    }

    /**
     * Suspends until a dialog button is clicked: positive resumes with true, negative with false.
     */
    private suspend fun showLikeAppConfirmationDialog(activity: Activity, fm: FragmentManager) =
        suspendCoroutine<Boolean> { continuation ->
            ConfirmationDialogFragment.show(
                activity, fm,
                R.string.you_like_app, R.string.yes, R.string.no,
                object : ConfirmationDialogFragment.Listener {
                    override fun onNegativeClicked() {
                        continuation.resume(false)
                    }

                    override fun onPositiveClicked() {
                        continuation.resume(true)
                    }
                }
            )
        }

    /**
     * Same button-to-boolean bridge as above, this time asking about an email review.
     */
    private suspend fun showLeaveReviewByEmailDialog(activity: Activity, fm: FragmentManager) =
        suspendCoroutine<Boolean> { continuation ->
            ConfirmationDialogFragment.show(
                activity, fm,
                R.string.want_leave_review_email, R.string.yes, R.string.no,
                object : ConfirmationDialogFragment.Listener {
                    override fun onNegativeClicked() {
                        continuation.resume(false)
                    }

                    override fun onPositiveClicked() {
                        continuation.resume(true)
                    }
                }
            )
        }

    /**
     * The request completes later and show does not wait for it; the review flow launches only if
     * the request succeeded, and nothing happens otherwise.
     */
    private fun showInAppRatingDialog(activity: Activity) {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewManager.launchReviewFlow(activity, task.result)
            }
        }
    }
}
