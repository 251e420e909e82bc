/*
 * Collects an email address for a web subscription and leaves validation and verification to the
 * view model. Each text edit and verify tap goes to WebSubscriptionViewModel, and the fragment
 * redraws the field, error text, button state, progress and keyboard from its LiveData. The view
 * model is given the nextScreen string stored by newInstance, so that factory must create the
 * fragment.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.websubscription

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.common.showKeyboard
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentWebSubscriptionBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WebSubscriptionFragment :
    BaseFragment<FragmentWebSubscriptionBinding, WebSubscriptionViewModel>(R.layout.fragment_web_subscription) {

    /**
     * Koin builds the view model lazily with the nextScreen argument; requireArguments throws if
     * no arguments bundle was set.
     */
    private val viewModelLazy by viewModel<WebSubscriptionViewModel> {
        parametersOf(requireArguments().getString(ARGS_NEXT_SCREEN))
    }

    private val viewBindingDelegate by viewBinding(FragmentWebSubscriptionBinding::bind)

    override val viewModel: WebSubscriptionViewModel
        get() = viewModelLazy

    override val viewBinding: FragmentWebSubscriptionBinding
        get() = viewBindingDelegate

    /**
     * Observers use viewLifecycleOwner so they detach when the view is destroyed, even if the
     * fragment instance survives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding){
        super.onViewCreated(view, savedInstanceState)
        with(etEmail){
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // The whole current text is sent after every change, not just the edited part.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEmailChanged(s.toString())
                }
            })
        }

        btnVerify.setOnSafeClickListener {
            viewModel.onVerifyClicked()
        }

        viewModel.email.observe(viewLifecycleOwner) {
            // Setting the text fires the watcher above again, so the view model receives this
            // value back; a null email clears the field.
            etEmail.setTextKeepState(it ?: "")
        }

        viewModel.showError.observe(viewLifecycleOwner) {
            tvError.text = it
        }

        viewModel.isVerifyEnabled.observe(viewLifecycleOwner) {
            btnVerify.isEnabled = it
        }

        viewModel.showProgress.observe(viewLifecycleOwner) { visible ->
            btnVerify.isInvisible = visible
            pbProgress.isVisible = visible
        }

        // The emitted value is ignored; every emission focuses the field and opens the keyboard.
        viewModel.showKeyboard.observe(viewLifecycleOwner) {
            etEmail.requestFocus()
            showKeyboard(etEmail)
        }
    }

    companion object {

        private const val ARGS_NEXT_SCREEN = "next_screen"

        /**
         * A null nextScreen is stored as is and read back when the view model is first created.
         */
        fun newInstance(nextScreen: String?): Fragment =
            WebSubscriptionFragment().apply {
                arguments = bundleOf(
                    ARGS_NEXT_SCREEN to nextScreen
                )
            }
    }
}
