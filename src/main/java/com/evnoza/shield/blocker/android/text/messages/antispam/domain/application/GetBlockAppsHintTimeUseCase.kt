/*
 * Reads the block-apps hint time from SettingsRepository, returning its nullable Long without any
 * conversion.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.application

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository

class GetBlockAppsHintTimeUseCase(private val settingsRepository: SettingsRepository) {

    fun execute(): Long? = settingsRepository.getBlockAppsHintTime()
}
