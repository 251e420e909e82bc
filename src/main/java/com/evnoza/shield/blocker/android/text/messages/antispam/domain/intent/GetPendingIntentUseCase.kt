/*
 * Looks up a cached PendingIntent by the key given to the add use case.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent

import android.app.PendingIntent

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class GetPendingIntentUseCase(private val repository: CacheRepository) :
    UseCase<String, PendingIntent?>() {

    /**
     * The result is nullable, so callers must handle a missing intent.
     */
    override suspend fun executeOnBackground(params: String): PendingIntent? {
        return repository.getPendingIntent(params)
    }
}
