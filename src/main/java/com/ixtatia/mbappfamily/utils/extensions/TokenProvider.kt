/*
 * Runs work that needs an access token from a TokenProvider. executeOrFail returns its own task
 * right away, then asks for a token and forwards the result or failure of the action's task into
 * that task. When the token request fails, the task fails through a mapper that turns the
 * ResponseError into the caller's error type. The two named wrappers fix that mapper: one passes
 * the ResponseError through unchanged, the other wraps it in ThrowableWrapper. The remaining
 * helpers hand over the token or null, through a callback or by suspending, and drop the reason
 * for a failure.
 */
package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbappfamily.utils.ThrowableWrapper
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun <R> TokenProvider.executeOrResponseError(
    action: (token: String) -> FutureTask<R, ResponseError<out RequestError>>
): FutureTask<R, ResponseError<out RequestError>> =
    executeOrFail(action) { it }

fun <R> TokenProvider.executeOrThrowable(
    action: (token: String) -> FutureTask<R, Throwable>
): FutureTask<R, Throwable> =
    executeOrFail(action, ::ThrowableWrapper)

fun <R, E> TokenProvider.executeOrFail(
    action: (token: String) -> FutureTask<R, E>,
    errorMapper: (ResponseError<out RequestError>) -> E,
): FutureTask<R, E> {
    // Created before the request so the caller gets a task to observe even though the token
    // arrives later through the callback.
    val task = TaskObject<R, E>()

    requestToken(object : TokenProviderCallback {
        // The action is started only after a token exists, so it never runs when the token request
        // fails.
        override fun onTokenReceived(token: String) {
            action(token)
                .onComplete {
                    task.complete(it)
                }.onFailure {
                    task.fail(it)
                }
        }

        override fun onRequestFailed(error: ResponseError<out RequestError>) {
            // The action is never called on this path; the mapped token error is the task's only
            // failure.
            task.fail(errorMapper(error))
        }
    })

    return task.futureTask()
}

/**
 * Requests the token and passes it to [action], or null if the request failed.
 */
fun TokenProvider.withTokenOrNull(action: (token: String?) -> Unit) {
    requestToken(object : TokenProviderCallback {
        override fun onTokenReceived(token: String) {
            action(token)
        }

        override fun onRequestFailed(error: ResponseError<out RequestError>) {
            action(null)
        }
    })
}

/**
 * Requests the token and returns it, or null if the request failed.
 */
suspend fun TokenProvider.tokenOrNull(): String? {
    // Suspends until one of the two callbacks resumes it; a failure resumes with null instead of
    // throwing.
    return suspendCoroutine { continuation ->
        requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                continuation.resume(token)
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>) {
                continuation.resume(null)
            }
        })
    }
}

/**
 * Builds a ResponseError that wraps NoTokenAvailableError, for callers that need an error value
 * when no token is available.
 */
fun NoTokenResponseError() = ResponseError.requestError(NoTokenAvailableError())
