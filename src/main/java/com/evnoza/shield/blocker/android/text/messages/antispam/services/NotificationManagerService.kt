/*
 * Listens to the system notification stream. While protection is on, it cancels clearable
 * notifications from other packages that a block check accepts, and it snoozes non-clearable ones
 * that a snooze check accepts. Each post, and each refresh broadcast, rebuilds the shared
 * companion list of clearable active notifications and then runs a full pass over every active
 * notification. Canceled notifications go into an in-memory buffer, and a periodic job started on
 * connect adds them to per-type blocked counts and to the store. Coroutine work only runs between
 * onListenerConnected and onListenerDisconnected, while the analytics key sets are emptied hourly
 * from onCreate until onDestroy.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.services

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evnoza.shield.blocker.android.text.messages.antispam.common.launchPeriodicAsync
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.application.IsNotificationCanBeBlockedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent.AddPendingIntentToCacheUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.AddUserNotificationsToStoreUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetBlockedUserNotificationsCountUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.SetBlockedUserNotificationsCountUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.AddSnoozeNotificationToCacheUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.RemoveSnoozeNotificationFromCacheUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.snooze.ShouldBeSnoozedNotificationUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect.IsProtectionEnabledUseCase

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull

import org.koin.android.ext.android.inject

import timber.log.Timber

/** Notification listener service， 通知帮助类 **/
class NotificationManagerService : NotificationListenerService() {

    /**
     * Each dependency is resolved lazily through Koin on first access, so nothing is looked up
     * until a callback actually uses it.
     */
    private val isProtectionEnabledUseCase: IsProtectionEnabledUseCase by inject()
    private val addUserNotificationsToStoreUseCase: AddUserNotificationsToStoreUseCase by inject()
    private val getBlockedUserNotificationsCountUseCase: GetBlockedUserNotificationsCountUseCase by inject()
    private val setBlockedUserNotificationsCountUseCase: SetBlockedUserNotificationsCountUseCase by inject()
    private val isNotificationCanBeBlockedUseCase: IsNotificationCanBeBlockedUseCase by inject()
    private val addPendingIntentToCacheUseCase: AddPendingIntentToCacheUseCase by inject()
    private val addSnoozeNotificationToCacheUseCase: AddSnoozeNotificationToCacheUseCase by inject()
    private val removeSnoozeNotificationFromCacheUseCase: RemoveSnoozeNotificationFromCacheUseCase by inject()
    private val shouldBeSnoozedNotificationUseCase: ShouldBeSnoozedNotificationUseCase by inject()
    private val broadcastManager: LocalBroadcastManager by inject()
    private val analytics: Analytics by inject()

    /**
     * Buffer of notifications canceled since the last flush, holding one entry per key.
     * doCancelNotification adds to it, and the periodic job in onListenerConnected drains it.
     */
    private val notifications = mutableListOf<UserNotification>()

    /**
     * Non-null only while the listener is connected. Every launch goes through scope?.launch, so
     * block passes and snooze-cache cleanup are silently skipped while it is null.
     */
    private var scope: CoroutineScope? = null

    /**
     * Attached to the connection scope so an uncaught failure in a launched child is logged rather
     * than rethrown.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable, "NotificationListener received an error")
    }

    /**
     * Keys already reported to analytics, one set per event, so each key is tracked at most once
     * per hourly window. Set.add returns false for a key already seen, which suppresses the event.
     */
    private val postedNotificationsKeys = mutableSetOf<String>()
    private val removedNotificationsKeys = mutableSetOf<String>()
    private val snoozedNotificationsKeys = mutableSetOf<String>()
    private val canceledNotificationsKeys = mutableSetOf<String>()

    private var bufferCleanerJob: Job? = null

    /**
     * Handles the three local actions registered in onListenerConnected and unregistered on
     * disconnect. A null intent is ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                "com.evnoza.shield.blocker.android.text.messages.antispam.refresh.notifications" -> {
                    // Behaves like a posted notification: the shared list is refreshed first, then
                    // a full block pass runs.
                    onUpdateNotifications()
                    onBlockNotifications()
                    Timber.d("Notifications have been refreshed")
                }
                "com.evnoza.shield.blocker.android.text.messages.antispam.snooze.notification" -> {
                    // On API 33 and above the typed getParcelable overload is used. Older versions
                    // use the deprecated untyped call with a safe cast, so a missing extra or an
                    // object of another type ends handling here.
                    val snoozeNotification = intent.extras?.let { extras ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extras.getParcelable(
                                "com.evnoza.shield.blocker.android.text.messages.antispam.key.snooze.notification",
                                UserSnoozeNotification::class.java,
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            extras.getParcelable<Parcelable>(
                                "com.evnoza.shield.blocker.android.text.messages.antispam.key.snooze.notification",
                            ) as? UserSnoozeNotification
                        }
                    } ?: return

                    // The key is snoozed first, then both the key and the group key are canceled,
                    // the same pair doCancelNotification passes for blocked items.
                    snoozeNotification(snoozeNotification.key)
                    cancelNotifications(
                        arrayOf(
                            snoozeNotification.key,
                            snoozeNotification.groupKey,
                        ),
                    )
                    Timber.d("Notification has been snoozed - $snoozeNotification")
                }
                "com.evnoza.shield.blocker.android.text.messages.antispam.cancel.notifications" -> {
                    // A missing extra becomes an empty array, so cancelNotifications receives no
                    // keys rather than null.
                    val keys = intent.getStringArrayExtra("notifications_keys") ?: emptyArray()
                    cancelNotifications(keys)
                }
                else -> Timber.e("Unknown broadcast action: ${intent.action}")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("Notification listener is created")
        // Clear the keys used to track each notification only once, every hour, on the main thread
        // where the callbacks add them
        bufferCleanerJob = CoroutineScope(Dispatchers.Main).launch {
            delay(TimeUnit.HOURS.toMillis(1))
            while (true) {
                postedNotificationsKeys.clear()
                removedNotificationsKeys.clear()
                snoozedNotificationsKeys.clear()
                canceledNotificationsKeys.clear()
                delay(TimeUnit.HOURS.toMillis(1))
            }
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        Timber.d("Notification listener is connected")

        // SupervisorJob keeps one failed child, such as a single block pass, from canceling the
        // periodic flush or other work in this scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + handler)
        this.scope = scope

        // Every 5000 ms the buffered blocked notifications are flushed. For each type, the stored
        // count is increased by the number buffered, then the batch is stored and removed from the
        // buffer. For example, a stored Web count of 3 plus 2 buffered Web notifications becomes 5.
        // Removal must come last so the next tick does not count the same items again; items
        // buffered while this flush is suspended wait for the next tick.
        scope.launchPeriodicAsync(5000) {
            // An empty buffer skips the tick without reading or writing any count.
            if (notifications.isEmpty()) return@launchPeriodicAsync
            // This snapshot fixes which items are counted, stored and removed in this tick.
            val batch = notifications.toList()

            NotificationType.values().forEach {
                val eitherCount = getBlockedUserNotificationsCountUseCase.invoke(it).firstOrNull()
                // A missing emission or a failed result counts as 0, so the new total is just the
                // buffered number. For example, 2 buffered Application items give a stored
                // Application count of 2.
                val count = eitherCount?.getOrElse(0) ?: 0

                val newCount = batch.filter { notification ->
                    notification.type == it
                }.size

                setBlockedUserNotificationsCountUseCase.invoke(
                    SetBlockedUserNotificationsCountUseCase.Params(
                        type = it,
                        count = count + newCount,
                    ),
                )
            }

            addUserNotificationsToStoreUseCase.invoke(batch)
            notifications.removeAll(batch)
        }

        // An initial pass handles notifications that were already showing when the listener
        // connected.
        onBlockNotifications()

        broadcastManager.registerReceiver(
            broadcastReceiver,
            IntentFilter().apply {
                addAction("com.evnoza.shield.blocker.android.text.messages.antispam.snooze.notification")
                addAction("com.evnoza.shield.blocker.android.text.messages.antispam.refresh.notifications")
                addAction("com.evnoza.shield.blocker.android.text.messages.antispam.cancel.notifications")
            },
        )
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        Timber.d("Notification listener is disconnected")
        // Canceling the scope stops the periodic flush, so anything still buffered stays in the
        // list until a later connection starts a new job.
        scope?.cancel()
        scope = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // requestRebind is only called on API 24 and above, the level the check guards.
            requestRebind(ComponentName(this, NotificationManagerService::class.java))
        }

        broadcastManager.unregisterReceiver(broadcastReceiver)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        val key = sbn?.key
        // A null key, or a key already seen in the current hour, produces no event.
        if (key != null && postedNotificationsKeys.add(key)) {
            analytics.track("Notification_posted")
        }

        // Refresh the snapshot of active notifications
        onUpdateNotifications()
        // Block notifications if the protection is enabled
        onBlockNotifications()
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        if (sbn == null) return
        val key = sbn.key
        if (key != null && removedNotificationsKeys.add(key)) {
            analytics.track("Notification_removed")
        }

        // Removal refreshes the shared list but does not run a block pass.
        onUpdateNotifications()

        // The snooze cache entry for the removed notification is dropped inside the scope, so
        // nothing is removed while disconnected.
        scope?.launch {
            val notification = sbn.toUserSnoozeNotification()
            removeSnoozeNotificationFromCacheUseCase.invoke(notification)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bufferCleanerJob?.cancel()
        Timber.d("Notification listener is destroyed")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, if it had been
        // started.
        return START_STICKY
    }

    private fun onUpdateNotifications() {
        try {
            // The argument to addAll is built before anything is added. If reading or converting
            // the active notifications throws, data stays empty until the next successful refresh.
            // Non-clearable notifications never appear in it.
            data.clear()
            data.addAll(
                activeNotifications.filter { it.isClearable }.map { it.toUserNotification() },
            )
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Returns the launched Job, or null when not connected. Only the first emission of the
     * protection flag is read, and either no emission or a failed result means nothing is
     * canceled.
     */
    private fun onBlockNotifications() = scope?.launch {
        val isProtectionEnabled = isProtectionEnabledUseCase.invoke(NoParams).firstOrNull() ?: return@launch
        if (!isProtectionEnabled.getOrElse(false)) return@launch
        // Every active notification is checked, not only the one that triggered the pass. The key
        // sets limit repeated analytics events, and the buffer keeps one entry per key.
        activeNotifications.forEach {
            doCancelNotification(it)
        }
    }

    private suspend fun doCancelNotification(statusBarNotification: StatusBarNotification?) {
        if (statusBarNotification == null) return
        // skip cancel notification if it came from this app
        if (statusBarNotification.packageName == this.packageName) return

        // Clearable notifications are canceled and buffered. All others go to the snooze path
        // instead.
        if (statusBarNotification.isClearable) {
            val notification = statusBarNotification.toUserNotification()

            val isCanBeBlockedEither = isNotificationCanBeBlockedUseCase.invoke(notification)
            val isCanBeBlocked = isCanBeBlockedEither.getOrElse(false)

            // A failed block check counts as false, so on error the notification is left alone.
            if (!isCanBeBlocked) return

            val key = statusBarNotification.key
            if (key != null && canceledNotificationsKeys.add(key)) {
                analytics.track("Notification_canceled")
            }

            cancelNotifications(
                arrayOf(
                    statusBarNotification.key,
                    statusBarNotification.groupKey,
                ),
            )
            Timber.d("Protection is enabled and this notification is skipped")

            // Only notifications that passed the block check reach the buffer flushed by the
            // periodic job, each key once, as overlapping passes may reach the same one.
            if (notifications.none { it.key == notification.key }) notifications.add(notification)

            // When a content intent is present, it is cached under the notification key.
            // Notifications without one are still canceled, buffered and counted.
            statusBarNotification.notification.contentIntent?.let {
                addPendingIntentToCacheUseCase.invoke(
                    AddPendingIntentToCacheUseCase.Params(
                        key = statusBarNotification.key,
                        intent = it,
                    ),
                )
            }

            Timber.d("User notification has been saved")
        } else {
            Timber.d("This notification is not clearable: $statusBarNotification")
            val notification = statusBarNotification.toUserSnoozeNotification()
            // Every non-clearable notification from another package enters the snooze cache before
            // the check runs. onNotificationRemoved drops that entry again.
            addSnoozeNotificationToCacheUseCase.invoke(notification)
            val shouldBeSnoozedEither = shouldBeSnoozedNotificationUseCase.invoke(notification)
            // A failed snooze check counts as false, so on error the notification is cached but
            // not snoozed.
            val shouldBeSnoozed = shouldBeSnoozedEither.getOrElse(false)
            Timber.d("This notification should be blocked($shouldBeSnoozed): $notification")

            if (shouldBeSnoozed) {
                snoozeNotification(notification.key)
            }
        }
    }

    private fun snoozeNotification(key: String) {
        // Snoozing is only attempted on API 26 and above. Below that, the call returns before any
        // tracking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        // Snooze notification
        if (snoozedNotificationsKeys.add(key)) {
            analytics.track("Notification_snoozed")
        }
        // This calls the platform two-argument overload, not this method. The duration makes
        // current time plus duration equal Long.MAX_VALUE without overflowing: at a current time
        // of 1,000 ms, the duration is Long.MAX_VALUE minus 1,000.
        snoozeNotification(key, Long.MAX_VALUE - System.currentTimeMillis())
    }


    private fun StatusBarNotification.toUserSnoozeNotification(): UserSnoozeNotification {
        return UserSnoozeNotification(
            pkg = packageName,
            key = key,
            groupKey = groupKey,
        )
    }

    private fun StatusBarNotification.toUserNotification(): UserNotification {
        // Any group key containing web: in any case, such as WEB:, is typed Web. Every other key
        // is typed Application.
        val isWebNotification = groupKey.contains("web:", true)
        val notificationExtras = notification.extras

        // Fields are read from the standard notification extras keys. A missing title or text
        // becomes an empty string, while the big title, big text and sub text become null when
        // missing or empty.
        val title = notificationExtras.getCharSequence("android.title")
        val titleBig = notificationExtras.getCharSequence("android.title.big")
        val text = notificationExtras.getCharSequence("android.text")
        val bigText = notificationExtras.getCharSequence("android.bigText")
        val subText = notificationExtras.getCharSequence("android.subText")

        return UserNotification(
            pkg = packageName,
            key = key,
            groupKey = groupKey,
            type = if (isWebNotification) {
                NotificationType.Web
            } else {
                NotificationType.Application
            },
            createdAt = Date(postTime),
            title = title?.toString() ?: "",
            titleBig = if (titleBig.isNullOrEmpty()) null else titleBig.toString(),
            text = text?.toString().orEmpty(),
            textBig = if (bigText.isNullOrEmpty()) null else bigText.toString(),
            subText = if (subText.isNullOrEmpty()) null else subText.toString(),
        )
    }

    companion object {
        /**
         * Replaced as a whole by onUpdateNotifications on each refresh. It lives in the companion,
         * so one list is shared by every instance and can be reached without one.
         */
        val data = mutableListOf<UserNotification>()
    }
}
