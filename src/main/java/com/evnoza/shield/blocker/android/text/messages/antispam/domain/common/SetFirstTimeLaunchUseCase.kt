/*
 * Marks the first launch as recorded through SettingsRepository. It takes no input, so the stored
 * value is chosen by the repository.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetFirstTimeLaunchUseCase(
    private val repository: SettingsRepository
) : UseCase<NoParams, Unit>() {

    /**
     * No value is passed along. Calling this again simply repeats repository.setFirstTimeLaunch().
     */
    override suspend fun executeOnBackground(params: NoParams) {
        repository.setFirstTimeLaunch()
    }
}
