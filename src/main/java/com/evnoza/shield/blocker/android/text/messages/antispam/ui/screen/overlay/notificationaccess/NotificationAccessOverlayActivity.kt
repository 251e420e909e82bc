/*
 * Shows an overlay that flips the notification-access switch on 800 ms after creation and closes
 * when the view model's dismiss LiveData emits. The close button only forwards to the view model,
 * so finish is reached only through that observer. Window flags and the overridden dispatch
 * methods decide how input reaches the overlay.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.overlay.notificationaccess

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import by.kirich1409.viewbindingdelegate.viewBinding

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.delayOnLifecycle
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.ActivityNotificationAccessOverlayBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationAccessOverlayActivity : AppCompatActivity(R.layout.activity_notification_access_overlay) {

    private val viewModel: NotificationAccessOverlayViewModel by viewModel()

    private val viewBinding: ActivityNotificationAccessOverlayBinding by viewBinding(
        ActivityNotificationAccessOverlayBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Touches pass through the overlay window to whatever lies beneath it
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        with(viewBinding) {
            btnClose.setOnSafeClickListener {
                viewModel.onDismissClicked()
            }

            swState.delayOnLifecycle(800L) {
                swState.setChecked(true)
            }

            // Any emission, whatever its value, ends the activity. The observer uses this activity
            // as its lifecycle owner, so it stops together with it.
            viewModel.dismiss.observe(this@NotificationAccessOverlayActivity) {
                finish()
            }
        }
    }

    // The overlay consumes all touch and key input itself
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true without calling super marks every touch as handled, so nothing is
        // dispatched to the views.
        return true
    }

    /**
     * Key events are handled the same way: returning true without calling super keeps them, Back
     * included, from reaching the activity's default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return true
    }
}
