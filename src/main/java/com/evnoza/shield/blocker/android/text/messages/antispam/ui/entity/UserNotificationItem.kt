/*
 * Holds one notification ready for display: the stored notification fields plus the source app's
 * label and icon, which toItem looks up through the package manager.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity

import android.graphics.drawable.Drawable
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import java.util.Date

data class UserNotificationItem(
    val pkg: String,
    val key: String,
    val groupKey: String,
    val type: NotificationType,
    val createdAt: Date,
    val title: String,
    val titleBig: String?,
    val text: String,
    val textBig: String?,
    val subText: String?,
    val label: String,
    val icon: Drawable
)
