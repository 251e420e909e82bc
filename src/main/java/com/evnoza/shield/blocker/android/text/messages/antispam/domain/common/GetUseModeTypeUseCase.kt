/*
 * Reads the stored use mode type as a stream and takes no input. It returns the SettingsRepository
 * flow directly, with no transformation in between.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.entity.UseModeType
import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.FlowUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import kotlinx.coroutines.flow.Flow

class GetUseModeTypeUseCase(
    private val repository: SettingsRepository
) : FlowUseCase<NoParams, UseModeType>() {

    /**
     * NoParams carries nothing and is unused. Whatever repository.getUseModeType() emits, and in
     * whatever order, is what collectors receive.
     */
    override fun executeOnBackground(params: NoParams): Flow<UseModeType> {
        return repository.getUseModeType()
    }
}
