/*
 * Shows a tab with a title and a number, styled as selected or not selected. The title comes from
 * a styled attribute, and the counter from code through its setter. Each setter writes straight
 * into the bound text views. setChecked stores the flag and sets both text colours and the root
 * background. No callback is fired.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.drawable
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutTabCounterBinding

class TabCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Attaches the inflated layout to this view as its parent.
     */
    private val binding = LayoutTabCounterBinding.inflate(layoutInflater, this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    var counter: Int = 0
        set(value) {
            field = value
            binding.tvCounter.text = value.toString()
        }

    private var checkedState: Boolean = false

    val isChecked: Boolean
        get() = checkedState

    init {
        // Assigning here runs the setter, so the counter shows "0" at once; the property's initial
        // value alone does not call the setter.
        counter = 0
        // Applies the not-selected colours and background before any caller chooses a state.
        setChecked(false)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TabCounterView,
            0,
            0
        ).apply {
            try {
                // When the attribute is missing this is null, which clears the title text.
                title = getString(R.styleable.TabCounterView_title)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Only changes the look and the flag; the caller must keep tabs mutually exclusive.
     */
    fun setChecked(checked: Boolean) {
        checkedState = checked
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (checked) R.color.white else R.color.gray3
            )
        )
        binding.tvCounter.setTextColor(
            ContextCompat.getColor(
                context,
                if (checked) R.color.white else R.color.gray3
            )
        )
        binding.vgRoot.background = drawable(
            if (checked) R.drawable.bg_notifications_type_selected else R.drawable.bg_notifications_type_not_selected
        )
    }

}
