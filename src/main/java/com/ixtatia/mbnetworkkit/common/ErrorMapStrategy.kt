/*
 * Default maps every throwable without an error class, so an HTTP failure becomes an HttpError
 * rather than a parsed error body.
 */
package com.ixtatia.mbnetworkkit.common

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping

/**
 * How a failure of a request becomes a [ResponseError].
 */
interface ErrorMapStrategy {

    fun get(throwable: Throwable): ResponseError<out RequestError>

    object Default : ErrorMapStrategy {
        override fun get(throwable: Throwable) = defaultErrorMapping(throwable)
    }
}
