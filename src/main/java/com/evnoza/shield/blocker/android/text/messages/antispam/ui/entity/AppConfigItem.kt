package com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity

/**
 * One remote config entry as the config debug screen lists it: the key and its current value.
 */
data class AppConfigItem(val key: String, val value: String)
