/*
 * A compound row that inflates its own layout and shows an icon, title and subtitle. Values come
 * from XML attributes read once in init and can later be replaced through the three properties,
 * each of whose setters pushes the new value straight into the bound views.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutInappPurchaseFeatureBinding

class InAppPurchaseFeatureView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
): ConstraintLayout(context, attrs) {
	
	private val binding = LayoutInappPurchaseFeatureBinding.inflate(layoutInflater, this, true)
	
	var iconResId: Int? = null
		set(value) {
			field = value
			value?.let { binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, it)) }
		}
	
	var subtitle: String? = null
		set(value) {
			field = value
			binding.tvSubtitle.text = value
		}
	
	var title: String? = null
		set(value) {
			field = value
			binding.tvTitle.text = value
		}
	
	init {
		val attrsArray = context.theme.obtainStyledAttributes(attrs, R.styleable.InAppPurchaseFeatureView, 0, 0)
		try {
			title = attrsArray.getString(R.styleable.InAppPurchaseFeatureView_title)
			subtitle = attrsArray.getString(R.styleable.InAppPurchaseFeatureView_subtitle)
			// getResourceId returns the -1 default when the icon attribute is absent, and takeIf
			// turns that into null so the setter leaves the image view as it was inflated.
			iconResId = attrsArray.getResourceId(R.styleable.InAppPurchaseFeatureView_icon, -1).takeIf { it != -1 }
		} finally {
			attrsArray.recycle()
		}
	}
}
