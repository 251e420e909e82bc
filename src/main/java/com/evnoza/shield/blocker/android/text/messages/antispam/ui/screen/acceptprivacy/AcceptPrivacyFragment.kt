/*
 * Shows the consent screen for the privacy policy and terms of use, and passes user input to
 * AcceptPrivacyViewModel. The fragment is built through newInstance, which stores an optional
 * next-screen name. That name is handed to the view model when Koin creates it. Link taps in both
 * HTML texts, and the two checkbox states on Continue, go to the view model, whose
 * showErrorMessage flag toggles the error text.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.acceptprivacy

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.handleUrlClicks
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toHtml
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentAcceptPrivacyBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AcceptPrivacyFragment
    : BaseFragment<FragmentAcceptPrivacyBinding, AcceptPrivacyViewModel>(R.layout.fragment_accept_privacy) {

    companion object {
        private const val ARGS_NEXT_SCREEN = "next_screen"

        /**
         * A null nextScreen is stored as it is and reaches the view model as null.
         */
        fun newInstance(nextScreen: String?): Fragment {
            return AcceptPrivacyFragment().apply {
                arguments = bundleOf(ARGS_NEXT_SCREEN to nextScreen)
            }
        }
    }

    override val viewModel: AcceptPrivacyViewModel by viewModel {
        // This runs lazily on first access, so the arguments must already be set; requireArguments
        // throws otherwise.
        parametersOf(requireArguments().getString(ARGS_NEXT_SCREEN))
    }

    override val viewBinding: FragmentAcceptPrivacyBinding by viewBinding(FragmentAcceptPrivacyBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            super.onViewCreated(view, savedInstanceState)
            tvTermsOfCond.text = getString(R.string.accept_terms_of_use).toHtml()
            tvTermsOfCond.handleUrlClicks { url ->
                viewModel.onPrivacyUrlClicked(url)
            }
            tvPrivacyPolicy.text = getString(R.string.accept_privacy_policy).toHtml()
            tvPrivacyPolicy.handleUrlClicks { url ->
                viewModel.onPrivacyUrlClicked(url)
            }

            btnContinue.setOnSafeClickListener {
                viewModel.onContinueClicked(cbPrivacyPolicy.isChecked, cbTermsOfCond.isChecked)
            }
            // INVISIBLE rather than GONE keeps the error's space in the layout, so the form does
            // not shift when the error appears.
            viewModel.showErrorMessage.observe(viewLifecycleOwner) { value ->
                tvError.visibility = if (value) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
