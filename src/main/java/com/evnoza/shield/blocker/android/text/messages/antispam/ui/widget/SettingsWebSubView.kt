/*
 * Shows a subscription summary row with email, premium state and renewal date. Each value is read
 * from an XML attribute at construction and kept in sync with its text view by the property
 * setters. Taps on the manage link, the email value and the contact link are forwarded to an
 * ActionListener that the caller sets.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutSettingsWebsubBinding

class SettingsWebSubView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: LayoutSettingsWebsubBinding = LayoutSettingsWebsubBinding.inflate(
        layoutInflater, this, true
    )

    /**
     * Stays null until a caller assigns it, and taps made before then are ignored.
     */
    var actionListener: ActionListener? = null

    var renewDate: String? = null
        set(value) {
            field = value
            binding.tvRenewDate.text = value
        }

    var premiumState: String? = null
        set(value) {
            field = value
            binding.tvPremiumValue.text = value
        }

    var email: String? = null
        set(value) {
            field = value
            binding.tvEmailValue.text = value
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsWebSubView, 0, 0).run {
            try {
                // A missing attribute yields null, which leaves the matching text view empty.
                email = getString(R.styleable.SettingsWebSubView_email)
                premiumState = getString(R.styleable.SettingsWebSubView_premiumState)
                renewDate = getString(R.styleable.SettingsWebSubView_renewDate)
            } finally {
                recycle()
            }
        }

        // Each handler reads actionListener at tap time, so the listener can be set or replaced
        // after construction.
        binding.tvManage.setOnSafeClickListener {
            actionListener?.onManageClicked()
        }

        binding.tvEmailValue.setOnSafeClickListener {
            actionListener?.onEmailClicked()
        }

        binding.tvContactUs.setOnSafeClickListener {
            actionListener?.onContactUsClicked()
        }
    }

    /**
     * There is one callback per tappable element. The callbacks carry no data, only which element
     * was tapped.
     */
    interface ActionListener {
        fun onManageClicked()
        fun onEmailClicked()
        fun onContactUsClicked()
    }

}
