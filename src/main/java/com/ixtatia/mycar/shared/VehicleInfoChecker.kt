package com.ixtatia.mycar.shared

import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.RoofType
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mycar.shared.helper.MyCarProvider

/**
 * A helper class to get and check vehicle information from the selected vehicle available in the MyCarProvider.
 *
 * @property myCarProvider holding the currently selected vehicle.
 */
class VehicleInfoChecker(private val myCarProvider: MyCarProvider) {

    /**
     * @return true if the selected vehicle has a convertible roof.
     */
    fun isVehicleConvertible(): Boolean = myCarProvider.selectedCar?.roofType == RoofType.CONVERTIBLE

    /**
     * @return true if the selected vehicle has sunroof or panoramic sunroof, false otherwise.
     */
    fun isVehicleEquippedWithSunroof(): Boolean = myCarProvider.selectedCar?.roofType == RoofType.PANORAMA_SUNROOF ||
            myCarProvider.selectedCar?.roofType == RoofType.SMALL_SUNROOF

    /**
     * @return [RoofType].
     */
    fun getVehicleSunroofType(): RoofType? = myCarProvider.selectedCar?.roofType

    /**
     * @param identifier one of [VehicleClassIdentifier] e.g. [VehicleClassIdentifier.X_CLASS], [VehicleClassIdentifier.V_CLASS_TYPE_448], etc.
     * @return true if the baumuster of the selected vehicle starts with the given identifier.
     */
    fun isVehicleOfClass(identifier: String): Boolean = myCarProvider.selectedCar?.baumuster?.startsWith(identifier) ?: false

    /**
     * @return [TirePressureMonitoringState] of the selected vehicle.
     */
    fun getVehicleTirePressureMonitoringState(): TirePressureMonitoringState =
        myCarProvider.selectedCar?.tirePressureMonitoringState ?: TirePressureMonitoringState.NO_TIRE_PRESSURE

    /**
     * @return [FuelType] of the selected vehicle.
     */
    fun getVehicleFuelType(): FuelType? = myCarProvider.selectedCar?.fuelType

    /**
     * @return true if the selected vehicle is a plug-in, hybrid or fuel cell plug-in vehicle.
     */
    fun isVehicleHybrid(): Boolean = getVehicleFuelType() in listOf(
        FuelType.PLUGIN, FuelType.HYBRID, FuelType.FUEL_CELL_PLUGIN
    )
}

/**
 * True only for TIRE_PRESSURE_MONITORING. With no selected car,
 * getVehicleTirePressureMonitoringState falls back to NO_TIRE_PRESSURE, so this returns false
 * rather than needing a null check.
 */
fun TirePressureMonitoringState.isTirePressureMonitoring(): Boolean {
    return TirePressureMonitoringState.TIRE_PRESSURE_MONITORING == this
}
