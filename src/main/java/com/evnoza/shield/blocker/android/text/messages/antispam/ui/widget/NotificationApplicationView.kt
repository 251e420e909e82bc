/*
 * A checkable row pairing an app icon and title with the embedded svState switch, which owns the
 * checked state. setChecked, isChecked and toggle all delegate to the switch, and setEnabled
 * mirrors the enabled flag onto it. Attributes, including the framework checked and enabled
 * attributes, are applied once in init.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutNotificationAccessApplicationBinding

class NotificationApplicationView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
): ConstraintLayout(context, attrs), Checkable {
	
	private val binding = LayoutNotificationAccessApplicationBinding.inflate(layoutInflater, this, true)
	
	var iconResId: Int? = null
		set(value) {
			field = value
			if (value != null) {
				binding.ivIcon.setImageResource(value)
			}
		}
	
	var isSpamShield: Boolean = false
		set(value) {
			field = value
			// Typeface.create looks the family up by name: true selects rubik-medium in bold, and
			// false selects plain rubik in normal style.
			binding.tvTitle.typeface = Typeface.create(if (value) "rubik-medium" else "rubik", if (value) Typeface.BOLD else Typeface.NORMAL)
		}
	
	var title: String? = null
		set(value) {
			field = value
			binding.tvTitle.text = value
		}
	
	/**
	 * This block runs after binding is initialised because property initialisers and init blocks
	 * execute in declaration order, and these setters touch binding.
	 */
	init {
		val attrsArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NotificationApplicationView, 0, 0)
		try {
			title = attrsArray.getString(R.styleable.NotificationApplicationView_title)
			iconResId = attrsArray.getResourceId(R.styleable.NotificationApplicationView_icon, -1)
			isSpamShield = attrsArray.getBoolean(R.styleable.NotificationApplicationView_isSpamShield, false)
			isChecked = attrsArray.getBoolean(R.styleable.NotificationApplicationView_android_checked, false)
			// Enabled defaults to true when the attribute is absent, so only an explicit false
			// disables the row and its switch.
			isEnabled = attrsArray.getBoolean(R.styleable.NotificationApplicationView_android_enabled, true)
		} finally {
			attrsArray.recycle()
		}
	}
	
	override fun setChecked(checked: Boolean) {
		binding.svState.setChecked(checked)
	}
	
	override fun isChecked(): Boolean {
		return binding.svState.isChecked
	}
	
	override fun toggle() {
		isChecked = !isChecked
	}
	
	override fun setEnabled(enabled: Boolean) {
		super.setEnabled(enabled)
		binding.svState.isEnabled = enabled
	}
}
