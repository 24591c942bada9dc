package com.ixtatia.mbcommonkit.coroutines

/**
 * The outcome of a suspending call: a value or an error.
 */
sealed class AsyncResult<out T, out E> {

    data class Success<out T>(val value: T) : AsyncResult<T, Nothing>()

    data class Error<out E>(val error: E) : AsyncResult<Nothing, E>()
}
