/*
 * Maps hidden snooze records to list items by looking up each app's icon and label. It can also
 * map an item back to a snooze record that keeps only its keys.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getApplicationInfo
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserSnoozeNotification
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.HiddenSnoozeNotification

data class HiddenSnoozeNotificationItem(
    val pkg: String,
    val key: String,
    val groupKey: String,
    val hidden: Boolean,
    val label: String,
    val icon: Drawable,
)

// Returns null when the package is no longer installed.
fun HiddenSnoozeNotification.toItem(packageManager: PackageManager): HiddenSnoozeNotificationItem? {
    /**
     * Only NameNotFoundException is caught, so any other failure propagates to the caller.
     */
    val icon = try {
        packageManager.getApplicationIcon(pkg)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } ?: return null
    val label = try {
        packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkg))
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } ?: return null
    /**
     * Trimming removes surrounding spaces, so " Mail " becomes "Mail"; toString drops any styling
     * on the label.
     */
    val shortLabel = label.trim().toString()
    return HiddenSnoozeNotificationItem(pkg, key, groupKey, hidden, shortLabel, icon)
}

/**
 * The hidden flag, label and icon are left out; only pkg, key and groupKey carry over.
 */
fun HiddenSnoozeNotificationItem.toUserSnoozedNotification() =
    UserSnoozeNotification(pkg, key, groupKey)
