/*
 * Converts a Retrofit HttpException into the matching BackendError.Http class by its status code.
 * The message comes from the optional CustomErrorMessage when that text is non-null, else from the
 * exception itself. Twelve codes map to dedicated classes; every other code, such as 429 or 504,
 * becomes Http.Other.
 */
package com.rallerio.mmcharge.backend.error

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

fun HttpException.asHttpBackendError(
    customErrorMessageProtocol: CustomErrorMessage? = null
): Error {
    // A null protocol and a null customErrorMessage both fall back to the exception's message,
    // which may itself be null.
    val customErrorMessage = customErrorMessageProtocol?.customErrorMessage ?: message
    return when (code()) {
        400 -> BackendError.Http.BadRequest(customErrorMessage)
        401 -> BackendError.Http.Unauthorized(customErrorMessage)
        403 -> BackendError.Http.Forbidden(customErrorMessage)
        404 -> BackendError.Http.NotFound(customErrorMessage)
        405 -> BackendError.Http.RequestMethodNotAllowed(customErrorMessage)
        408 -> BackendError.Http.RequestTimeOut(customErrorMessage)
        415 -> BackendError.Http.UnsupportedMediaType(customErrorMessage)
        422 -> BackendError.Http.CantProcess(customErrorMessage)
        500 -> BackendError.Http.InternalServerError(customErrorMessage)
        501 -> BackendError.Http.NotImplemented(customErrorMessage)
        502 -> BackendError.Http.BadGateway(customErrorMessage)
        503 -> BackendError.Http.ServiceUnavailable(customErrorMessage)
        else -> BackendError.Http.Other(customErrorMessage)
    }
}
