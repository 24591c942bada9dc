package com.ixtatia.ris.enterprise.rcp.networking.model.response.error

import com.ixtatia.mbnetworkkit.networking.RequestError

/**
 * Data classes for JSON parsing of an error response body.
 */
data class ErrorResponseBody(val errors: List<ResponseErrorEntry>) : RequestError
