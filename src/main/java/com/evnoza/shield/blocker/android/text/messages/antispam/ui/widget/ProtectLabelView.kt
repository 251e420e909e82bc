/*
 * A checkable status label: setChecked stores the flag and, in one step, swaps this view's
 * background and the text and text colour of tvState, while toggle flips the state through that
 * same setter.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.color
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toPx
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutProtectLabelBinding

class ProtectLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), Checkable {
    private val binding = LayoutProtectLabelBinding.inflate(layoutInflater, this)
    private var _checked = false

    init {
        // This padding is set in code after the superclass constructor, so it overrides any
        // padding given through attrs.
        setPadding(10.toPx, 4.toPx, 10.toPx, 4.toPx)
    }

    override fun setChecked(checked: Boolean) {
        binding.run {
            // Inside run the receiver is the binding, so the qualified this is needed to reach
            // this view's field and background.
            this@ProtectLabelView._checked = checked
            this@ProtectLabelView.setBackgroundResource(
                if (checked) R.drawable.bg_protected_label else R.drawable.bg_no_protected_label
            )
            tvState.setText(if (checked) R.string.protected_ else R.string.no_protected)
            tvState.setTextColor((if (checked) color(R.color.text_main_black) else color(R.color.text_red)))
        }
    }

    override fun isChecked() = _checked

    override fun toggle() {
        // Assigning isChecked calls setChecked, so the background and text follow the flipped
        // state.
        isChecked = !isChecked
    }
}
