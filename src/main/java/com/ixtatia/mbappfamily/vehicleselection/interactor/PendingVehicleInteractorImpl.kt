/*
 * Builds GarageVehicle objects for vehicles that are being added to or removed from the garage,
 * using lookups on the car kit.
 */
package com.ixtatia.mbappfamily.vehicleselection.interactor

import com.ixtatia.mbappfamily.utils.extensions.getAssigningGarageVehicle
import com.ixtatia.mbappfamily.utils.extensions.getDeletingGarageVehicle
import com.ixtatia.mbappfamily.utils.extensions.loadGarageVehicleByVin
import com.ixtatia.mbappfamily.vehicleselection.GarageVehicle
import com.ixtatia.mbcarkit.MBCarKit

class PendingVehicleInteractorImpl(private val carKit: MBCarKit) : PendingVehicleInteractor {

    override fun loadAssigningVehicle(finOrVin: String): GarageVehicle {
        val garageVehicle = loadGarageVehicleByVin(carKit, finOrVin)
        // A vehicle already found by VIN is returned as it is; only when that lookup gives null is
        // one built by getAssigningGarageVehicle.
        return garageVehicle ?: getAssigningGarageVehicle(carKit, finOrVin)
    }

    override fun loadDeletingVehicle(finOrVin: String): GarageVehicle {
        // Unlike loadAssigningVehicle, there is no lookup by VIN first.
        return getDeletingGarageVehicle(carKit, finOrVin)
    }
}
