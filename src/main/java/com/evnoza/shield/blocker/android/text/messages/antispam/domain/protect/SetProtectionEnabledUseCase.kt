/*
 * Turns protection on or off by passing the Boolean unchanged to SettingsRepository.setProtect,
 * run as a suspend call through the UseCase base class.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetProtectionEnabledUseCase(
    private val repository: SettingsRepository
) : UseCase<Boolean, Unit>() {

    override suspend fun executeOnBackground(params: Boolean) {
        repository.setProtect(params)
    }
}
