/*
 * Drives a two-tab notification history screen, one tab for NotificationType.Application entries
 * and one for NotificationType.Web. The selected tab is held in a state flow. Each change shows
 * progress, reloads the list for that type on a background dispatcher, and updates the tab
 * highlights and analytics. Two counters follow both types whatever tab is selected. Clearing a
 * tab may first enable and show the in-app review prompt, depending on a remote config value, and
 * then deletes that type's notifications.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.notification.history

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.ConfigManager
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.RemoveUserNotificationsByTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.review.CanShowAppReviewUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.review.SetAppReviewRequestEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.UserNotificationItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.toItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NotificationHistoryViewModel(
    router: AppRouter,
    type: NotificationType,
    getUserNotificationsUseCase: GetUserNotificationsUseCase,
    private val analytics: Analytics,
    private val context: Context,
    private val configManager: ConfigManager,
    private val removeUserNotificationsByTypeUseCase: RemoveUserNotificationsByTypeUseCase,
    private val canShowAppReviewUseCase: CanShowAppReviewUseCase,
    private val setAppReviewRequestEnabledUseCase: SetAppReviewRequestEnabledUseCase
) : BaseViewModel(router) {

    /**
     * Source of truth for the selected tab. A StateFlow drops values equal to its current one, so
     * clicking the tab already shown triggers no reload and no analytics event.
     */
    private val _type = MutableStateFlow(type)
    private val _blockedActive = MutableLiveData<Boolean>()
    private val _spamActive = MutableLiveData<Boolean>()
    val blockedActive: LiveData<Boolean> get() = _blockedActive
    val spamActive: LiveData<Boolean> get() = _spamActive
    val type: LiveData<NotificationType> get() = _type.asLiveData()

    /**
     * flatMapLatest cancels the query for the previous tab when the type changes, so a slow load
     * cannot overwrite the new tab's list. Because flowOn moves these steps to a background
     * dispatcher, progress is updated with postValue rather than by setting the value directly.
     */
    val data: LiveData<List<UserNotificationItem>> = _type
        .onEach { _showProgressLiveData.postValue(true) }
        .flatMapLatest {
            getUserNotificationsUseCase(GetUserNotificationsUseCase.Params(it, includeDisabled = false))
        }
        .map { it.getOrElse(emptyList()) }
        .map { r -> r.mapNotNull { it.toItem(context) } }
        .onEach { _showProgressLiveData.postValue(false) }
        .flowOn(Dispatchers.Default)
        .asLiveData()

    val showEmptyPlaceholder = data.map { it.isEmpty() }

    val showList = data.map { it.isNotEmpty() }

    /**
     * Counts are independent of the selected tab. distinctUntilChanged skips re-emitted identical
     * results before the size is taken.
     */
    val blockedCount = getUserNotificationsUseCase(GetUserNotificationsUseCase.Params(NotificationType.Application, includeDisabled = false))
        .distinctUntilChanged()
        .map {
            it.getOrElse(emptyList()).size
        }
        .asLiveData()
    val spamCount = getUserNotificationsUseCase(GetUserNotificationsUseCase.Params(NotificationType.Web))
        .distinctUntilChanged()
        .map {
            it.getOrElse(emptyList()).size
        }
        .asLiveData()

    init {
        viewModelScope.launch {
            // The StateFlow replays its current value, so the initial tab is tracked and
            // highlighted as soon as the view model is created. This runs on the main dispatcher
            // of viewModelScope, so the LiveData values are set directly.
            _type.collect {
                analytics.track(
                    if (it == NotificationType.Application) {
                        "Notifications_history"
                    } else {
                        "Spam_history"
                    }
                )
                _blockedActive.value = it == NotificationType.Application
                _spamActive.value = it == NotificationType.Web
            }
        }
    }

    fun onTabClicked(type: NotificationType) {
        // tryEmit never fails on a MutableStateFlow. The review check below still runs on every
        // click, even when the tab does not change.
        _type.tryEmit(type)
        viewModelScope.launch {
            if (canShowAppReviewUseCase(NoParams).getOrElse(false)) {
                _showInAppReviewDialogActionLiveEvent.call()
            }
        }
    }

    fun onCleanAllClicked() {
        val type = _type.value
        analytics.track(
            if (type == NotificationType.Application) {
                "NotificationsCleanAll_history"
            } else {
                "SpamCleanAll_history"
            }
        )
        viewModelScope.launch {
            // Uses the Web count even when clearing the notifications tab. The value is null until
            // that LiveData has emitted and is then treated as 0, which skips the review.
            val count = spamCount.value ?: 0
            // 2 = request review on any tab, 0 = only on the spam tab, otherwise only on the notifications tab
            val reviewState = configManager.getLong("rate_push_type_request").toInt()
            // Example: with reviewState 0 on the Web tab and a count of 3, the review is enabled.
            // With reviewState 1 on the same tab, the type is compared to Application, so nothing
            // happens.
            if (count > 0 && (reviewState == 2 || type == if (reviewState == 0) NotificationType.Web else NotificationType.Application)) {
                setAppReviewRequestEnabledUseCase(true)
                if (canShowAppReviewUseCase(NoParams).getOrElse(false)) {
                    _showInAppReviewDialogActionLiveEvent.call()
                }
            }
            // Deletion runs after the review steps in the same coroutine, so it waits for them to
            // finish.
            removeUserNotificationsByTypeUseCase(type)
        }
    }

    fun onAppsBlockedClicked() {
        analytics.track("BlockedApps_history")
        router.navigateTo(Screens.appsBlocked(true))
    }
}
