/*
 * Handles a tap on a dashboard history entry. It logs one analytics event, chosen by where the tap
 * came from and by the notification type, then always opens the history screen for that type.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.dashboard

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens

internal class OnHistoryClickedAction(private val viewModel: DashboardViewModel, private val isCounters: Boolean, private val type: NotificationType) {

	operator fun invoke() {
		// Counter taps log an event for each type. Any other NotificationType logs nothing but
		// still navigates.
		if (isCounters) {
			when (type) {
				NotificationType.Application -> viewModel.analytics.track("Notifications_main")
				NotificationType.Web -> viewModel.analytics.track("Spam_main")
				else -> Unit
			}
		} else {
			viewModel.analytics.track("History_main")
		}

		viewModel.router.navigateTo(Screens.notificationHistory(type))
	}
}
