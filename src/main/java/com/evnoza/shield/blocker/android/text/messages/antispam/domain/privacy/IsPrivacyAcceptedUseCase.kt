/*
 * Reports whether privacy has been accepted, as a one-shot suspend read from SettingsRepository
 * through the UseCase base class. NoParams marks that it needs no input.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.privacy

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class IsPrivacyAcceptedUseCase(
    private val repository: SettingsRepository
) : UseCase<NoParams, Boolean>() {

    override suspend fun executeOnBackground(params: NoParams): Boolean =
        repository.isPrivacyAccepted()
}
