/*
 * Rebuilds a UserNotification from a stored LocalUserNotification by copying all ten fields by
 * name. It is the inverse of UserNotification.toLocal().
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.local

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserNotification

fun LocalUserNotification.toUserNotification(): UserNotification = UserNotification(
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
