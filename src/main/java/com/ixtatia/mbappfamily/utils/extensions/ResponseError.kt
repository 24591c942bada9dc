/*
 * Reads the request error held by a ResponseError, either by casting it to a type the caller
 * chooses or by rendering it as log text.
 */
package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/**
 * T is reified, so the cast is checked at runtime and throws ClassCastException when the held
 * error is of another type.
 */
inline fun <reified T : HttpError> ResponseError<*>.getHttpError(): T =
    requestError as T

inline fun <reified T : RequestError> ResponseError<*>.getRequestError(): T =
    requestError as T

fun ResponseError<*>.printableError() = when (requestError) {
    is HttpError -> requestError.let { "HttpError: ${it.code}: ${it.description}" }
    else -> "RequestError: $requestError"
}
