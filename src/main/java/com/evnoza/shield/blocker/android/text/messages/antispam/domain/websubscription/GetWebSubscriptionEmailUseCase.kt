/*
 * Reads the saved web subscription email from settings inside UseCase's background execution; the
 * result may be null, so callers must handle a missing email.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.websubscription

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class GetWebSubscriptionEmailUseCase(
    private val settingsRepository: SettingsRepository
) : UseCase<NoParams, String?>() {

    override suspend fun executeOnBackground(params: NoParams): String? {
        return settingsRepository.getWebSubscriptionEmail()
    }

}
