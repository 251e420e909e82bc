package com.evnoza.shield.blocker.android.text.messages.antispam.domain.base

import com.evnoza.shield.blocker.android.text.messages.antispam.domain.entity.Either

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * Base [FlowUseCase] implementation which returns [ResultType] as exception [Either].
 * The source flow is collected on [Dispatchers.IO].
 *
 * @param ResultType Type of result of this use case
 * @param Params Type of params which are required for this use case to be executed
 */
abstract class FlowUseCase<in Params, out ResultType> {

    /**
     * Executes the current use case.
     *
     * @param params Parameters (Types of parameters) to execute this use case
     */
    open operator fun invoke(params: Params): Flow<Either<Exception, ResultType>> =
        executeOnBackground(params)
            .flowOn(Dispatchers.IO)
            .mapLatest<ResultType, Either<Exception, ResultType>> { Either.Right(it) }
            .catch { emit(Either.Left(it as? Exception ?: Exception(it))) }

    /**
     * Override this to execute your use case.
     *
     * @param params Parameters (Types of parameters) to execute this use case
     */
    protected abstract fun executeOnBackground(params: Params): Flow<ResultType>
}
