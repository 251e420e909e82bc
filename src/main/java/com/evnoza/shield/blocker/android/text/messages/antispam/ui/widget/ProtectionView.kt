/*
 * An on/off protection panel whose state lives in the cbOnOff switch it inflates. setChecked
 * writes the switch, and isChecked reads it back. Every real change of the switch, whether from a
 * tap or from code, runs one listener. That listener passes the new value to changeListener and
 * rewrites tvStateMsg from an HTML string resource.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toHtml
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutProtectionBinding

class ProtectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), Checkable {
    private val binding = LayoutProtectionBinding.inflate(layoutInflater, this, true)

    /**
     * Only setChecked writes this; isChecked reads cbOnOff, which taps change too.
     */
    private var _checked: Boolean = true

    /**
     * Called with the new value on every switch change, including changes from setChecked and
     * toggle, but not at construction.
     */
    var changeListener: ((Boolean) -> Unit)? = null

    init {
        binding.cbOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            changeListener?.invoke(isChecked)
            updateStateMsgView()
        }
        // Sets the message for the switch's starting state, because the listener only reacts to
        // later changes.
        updateStateMsgView()
    }

    private fun updateStateMsgView() {
        binding.tvStateMsg.text = if (binding.cbOnOff.isChecked) {
            context.getString(R.string.protection_is_on).toHtml()
        } else {
            context.getString(R.string.protection_is_off).toHtml()
        }
    }

    override fun setChecked(checked: Boolean) {
        _checked = checked
        // Setting the value the switch already has fires no change callback, so the listener and
        // the message stay as they are.
        binding.cbOnOff.isChecked = checked
        invalidate()
    }

    override fun isChecked() = binding.cbOnOff.isChecked

    override fun toggle() {
        isChecked = !isChecked
    }
}
