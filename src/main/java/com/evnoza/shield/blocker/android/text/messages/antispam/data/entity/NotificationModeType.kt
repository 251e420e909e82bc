/*
 * Enumerates the notification modes, General and TurnProtection.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

enum class NotificationModeType {
    General,
    TurnProtection
}
