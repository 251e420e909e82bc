/*
 * Turns the stored snoozable notifications into a sorted list for a settings screen and routes
 * each hide or show toggle through a confirmation dialog before saving it. The list comes from a
 * use case flow, is mapped on a background dispatcher and exposed as LiveData, and the
 * empty-placeholder flag is derived from it. A toggle emits a dialog event chosen by the item's
 * current hidden state. The matching confirm method then calls the add or remove use case, and the
 * list changes only when the source flow emits again.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.hideongoingnotifications

import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.AddSnoozeNotificationToHideUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.GetSnoozeNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.RemoveSnoozeNotificationFromHideUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.common.ActionLiveEvent
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.HiddenSnoozeNotificationItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.toItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.toUserSnoozedNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class HideOngoingNotificationsViewModel(
    router: AppRouter,
    packageManager: PackageManager,
    getSnoozeNotificationsUseCase: GetSnoozeNotificationsUseCase,
    private val analytics: Analytics,
    private val removeSnoozeNotificationFromHideUseCase: RemoveSnoozeNotificationFromHideUseCase,
    private val addSnoozeNotificationToHideUseCase: AddSnoozeNotificationToHideUseCase
) : BaseViewModel(router) {

    private val _showHideConfirmationDialogActionLiveEvent = ActionLiveEvent<HiddenSnoozeNotificationItem>()
    val showHideConfirmationDialog: LiveData<HiddenSnoozeNotificationItem> = _showHideConfirmationDialogActionLiveEvent

    private val _showShowConfirmationDialogActionLiveEvent = ActionLiveEvent<HiddenSnoozeNotificationItem>()
    val showShowConfirmationDialog: LiveData<HiddenSnoozeNotificationItem> = _showShowConfirmationDialogActionLiveEvent

    /**
     * A failed result becomes an empty set, so the screen shows the placeholder instead of an
     * error. Items for which toItem returns null are dropped. distinctUntilChanged skips repeated
     * equal results before any mapping, and flowOn moves the mapping and PackageManager lookups
     * off the main thread.
     */
    val data: LiveData<List<HiddenSnoozeNotificationItem>> =
        getSnoozeNotificationsUseCase(NoParams)
            .distinctUntilChanged()
            .mapLatest { it.getOrElse(emptySet()) }
            .mapLatest { notifications -> notifications.mapNotNull { it.toItem(packageManager) } }
            .mapLatest { it.sortedBy { item -> item.label } }
            .flowOn(Dispatchers.Default)
            .asLiveData()

    /**
     * This is also true when loading fails, because the failure was already turned into an empty
     * list.
     */
    val showEmptyPlaceholder: LiveData<Boolean> =
        data.map { it.isEmpty() }

    /**
     * Analytics is tracked only when asking to hide, not when asking to show again.
     */
    fun onHideToggle(notification: HiddenSnoozeNotificationItem) {
        if (notification.hidden) {
            _showShowConfirmationDialogActionLiveEvent.value = notification
        } else {
            analytics.track("OngoingNotificationsHide_settings")
            _showHideConfirmationDialogActionLiveEvent.value = notification
        }
    }

    /**
     * The event is tracked before the write starts, and the coroutine is not awaited, so it counts
     * even if the write later fails.
     */
    fun onHideConfirmClicked(notification: HiddenSnoozeNotificationItem) {
        analytics.track("OngoingNotificationsHideConfirm_settings")
        viewModelScope.launch {
            addSnoozeNotificationToHideUseCase(notification.toUserSnoozedNotification())
        }
    }

    /**
     * This is the reverse of onHideConfirmClicked: it removes the same converted notification from
     * the hidden set.
     */
    fun onShowConfirmClicked(notification: HiddenSnoozeNotificationItem) {
        analytics.track("OngoingNotificationsShow_settings")
        viewModelScope.launch {
            removeSnoozeNotificationFromHideUseCase(notification.toUserSnoozedNotification())
        }
    }
}
