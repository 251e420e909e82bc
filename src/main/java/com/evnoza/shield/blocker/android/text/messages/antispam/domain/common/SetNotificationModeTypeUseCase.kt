/*
 * Saves the notification mode type passed in through SettingsRepository. It is the writing side of
 * GetNotificationModeTypeUseCase's stream.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.NotificationModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetNotificationModeTypeUseCase(
    private val repository: SettingsRepository
) : UseCase<NotificationModeType, Unit>() {

    /**
     * The params value is passed on unchanged. Nothing is checked or caught here before the
     * repository write.
     */
    override suspend fun executeOnBackground(params: NotificationModeType) {
        repository.setNotificationModeType(params)
    }
}
