/*
 * A horizontal, centred row with an icon and title. Its padding, orientation and background are
 * fixed in init, and its title and icon come from XML attributes or the two property setters.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toPx
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutNotificaitonActionBinding

class NotificationActionView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
): LinearLayout(context, attrs) {
	
	/**
	 * The two-argument inflate attaches the layout's views directly to this row, so they are
	 * arranged by the orientation and gravity set in init.
	 */
	private val binding = LayoutNotificaitonActionBinding.inflate(layoutInflater, this)
	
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
	
	init {
		// Styling is applied in code, so every instance gets the same padding, centring and
		// background regardless of what its XML declares.
		setPadding(8.toPx, 10.toPx, 8.toPx, 10.toPx)
		orientation = HORIZONTAL
		gravity = Gravity.CENTER
		setBackgroundResource(R.drawable.selector_notification_action)
		
		val attrsArray = context.theme.obtainStyledAttributes(attrs, R.styleable.NotificationActionView, 0, 0)
		try {
			title = attrsArray.getString(R.styleable.NotificationActionView_title)
			iconResId = attrsArray.getResourceId(R.styleable.NotificationActionView_icon, -1)
		} finally {
			// The TypedArray is recycled in finally so it is released even if reading an attribute
			// throws.
			attrsArray.recycle()
		}
	}
	
}
