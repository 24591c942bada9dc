package com.ixtatia.mbappfamily.vehicleselection.interactor

import com.ixtatia.mbappfamily.vehicleselection.GarageVehicle

/**
 * Both methods return a GarageVehicle synchronously and never null, even when the vehicle is not
 * yet known.
 */
interface PendingVehicleInteractor {

    /**
     * Load the vehicle which is currently in the process of assigning to the garage.
     * @param finOrVin The vehicle identifier.
     * @return The vehicle.
     */
    fun loadAssigningVehicle(finOrVin: String): GarageVehicle

    /**
     * Load the vehicle which is currently in the process of removing from the garage.
     * @param finOrVin The vehicle identifier.
     * @return The vehicle.
     */
    fun loadDeletingVehicle(finOrVin: String): GarageVehicle
}
