package com.ixtatia.mbnetworkkit.networking

import com.google.gson.Gson
import retrofit2.HttpException
import java.io.IOException

/**
 * Maps the failure of a request: an HTTP error status to its [HttpError] (or, given
 * [errorClass], to the error body read as that class), a thrown [RequestError] to itself, an
 * [IOException] to [NetworkError.NO_CONNECTION], and anything else to an unknown error.
 */
fun <T : RequestError> defaultErrorMapping(throwable: Throwable?, errorClass: Class<T>): ResponseError<out RequestError> =
    mapError(throwable, errorClass)

fun defaultErrorMapping(throwable: Throwable?): ResponseError<out RequestError> = mapError(throwable, null)

@JvmName("defaultErrorMappingOf")
fun Throwable?.defaultErrorMapping(): ResponseError<out RequestError> = mapError(this, null)

private fun mapError(throwable: Throwable?, errorClass: Class<out RequestError>?): ResponseError<out RequestError> =
    when (throwable) {
        is HttpException -> {
            val body = throwable.response()?.errorBody()?.string()
            errorClass?.let { parseBody(body, it) }?.let { ResponseError.requestError(it) }
                ?: ResponseError.httpError(throwable.code(), body, throwable.message())
        }
        is RequestError -> ResponseError.requestError(throwable)
        is IOException -> ResponseError.networkError(NetworkError.NO_CONNECTION)
        else -> ResponseError.unknown()
    }

private fun <T : RequestError> parseBody(body: String?, errorClass: Class<T>): T? =
    try {
        body?.let { Gson().fromJson(it, errorClass) }
    } catch (e: RuntimeException) {
        null
    }
