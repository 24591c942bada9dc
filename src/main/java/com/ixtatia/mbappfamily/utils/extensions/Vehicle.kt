package com.ixtatia.mbappfamily.utils.extensions

import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentPreconditions
import com.ixtatia.mbappfamily.vehicleassignment.model.VehicleDetection
import com.ixtatia.mbappfamily.vehicleselection.GarageVehicle
import com.ixtatia.mbappfamily.vehicleselection.GarageVehicleState
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.assignment.AssignmentPreconditionError
import com.ixtatia.mbcarkit.business.model.assignment.AssignmentType
import com.ixtatia.mbcarkit.business.model.vehicle.DoorLockOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.Doors
import com.ixtatia.mbcarkit.business.model.vehicle.Tank
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus

/** The fuel level in percent; null when the vehicle did not send it. */
fun tankLevel(tank: Tank): Int? = tank.liquidLevel.value

/** The battery's state of charge in percent; null when the vehicle did not send it. */
fun energyLevel(vehicleData: VehicleData): Int? = vehicleData.soc.value

fun doorLockStateOverall(doors: Doors): DoorLockOverallStatus? = doors.lockStateOverall.value

/** Locked or not; null while the state is unknown. */
fun DoorLockOverallStatus.isLocked(): Boolean? = when (this) {
    DoorLockOverallStatus.LOCKED -> true
    DoorLockOverallStatus.UNLOCKED -> false
    else -> null
}

/** The vehicle with its last known status, or null when it is not in the garage. */
fun loadGarageVehicleByVin(carKit: MBCarKit, finOrVin: String): GarageVehicle? =
    carKit.loadVehicleByVin(finOrVin)?.toGarageVehicle(
        carKit.selectedFinOrVin() == finOrVin, carKit.loadCurrentVehicleState(finOrVin)
    )

/** A vehicle that is being assigned: known by its VIN only. */
fun getAssigningGarageVehicle(carKit: MBCarKit, finOrVin: String): GarageVehicle =
    placeholderGarageVehicle(carKit, finOrVin, GarageVehicleState.ASSIGNING)

/** A vehicle that is being removed from the garage. */
fun getDeletingGarageVehicle(carKit: MBCarKit, finOrVin: String): GarageVehicle =
    loadGarageVehicleByVin(carKit, finOrVin)?.copy(state = GarageVehicleState.DELETING)
        ?: placeholderGarageVehicle(carKit, finOrVin, GarageVehicleState.DELETING)

private fun placeholderGarageVehicle(carKit: MBCarKit, finOrVin: String, state: GarageVehicleState) = GarageVehicle(
    finOrVin = finOrVin, model = finOrVin, licensePlate = null, fuelType = null,
    selected = carKit.selectedFinOrVin() == finOrVin, locked = null, tankLevel = null, energyLevel = null,
    state = state
)

fun VehicleInfo.toGarageVehicle(selected: Boolean, status: VehicleStatus?): GarageVehicle = GarageVehicle(
    finOrVin = finOrVin,
    model = model ?: finOrVin,
    licensePlate = licensePlate,
    fuelType = fuelType,
    selected = selected,
    locked = status?.let { doorLockStateOverall(it.doors)?.isLocked() },
    tankLevel = status?.let { tankLevel(it.tank) },
    energyLevel = status?.let { energyLevel(it.vehicle) },
    vehicleInfo = this
)

/** The vehicle that the refused assignment names, with what is missing; null without a VIN. */
fun AssignmentPreconditionError.toVehicleDetection(qrLink: String?, vac: String?, vehicleLinked: Boolean): VehicleDetection? =
    finOrVin?.let {
        VehicleDetection(
            finOrVin = it,
            model = null,
            qrLink = qrLink,
            vac = vac,
            preconditions = AssignmentPreconditions.fromNames(preconditions),
            assignmentType = AssignmentType.UNKNOWN,
            vehicleLinked = vehicleLinked
        )
    }

/** A user invited by the owner (not the owner). */
fun AssignmentType.isSubUserType(): Boolean = this == AssignmentType.USER

/** The account type that services miss, when exactly one type is missing. */
fun missingAccountTypeIfOnlyOne(services: List<com.ixtatia.mbcarkit.business.model.services.Service>): com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType? =
    services.mapNotNull { it.missingData?.missingAccountLinkage?.type }.distinct().singleOrNull()
