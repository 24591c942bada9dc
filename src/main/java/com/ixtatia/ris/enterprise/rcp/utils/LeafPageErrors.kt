package com.ixtatia.ris.enterprise.rcp.utils

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.rcp.networking.model.response.error.ErrorResponseBody

/**
 * The leaf page error of a failed request: a network error stays one; the error body of the settings back end
 * (a vehicle without a connected profile) becomes [LeafPageError.NoConnectedProfileError], any other request
 * error is wrapped in [LeafPageError.GeneralResponseError].
 */
fun ResponseError<out RequestError>.getLeafPageError(): ResponseError<LeafPageError> =
    networkError?.let { ResponseError.networkError(it) } ?: ResponseError.requestError(
        when (val error = requestError) {
            is LeafPageError -> error
            is ErrorResponseBody -> error.errors.firstOrNull()?.let {
                LeafPageError.NoConnectedProfileError(it.status ?: it.code.orEmpty(), it.title, it.detail)
            } ?: LeafPageError.GeneralResponseError(error)
            else -> LeafPageError.GeneralResponseError(error)
        }
    )

/** The leaf page error of a failure thrown while a request's result was read. */
fun leafPageDefaultErrorMapping(throwable: Throwable): ResponseError<LeafPageError> =
    defaultErrorMapping(throwable).getLeafPageError()
