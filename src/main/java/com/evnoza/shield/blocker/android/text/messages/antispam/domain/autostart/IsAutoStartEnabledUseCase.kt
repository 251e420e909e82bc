/*
 * Streams the auto-start setting as a Boolean flow from the settings repository; the FlowUseCase
 * base collects it on Dispatchers.IO and wraps each value in Either.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.autostart

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.FlowUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams

import kotlinx.coroutines.flow.Flow

class IsAutoStartEnabledUseCase(
    private val repository: SettingsRepository
) : FlowUseCase<NoParams, Boolean>() {

    override fun executeOnBackground(params: NoParams): Flow<Boolean> {
        // The flow is returned as is, and any error it throws becomes Either.Left.
        return repository.isAutoStarted()
    }

}
