/*
 * Builds the settings screen's state and reacts to its taps. On creation, a coroutine loads the
 * stored web-subscription email. It then publishes a placeholder, fetches the subscription, and
 * replaces the placeholder with readable status and renewal text. Navigation taps log an analytics
 * event before routing, and each tap is passed to the view as a one-shot event. The loaded email
 * is kept in a field that the manage and copy actions read later, so those actions depend on the
 * init coroutine having finished.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.ui.screen.settings

import android.content.Context
import android.net.Uri
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.blocker.android.text.messages.antispam.R
import com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics.Analytics
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.WebSubscription
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.toHuman
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrNull
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionEmailUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.base.BaseViewModel
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.common.ActionLiveEvent
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class SettingsViewModel(
    router: AppRouter,
    private val context: Context,
    private val analytics: Analytics,
    private val getWebSubscriptionEmailUseCase: GetWebSubscriptionEmailUseCase,
    private val getWebSubscriptionUseCase: GetWebSubscriptionUseCase
) : BaseViewModel(router) {

    /**
     * Null until the init coroutine loads it, and it stays null if no email is stored.
     */
    private var email: String? = null

    private val _webSubscriptionLiveData = MutableLiveData<WebSubInfo?>()

    private val _navigateToUrlActionLiveEvent = ActionLiveEvent<String>()
    private val _navigateToEmailActionLiveEvent = ActionLiveEvent<String>()
    private val _copyTextToClipboardActionLiveEvent = ActionLiveEvent<TextToCopy>()
    private val _showToastActionLiveEvent = ActionLiveEvent<String>()

    init {
        // viewModelScope runs on the main dispatcher, so assigning LiveData.value directly here is
        // allowed.
        viewModelScope.launch {
            email = getWebSubscriptionEmailUseCase(NoParams).getOrNull()

            if (email.isNullOrEmpty()) {
                // Null tells the view there is no web subscription to show at all.
                _webSubscriptionLiveData.value = null
                return@launch
            }

            val gettingDataText = context.getString(R.string.webSub_gettingData_msg)
            // The error text stands in for the status or the date whenever either cannot be
            // produced.
            val errorText = context.getString(R.string.webSub_gettingData_error)
            // The first emission shows the loading text in both status and date until the fetch
            // below returns; email is non-null here because the empty check above returned
            // otherwise.
            _webSubscriptionLiveData.value = WebSubInfo(email!!, gettingDataText, gettingDataText)

            // A failed fetch becomes null through getOrNull, so both fields then fall back to the
            // error text.
            val webSub = getWebSubscriptionUseCase(email!!).getOrNull()
            _webSubscriptionLiveData.value = WebSubInfo(
                    email = email!!,
                    premiumState = webSub?.status?.toHuman(context.resources) ?: errorText,
                    renewDate = try {
                        // The try catches parse failures thrown from getRenewDateStr, such as a
                        // date string that does not match its pattern.
                        getRenewDateStr(webSub) ?: errorText
                    } catch (e: Throwable) {
                        errorText
                    }
                )
        }
    }

    val webSubscriptionLiveData: LiveData<WebSubInfo?> = _webSubscriptionLiveData
    val navigateToUrlActionLiveEvent: LiveData<String> = _navigateToUrlActionLiveEvent
    val navigateToEmailActionLiveEvent: LiveData<String> = _navigateToEmailActionLiveEvent
    val copyTextToClipboardActionLiveEvent: LiveData<TextToCopy> = _copyTextToClipboardActionLiveEvent
    val showToastActionLiveEvent: LiveData<String> = _showToastActionLiveEvent

    fun onWebSubscriptionClicked() {
        router.navigateTo(Screens.webSubscription())
    }

    fun onPermissionsClicked() {
        analytics.track("Access_settings")

        router.navigateTo(Screens.permissions())
    }

    fun onAppsBlockClicked() {
        analytics.track("BlockedApps_settings")

        router.navigateTo(Screens.appsBlocked(false))
    }

    fun onHideOngoingNotificationsClicked() {
        analytics.track("OngoingNotifications_settings")

        router.navigateTo(Screens.hideOngoingNotifications())
    }

    fun onContactUsClicked() {
        _navigateToEmailActionLiveEvent.value = "support@company.example"
    }

    fun onManageClicked() {
        // The email is percent-encoded so characters such as '@' or '+' keep their meaning inside
        // the query value.
        _navigateToUrlActionLiveEvent.value = "https://manage.example/?e=${Uri.encode(email)}"
    }

    fun onEmailClicked() {
        // Does nothing while the email is unloaded or absent; otherwise it emits the copy request
        // and then a confirmation toast.
        email?.let {
            _copyTextToClipboardActionLiveEvent.value = TextToCopy(
                    text = it,
                    title = context.getString(R.string.webSub_copiedEmail_title)
                )

            _showToastActionLiveEvent.value = context.getString(R.string.webSub_emailIsCopied_msg)
        }
    }

    /**
     * Returns null when there is no subscription or no next-charge date, and the caller shows the
     * error text in that case. A malformed date makes parse throw rather than return null.
     */
    private fun getRenewDateStr(webSub: WebSubscription?): String? {
        webSub ?: return null
        webSub.dateNextCharge ?: return null

        // The pattern is parsed with the default locale and time zone, so the result is midnight
        // local time on that day.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = dateFormat.parse(webSub.dateNextCharge)

        // FORMAT_SHOW_YEAR makes the year appear even when the date falls in the current year.
        val dateStr = DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_YEAR)

        return context.getString(R.string.webSub_renewDate_msg, dateStr)
    }

    data class WebSubInfo(val email: String, val premiumState: String, val renewDate: String)
    data class TextToCopy(val text: String, val title: String)
}
