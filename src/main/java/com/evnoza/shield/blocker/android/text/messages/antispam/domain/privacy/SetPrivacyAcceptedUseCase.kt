/*
 * Records privacy acceptance through SettingsRepository from the UseCase suspend entry point. The
 * Boolean is passed on unchanged, so callers can store false as well as true.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetPrivacyAcceptedUseCase(
    private val repository: SettingsRepository
) : UseCase<Boolean, Unit>() {

    override suspend fun executeOnBackground(params: Boolean) {
        repository.setPrivacyAccepted(params)
    }
}
