/*
 * Adds a PendingIntent to the cache under a string key; Params bundles both because the use case
 * takes one input.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent

import android.app.PendingIntent

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class AddPendingIntentToCacheUseCase(private val repository: CacheRepository) :
    UseCase<AddPendingIntentToCacheUseCase.Params, Unit>() {

    override suspend fun executeOnBackground(params: Params) =
        repository.addPendingIntent(params.key, params.intent)

    /**
     * Use this same key with the get and remove use cases.
     */
    data class Params(
        val key: String,
        val intent: PendingIntent
    )
}
