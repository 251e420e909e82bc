/*
 * A subscription screen that forwards taps on the month and year cards, start buttons, test-mode
 * button and footer links to the view model. It also observes the view model's LiveData to show
 * products, prices, trial length, discount and the selected plan. The mode observer picks which
 * controls are shown: one start button, or the two plan cards with their own start button. The
 * other observers then fill in those controls. Every observer is tied to viewLifecycleOwner, so
 * updates stop once the view is destroyed.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.inapp

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getFreeTrialDays
import com.evnoza.shield.blocker.android.text.messages.antispam.common.getPrice
import com.evnoza.shield.blocker.android.text.messages.antispam.common.handleUrlClicks
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toHtml
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.SubscriptionType
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentInappPurchasesBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class InAppPurchasesFragment :
    BaseFragment<FragmentInappPurchasesBinding, InAppPurchasesViewModel>(R.layout.fragment_inapp_purchases) {

    /**
     * Resolved lazily through Koin the first time it is accessed.
     */
    override val viewModel: InAppPurchasesViewModel by viewModel()

    override val viewBinding: FragmentInappPurchasesBinding by viewBinding(FragmentInappPurchasesBinding::bind)

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)
        vgSubscriptionMonth.setOnSafeClickListener {
            viewModel.onMonthSubscriptionClicked()
        }
        vgSubscriptionYear.setOnSafeClickListener {
            viewModel.onYearSubscriptionClicked()
        }
        // Both start buttons make the same call with only the activity, so the plan to buy comes
        // from the view model's state. requireActivity() throws if the fragment is detached.
        btnSubMultiStart.setOnSafeClickListener {
            viewModel.onPurchaseClicked(requireActivity())
        }
        btnSubOneStart.setOnSafeClickListener {
            viewModel.onPurchaseClicked(requireActivity())
        }
        btnTestMode.setOnSafeClickListener {
            viewModel.onTestModeClicked()
        }
        btnWebSubscription.setOnSafeClickListener {
            viewModel.onWebSubscriptionClicked()
        }
        // The footer string is parsed as HTML so that its links can be shown, and the URL of a
        // tapped link is passed to the view model.
        tvInfo.text = getString(R.string.inapp_purchase_privacy_footer).toHtml()
        tvInfo.handleUrlClicks {
            viewModel.onPrivacyUrlClicked(it)
        }

        // Each emission first hides every mode control and then shows only the ones for the mode.
        // Any mode other than One or Multi leaves them all hidden. For example, One shows
        // btnSubOneStart alone.
        viewModel.showSubMode
            .observe(viewLifecycleOwner) { subModeType ->
                btnSubOneStart.isVisible = false
                vgSubscriptionMonth.isVisible = false
                vgSubscriptionYear.isVisible = false

                // The discount badge is hidden while the year option is hidden and restored in multi mode
                val savedYearSubDiscountText = viewBinding.vgSubscriptionYear.discountText
                viewBinding.vgSubscriptionYear.discountText = null
                btnSubMultiStart.isVisible = false
                when (subModeType) {
                    InAppPurchasesViewModel.SubModeType.One -> {
                        btnSubOneStart.isVisible = true
                    }

                    InAppPurchasesViewModel.SubModeType.Multi -> {
                        vgSubscriptionMonth.isVisible = true
                        vgSubscriptionYear.isVisible = true
                        viewBinding.vgSubscriptionYear.discountText = savedYearSubDiscountText
                        btnSubMultiStart.isVisible = true
                    }

                    else -> {}
                }
            }
        // At most one card is checked: Month checks only the month card, and any other value
        // besides Year unchecks both.
        viewModel.sub.observe(viewLifecycleOwner) { type ->
            viewBinding.vgSubscriptionMonth.isChecked = type == SubscriptionType.Month
            viewBinding.vgSubscriptionYear.isChecked = type == SubscriptionType.Year
        }
        viewModel.subActiveProduct.observe(viewLifecycleOwner) { productDetails ->
            val trialDays = productDetails.getFreeTrialDays()
            // The trial length fills the format argument, so 7 days gives the start-trial text
            // with 7.
            btnSubMultiStart.text = getString(R.string.start_free_trial, trialDays)
        }
        viewModel.oneSub.observe(viewLifecycleOwner) { (type, productDetails) ->
            val trialDays = productDetails.getFreeTrialDays()
            // The count picks the plural form, so 1 and 3 days can get different wording.
            val daysString = resources.getQuantityString(R.plurals.days, trialDays, trialDays)
            val inPeriodString = getString(
                when (type) {
                    SubscriptionType.Month -> R.string.in_month
                    SubscriptionType.Year -> R.string.in_year
                }
            )
            viewBinding.tvOneSubDetails.text = getString(
                R.string.one_sub_price_and_period,
                daysString,
                productDetails.getPrice(),
                inPeriodString,
            )
        }
        viewModel.showTestModeButton.observe(viewLifecycleOwner) {
            // isInvisible keeps the button's space in the layout while it is hidden.
            viewBinding.btnTestMode.isInvisible = !it
        }
        viewModel.subLabel.observe(viewLifecycleOwner) {
            viewBinding.label2.text = it
        }
        viewModel.yearSubDiscount.observe(viewLifecycleOwner) {
            // A discount of 20 is shown as "20%". An emission from showSubMode that is not Multi
            // clears this text again.
            viewBinding.vgSubscriptionYear.discountText = "$it%"
        }
        // Each card gets its product together with the matching SubscriptionType.
        viewModel.monthSub.observe(viewLifecycleOwner) {
            vgSubscriptionMonth.setProduct(it, SubscriptionType.Month)
        }
        viewModel.yearSub.observe(viewLifecycleOwner) {
            vgSubscriptionYear.setProduct(it, SubscriptionType.Year)
        }
    }
}
