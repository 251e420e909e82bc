/*
 * A Parcelable notification identifier made of package, key and group key, so it can be passed in
 * Android Bundles or Intents.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserSnoozeNotification(
    val pkg: String,
    val key: String,
    val groupKey: String
) : Parcelable
