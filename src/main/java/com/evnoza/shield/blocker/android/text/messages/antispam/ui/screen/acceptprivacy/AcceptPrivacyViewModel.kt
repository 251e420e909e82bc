/*
 * Gates leaving the privacy screen on both agreement boxes being checked. On success it stores
 * acceptance, logs an analytics event and opens the next screen as a new root; otherwise it raises
 * an error flag. The view observes that flag through read-only LiveData.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.acceptprivacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy.SetPrivacyAcceptedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlinx.coroutines.launch

class AcceptPrivacyViewModel(
    router: AppRouter,
    private val nextScreen: String?,
    private val analytics: Analytics,
    private val setPrivacyAcceptedUseCase: SetPrivacyAcceptedUseCase,
) : BaseViewModel(router = router) {

    private val _showErrorMessageLiveData = MutableLiveData<Boolean>()

    init {
        // Seeded false so observers see no error before the first click.
        _showErrorMessageLiveData.value = false
    }

    val showErrorMessage: LiveData<Boolean> = _showErrorMessageLiveData

    fun onContinueClicked(isPrivacyChecked: Boolean, isTermsChecked: Boolean) {
        if (isPrivacyChecked && isTermsChecked) {
            _showErrorMessageLiveData.value = false
            viewModelScope.launch {
                // Called first in the coroutine, so acceptance is requested before the event is
                // tracked or navigation starts.
                setPrivacyAcceptedUseCase(true)

                // Example: "dashboard" opens the dashboard; null or any unrecognised value falls
                // through to the in-app-purchases onboarding.
                val screen = when (nextScreen) {
                    NEXT_DASHBOARD -> Screens.dashboard()
                    NEXT_ONBOARDING_WEB_SUBSCRIPTION -> Screens.onboarding("web-subscription")
                    else -> Screens.onboarding("in-app-purchases")
                }
                analytics.track(EVENT_DOCUMENTS_ACCEPTANCE_ONBOARDING)
                router.newRootScreen(screen)
            }
        } else {
            // Either box unchecked only shows the error; nothing is stored or navigated.
            _showErrorMessageLiveData.value = true
        }
    }

    companion object {
        private const val NEXT_DASHBOARD = "dashboard"
        private const val NEXT_ONBOARDING_WEB_SUBSCRIPTION = "onboarding-web-subscription"
        private const val EVENT_DOCUMENTS_ACCEPTANCE_ONBOARDING = "DocumentsAcceptance_onboarding"
    }

}
