/*
 * Runs the dashboard screen by wiring its views to DashboardViewModel in both directions. Clicks
 * and switch changes are forwarded to view model methods, and LiveData observers push protection
 * state, the warning banner and the counters back into the views. One-off actions arrive on
 * actionsFlow and lead to toasts, permission checks, the app settings screen or hint dialogs. Each
 * of those paths reports its outcome back to the view model, so the view model decides what step
 * comes next. The two result launchers are created with the fragment, and onLoad is called only
 * after every observer and the action collector are attached.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnDebugMenuAccessClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentDashboardBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.dialog.BlockAppsHintDialog
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.dialog.InformationDialogFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.dialog.NeedPostNotificationPermissionDialog
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard.DashboardViewModel.Action

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : BaseFragment<FragmentDashboardBinding, DashboardViewModel>(R.layout.fragment_dashboard) {

    /**
     * Registered as a property initializer because the Activity Result API needs launchers
     * registered before the fragment is started. The Boolean passed on is whether the user granted
     * the permission.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.onRequestPostNotificationPermissionResult(it)
        }
    /**
     * The result code and data are ignored. The view model is only told that the user came back
     * from the settings screen.
     */
    private val requestManualPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.onRequestPostNotificationPermissionThroughAppSettingsResult()
        }

    override val viewModel: DashboardViewModel by viewModel()
    override val viewBinding: FragmentDashboardBinding by viewBinding(FragmentDashboardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Toggling the scanner view forwards the new state. The switch is then set again by
            // the observers below.
            pvScanner.changeListener = { isEnabled ->
                viewModel.onProtectionStateChanged(isEnabled)
            }
            btnWarningClose.setOnSafeClickListener {
                viewModel.onWarningCloseClicked()
            }
            btnWarningAction.setOnSafeClickListener {
                viewModel.onWarningActionClicked()
            }
            btnNotifications.setOnSafeClickListener {
                viewModel.onHistoryClicked()
            }
            btnSettings.setOnSafeClickListener {
                viewModel.onSettingsClicked()
            }
            // Both stat tiles open history with the flag set to true. The spam tile filters to Web
            // and the notifications tile filters to Application.
            svStat.spamClickListener = {
                viewModel.onHistoryClicked(true, NotificationType.Web)
            }
            svStat.notificationsClickListener = {
                viewModel.onHistoryClicked(true, NotificationType.Application)
            }
            ivLogo.setOnDebugMenuAccessClickListener {
                // onDebugMenuClicked runs only from this callback, not directly from the logo
                // listener.
                onShowDialogToAccessDebugMenu {
                    viewModel.onDebugMenuClicked()
                }
            }

            viewModel.isProtectionEnabled.observe(viewLifecycleOwner) {
                // The delayed Fade animates the switch change. checkProtectionSwitcher below sets
                // the same switch with no transition.
                TransitionManager.beginDelayedTransition(root, Fade())
                pvScanner.setChecked(it)
            }
            viewModel.showWarningPopup.observe(viewLifecycleOwner) { warningPopupUI ->
                TransitionManager.beginDelayedTransition(root, Fade())
                // A null value hides the whole warning group. A non-null value shows it and fills
                // both texts from its resource ids.
                vgWarningGroup.isVisible = warningPopupUI != null
                warningPopupUI?.let {
                    tvWarningText.setText(it.hintTextResId)
                    btnWarningAction.setText(it.actionTextResId)
                }
            }
            viewModel.checkProtectionSwitcher.observe(viewLifecycleOwner) {
                pvScanner.setChecked(it)
            }
            viewModel.notifications.observe(viewLifecycleOwner) {
                svStat.notificationsAmount = it
            }
            viewModel.spam.observe(viewLifecycleOwner) {
                svStat.spamAmount = it
            }
            // Collected in the view lifecycle scope, so collection stops when the view is
            // destroyed.
            viewModel.actionsFlow
                .onEach { action ->
                    when (action) {
                        is DashboardViewModel.Action.ShowMessage -> {
                            Toast.makeText(requireContext(), action.msg, Toast.LENGTH_SHORT).show()
                        }

                        Action.CheckShouldShowRequestPermissionRationale -> {
                            // POST_NOTIFICATIONS is a runtime permission only from API 33
                            // (TIRAMISU). On older devices no rationale result is sent back to the
                            // view model.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                val rationale = requireActivity()
                                    .shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)
                                viewModel.onCheckShouldShowRequestPermissionRationaleResult(rationale)
                            }
                        }
                        // Launched for a result so that coming back from settings triggers
                        // requestManualPermissionLauncher's callback.
                        Action.OpenNotificationSectionInAppSettings -> {
                            val intent = getAppInfoNotificationsIntent(requireContext())
                            requestManualPermissionLauncher.launch(intent)
                        }
                        Action.RequestPostNotificationPermission -> {
                            // On devices below API 33 this action does nothing, and the view model
                            // gets no result.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                requestPermissionLauncher.launch(POST_NOTIFICATIONS)
                            }
                        }
                        Action.ShowExplainPostNotificationPermissionDialog -> {
                            // The grant and cancel buttons are each reported to the view model
                            // separately.
                            NeedPostNotificationPermissionDialog.show(parentFragmentManager, object : NeedPostNotificationPermissionDialog.Listener {
                                override fun onPositiveClicked() {
                                    viewModel.onGrantClickedInPermissionDialog()
                                }

                                override fun onNegativeClicked() {
                                    viewModel.onCancelClickedInPermissionDialog()
                                }
                            })
                        }
                        Action.ShowTrialHintDialog -> {
                            showTrialDialog()
                        }
                        Action.ShowBlockAppsHintDialog -> {
                            showBlockAppsHintDialog()
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Called after the observers and the collector are set up, so what it triggers can reach
        // the views.
        viewModel.onLoad()
    }

    /**
     * Shows the trial hint with an OK action label. The action, close and cancel outcomes each map
     * to their own view model method.
     */
    private fun showTrialDialog() {
        val title = getString(R.string.websub_trialDialog_title)
        val msg = getString(R.string.websub_trialDialog_msg)
        val actionText = getString(android.R.string.ok)
        InformationDialogFragment.show(
            parentFragmentManager,
            title,
            msg,
            actionText,
            true,
            object : InformationDialogFragment.Listener {
                override fun onActionClicked() = viewModel.onActionClickedInTrialHintDialog()
                override fun onCloseClicked() = viewModel.onCloseClickedInTrialHintDialog()

                override fun onCancelled() = viewModel.onTrialHintDialogCancelled()
            }
        )
    }

    private fun showBlockAppsHintDialog() {
        // Each of the close, select, later and cancel outcomes is reported to the view model
        // through its own method.
        BlockAppsHintDialog.show(
            parentFragmentManager,
            object : BlockAppsHintDialog.Listener {
                override fun onCloseClicked() = viewModel.onCloseClickedInBlockAppsDialog()

                override fun onSelectClicked() = viewModel.onSelectClickedInBlockAppsDialog()

                override fun onLaterClicked() = viewModel.onLaterClickedInBlockAppsDialog()

                override fun onCancelled() = viewModel.onBlockAppsDialogCancelled()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including when the user returns from the settings screen or
        // the permission prompt.
        viewModel.onResume()
    }

    private fun getAppInfoNotificationsIntent(context: Context): Intent {
        // Links to this app's notification settings.
        return Intent().apply {
            // Settings.ACTION_APP_NOTIFICATION_SETTINGS is defined from API 26.
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // The package is put under both "app_package" and Settings.EXTRA_APP_PACKAGE, together
            // with the uid under "app_uid".
            putExtra("app_package", context.packageName)
            putExtra("app_uid", context.applicationInfo.uid)
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
    }
}
