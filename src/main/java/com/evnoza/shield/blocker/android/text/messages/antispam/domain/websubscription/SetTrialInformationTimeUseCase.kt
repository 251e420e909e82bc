/*
 * Writes the trial information time, in milliseconds as the parameter name states, to settings;
 * GetTrialInformationTimeUseCase reads it back synchronously.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository

class SetTrialInformationTimeUseCase(
    private val settingsRepository: SettingsRepository
) {

    fun execute(timeMs: Long) {
        settingsRepository.setTrialInformationTime(timeMs)
    }

}
