package com.evnoza.shield.blocker.android.text.messages.antispam.domain.base

import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Either

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base [UiUseCase] implementation which returns [ResultType] as exception [Either] and operates only with [Params].
 * Use cases which extending [UiUseCase] will be executed in [Dispatchers.Main] dispatcher
 *
 * @param ResultType Type of result of this use case
 * @param Params Type of params which are required for this use case to be executed
 */
abstract class UiUseCase<in Params, ResultType> {

    /**
     * Executes the current use case.
     *
     * @param params Parameters (Types of parameters) to execute this use case
     */
    open suspend operator fun invoke(params: Params): Either<Exception, ResultType> = try {
        // Only executeOnUi switches to Main; the wrapped result returns on the caller's context.
        Either.Right(withContext(Dispatchers.Main) { executeOnUi(params) })
    } catch (cause: CancellationException) {
        // Rethrown rather than turned into Either.Left, so cancelling the caller still stops its
        // coroutine.
        throw cause
    } catch (e: Exception) {
        // Other Exceptions become Either.Left; Errors are not caught and still propagate.
        Either.Left(e)
    }

    /**
     * Override this to execute your use case.
     *
     * @param params Parameters (Types of parameters) to execute this use case
     */
    protected abstract suspend fun executeOnUi(params: Params): ResultType
}
