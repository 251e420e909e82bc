/*
 * Runs a foreground service that keeps one ongoing notification in step with the stored
 * notification mode and deletes stored notifications on request. onCreate first posts a
 * placeholder and then collects the mode flow. On each mode it cancels the previous handler
 * subscription and subscribes the handler whose mode matches. That handler's notifications are
 * posted under the shared id, so each one replaces the last. onStartCommand reacts to the clean
 * action by removing every NotificationType, and all of this work runs in one main-thread scope
 * that onDestroy cancels.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.services

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.GetNotificationModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrNull
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.RemoveUserNotificationsByTypeUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Keeps the ongoing notification (id 1000) up to date with the stored NotificationModeType, and
 * clears the history when its Clean button is tapped.
 */
class NotificationForegroundService : Service() {

    /**
     * These are injected lazily, so each dependency is resolved from Koin on first access. For
     * analytics, that access happens only when a clean action arrives.
     */
    private val getNotificationModeTypeUseCase: GetNotificationModeTypeUseCase by inject()
    private val getUserNotificationsUseCase: GetUserNotificationsUseCase by inject()
    private val removeUserNotificationsByTypeUseCase: RemoveUserNotificationsByTypeUseCase by inject()
    private val analytics: Analytics by inject()

    /**
     * SupervisorJob stops one failed child coroutine from cancelling the others. Dispatchers.Main
     * keeps every read and write of subscription on one thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the handler subscription that is currently posting notifications. Each mode emission
     * replaces it.
     */
    private var subscription: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // A started foreground service must call startForeground soon, so a plain notification
        // goes up before the mode is known; the handler's notification replaces it.
        startForeground(
            Constants.NOTIFICATION_ID,
            NotificationCompat.Builder(this, Constants.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setOngoing(true)
                .build()
        )
        // first {} below throws NoSuchElementException for a mode that has no entry in this list.
        val handlers = listOf(
            GeneralNotificationModeHandler(getUserNotificationsUseCase),
            TurnProtectionNotificationModeHandler()
        )
        val notificationManager = getSystemService(NotificationManager::class.java)
        scope.launch {
            getNotificationModeTypeUseCase(NoParams).collect {
                // An error result is skipped, so the subscription that is already running stays in
                // place.
                val mode = it.getOrNull() ?: return@collect
                // The old subscription is cancelled before the new one starts, so a stale handler
                // cannot keep overwriting the notification.
                subscription?.cancel()
                subscription = handlers.first { handler -> handler.mode == mode }
                    .subscribe(this@NotificationForegroundService, scope) { notification ->
                        notificationManager.notify(Constants.NOTIFICATION_ID, notification)
                    }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == Constants.ACTION_CLEAN_NOTIFICATIONS) {
            scope.launch {
                analytics.track(Analytics.Event.Component.Notification.HistoryClean)
                NotificationType.values().forEach { removeUserNotificationsByTypeUseCase(it) }
            }
        }
        // START_STICKY asks the system to recreate the service if it is killed. The intent it
        // redelivers may then be null, and the action check treats that as no action.
        return START_STICKY
    }

    override fun onDestroy() {
        // Cancelling the scope stops the mode collection and any coroutine launched in this scope.
        scope.cancel()
        super.onDestroy()
    }
}
