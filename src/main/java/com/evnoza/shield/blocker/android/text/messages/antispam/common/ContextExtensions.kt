package com.evnoza.shield.blocker.android.text.messages.antispam.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@ColorInt
fun Context.color(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

/**
 * Hides the keyboard from whichever view has focus, or from the window when none has.
 */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Does nothing while the fragment is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    activity?.let { hideKeyboard(it) }
}

/**
 * The view should have focus already, the keyboard attaches to it.
 */
fun showKeyboard(view: View) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Relaunches the app from its launcher activity in a fresh task and finishes the current one, so
 * every screen is built again (new locale, environment, cleared data).
 */
fun Fragment.restart() {
    val activity = requireActivity()
    val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
    activity.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
    activity.finish()
}

fun launchUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens the mail app with the address and subject filled in; only mail apps answer mailto.
 */
fun Activity.sendEmail(to: String, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    startActivity(Intent.createChooser(intent, subject))
}

/**
 * True when the user has granted this package notification listener access.
 */
fun Context.isNotificationServiceEnabled(): Boolean =
    NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)

fun Context.getVersionName(): String? = packageManager.getPackageInfo(packageName, 0).versionName
