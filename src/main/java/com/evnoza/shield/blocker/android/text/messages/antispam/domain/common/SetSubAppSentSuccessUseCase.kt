/*
 * Records that the sub-app send succeeded, using SettingsRepository. The value is later read back
 * by IsSubAppSentSuccessUseCase.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetSubAppSentSuccessUseCase(
    private val repository: SettingsRepository
) : UseCase<NoParams, Unit>() {

    /**
     * No argument is sent. The stored value and any failure both come from
     * repository.setSubAppSentSuccess().
     */
    override suspend fun executeOnBackground(params: NoParams) {
        repository.setSubAppSentSuccess()
    }
}
