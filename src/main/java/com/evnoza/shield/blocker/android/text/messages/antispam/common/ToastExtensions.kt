/*
 * Extension functions that build a short or long Toast, show it at once and return it, so a caller
 * can cancel it later. The resource-id overloads resolve the string with getString and delegate to
 * the String versions. The Fragment overloads call requireContext, which throws when the fragment
 * is not attached.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.toast(message: String, center: Boolean = false): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
        // Centering sets gravity with zero offsets. Newer Android releases ignore setGravity on
        // text toasts for apps that target them.
        if (center) setGravity(Gravity.CENTER, 0, 0)
    }.apply { show() }
}

fun Context.toast(@StringRes resId: Int, center: Boolean = false): Toast {
    return toast(getString(resId), center)
}

fun Context.toastLong(message: String, center: Boolean = false): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
        if (center) setGravity(Gravity.CENTER, 0, 0)
    }.apply { show() }
}

fun Context.toastLong(@StringRes resId: Int, center: Boolean = false): Toast {
    return toastLong(getString(resId), center)
}

fun Fragment.toast(message: String, center: Boolean = false): Toast = requireContext().toast(message, center)

fun Fragment.toast(@StringRes resId: Int, center: Boolean = false): Toast = requireContext().toast(resId, center)

fun Fragment.toastLong(message: String, center: Boolean = false): Toast = requireContext().toastLong(message, center)

fun Fragment.toastLong(@StringRes resId: Int, center: Boolean = false): Toast = requireContext().toastLong(resId, center)
