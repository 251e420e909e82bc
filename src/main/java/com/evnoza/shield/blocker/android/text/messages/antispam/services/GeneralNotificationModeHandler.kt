/*
 * Builds the custom notification for the general mode and republishes it whenever the user's
 * stored notifications change. subscribe launches a coroutine that combines the web and
 * application notification streams, skips identical pairs, debounces later updates and, on the
 * Default dispatcher, turns results into UI items. Each result is rendered by getContent into
 * RemoteViews and handed to onNotification. Cancelling the returned Job, or the scope, stops the
 * updates.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.services

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.graphics.drawable.toBitmap
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.debounceNonFirst
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toPx
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.MainActivity
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.UserNotificationItem
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.toItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GeneralNotificationModeHandler(
    private val getUserNotificationsUseCase: GetUserNotificationsUseCase
) : NotificationModeHandler() {

    override val mode: NotificationModeType = NotificationModeType.General

    override suspend fun subscribe(
        context: Context,
        scope: CoroutineScope,
        onNotification: (Notification) -> Unit
    ): Job = scope.launch {
        // combine emits only after both streams have emitted at least once, and afterwards on
        // every new value from either one.
        combine(
            getUserNotificationsUseCase(
                GetUserNotificationsUseCase.Params(
                    type = NotificationType.Web
                )
            ),
            getUserNotificationsUseCase(
                GetUserNotificationsUseCase.Params(
                    type = NotificationType.Application
                )
            )
        ) { web, application -> listOf(web, application) }
            .distinctUntilChanged()
            .debounceNonFirst(250)
            .map {
                // A result that getOrElse cannot unwrap becomes an empty list, so one failing
                // source leaves the other's items visible. toItem may return null, and those
                // entries are dropped below.
                it.map { it.getOrElse(emptyList()) }
            }
            .map { it.flatten() }
            .map { notifications ->
                notifications.mapNotNull { it.toItem(context) }
            }
            .flowOn(Dispatchers.Default)
            .collect { notifications ->
                getNotificationBuilder(context)
                    .apply {
                        // Icons are deduplicated by package while the count uses every item. For
                        // example, five notifications from two apps show "5" and two icons.
                        setContent(
                            getContent(
                                context = context,
                                notifications = notifications
                                    .distinctBy { it.pkg },
                                count = notifications.size
                            )
                        )
                    }
                    .build()
                    .also { notification ->
                        onNotification(notification)
                    }
            }
    }

    /**
     * Inflates the general layout, fills in the count, adds one icon view per item up to a
     * width-based limit, and wires the view and clean buttons to PendingIntents.
     */
    private fun getContent(
        context: Context,
        notifications: List<UserNotificationItem>,
        count: Int
    ): RemoteViews = RemoteViews(
        context.packageName,
        R.layout.layout_notification_general
    ).apply {

        // Number of 22dp icons that fit in the width left over by the rest of the layout
        val visibleLimit = (MAX_NOTIFICATION_CENTER_WIDTH - 164.toPx) / 22.toPx

        setTextViewText(R.id.tv_count, count.toString())
        // Clears anything already in vg_apps so that only the icons added below appear.
        removeAllViews(R.id.vg_apps)

        // The limit comes from integer division of the spare width by the icon width. With one
        // pixel per dp this is (380 - 164) / 22 = 9, so at most 8 icons are shown.
        notifications
            .take(visibleLimit - 1)
            .forEach { notification ->
                val view = RemoteViews(
                    context.packageName,
                    R.layout.layout_notification_application
                )
                // toBitmap renders the drawable at its intrinsic size.
                view.setImageViewBitmap(
                    R.id.iv_icon,
                    notification.icon.toBitmap()
                )
                addView(R.id.vg_apps, view)
            }

        run {
            val openAllIntent = Intent(
                context,
                MainActivity::class.java
            ).apply {
                // A custom action lets MainActivity tell this entry apart from a normal launch.
                action = "com.evnoza.shield.blocker.android.text.messages.antispam.open.notifications.history"
            }
            setOnClickPendingIntent(
                R.id.btn_view,
                PendingIntent.getActivity(
                    context,
                    0,
                    openAllIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT keeps any
                        // existing matching PendingIntent but replaces its extras.
                        FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
                    } else {
                        FLAG_UPDATE_CURRENT
                    }
                )
            )
        }

        run {
            val cleanIntent = Intent(
                context,
                NotificationForegroundService::class.java
            ).apply {
                // NotificationForegroundService receives this action when the clean button is
                // tapped.
                action = "com.evnoza.shield.blocker.android.text.messages.antispam.clean.notifications"
            }
            setOnClickPendingIntent(
                R.id.btn_clean,
                PendingIntent.getService(
                    context,
                    0,
                    cleanIntent,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        FLAG_UPDATE_CURRENT
                    } else {
                        FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
                    }
                )
            )
        }

    }

    companion object {

        /**
         * Maximum width in pixels, computed once when the companion object is initialised.
         */
        private val MAX_NOTIFICATION_CENTER_WIDTH = 380.toPx

    }

}
