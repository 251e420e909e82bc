/*
 * Shows a single settings row whose title comes from code or from the title XML attribute and is
 * written into the inflated layout's title view.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutSettingsOptionBinding

class SettingsOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding: LayoutSettingsOptionBinding = LayoutSettingsOptionBinding.inflate(
        layoutInflater, this, true
    )

    /**
     * The setter is the only place the label is updated. Assigning null leaves the text empty.
     */
    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    init {
        // This block runs after binding is initialised, because binding is declared above it, so
        // the title setter can reach the view. Calling recycle in finally releases the attributes
        // even if reading fails.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SettingsOptionView, 0, 0).run {
            try {
                title = getString(R.styleable.SettingsOptionView_title)
            } finally {
                recycle()
            }
        }
    }

}
