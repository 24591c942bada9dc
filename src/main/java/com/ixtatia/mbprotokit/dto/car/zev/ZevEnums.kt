package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.dto.car.IdEnum

// The states of charging and preconditioning as the update numbers them.

enum class ChargeFlapStatus(override val id: Int) : IdEnum { OPEN(0), CLOSED(1), FLAP_PRESSED(2), UNKNOWN(3) }

enum class CouplerLockStatus(override val id: Int) : IdEnum { LOCKED(0), UNLOCKED(1), UNKNOWN(2) }

enum class CouplerStatus(override val id: Int) : IdEnum { PLUGGED(0), VEHICLE_PLUGGED(1), UNPLUGGED(2), UNKNOWN(3) }

enum class PrecondErrorState(override val id: Int) : IdEnum {
    NO_CHANGE(0), UNKNOWN(1), BATTERY_OR_FUEL_LOW(2), AVAILABLE_AFTER_RESTART(3), CHARGING_NOT_FINISHED(4), GENERAL_ERROR(5)
}

enum class ChargingLimitation(override val id: Int) : IdEnum { NOT_DEFINED(0), NO_LIMIT(1), LIMIT_TO_6A(2), LIMIT_TO_8A(3) }

enum class ChargingErrorInfrastructure(override val id: Int) : IdEnum {
    NO_ERROR(0), WRONG_CHARGING_STATION(1), CHARGING_STATION_FAULT(2), CABLE_FAULT(3)
}

enum class DepartureTimeIcon(override val id: Int) : IdEnum { INACTIVE(0), ACTIVE(1), ACTIVE_SOON(2) }

enum class DepartureTimeMode(override val id: Int) : IdEnum { DISABLED(0), SINGLE(1), WEEKLY(2) }

enum class TheftWarningReasonState(override val id: Int) : IdEnum {
    NO_ALARM(0), DOOR_FRONT_LEFT(1), DOOR_FRONT_RIGHT(2), DOOR_REAR_LEFT(3), DOOR_REAR_RIGHT(4), DECKLID(5), HOOD(6),
    GLOVEBOX(7), CENTERBOX(8), ITS(9), ITS_SLV(10), TPS(11), SIREN(12)
}

enum class ChargingBreakClockTimerActivationState(override val id: Int) : IdEnum { DELETE(1), ACTIVATE(2), DEACTIVATE(3) }

/** A tariff's price level; UNRECOGNIZED for a number this app does not know. */
enum class Rate(override val id: Int) : IdEnum { INVALID_PRICE(0), LOW_PRICE(1), NORMAL_PRICE(2), HIGH_PRICE(3), UNRECOGNIZED(-1) }

/** The charging state that power control reports, in the order of its numbers. */
enum class ChargingStatusForPowerControl { NOT_DEFINED, CHARGING, NOT_CHARGING, CHARGING_REDUCED, CHARGING_PAUSED }

/** The zones of the temperature points, with the names the update gives them. */
enum class TemperatureZone(val apiName: String) {
    FRONT_CENTER("frontCenter"), FRONT_LEFT("frontLeft"), FRONT_RIGHT("frontRight"), REAR_CENTER("rearCenter"),
    REAR_2_CENTER("rear2center"), REAR_LEFT("rearLeft"), REAR_RIGHT("rearRight")
}
