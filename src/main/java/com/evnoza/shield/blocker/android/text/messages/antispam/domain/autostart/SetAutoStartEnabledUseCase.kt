/*
 * Writes the auto-start flag to the settings repository as a suspend UseCase that takes a Boolean
 * and returns Unit.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetAutoStartEnabledUseCase(
    private val repository: SettingsRepository
) : UseCase<Boolean, Unit>() {

    override suspend fun executeOnBackground(params: Boolean) {
        // The flag is passed through unchanged.
        repository.setAutoStart(params)
    }

}
