package com.ixtatia.mbnetworkkit.networking.coroutines

import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/**
 * The outcome of a request made from a coroutine: the response body or the error.
 */
sealed class RequestResult<out T> {

    data class Success<out T>(val body: T) : RequestResult<T>()

    data class Error(val error: ResponseError<out RequestError>) : RequestResult<Nothing>()
}

fun <T> AsyncResult<T, ResponseError<out RequestError>>.toRequestResult(): RequestResult<T> =
    when (this) {
        is AsyncResult.Success -> RequestResult.Success(value)
        is AsyncResult.Error -> RequestResult.Error(error)
    }
