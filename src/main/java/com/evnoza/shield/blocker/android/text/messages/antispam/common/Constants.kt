/*
 * Collects app-wide constants: storage names, notification channel and intent action identifiers,
 * contact and web links, the allowed notification history periods, a set of application package
 * names and the language choices. Two nested objects hold the key names for stored settings and
 * for remote config parameters. Nothing here is computed: const values are fixed at compile time,
 * and the collections are built once, when the object is first accessed.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.common

import com.evnoza.shield.blocker.android.text.messages.antispam.ui.entity.LanguageItem

object Constants {
    const val PRIVACY_POLICY = "privacy_policy"
    const val TERMS_OF_USE = "terms_of_use"
    /**
     * Renaming either name points storage at a different file, so data saved under the old name is
     * no longer read.
     */
    const val APP_DATABASE_NAME = "app-db"
    const val APP_SHARED_PREFERENCES_NAME = "settings"
    const val SUPPORT_EMAIL = "support@vendor.example"
    const val CONTACT_EMAIL = "contact@app.example"
    const val SUPPORT_MESSAGE = "Review about Spam Lock"
    const val DEVTRACKING_PREFIX = "devtracking=true"
    const val DEBUG_MENU_PASSWORD = 428
    const val NOTIFICATION_CHANNEL_ID = "Spam Lock"
    /**
     * Android matches notifications by id, so posting again with this fixed id updates the
     * existing notification instead of adding another.
     */
    const val NOTIFICATION_ID = 1000
    const val NOTIFICATION_CHANNEL_NAME = "Spam Lock Notification Service"
    /**
     * The default, 24, is one of the values in NOTIFICATION_HISTORY_STORAGE_PERIODS; keep it in
     * that set when either one changes.
     */
    const val DEFAULT_NOTIFICATION_HISTORY_PERIOD = 24
    const val KEY_NOTIFICATIONS_KEYS = "notifications_keys"
    /**
     * These intent keys and actions carry the full package prefix, so they stay distinct from
     * other apps' action strings; receivers match them by exact string.
     */
    const val KEY_SNOOZE_NOTIFICATION = "com.evnoza.shield.blocker.android.text.messages.antispam.key.snooze.notification"
    const val ACTION_OPEN_INAPP = "com.evnoza.shield.blocker.android.text.messages.antispam.open.ipp"
    const val ACTION_SNOOZE_NOTIFICATION = "com.evnoza.shield.blocker.android.text.messages.antispam.snooze.notification"
    const val ACTION_CANCEL_NOTIFICATIONS = "com.evnoza.shield.blocker.android.text.messages.antispam.cancel.notifications"
    const val ACTION_REFRESH_NOTIFICATIONS = "com.evnoza.shield.blocker.android.text.messages.antispam.refresh.notifications"
    const val ACTION_CLEAN_NOTIFICATIONS = "com.evnoza.shield.blocker.android.text.messages.antispam.clean.notifications"
    const val ACTION_OPEN_NOTIFICATIONS_HISTORY = "com.evnoza.shield.blocker.android.text.messages.antispam.open.notifications.history"
    const val ASK_POST_NOTIFICATION_PERMISSION_EVERY_LAUNCH = 3
    const val TERMS_OF_USE_URL = "https://docs.app.example/terms-of-use"
    const val PRIVACY_POLICY_URL = "https://docs.app.example/privacy-policy"
    /**
     * Holds a single %s placeholder, so it must be formatted with exactly one argument before it
     * is opened.
     */
    const val MANAGE_WEB_SUB_URL = "https://subs.app.example/?e=%s"

    /**
     * setOf keeps insertion order, so iterating yields 3, 6, 12, 24, 72 in ascending order.
     */
    val NOTIFICATION_HISTORY_STORAGE_PERIODS: Set<Int> = setOf(3, 6, 12, 24, 72)
    /**
     * Package names are compared as exact strings through HashSet lookups. Iteration order is not
     * defined, so don't rely on it.
     */
    val WHITE_APP_LIST_V1: HashSet<String> = hashSetOf(
        "com.whatsapp", "com.facebook.orca", "com.facebook.mlite", "com.tencent.mm", "com.tencent.mobileqq", "com.snapchat.android", "org.telegram.messenger", "org.thunderdog.challegram",
        "com.kakao.talk", "com.imo.android.imoim", "com.imo.android.imoimhd", "org.thoughtcrime.securesms", "com.viber.voip", "com.discord", "com.skype.raider", "com.google.android.apps.tachyon",
        "com.google.android.apps.messaging", "com.google.android.talk", "com.google.android.apps.dynamite", "com.icq.mobile.client", "us.zoom.videomeetings", "com.slack", "com.microsoft.teams"
    );

    /**
     * The two Portuguese entries share the code pt and differ only by the extra "BR" argument, so
     * a lookup by the two-letter code alone matches both.
     */
    val SUPPORTED_LANGUAGES: List<LanguageItem> = listOf(
        LanguageItem("English", "en"),
        LanguageItem("Russian", "ru"),
        LanguageItem("Danish", "da"),
        LanguageItem("German", "de"),
        LanguageItem("Spanish", "es"),
        LanguageItem("French", "fr"),
        LanguageItem("Italian", "it"),
        LanguageItem("Japanese", "ja"),
        LanguageItem("Dutch", "nl"),
        LanguageItem("Norwegian", "nb"),
        LanguageItem("Portuguese", "pt"),
        LanguageItem("Portuguese(Brazilian)", "pt", "BR"),
        LanguageItem("Swedish", "sv"),
        LanguageItem("Finnish", "fi")
    );

    /**
     * The strings, not the constant names, are what gets persisted. Changing a value orphans data
     * already saved under the old one; for example, PRIVACY_ACCEPTED is stored as privacy_checked.
     */
    object Preferences {
        object Keys {
            const val ENVIRONMENT = "environment"
            const val PREF_VERSION = "pref_version"
            const val USE_MODE_TYPE = "use_mode_type"
            const val PRIVACY_ACCEPTED = "privacy_checked"
            const val DEMO_MODE_EXPIRED_IN = "demo_mode_expired_in"
            const val TRIAL_INFORMATION_TIME = "trial_information_time"
            const val PROTECTION_ENABLED = "protection_enabled"
            const val NOTIFICATION_MODE_TYPE = "notification_mode_type"
            const val APP_REVIEW_REQUESTED = "app_review_requested"
            const val APP_REVIEWED = "app_reviewed"
            const val BLOCKED_NOTIFICATIONS_COUNT = "_blocked_notifications_count"
            const val FIRST_TIME_LAUNCH = "first_time_launch"
            const val WEB_SUBSCRIPTION_EMAIL = "web_subscription_email"
            const val SUB_APP_SENT_SUCCESS = "sub_app_sent_success"
            const val AUTO_START_ENABLED = "auto_start_enabled"
            const val BLOCK_APPS_HINT_TIME = "block_apps_hint_time"
            const val INTERSTITIAL_LAST_SHOW_TIME = "interstitial_last_show_time"
            const val POST_NOTIFICATION_PERMISSION_CHECK_AMOUNT = "post_notification_permission_check_amount"
            const val NOTIFICATION_HISTORY_PERIOD = "notification_history_period"
        }
    }

    /**
     * Names of remote config parameters. Through ConfigManager, the same strings also key the
     * audience override map, so each must match the server-side name exactly.
     */
    object RemoteConfig {
        object Key {
            const val EXIT_ONBOARDING = "exit_onboarding"
            const val ONE_SUB = "one_sub"
            const val ONE_SUB_MODE = "one_sub_mode"
            const val DEFAULT_SUB = "default_sub"
            const val TEST_TIME = "test_time"
            const val INFINITY_TEST_TIME = "infinity_test_time"
            const val RATE_REQUEST = "rate_request"
            const val RATE_PUSH_TYPE_REQUEST = "rate_push_type_request"
            const val WEBSUB_CHECKING_ENDPOINT = "websub_checking_endpoint"
            const val WEBSUB_CHECKING_ENDPOINT_DEV = "websub_checking_endpoint_dev"
            const val WEBSUB_CHECKING_INTERVAL = "websub_checking_interval"
            const val MONTH_ID = "month_id"
            const val YEAR_ID = "year_id"
            const val PUSH_TYPE_ONBOARDING = "push_type_onboarding"
            const val DELAY_EXIT_ONBOARDING = "delay_exit_onboarding"
        }
    }
}
