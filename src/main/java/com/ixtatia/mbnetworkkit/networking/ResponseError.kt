/*
 * The constructor is private, so instances come only from the companion: requestError and
 * httpError fill requestError, networkError fills networkError, and unknown leaves both null.
 */
package com.ixtatia.mbnetworkkit.networking

import com.ixtatia.mbnetworkkit.common.HttpErrorDescription

/**
 * Why a request failed: the server's answer ([requestError]), no connection ([networkError]), or
 * neither when the cause is unknown.
 */
class ResponseError<out T : RequestError> private constructor(
    val requestError: T?,
    val networkError: NetworkError?
) {
    override fun toString() = "ResponseError(requestError=$requestError, networkError=$networkError)"

    companion object {

        fun <T : RequestError> requestError(error: T) = ResponseError(error, null)

        fun networkError(error: NetworkError) = ResponseError<Nothing>(null, error)

        /**
         * Picks the subclass by status, e.g. 401 gives HttpError.Unauthorized, while 404, which
         * has no subclass, gives a plain HttpError with code 404; the body and message go into its
         * description.
         */
        fun httpError(code: Int, rawError: String?, message: String? = null): ResponseError<HttpError> {
            val description = HttpErrorDescription(rawError, message)
            return requestError(
                when (code) {
                    400 -> HttpError.BadRequest(description)
                    401 -> HttpError.Unauthorized(description)
                    403 -> HttpError.Forbidden(description)
                    409 -> HttpError.Conflict(description)
                    429 -> HttpError.TooManyRequests(description)
                    502 -> HttpError.BadGateway(description)
                    else -> HttpError(code, description)
                }
            )
        }

        /**
         * Internal, so code outside this module gets an unknown error only from the mapping
         * functions.
         */
        internal fun unknown() = ResponseError<Nothing>(null, null)
    }
}
