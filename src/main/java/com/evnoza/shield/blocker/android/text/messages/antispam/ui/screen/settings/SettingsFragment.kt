/*
 * Settings screen: it forwards taps on its buttons and on the web-subscription widget to the view
 * model, and carries out the view model's one-shot actions (open a URL, compose an email, copy
 * text, show a toast). All observers are bound to viewLifecycleOwner, so they detach when the view
 * is destroyed and reattach on recreation. webSubscriptionLiveData decides whether the plain
 * subscription button or the detailed subscription widget is shown.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.launchUrl
import com.evnoza.shield.blocker.android.text.messages.antispam.common.setOnSafeClickListener
import com.evnoza.shield.blocker.android.text.messages.antispam.common.toast
import com.evnoza.shield.blocker.android.text.messages.antispam.databinding.FragmentSettingsBinding
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseFragment
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.widget.SettingsWebSubView
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>(R.layout.fragment_settings) {
    override val viewModel: SettingsViewModel by viewModel()
    override val viewBinding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(viewBinding) {
        super.onViewCreated(view, savedInstanceState)

        // Shown only on API 26 (O) and later; on API 25 or lower the button is GONE and its click
        // listener below can never fire.
        btnHideOngoingNotifications.setVisibility(
            if (SDK_INT >= Build.VERSION_CODES.O) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )

        // Without LinkMovementMethod, link spans in the disclaimer text are drawn but do not react
        // to taps.
        tvDisclaimer.movementMethod = LinkMovementMethod.getInstance()

        btnBack.setOnSafeClickListener {
            viewModel.onBackPressed()
        }

        btnWebSubscription.setOnSafeClickListener {
            viewModel.onWebSubscriptionClicked()
        }

        btnPermissions.setOnSafeClickListener {
            viewModel.onPermissionsClicked()
        }

        btnHideOngoingNotifications.setOnSafeClickListener {
            viewModel.onHideOngoingNotificationsClicked()
        }

        btnBlockApps.setOnSafeClickListener {
            viewModel.onAppsBlockClicked()
        }

        // The widget reports its three actions through this listener, and each is passed straight
        // to the matching view model method.
        swsvWebsub.actionListener = (object : SettingsWebSubView.ActionListener {
            override fun onManageClicked() {
                viewModel.onManageClicked()
            }

            override fun onEmailClicked() {
                viewModel.onEmailClicked()
            }

            override fun onContactUsClicked() {
                viewModel.onContactUsClicked()
            }
        })

        viewModel.webSubscriptionLiveData.observe(viewLifecycleOwner) {
            // A null value means there is no web subscription, so the button to start one is shown
            // and the widget is hidden. Otherwise the widget shows the email, premium state and
            // renewal date.
            if (it == null) {
                btnWebSubscription.setVisibility(View.VISIBLE)
                swsvWebsub.setVisibility(View.GONE)
            } else {
                btnWebSubscription.setVisibility(View.GONE)
                swsvWebsub.setVisibility(View.VISIBLE)
                swsvWebsub.email = it.email
                swsvWebsub.premiumState = it.premiumState
                swsvWebsub.renewDate = it.renewDate
            }
        }

        viewModel.navigateToUrlActionLiveEvent.observe(viewLifecycleOwner) {
            launchUrl(requireContext(), it)
        }

        viewModel.navigateToEmailActionLiveEvent.observe(viewLifecycleOwner) {
            val sendEmailIntent = getSendEmailIntent(it)
            if (sendEmailIntent.resolveActivity(requireContext().packageManager) == null) {
                val intent = Intent.createChooser(
                    sendEmailIntent,
                    getString(R.string.webSub_sendEmailChooser_title)
                )
                startActivity(intent)
            } else {
                startActivity(sendEmailIntent)
            }
        }

        viewModel.copyTextToClipboardActionLiveEvent.observe(viewLifecycleOwner) {
            // The safe cast plus early return means the copy request is dropped silently if the
            // clipboard service is missing or of another type.
            val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                ?: return@observe
            // title becomes the clip's label and text becomes its content.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(it.title, it.text))
        }

        viewModel.showToastActionLiveEvent.observe(viewLifecycleOwner) {
            toast(it)
        }
    }

    /**
     * ACTION_SENDTO with a bare "mailto:" URI limits matches to mail apps. The recipient goes into
     * EXTRA_EMAIL as a one-element array rather than into the URI.
     */
    private fun getSendEmailIntent(sendTo: String): Intent {
        return Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(sendTo))
        }
    }
}
