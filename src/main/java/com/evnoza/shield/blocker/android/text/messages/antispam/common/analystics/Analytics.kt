/*
 * Declares the contract the app reports analytics through, plus the string constants it reports
 * with. Callers set a user ID (null resets it), set user properties, and track named events with
 * an optional Bundle of extra data. Event nests event names by screen and component, Param
 * supplies the Bundle keys and Values supplies shared values. AppAnalytics and FirebaseAnalytics
 * pass these strings through unchanged, so editing a value renames what the backend receives.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common.analystics

import android.os.Bundle

/**
 * An implementation receives each call directly; AppAnalytics can hold several implementations and
 * forwards each call to all of them.
 */
interface Analytics {

    /** Set user ID for analytics (null if reset) */
    fun setUserId(id: String?)

    /** Add user property (in core system user properties)*/
    fun setUserProperty(name: String, value: String)

    /**
     * Track some event with additional arguments
     *
     * @param event name
     * @param params additional param if needed. How to use it see in [Bundle]
     */
    fun track(event: String, params: Bundle? = null)

    /** 格式 [Screen - Component - Event]
     * Example: Screen.Onboarding.Welcome - Component.Accept - Event.Values.View */
    object Event {

        // Most values end in a suffix naming where they are reported (_push, _onboarding, _main,
        // _history, _settings), which keeps one action apart across screens. For example,
        // BlockedAppsOff is sent as BlockedAppsOff_history from NotificationHistory but as
        // BlockedAppsOff_settings from AppsBlocked, and Premium becomes Premium_onboarding from
        // InApp and Premium_main from Dashboard.
        object Screen {
            object Main {
                const val HistoryOpen = "HistoryOpen_push"
                const val PremiumPush = "Premium_push"
            }

            /** Splash Screen */
            object Splash {

                /**
                 * Splash values mix styles: this one is lower-case snake case, one other carries
                 * an _app suffix and two end in a bare underscore, so the suffix pattern does not
                 * hold in this group.
                 */
                const val FetchInstall = "fetch_install"

                /**config请求返回 */
                const val FetchConfig = "fetch_config"

                /** SubSuccess app */
                const val SubSuccess = "SubSuccess_app"

                /**首次开始 */
                const val LoaderCompletionFirstStart = "LoaderCompletion_FirstStart_"

                /**其他 */
                const val LoaderCompletionNextStart = "LoaderCompletion_NextStart_"

                /** Loader Completion */
                const val LoaderCompletion = "LoaderCompletion_onboarding"
            }

            object AcceptPrivacy {
                const val DocumentsAcceptance = "DocumentsAcceptance_onboarding"
            }
            /** Onboarding Screen */
            object Onboarding {
                const val Welcome = "Welcome_onboarding"
            }

            object InApp {
                const val PremiumOneSub = "PremiumOneSub_onboarding"
                const val Exit = "Exit_onboarding"
                const val Month = "Month_onboarding"
                const val Year = "Year_onboarding"
                const val Premium = "Premium_onboarding"
                const val TrialSuccess = "TrialSuccess_onboarding"
                const val TrialFail = "TrialFail_onboarding"
            }
            /**Accept notification access Screen */
            object AccessNotification {
                const val AccessNotification = "AccessNotification_main"
                const val AccessNotificationOn = "AccessNotificationOn_main"

            }
            /**
             * ShieldEnable and ShieldEnableWithoutAccess are distinct strings, so the two cases
             * arrive as separate events rather than as one event with a parameter.
             */
            object Dashboard {
                const val Settings = "Settings_main"
                const val Notifications = "Notifications_main"
                const val History = "History_main"
                const val Spam = "Spam_main"
                const val Premium = "Premium_main"
                const val ShieldEnable = "ShieldEnable_main"
                const val ShieldEnableWithoutAccess = "ShieldEnableWithoutAccess_main"
                const val ShieldDisable = "ShieldDisable_main"
                const val AccessNotificationTutorial = "AccessNotificationTutorial_main"


            }
            /**
             * The cleaning events exist in matching Notifications and Spam pairs, single and All,
             * and each is a separate event name.
             */
            object NotificationHistory {
                const val NotificationHistory = "Notifications_history"
                const val SpamHistory = "Spam_history"
                const val NotificationsClean = "NotificationsClean_history"
                const val NotificationsCleanAll = "NotificationsCleanAll_history"
                const val SpamClean = "SpamClean_history"
                const val SpamCleanAll = "SpamCleanAll_history"
                const val NotificationsDisable = "NotificationsDisable_history"
                const val NotificationsOpen = "NotificationsOpen_history"
                const val BlockedApps = "BlockedApps_history"
                const val BlockedAppsOff = "BlockedAppsOff_history"
                const val BlockedAppsOn = "BlockedAppsOn_history"
                const val BlockedAppsSearch = "BlockedAppsSearch_history"

            }
            object Settings {
                const val Access = "Access_settings"
                const val BlockedApps = "BlockedApps_settings"
                const val OngoingNotifications = "OngoingNotifications_settings"
                const val HistoryStoragePeriod = "HistoryStoragePeriod_settings"
                const val Terms = "Terms_settings"
                const val Privacy = "Privacy_settings"

            }
            /**
             * Each permission state change is its own event name, and each Off and On pair differs
             * only in the word before _settings.
             */
            object Permissions {
                const val AccessAutostartOff = "AccessAutostartOff_settings"
                const val AccessAutostartOn = "AccessAutostartOn_settings"
                const val AccessNotificationOff = "AccessNotificationOff_settings"
                const val AccessNotificationOn = "AccessNotificationOn_settings"

            }
            object AppsBlocked {
                const val BlockedAppsOff = "BlockedAppsOff_settings"
                const val BlockedAppsOn = "BlockedAppsOn_settings"
                const val BlockedAppsSearch = "BlockedAppsSearch_settings"

            }
            object HistoryStoragePeriod {
                const val HistoryStoragePeriodSelect = "HistoryStoragePeriodSelect_settings"
                const val StoragePeriodSelectConfirm  = "StoragePeriodSelectConfirm_settings"
            }
            object OngoingNotifications {
                const val OngoingNotificationsHide = "OngoingNotificationsHide_settings"
                const val OngoingNotificationsShow  = "OngoingNotificationsShow_settings"
                /**
                 * At exactly 40 characters this is the longest name here and already sits at
                 * Firebase's event-name length limit, so any longer name would exceed it.
                 */
                const val OngoingNotificationsHideConfirm  = "OngoingNotificationsHideConfirm_settings"
            }
        }


        // Component holds events that are not tied to a screen, and Notification is its only
        // group.
        object Component {

            object Notification {
                /**HistoryClean_push*/
                const val HistoryClean = "HistoryClean_push"
                const val NotificationPosted = "Notification_posted"
                const val NotificationRemoved = "Notification_removed"
                const val NotificationCanceled = "Notification_canceled"
                const val NotificationSnoozed= "Notification_snoozed"

            }
        }

        // These are keys for the Bundle passed to track; Firebase allows parameter names up to 40
        // characters and string values up to 100, which bounds what Query and Name can carry.
        object Param {

            /** key-value pair */
            const val Name = "name"
            const val Value = "value"
            /**
             * Values.UserCancel and Values.GoogleCancel are the values marked as reasons.
             */
            const val Reason = "reason"
            const val SubPrice = "sub_price"

            const val Screen = "screen"
            const val Query = "query"
            const val Period = "period"
            const val Duration = "duration"
        }

        object Values {
            /**
             * General value names
             */

            const val View = "view"
            const val UserCancel = "UseCanceled" // reason
            const val GoogleCancel = "GoogleCancel" // reason
        }
    }
}
