package com.ixtatia.mbappfamily.vehicleselection

import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo

/** Where a vehicle of the garage stands: assigned, being assigned or being removed. */
enum class GarageVehicleState {
    ASSIGNED,
    ASSIGNING,
    DELETING
}

/**
 * A vehicle as the garage and the menu header show it: its data with its status (lock, tank and
 * battery level) when known.
 */
data class GarageVehicle(
    val finOrVin: String,
    val model: String,
    val licensePlate: String?,
    val fuelType: FuelType?,
    val selected: Boolean,
    val locked: Boolean?,
    val tankLevel: Int?,
    val energyLevel: Int?,
    val state: GarageVehicleState = GarageVehicleState.ASSIGNED,
    val vehicleInfo: VehicleInfo? = null
)

/** The user's vehicles, and which of them is selected (with its position). */
data class Garage(val vehicles: List<GarageVehicle>, val selection: Selection?) {
    data class Selection(val vehicle: GarageVehicle, val index: Int)
}

fun Garage.getCount(): Int = vehicles.size

fun Garage.isEmpty(): Boolean = vehicles.isEmpty()
