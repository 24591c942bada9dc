package com.ixtatia.mbappfamily.serviceactivation.interactor

import com.ixtatia.mbcarkit.business.model.services.Service
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo

/** Hears when the user's vehicles changed (one was assigned or updated). */
interface VehicleUpdateInteractor {
    interface VehicleUpdateCallback {
        fun onVehicleUpdated(vehicles: List<VehicleInfo>)
    }

    fun observeVehicle(callback: VehicleUpdateCallback)
    fun dispose()
}

/** Hears when services of the vehicle changed their activation. */
interface ServiceUpdateInteractor {
    interface ServiceUpdateCallback {
        fun onServicesUpdated(services: List<Service>)
    }

    fun observeServices(callback: ServiceUpdateCallback)
    fun dispose()
}
