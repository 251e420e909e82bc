/*
 * Performs a single suspend read of the sub-app sent flag from SettingsRepository. It returns the
 * Boolean unchanged and needs no input.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class IsSubAppSentSuccessUseCase(
    private val repository: SettingsRepository
) : UseCase<NoParams, Boolean>() {

    /**
     * NoParams is unused. Any failure from repository.isSubAppSentSuccess() passes through to the
     * caller, because nothing is caught here.
     */
    override suspend fun executeOnBackground(params: NoParams): Boolean {
        return repository.isSubAppSentSuccess()
    }
}
