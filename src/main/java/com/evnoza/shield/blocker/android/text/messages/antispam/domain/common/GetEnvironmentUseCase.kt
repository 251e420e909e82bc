/*
 * Returns the Environment held by SettingsRepository through the UseCase base, so callers get it
 * from the IO dispatcher wrapped in Either.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Environment

class GetEnvironmentUseCase(
    private val settingsRepository: SettingsRepository
) : UseCase<NoParams, Environment>() {

    override suspend fun executeOnBackground(params: NoParams): Environment {
        // A failure in the repository reaches callers as Either.Left through the base invoke.
        return settingsRepository.getEnvironment()
    }
}
