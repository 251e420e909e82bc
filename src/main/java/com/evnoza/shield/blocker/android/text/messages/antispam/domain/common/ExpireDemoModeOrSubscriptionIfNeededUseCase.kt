/*
 * Checks whether the current use mode has lapsed and, if so, turns protection off. The first when
 * decides expiry per mode. A demo expires by its stored end date. A subscription expires by its
 * web status when an email is stored, or else by the store purchases. The second when records the
 * expiry, and only the subscription branch resets the mode and routes to a purchase screen. The
 * method returns true only when something expired.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.common.tracker.Tracker
import com.evnoza.shield.blocker.android.text.messages.antispam.data.billing.BillingClientWrapper
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.isActive
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.Screens
import com.evnoza.shield.blocker.android.text.messages.antispam.ui.router.AppRouter
import java.util.Date
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class ExpireDemoModeOrSubscriptionIfNeededUseCase(
    private val router: AppRouter,
    private val tracker: Tracker,
    private val settingsRepository: SettingsRepository,
    private val billingClientWrapper: BillingClientWrapper,
    private val webSubscriptionRepository: WebSubscriptionRepository,
) : UseCase<NoParams, Boolean>() {

    override suspend fun executeOnBackground(params: NoParams): Boolean {
        // A flow that emits no value falls back to None, and None never expires.
        val useModeType = settingsRepository.getUseModeType().firstOrNull() ?: UseModeType.None

        val now = Date()

        var expired = when (useModeType) {
            UseModeType.None -> {
                false
            }

            UseModeType.Demo -> {
                val demoModeExpiredIn = settingsRepository.getDemoModeExpiredIn()
                // A missing end date counts as expired; an end date one second before now also
                // gives true.
                demoModeExpiredIn == null || demoModeExpiredIn.before(now)
            }

            UseModeType.Subscription -> {
                try {
                    val webSubscriptionEmail = settingsRepository.getWebSubscriptionEmail()
                    val environment = settingsRepository.getEnvironment()

                    // With a non-empty stored email, the web subscription status decides;
                    // otherwise an empty list of store purchases counts as expired.
                    if (!webSubscriptionEmail.isNullOrEmpty()) {
                        val installGuid = tracker.getInstallGuid() ?: ""
                        val email = webSubscriptionEmail
                        val appGuid = environment.appGuid

                        val webSubscription =
                            webSubscriptionRepository.getWebSubscription(
                                email = email,
                                installGuid = installGuid,
                                appGuid = appGuid
                            )

                        webSubscription.isActive().not()
                    } else {
                        val purchases =
                            billingClientWrapper.getPurchases()

                        purchases.isEmpty()
                    }
                } catch (e: Exception) {
                    // Any error from these lookups yields false, so a failed network or billing
                    // call never turns protection off.
                    Timber.e(e)

                    // do not expire subscription on internal error
                    false
                }
            }
        }

        if (!expired) {
            return false
        }

        when (useModeType) {
            UseModeType.None -> {
                // do nothing
            }

            UseModeType.Demo -> {
                // Storing now as the end date makes every later check see the demo as already
                // expired.
                settingsRepository.setDemoModeExpiredIn(now)
            }

            UseModeType.Subscription -> {
                settingsRepository.setUseModeType(UseModeType.None)

                val email = settingsRepository.getWebSubscriptionEmail()

                // The email is read again after the mode reset: with none stored, the user goes to
                // in-app purchases, otherwise to the web subscription dashboard.
                val screen = if (email.isNullOrEmpty()) {
                    Screens.inAppPurchases()
                } else {
                    Screens.webSubscription("dashboard")
                }

                router.newRootScreen(screen)
            }
        }

        // This is reached only for Demo and Subscription, since None never sets expired;
        // protection is switched off and the notification mode becomes TurnProtection.
        settingsRepository.setProtect(false)
        settingsRepository.setNotificationModeType(NotificationModeType.TurnProtection)

        return true
    }
}
