/*
 * Whether a notification comes from an application or the web.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

enum class NotificationType {
    Application,
    Web
}
