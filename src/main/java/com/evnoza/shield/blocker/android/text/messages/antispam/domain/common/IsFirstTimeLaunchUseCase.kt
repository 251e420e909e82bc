/*
 * Streams the first-launch flag kept by SettingsRepository. It returns the repository flow as is
 * and needs no parameters.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.common

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.FlowUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import kotlinx.coroutines.flow.Flow

class IsFirstTimeLaunchUseCase(
    private val repository: SettingsRepository
) : FlowUseCase<NoParams, Boolean>() {

    /**
     * The NoParams value is ignored. Each Boolean emitted comes straight from
     * repository.isFirstTimeLaunch(), untouched here.
     */
    override fun executeOnBackground(params: NoParams): Flow<Boolean> {
        return repository.isFirstTimeLaunch()
    }
}
