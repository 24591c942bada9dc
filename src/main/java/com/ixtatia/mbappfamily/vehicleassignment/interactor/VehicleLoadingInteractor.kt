package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo

/** The vehicle that is being assigned, for the screens after the assignment. */
interface VehicleLoadingInteractor {
    fun loadVehicle(finOrVin: String): VehicleInfo
}

/**
 * The vehicle as the car kit knows it; a vehicle that the car kit has not loaded yet (it was just
 * assigned) is known by its VIN only.
 */
class FallbackVehicleLoadingInteractor(private val carKit: MBCarKit) : VehicleLoadingInteractor {
    override fun loadVehicle(finOrVin: String): VehicleInfo = carKit.loadVehicleByVin(finOrVin) ?: VehicleInfo(
        finOrVin = finOrVin, fin = null, vin = finOrVin, baumuster = null, model = null, licensePlate = null,
        fuelType = null, vehicleConnectivity = null, tirePressureMonitoringState = null, roofType = null,
        handDrive = null, trustLevel = 0, vehicleSegment = null, isOwner = true, normalizedProfileControlSupport = null, paint = null,
        dealers = emptyList()
    )
}
