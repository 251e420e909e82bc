/*
 * Supplies the notification for the TurnProtection mode: a custom layout whose turn-on button
 * opens MainActivity with a custom action. subscribe builds this once from the shared base
 * builder, hands it to the callback at once and returns null. That leaves no job to cancel, and
 * the content never updates afterwards.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.services

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TurnProtectionNotificationModeHandler : NotificationModeHandler() {
    override val mode: NotificationModeType = NotificationModeType.TurnProtection

    override suspend fun subscribe(
        context: Context,
        scope: CoroutineScope,
        onNotification: (Notification) -> Unit
    ): Job? {
        val notificationBuilder = getNotificationBuilder(context)
        notificationBuilder.setContent(getContent(context))

        onNotification(notificationBuilder.build())
        return null
    }

    private fun getContent(context: Context): RemoteViews {
        return RemoteViews(
            context.packageName,
            R.layout.layout_notification_getting_premium
        ).apply {
            // The launch intent MainActivity receives carries this action, and the action is all
            // that marks the launch as coming from this button.
            val intent = Intent(context, MainActivity::class.java).apply {
                action = "com.evnoza.shield.blocker.android.text.messages.antispam.open.ipp"
            }
            setOnClickPendingIntent(
                R.id.btn_turn_on,
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // FLAG_IMMUTABLE exists only from API 23, hence the check. Because the
                        // request code is always 0 and the intent is the same, FLAG_UPDATE_CURRENT
                        // reuses any existing matching PendingIntent and refreshes its extras
                        // rather than creating a new one.
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
            )
        }
    }
}
