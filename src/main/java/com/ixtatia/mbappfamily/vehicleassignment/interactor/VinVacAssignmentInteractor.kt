/*
 * Declares VIN and VAC assignment operations and a loading flag. Each operation reports through
 * its own callback interface, and each of those interfaces includes onFinish.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbappfamily.vehicleassignment.model.VehicleDetection
import com.ixtatia.mbcarkit.business.model.rif.Rifability
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface VinVacAssignmentInteractor {
    interface VinAssignmentCallback {
        fun onVinAssignmentFinished(rifability: Rifability)
        /**
         * The error may be null, as in the QR callback.
         */
        fun onVinAssignmentFailed(error: ResponseError<out RequestError>?)
        /**
         * These separate outcomes let callers tell an already assigned vehicle and an unknown VIN
         * apart from a general failure.
         */
        fun onAlreadyAssigned()
        fun onVinNotFound()
        fun onFinish()
    }

    interface VacAssignmentCallback {
        fun onVacAssignmentFinished()
        /**
         * Unlike the VIN callback, this error parameter is non-null.
         */
        fun onVacAssignmentFailed(error: ResponseError<out RequestError>)
        fun onVacPreconditionsError(vehicleDetection: VehicleDetection)
        fun onFinish()
    }

    fun assignVehicleByVin(finOrVin: String, callback: VinAssignmentCallback)
    fun confirmAssignmentByVac(finOrVin: String, vac: String, callback: VacAssignmentCallback)
    val loading: Boolean
}
