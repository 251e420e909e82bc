/*
 * Stores the Environment passed in, using SettingsRepository, with no checks or conversion.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment

class SetEnvironmentUseCase(
    private val settingsRepository: SettingsRepository
) : UseCase<Environment, Unit>() {

    /**
     * The params value goes straight to settingsRepository.setEnvironment(). Any validation or
     * failure happens inside the repository.
     */
    override suspend fun executeOnBackground(params: Environment) {
        settingsRepository.setEnvironment(params)
    }
}
