/*
 * Decides, when a broadcast reaches this receiver, whether to bring the app's notification
 * listener back. It reads two settings through injected use cases, blocking on the first value of
 * each flow, and stops at the first one that is off, so auto-start is read only when protection is
 * on. Only when both are on and the notification service check passes does it reconnect
 * NotificationManagerService: by a rebind on Android N and above, or by enabling the component
 * below that.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.receivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.service.notification.NotificationListenerService

import com.evnoza.shield.blocker.android.text.messages.antispam.common.isNotificationServiceEnabled
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart.IsAutoStartEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.IsProtectionEnabledUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.services.NotificationManagerService

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class BootCompleteReceiver : BroadcastReceiver(),
    KoinComponent {

    /**
     * Koin's inject() resolves these lazily on first access, which lets the system create the
     * receiver with its no-argument constructor.
     */
    private val isProtectionEnabledUseCase: IsProtectionEnabledUseCase by inject()
    private val isAutoStartEnabledUseCase: IsAutoStartEnabledUseCase by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("Boot completed")

        // runBlocking holds onReceive until the flow gives its first value. An empty flow makes
        // firstOrNull return null, and the elvis turns that into false, so protection then counts
        // as off.
        val isProtectionEnabled = runBlocking {
            isProtectionEnabledUseCase(NoParams).firstOrNull()?.getOrElse(false) ?: false
        }
        if (!isProtectionEnabled) {
            Timber.d("Shield protection is disabled")
            return
        }

        val isAutoStartEnabled = runBlocking {
            isAutoStartEnabledUseCase(NoParams).firstOrNull()?.getOrElse(false) ?: false
        }
        if (!isAutoStartEnabled) {
            Timber.d("Auto start is disabled")
            return
        }

        // Bring the notification listener back up after the device has restarted
        if (context.isNotificationServiceEnabled()) {
            // requestRebind exists only from API 24. Older versions set the component enabled
            // instead, and DONT_KILL_APP keeps the app process alive while that state changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationListenerService.requestRebind(
                    ComponentName(
                        context.packageName,
                        NotificationManagerService::class.java.name
                    )
                )
            } else {
                context.packageManager.setComponentEnabledSetting(
                    ComponentName(
                        context.packageName,
                        NotificationManagerService::class.java.name
                    ),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }
}
