/*
 * An onboarding card showing an icon, title, subtitle and app time on a fixed card background,
 * with equal padding on all four sides. XML attributes fill the four properties once in init. Each
 * setter writes straight into its bound view, so later assignments simply replace the text or
 * image.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toPx
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutCardViewOnboardingItemBinding

class OnboardingCardViewItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
): ConstraintLayout(context, attrs) {
	
	private val binding = LayoutCardViewOnboardingItemBinding.inflate(layoutInflater, this)
	
	var appTime: String? = null
		set(value) {
			field = value
			binding.tvAppTime.text = value
		}
	
	var iconResId: Int? = null
		set(value) {
			field = value
			value?.let {
				binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
			}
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
		setPadding(16.toPx, 16.toPx, 16.toPx, 16.toPx)
		setBackgroundResource(R.drawable.bg_card_view_onboarding_item)
		
		val attrsArray = context.theme.obtainStyledAttributes(attrs, R.styleable.OnboardingCardViewItem, 0, 0)
		try {
			title = attrsArray.getString(R.styleable.OnboardingCardViewItem_title)
			subtitle = attrsArray.getString(R.styleable.OnboardingCardViewItem_subtitle)
			appTime = attrsArray.getString(R.styleable.OnboardingCardViewItem_appTime)
			// An absent icon attribute yields -1, which is mapped to null so the drawable is left
			// untouched.
			iconResId = attrsArray.getResourceId(R.styleable.OnboardingCardViewItem_icon, -1).takeIf { it != -1 }
		} finally {
			// The TypedArray is recycled in finally so it is released even if reading an attribute
			// throws.
			attrsArray.recycle()
		}
	}
	
}
