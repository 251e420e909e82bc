/*
 * A vertical option block with an icon, title and caption whose on/off state is held entirely by
 * the bound svState switch. setChecked, isChecked and toggle read or write that switch.
 * setCheckedChangeListener hands a callback to it, so state changes are observed there rather than
 * on this view.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutPermissionOptionBinding

class PermissionOptionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
):LinearLayout(context, attrs), Checkable {
	
	private val binding = LayoutPermissionOptionBinding.inflate(layoutInflater, this)
	
	var iconResId: Int? = null
		set(value) {
			field = value
			if (value != null) {
				binding.ivIcon.setImageResource(value)
			}
		}
	
	var title: String? = null
		set(value) {
			field = value
			binding.tvTitle.text = value
		}
	
	
	var caption: String? = null
		set(value) {
			field = value
			binding.tvCaption.text = value
		}
	
	init {
		orientation = VERTICAL
		
		val attrsArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PermissionOptionView, 0, 0)
		try {
			title = attrsArray.getString(R.styleable.PermissionOptionView_title)
			iconResId = attrsArray.getResourceId(R.styleable.PermissionOptionView_icon, -1)
			caption = attrsArray.getString(R.styleable.PermissionOptionView_caption)
		} finally {
			attrsArray.recycle()
		}
	}
	
	/**
	 * Nothing is stored here: the switch is the single source of truth for the checked state.
	 */
	override fun setChecked(checked: Boolean) {
		binding.svState.setChecked(checked)
	}
	
	override fun isChecked(): Boolean {
		return binding.svState.isChecked
	}
	
	/**
	 * Callers receive the new checked value as the lambda's argument.
	 */
	fun setCheckedChangeListener(listener: (checked: Boolean) -> Unit) {
		binding.svState.setCheckedChangeListener(listener)
	}
	
	override fun toggle() {
		// This flips the switch's current value by going through setChecked.
		isChecked = !isChecked
	}
}
