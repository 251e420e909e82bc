/*
 * Reads the stored trial information time synchronously from settings, passing null through;
 * SetTrialInformationTimeUseCase writes this setting.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository

class GetTrialInformationTimeUseCase(
    private val settingsRepository: SettingsRepository
) {

    fun execute(): Long? {
        return settingsRepository.getTrialInformationTime()
    }

}
