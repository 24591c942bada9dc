/*
 * Maps every throwable, including null, to a ResponseError only through the network kit's
 * defaultErrorMapping extension, adding no profile-specific handling.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.mapping

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping

class RequestErrorMapperImpl() : RequestErrorMapper {
    override fun map(error: Throwable?): ResponseError<out RequestError> {
        return error.defaultErrorMapping()
    }
}
