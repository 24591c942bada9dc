/*
 * Contract for turning any failure, possibly null, into a typed ResponseError.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.mapping

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface RequestErrorMapper {
    fun map(error: Throwable?): ResponseError<out RequestError>
}
