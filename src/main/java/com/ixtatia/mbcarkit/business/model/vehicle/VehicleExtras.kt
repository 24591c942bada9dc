package com.ixtatia.mbcarkit.business.model.vehicle

import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/** The zones of the vehicle's temperature points. */
enum class TemperatureZone {
    FRONT_CENTER, FRONT_LEFT, FRONT_RIGHT, REAR_CENTER, REAR_LEFT, REAR_RIGHT, REAR_2_CENTER, REAR_2_LEFT, REAR_2_RIGHT
}

/** A temperature to set for one zone of the vehicle. */
data class TemperaturePoint(val temperature: Double, val zone: TemperatureZone)

/** Which preconditioning a command starts or stops. */
enum class PreconditioningType { UNKNOWN, NOW, DEPARTURE, DEPARTURE_WEEKLY }

/** How the vehicle signals its position. */
enum class SigposType { LIGHT_ONLY, LIGHT_AND_HORN, PANIC_ALARM }

/**
 * The auxiliary heating's warnings, a set of flags as the vehicle sends them.
 */
data class AuxheatWarnings(val flags: Int) {
    fun budgetEmpty() = isSet(0)
    fun systemError() = isSet(1)
    fun runningError() = isSet(2)
    fun fuelOnReserve() = isSet(3)
    fun reserveReached() = isSet(4)
    fun lowVoltage() = isSet(5)
    fun lowVoltageOperation() = isSet(6)
    fun noBudget() = isSet(7)

    private fun isSet(bit: Int) = flags and (1 shl bit) != 0
}

/** The display value of the attribute as a number in the user's locale; a value that is no number stays as it is. */
fun VehicleAttribute.Unit<*>.localisedDisplayValue(keepDecimalZero: Boolean = false): String =
    displayValue.toDoubleOrNull()?.let {
        NumberFormat.getInstance(Locale.getDefault()).apply { minimumFractionDigits = if (keepDecimalZero) 1 else 0 }.format(it)
    } ?: displayValue

/** Software updates of the vehicle. */
data class VehicleSoftwareUpdateInformation(
    val availableUpdates: Int,
    val lastSynchronization: Date?,
    val updates: List<VehicleSoftwareUpdateItem>
)

data class VehicleSoftwareUpdateItem(
    val title: String,
    val description: String,
    val timestamp: Date?,
    val status: VehicleSoftwareUpdateStatus
)

enum class VehicleSoftwareUpdateStatus { PENDING, SUCCESSFUL, FAILED, UNKNOWN }

/** The id of the latest damage report of a vehicle's park damage detection. */
data class DamageReport(val damageReportId: String)

/** Where the pictures of a damage report can be downloaded. */
data class DamagePicturesMetadata(val downloadUrl: String)

/** The state of one automated valet parking booking. */
data class AvpReservationStatus(
    val reservationId: String,
    val driveType: com.ixtatia.mbcarkit.network.model.ApiDriveType?,
    val driveStatus: com.ixtatia.mbcarkit.network.model.ApiDriveStatus?,
    val estimatedTimeOfArrival: String?,
    val parkedLocation: String?,
    val errorIds: List<String>?
)
