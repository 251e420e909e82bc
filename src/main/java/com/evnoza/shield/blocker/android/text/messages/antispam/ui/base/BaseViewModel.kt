/*
 * Shared base for screen view models. It holds the router and exposes progress, hide-keyboard and
 * in-app-review signals as read-only LiveData, backed by protected mutable fields that subclasses
 * post to. It also provides the common back, review-marking and privacy-link actions. The review
 * use case comes from Koin through KoinComponent rather than through the constructor, so
 * subclasses do not need to pass it.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.base

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.common.Constants
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.review.SetAppReviewedUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.common.ActionLiveEvent
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel(val router: AppRouter) : ViewModel(), KoinComponent {

    private val setAppReviewedUseCase: SetAppReviewedUseCase by inject()

    protected val _showProgressLiveData = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgressLiveData

    protected val _hideKeyboardActionLiveEvent = ActionLiveEvent<Unit>()
    val hideKeyboard: LiveData<Unit> = _hideKeyboardActionLiveEvent

    protected val _showInAppReviewDialogActionLiveEvent = ActionLiveEvent<Unit>()
    val showInAppReviewDialog: LiveData<Unit> = _showInAppReviewDialogActionLiveEvent

    open fun onLoad() {}

    open fun onBackPressed() {
        router.back()
    }

    fun onAppReviewChanged() {
        viewModelScope.launch {
            // The call runs in viewModelScope, so it is cancelled if the view model is cleared
            // before the write completes.
            setAppReviewedUseCase(true)
        }
    }

    // The links of the privacy texts carry keys, not addresses: each key opens its document.
    fun onPrivacyUrlClicked(url: String) {
        // A string that matches neither key is opened as it is; for example, a full web address
        // passes through unchanged.
        val link = when (url) {
            Constants.PRIVACY_POLICY -> Constants.PRIVACY_POLICY_URL
            Constants.TERMS_OF_USE -> Constants.TERMS_OF_USE_URL
            else -> url
        }
        router.navigateTo(Screens.application(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
    }
}
