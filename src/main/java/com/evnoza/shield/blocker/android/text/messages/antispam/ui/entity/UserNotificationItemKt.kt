/*
 * Converts between the stored notification entity and its display form: toItem adds the source
 * app's icon and label and fills in a blank title and text, while toNotification copies the shared
 * fields back and drops icon and label.
 */
@file:JvmName("UserNotificationItemKt")

package com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity

import android.content.Context
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getApplicationInfo
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification

// Returns null when the source app's icon or label can't be resolved (e.g. the app is uninstalled).
fun UserNotification.toItem(context: Context): UserNotificationItem? {
    val pm = context.packageManager
    // A lookup failure of any kind ends the conversion with null.
    val icon = try {
        pm.getApplicationIcon(pkg)
    } catch (_: Exception) {
        null
    } ?: return null
    val validLabel = try {
        pm.getApplicationLabel(pm.getApplicationInfo(pkg)).trim().toString()
    } catch (_: Exception) {
        null
    } ?: return null

    return UserNotificationItem(
        pkg = pkg,
        key = key,
        groupKey = groupKey,
        type = type,
        createdAt = createdAt,
        title = title.ifEmpty { validLabel },
        titleBig = titleBig,
        text = text.ifEmpty { context.getString(R.string.app_notification) },
        textBig = textBig,
        subText = subText,
        label = validLabel,
        icon = icon
    )
}

fun UserNotificationItem.toNotification() = UserNotification(
    pkg = pkg,
    key = key,
    groupKey = groupKey,
    type = type,
    createdAt = createdAt,
    title = title,
    titleBig = titleBig,
    text = text,
    textBig = textBig,
    subText = subText,
)
