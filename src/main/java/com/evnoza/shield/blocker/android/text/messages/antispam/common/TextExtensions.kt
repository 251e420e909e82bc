package com.evnoza.shield.blocker.android.text.messages.antispam.common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Turns every link already in the text into a callback with the link's href, instead of opening
 * it. Set the text first.
 */
fun TextView.handleUrlClicks(onUrlClicked: (String) -> Unit) {
    text = SpannableStringBuilder(text).apply {
        getSpans(0, length, URLSpan::class.java).forEach { urlSpan ->
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) = onUrlClicked(urlSpan.url)
                },
                getSpanStart(urlSpan),
                getSpanEnd(urlSpan),
                getSpanFlags(urlSpan)
            )
            removeSpan(urlSpan)
        }
    }
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * 24-hour time of the date in the default time zone, e.g. 09:05.
 */
fun Date.toHHMM(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)

/**
 * Rounds to the nearest multiple of step, e.g. 23.roundTo(5) == 25, 22.roundTo(5) == 20.
 */
fun Int.roundTo(step: Int): Int = (this.toFloat() / step).roundToInt() * step
