/*
 * Pairs a display title with a language code and an optional country.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity

data class LanguageItem(val title: String, val language: String, val country: String? = null)
