/*
 * Adapts a network failure callback to VehicleImageLoader, passing each ResponseError straight to
 * the loader's fail.
 */
package com.ixtatia.mbappfamily.vehicleselection

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class ResponseFailureHandler(private val loader: VehicleImageLoader) : (ResponseError<out RequestError>) -> Unit {
    override fun invoke(e: ResponseError<out RequestError>) {
        loader.fail(e)
    }
}
