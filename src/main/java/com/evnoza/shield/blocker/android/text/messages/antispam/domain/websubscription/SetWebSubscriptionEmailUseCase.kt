/*
 * Saves the given web subscription email to settings inside UseCase's background execution; the
 * string is passed as is, with no trimming or validation here.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetWebSubscriptionEmailUseCase(
    private val settingsRepository: SettingsRepository
) : UseCase<String, Unit>() {

    override suspend fun executeOnBackground(params: String) {
        settingsRepository.setWebSubscriptionEmail(params)
    }

}
