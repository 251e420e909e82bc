/*
 * Saves a hint time, given in milliseconds, through the settings repository.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.application

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository

class SetBlockAppsHintTimeUseCase(private val settingsRepository: SettingsRepository) {

    /**
     * This is a plain blocking call, unlike the suspend UseCase classes beside it.
     */
    fun execute(timeMs: Long) {
        return settingsRepository.setBlockAppsHintTime(timeMs)
    }
}
