/*
 * Takes stored preferences from version 0 to version 1 by seeding a blocked-notification count for
 * every notification type. For each type it reads the first emission of that type's stored
 * notifications and saves the list size as the count. Only after every type has been handled does
 * it record version 1.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.data.preferences

import android.content.SharedPreferences

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationType
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.getOrElse
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.notification.SetBlockedUserNotificationsCountUseCase

import kotlinx.coroutines.flow.firstOrNull

import org.koin.core.component.inject

internal object MigrateV0ToV1 : Migrate {

    /**
     * Both use cases are resolved lazily through Koin, so they must be registered before migrate
     * runs.
     */
    private val getUserNotificationsUseCase: GetUserNotificationsUseCase by inject()
    private val setBlockedUserNotificationsCountUseCase: SetBlockedUserNotificationsCountUseCase by inject()

    override val version = 1

    override suspend fun migrate(preferences: SharedPreferences) {
        // A type with no emission or a failed result gets a count of 0, not skipped.
        NotificationType.values().forEach { type ->
            val notifications = getUserNotificationsUseCase(GetUserNotificationsUseCase.Params(type))
                .firstOrNull()
                ?.getOrElse(emptyList()) ?: emptyList()
            setBlockedUserNotificationsCountUseCase(SetBlockedUserNotificationsCountUseCase.Params(type, notifications.size))
        }
        // Writing the version last means a failure earlier leaves version 0, so the whole step
        // reruns next time.
        super.migrate(preferences)
    }

}
