/*
 * Builds a LocalUserNotification from a UserNotification by copying ten fields by name, unchanged.
 * It is the inverse of LocalUserNotification.toUserNotification().
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local.LocalUserNotification

fun UserNotification.toLocal(): LocalUserNotification = LocalUserNotification(
    pkg = pkg,
    key = key,
    groupKey = groupKey,
    type = type,
    title = title,
    titleBig = titleBig,
    text = text,
    textBig = textBig,
    subText = subText,
    createdAt = createdAt,
)
