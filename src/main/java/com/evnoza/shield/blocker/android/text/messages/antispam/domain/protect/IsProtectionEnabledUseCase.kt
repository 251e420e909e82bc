/*
 * Exposes the protection setting as a Flow of Booleans through FlowUseCase, so collectors receive
 * updates over time rather than a single value.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.protect

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.settings.SettingsRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.FlowUseCase
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.NoParams
import kotlinx.coroutines.flow.Flow

class IsProtectionEnabledUseCase(
    private val repository: SettingsRepository
) : FlowUseCase<NoParams, Boolean>() {

    /**
     * Returns the repository flow as is, with no mapping or duplicate filtering.
     */
    override fun executeOnBackground(params: NoParams): Flow<Boolean> =
        repository.isProtected()
}
