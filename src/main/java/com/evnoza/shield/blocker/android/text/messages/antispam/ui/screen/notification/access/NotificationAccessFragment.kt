/*
 * Shows the screen that asks for notification access. It pads the root for the top system inset
 * and the hint section for the bottom inset. It forwards taps on the settings and back buttons to
 * the view model. After a one-second delay it switches the spam-radar view to checked.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.access

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.addSystemBottomPadding
import com.evnoza.shield.blocker.android.text.messages.antispam.common.addSystemTopPadding
import com.evnoza.shield.blocker.android.text.messages.antispam.common.delayOnLifecycle
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentNotificationAccessBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationAccessFragment :
    BaseFragment<FragmentNotificationAccessBinding, NotificationAccessViewModel>(R.layout.fragment_notification_access) {

    override val viewModel: NotificationAccessViewModel by viewModel()
    override val viewBinding: FragmentNotificationAccessBinding by viewBinding(FragmentNotificationAccessBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewBinding) {
            super.onViewCreated(view, savedInstanceState)

            // The top inset goes on the root and the bottom inset goes only on the hint section,
            // with both marked consumed.
            root.addSystemTopPadding(isConsumed = true)
            clHintSection.addSystemBottomPadding(isConsumed = true)

            btnSettings.setOnSafeClickListener { viewModel.onSettingsClicked() }
            btnBack.setOnSafeClickListener { viewModel.onBackPressed() }

            // The 1000 ms wait is scheduled through delayOnLifecycle on the view itself, and
            // setChecked(true) runs only when it fires.
            svSpamRadar.delayOnLifecycle(1000L) {
                svSpamRadar.setChecked(true)
            }

        }
    }

    // Insets are applied in onViewCreated
    override fun onApplyInsets() {}
}
