/*
 * Removes the cached PendingIntent stored under the given key, the same key used by the add and
 * get use cases.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.intent

import com.evnoza.shield.blocker.android.text.messages.antispam.data.source.cache.CacheRepository
import com.evnoza.shield.blocker.android.text.messages.antispam.domain.base.UseCase

class RemovePendingIntentToCacheUseCase(private val repository: CacheRepository) :
    UseCase<String, Unit>() {

    override suspend fun executeOnBackground(params: String) =
        repository.removePendingIntent(params)
}
