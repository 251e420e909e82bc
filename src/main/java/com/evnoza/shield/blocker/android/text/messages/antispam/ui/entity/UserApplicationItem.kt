/*
 * Converts a stored app into a list item with a square bitmap icon and a fixed styled label. It
 * returns null when the icon lookup throws.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.graphics.drawable.toBitmap
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toPx
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UserApplication

data class UserApplicationItem(
    val pkg: String,
    val label: SpannedString,
    val icon: Bitmap,
    val blocked: Boolean
)

fun UserApplication.toItem(packageManager: PackageManager): UserApplicationItem? {
    /**
     * Any Exception is caught here, so every lookup failure yields null rather than a crash.
     */
    val appIcon = try {
        packageManager.getApplicationIcon(pkg)
    } catch (e: Exception) {
        null
    } ?: return null
    /**
     * The same value is used for width and height, so icons of any shape are scaled into a square.
     */
    val dim = 38.toPx
    val icon = appIcon.toBitmap(dim, dim)
    /**
     * The builder copies the label's text and any spans into an immutable SpannedString.
     */
    val label = SpannedString(SpannableStringBuilder().apply {
        append(this@toItem.label)
    })
    return UserApplicationItem(pkg, label, icon, blocked)
}
