/*
 * A selectable price tile that shows a product's currency, rounded price and billing period, plus
 * an optional discount badge. Checked state lives in _checked, and setChecked swaps the
 * background, price colour and badge styling. The discountText setter and setChecked both route
 * through updateDiscountView, so the badge styling follows the current state, and toggle also goes
 * through setChecked.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.android.billingclient.api.ProductDetails
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.color
import com.evnoza.shield.blocker.android.text.messages.antispam.common.drawable
import com.evnoza.shield.blocker.android.text.messages.antispam.common.layoutInflater
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getPriceAmountMicros
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getPriceCurrencyCode
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toPx
import com.evnoza.shield.blocker.android.text.messages.antispam.common.updatePadding
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.SubscriptionType
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.LayoutInappPurchasePriceBinding

import kotlin.math.roundToInt

class InAppPurchasePriceView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
): ConstraintLayout(context, attrs), Checkable {
	
	private val binding = LayoutInappPurchasePriceBinding.inflate(layoutInflater, this, true)
	
	var discountText: String? = null
		set(value) {
			field = value
			updateDiscountView()
		}
	
	private var _checked: Boolean = true
	override fun isChecked(): Boolean {
		return _checked
	}

	override fun toggle() {
		isChecked = !_checked
	}
	
	override fun setChecked(checked: Boolean) {
		// The flag is stored before the views are restyled because updateDiscountView reads
		// _checked to pick the badge colour and background.
		_checked = checked
		
		binding.apply {
			
			vgRoot.background = drawable(if (checked) R.drawable.bg_inapp_purchase_price_active else R.drawable.bg_inapp_purchase_price_not_active)
			tvPrice.setTextColor(color(if (checked) R.color.white else R.color.gray3))
			updateDiscountView()
			
		}
		
		invalidate()
	}
	
	private fun updateDiscountView() {
		binding.apply {
			// A null discountText hides the badge; any other value, even an empty string, shows
			// it.
			if (discountText == null) {
				tvSubscriptionYearDiscount.isVisible = false
			} else {
				tvSubscriptionYearDiscount.text = discountText
				tvSubscriptionYearDiscount.isVisible = true
				tvSubscriptionYearDiscount.setTextColor(color(if (_checked) R.color.green3 else R.color.gray3))
				tvSubscriptionYearDiscount.background = drawable(if (_checked) R.drawable.bg_inapp_sale_active else R.drawable.bg_inapp_sale)
			}
		}
	}
	
	fun setProduct(product: ProductDetails, type: SubscriptionType) {
		binding.apply {
			// Micros are converted to units and rounded to two decimals: 1_234_567 micros gives
			// 1.234567, times 100 is 123.4567, roundToInt gives 123, and divided by 100 gives
			// 1.23.
			val priceValue = (product.getPriceAmountMicros() / 1_000_000f * 100f).roundToInt() / 100f
			val period = when(type) {
				SubscriptionType.Month -> R.string.month_short
				SubscriptionType.Year -> R.string.year_short
			}.let {
				context.getString(it)
			}
			// The tile shows three lines: the currency code, the numeric price, then the short
			// period label. A monthly product at 1_234_567 micros shows the code, then 1.23, then
			// the month string.
			tvPrice.text = "${product.getPriceCurrencyCode()}\n${priceValue}\n${period}"
		}
	}
	
	init {
		updatePadding(left = 10.toPx, right = 10.toPx)
	}
}
