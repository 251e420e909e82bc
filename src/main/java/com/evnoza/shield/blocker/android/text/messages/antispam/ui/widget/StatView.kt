/*
 * Shows two counters, for spam and for notifications, as underlined numbers padded with zeros
 * beside their titles. Setting an amount rewrites its text view. A tap on either the title or the
 * number of a counter calls that counter's click listener, if one is set.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutStatBinding

class StatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = LayoutStatBinding.inflate(layoutInflater, this, true)

    /**
     * Null by default, in which case taps do nothing.
     */
    var spamClickListener: (() -> Unit)? = null
    var spamAmount: Int = 0
        set(value) {
            field = value
            // Pads to at least three digits: 7 becomes 007 and 1234 stays 1234. A negative value
            // such as -5 gives -05.
            binding.tvSpamAmount.text = String.format("%03d", value)
        }

    var notificationsClickListener: (() -> Unit)? = null
    var notificationsAmount: Int = 0
        set(value) {
            field = value
            binding.tvNotificationsAmount.text = String.format("%03d", value)
        }

    init {
        with(binding) {
            // Underline is added to the existing flags, so anti-aliasing stays on.
            tvSpamAmount.paintFlags = tvSpamAmount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tvNotificationsAmount.paintFlags = tvNotificationsAmount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The property initialiser does not run the setter, so these assignments are what
            // first put 000 on screen.
            spamAmount = 0
            notificationsAmount = 0

            // The title and the number share one callback, so a tap on either part of a counter
            // has the same effect.
            tvSpamTitle.setOnSafeClickListener {
                spamClickListener?.invoke()
            }

            tvSpamAmount.setOnSafeClickListener {
                spamClickListener?.invoke()
            }

            tvNotificationsTitle.setOnSafeClickListener {
                notificationsClickListener?.invoke()
            }

            tvNotificationsAmount.setOnSafeClickListener {
                notificationsClickListener?.invoke()
            }
        }
    }
}
