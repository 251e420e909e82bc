/*
 * A single-line text view that renders the app name string through toHtml in a fixed headline
 * style, size and gray colour. Nothing about it is configurable from XML attributes or properties.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.color
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toHtml

class LogoView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
): AppCompatTextView(context, attrs)  {
	
	init {
		// The resource-only setTextAppearance needs API 23, and older devices use the deprecated
		// context overload.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			setTextAppearance(R.style.TextAppearance_PushBlocked_Headline3)
		} else {
			@Suppress("DEPRECATION")
			setTextAppearance(context, R.style.TextAppearance_PushBlocked_Headline3)
		}
		
		text = context.getString(R.string.app_name_with_bold).toHtml()
		// This is set after the text appearance so that this size and the colour below override
		// the style's values.
		textSize = 24f
		includeFontPadding = false
		maxLines = 1
		setTextColor(context.color(R.color.gray3))
	}
	
}
