/*
 * Treats a failed vehicle load as an empty result: the view model receives an empty Vehicles list,
 * so its normal loaded path runs with nothing.
 */
package com.ixtatia.mbappfamily.support.viewmodels

import com.ixtatia.mbcarkit.business.model.vehicle.Vehicles
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class VehiclesLoadFailureHandler(private val action: VehiclesLoadAction) : (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) = action.viewModel.onVehiclesLoaded(Vehicles(emptyList()))
}
