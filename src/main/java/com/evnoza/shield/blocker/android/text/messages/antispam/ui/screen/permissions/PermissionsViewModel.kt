/*
 * Backs a permissions screen with two switch states, notification access and auto-start, exposed
 * as read-only LiveData. onRefresh reads both current states into that LiveData. The notification
 * handler compares each toggle against the value onRefresh last stored. Auto-start toggles are
 * written through a use case, while notification toggles only open the access screen.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.permissions

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.common.isNotificationServiceEnabled
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart.IsAutoStartEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart.SetAutoStartEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

class PermissionsViewModel(
    router: AppRouter,
    private val isAutoStartEnabledUseCase: IsAutoStartEnabledUseCase,
    private val context: Context,
    private val analytics: Analytics,
    private val setAutoStartEnabledUseCase: SetAutoStartEnabledUseCase
) : BaseViewModel(router) {

    /**
     * Holds null until the first onRefresh, so the first reported switch state always differs from
     * it and counts as a change.
     */
    private val isNotificationShieldEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isNotificationShieldEnabled: LiveData<Boolean>
        get() = isNotificationShieldEnabledLiveData

    private val isAutoStartEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isAutoStartEnabled: LiveData<Boolean>
        get() = isAutoStartEnabledLiveData

    fun onNotificationShieldEnabled(enabled: Boolean) {
        // The switch also reports the state that onRefresh shows; only a change by the user opens
        // the access screen.
        if (enabled == isNotificationShieldEnabledLiveData.value) return
        analytics.track(if (enabled) "AccessNotificationOn_settings" else "AccessNotificationOff_settings")
        // The LiveData is not updated here, so the new access state shows only after the next
        // onRefresh.
        router.navigateTo(Screens.notificationAccess())
    }

    fun setAutoStartEnabled(enabled: Boolean) {
        analytics.track(if (enabled) "AccessAutostartOn_settings" else "AccessAutostartOff_settings")
        // The write runs asynchronously and does not touch isAutoStartEnabledLiveData; the stored
        // value changes only on the next onRefresh.
        viewModelScope.launch {
            setAutoStartEnabledUseCase(enabled)
        }
    }

    fun onRefresh() {
        // Assigning value requires the main thread, so onRefresh must be called there.
        isNotificationShieldEnabledLiveData.value = context.isNotificationServiceEnabled()
        // Blocks the calling thread until the flow emits its first value or completes.
        isAutoStartEnabledLiveData.value = runBlocking {
            // A flow that completes without emitting yields null, so the LiveData gets null rather
            // than false.
            isAutoStartEnabledUseCase(NoParams).firstOrNull()?.getOrElse(false)
        }
    }

}
