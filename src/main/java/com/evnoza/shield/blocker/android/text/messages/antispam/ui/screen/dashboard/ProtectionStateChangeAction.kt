/*
 * Applies a request to turn dashboard protection on or off. Enabling must pass two checks:
 * notification-listener access, and a demo mode that has not expired. If a check fails, a dialog
 * is shown, the switch is reset, and the request stops. Otherwise it logs analytics, saves the new
 * state and, when enabling, shows the block-apps hint.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard

import com.evnoza.shield.blocker.android.text.messages.antispam.common.isNotificationServiceEnabled
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

internal class ProtectionStateChangeAction(private val viewModel: DashboardViewModel, private val enabled: Boolean) {

	suspend operator fun invoke() {
		//nothing to do if the state is unchanged
		if (enabled == viewModel.isProtectionEnabled.value) return

		//check access and mode
		if (enabled) {
			if (!viewModel.context.isNotificationServiceEnabled()) {
				viewModel.analytics.track("ShieldEnableWithoutAccess_main")
				viewModel.showNeedPermissionDialog()
				// False pushes the switch back to off, because protection was not turned on.
				viewModel._checkProtectionSwitcherActionLiveEvent.value = false
				viewModel.enableProtectionOnNextLoad = true
				return
			}

			// A missing or failed mode falls back to None, which passes the demo check.
			val mode = viewModel.getUseModeTypeUseCase(NoParams).firstOrNull().getOrElse(UseModeType.None)
			Timber.d("Use mode is $mode")
			// A failed expiry lookup counts as expired, so in Demo mode it blocks enabling.
			val demoModeExpired = viewModel.isDemoModeExpiredUseCase(NoParams).getOrElse(true)
			if (mode == UseModeType.Demo && demoModeExpired) {
				viewModel.showNeedPremiumDialog()
				viewModel._checkProtectionSwitcherActionLiveEvent.value = false
				return
			}
		}

		Timber.d("On Protection State Changed: $enabled")
		if (enabled) {
			viewModel.tracker.getTenjin().eventWithName("ShieldEnable_main")
			viewModel.analytics.track("ShieldEnable_main")
		} else {
			viewModel.analytics.track("ShieldDisable_main")
		}

		//set state
		viewModel.setProtectionEnabledUseCase(enabled)

		if (enabled) viewModel.showBlockAppsHintDialog()
	}
}
