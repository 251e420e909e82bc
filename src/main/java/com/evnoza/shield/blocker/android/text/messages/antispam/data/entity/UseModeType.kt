/*
 * Mode of use: None, Subscription or Demo.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

enum class UseModeType {
    None,
    Subscription,
    Demo
}
