package com.ixtatia.mbnetworkkit.networking

import com.ixtatia.mbnetworkkit.common.HttpErrorDescription

/**
 * An HTTP response with an error status; the statuses that callers tell apart have their own class.
 */
open class HttpError(val code: Int, val description: HttpErrorDescription) : RequestError {

    class BadRequest(description: HttpErrorDescription) : HttpError(400, description)

    class Unauthorized(description: HttpErrorDescription) : HttpError(401, description)

    class Forbidden(description: HttpErrorDescription) : HttpError(403, description)

    class Conflict(description: HttpErrorDescription) : HttpError(409, description)

    class TooManyRequests(description: HttpErrorDescription) : HttpError(429, description)

    class BadGateway(description: HttpErrorDescription) : HttpError(502, description)

    override fun toString() = "${javaClass.simpleName}($code, $description)"
}
