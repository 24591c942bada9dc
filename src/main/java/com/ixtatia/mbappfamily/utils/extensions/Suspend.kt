/*
 * Turns callback-based FutureTasks into suspend calls that return an AsyncResult. There are two
 * public overloads: one for tasks that already fail with a ResponseError, and one for tasks that
 * fail with a Throwable, which goes through an ErrorMapStrategy. Every path ends in the internal
 * generic function, which suspends until the task's onComplete or onFailure callback resumes it. A
 * null failure value is first replaced by UnknownError, so the Error branch always carries a
 * non-null ResponseError.
 */
package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.common.ErrorMapStrategy
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun <T, R> FutureTask<T, ResponseError<out RequestError>?>.suspendCoroutineForTask(
    resultMapper: (T) -> R
): AsyncResult<R, ResponseError<out RequestError>> =
    suspendCoroutineForTask(this, resultMapper) { it.orUnknown() }

/**
 * The Throwable is made non-null before the strategy sees it, so the strategy never has to handle
 * null.
 */
suspend fun <T, R> FutureTask<T, Throwable?>.suspendCoroutineForTask(
    errorMapStrategy: ErrorMapStrategy = ErrorMapStrategy.Default,
    resultMapper: (T) -> R
): AsyncResult<R, ResponseError<out RequestError>> =
    suspendCoroutineForTask(this, resultMapper) { errorMapStrategy.get(it.orUnknown()) }

internal suspend fun <T, R, E> suspendCoroutineForTask(
    futureTask: FutureTask<T, E>,
    resultMapper: (T) -> R,
    errorMapper: (E) -> ResponseError<out RequestError>,
): AsyncResult<R, ResponseError<out RequestError>> =
    suspendCoroutine { continuation ->
        futureTask.onComplete {
            // resultMapper runs inside the task's completion callback, on whatever thread
            // completes the task.
            continuation.resume(AsyncResult.Success(resultMapper(it)))
        }.onFailure { error ->
            continuation.resume(AsyncResult.Error(errorMapper(error)))
        }
    }

/** Suspends until [futureTask] finishes; a missing error becomes an unknown one. */
@JvmName("suspendCoroutineForResponseTask")
internal suspend fun <T, R> suspendCoroutineForTask(
    futureTask: FutureTask<T, ResponseError<out RequestError>?>,
    resultMapper: (T) -> R
): AsyncResult<R, ResponseError<out RequestError>> =
    suspendCoroutineForTask(futureTask, resultMapper) { it.orUnknown() }

/**
 * The null case is wrapped as ResponseError.requestError(UnknownError()), so the error type stays
 * consistent.
 */
private fun ResponseError<out RequestError>?.orUnknown(): ResponseError<out RequestError> =
    this ?: ResponseError.requestError(UnknownError())

private fun Throwable?.orUnknown(): Throwable =
    this ?: UnknownError()
