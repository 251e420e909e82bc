/*
 * Base for use cases: invoke runs executeOnBackground on the IO dispatcher and returns its result
 * in Either.Right, or any thrown Exception in Either.Left.
 */
package com.evnoza.shield.blocker.android.text.messages.antispam.domain.base

import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Either
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class UseCase<P, R> {

    protected abstract suspend fun executeOnBackground(params: P): R

    open suspend operator fun invoke(params: P): Either<Exception, R> {
        return try {
            Either.Right(withContext(Dispatchers.IO) { executeOnBackground(params) })
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving a
            // Left.
            if (e is CancellationException) {
                throw e
            } else {
                Either.Left(e)
            }
        }
    }
}
