/*
 * The local storage form of a captured notification, identified by key, package and group key.
 * Type, title, text and createdAt are required; the expanded title, expanded text and subtext are
 * optional.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType

import java.util.Date

data class LocalUserNotification(
    val key: String,
    val pkg: String,
    val groupKey: String,
    val type: NotificationType,
    val title: String,
    val titleBig: String?,
    val text: String,
    val textBig: String?,
    val subText: String?,
    val createdAt: Date
)
