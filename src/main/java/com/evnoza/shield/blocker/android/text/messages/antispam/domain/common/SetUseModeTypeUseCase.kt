/*
 * Saves the use mode type passed in through SettingsRepository. It is the writing side of
 * GetUseModeTypeUseCase's stream.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class SetUseModeTypeUseCase(
    private val repository: SettingsRepository
) : UseCase<UseModeType, Unit>() {

    /**
     * The params value goes to repository.setUseModeType() unchanged, with no validation done
     * here.
     */
    override suspend fun executeOnBackground(params: UseModeType) {
        repository.setUseModeType(params)
    }
}
