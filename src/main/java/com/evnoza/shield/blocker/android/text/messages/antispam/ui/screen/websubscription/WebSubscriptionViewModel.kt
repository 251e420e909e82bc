/*
 * Checks whether a web subscription exists for an email and activates it when it is active. On
 * creation, a stored email is loaded and either verified at once or, if there is none, the view is
 * asked to show the keyboard. onEmailChanged keeps a trimmed email in LiveData, which also drives
 * isVerifyEnabled. onVerifyClicked shows progress, fetches the subscription, and either posts an
 * error text or saves the email, switches modes and navigates. A finally block turns progress off
 * on every path.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.websubscription

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.isActive
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrNull
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrThrow
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionEmailUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.SetWebSubscriptionEmailUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.common.ActionLiveEvent
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class WebSubscriptionViewModel(
    router: AppRouter,
    private val context: Context,
    private val nextScreen: String?,
    private val setUseModeTypeUseCase: SetUseModeTypeUseCase,
    private val getWebSubscriptionUseCase: GetWebSubscriptionUseCase,
    private val getWebSubscriptionEmailUseCase: GetWebSubscriptionEmailUseCase,
    private val setNotificationModeTypeUseCase: SetNotificationModeTypeUseCase,
    private val setWebSubscriptionEmailUseCase: SetWebSubscriptionEmailUseCase,
) : BaseViewModel(router) {

    private val _email = MutableLiveData<String?>(null)
    private val _showKeyboardSingleLiveEvent = ActionLiveEvent<Unit>()

    private val _showError = MutableLiveData<String?>(null)
    val email: LiveData<String?> get() = _email
    val showKeyboard: LiveData<Unit> get() = _showKeyboardSingleLiveEvent
    val showError: LiveData<String?> get() = _showError
    /**
     * Each read of this getter builds a new mapped LiveData; a null email becomes the text "null"
     * through toString, which fails the pattern, so the result is false.
     */
    val isVerifyEnabled: LiveData<Boolean> get() = _email.map { Patterns.EMAIL_ADDRESS.matcher(it.toString()).matches() }

    init {
        // Progress starts hidden until a verification begins.
        _showProgressLiveData.value = false
        viewModelScope.launch {
            val emailResult = getWebSubscriptionEmailUseCase(NoParams).getOrNull()
            _email.value = emailResult

            // A stored email triggers verification without user input.
            if (emailResult != null)
                onVerifyClicked()
            else
                _showKeyboardSingleLiveEvent.call()
        }
    }

    fun onEmailChanged(value: String) {
        // The check compares the raw input with the stored trimmed value, so input with
        // surrounding spaces still passes and is stored trimmed.
        if (_email.value == value) return

        _email.value = value.trim()
    }

    fun onVerifyClicked() {
        _showError.value = null
        // With no email the click only clears the previous error.
        val email = _email.value ?: return
        viewModelScope.launch {
            try {
                _hideKeyboardActionLiveEvent.call()
                _showProgressLiveData.value = true
                // Progress stays visible for at least one second before the lookup.
                delay(1000L)
                // A failed result throws here and ends in the catch block with the generic
                // message.
                val subscription = getWebSubscriptionUseCase(email).getOrThrow()
                // The null subscription case is handled inside this branch, with the not-found
                // text ahead of the status texts.
                if (!subscription.isActive()) {
                    _showError.value =
                        context.getString(
                            if (subscription == null) R.string.we_cant_find_subscription
                            else when (subscription.status) {
                                WebSubscription.Status.Expired -> R.string.your_subscription_expired
                                WebSubscription.Status.Canceled -> R.string.your_subscription_canceled
                                else -> R.string.something_went_wrong
                            }
                        )
                    // Leaving early skips saving and navigation, while finally still hides
                    // progress.
                    return@launch
                }
                // The email and both modes are saved before navigation leaves this screen.
                setWebSubscriptionEmailUseCase(email)
                setUseModeTypeUseCase(UseModeType.Subscription)
                setNotificationModeTypeUseCase(NotificationModeType.General)
                // Only the value "dashboard" replaces the root screen; null or any other value
                // goes back.
                if (nextScreen == "dashboard")
                    router.newRootScreen(Screens.dashboard())
                else
                    router.backTo()
            } catch (ex: Exception) {
                // Logged and shown as the generic message, covering failures from lookup, saving
                // and navigation.
                Timber.e(ex)
                _showError.value = context.getString(R.string.something_went_wrong)
            } finally {
                _showProgressLiveData.value = false
            }
        }
    }
}
