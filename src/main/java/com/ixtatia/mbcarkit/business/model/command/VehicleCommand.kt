/*
 * Models each command the kit can send to a vehicle as a subclass of one sealed type. The
 * constructor fixes the command name, whether a PIN is needed and the function that turns a
 * back-end error code into the command's error type E. Commands with their own failure kinds pass
 * that type's forCode, and the rest share the private generic reference and report
 * InternalVehicleCommandError. Subclasses that carry data override parameters() to build a map
 * from CommandParameterName keys to their values, nesting lists of maps for list-valued fields.
 * DoorsUnlock, EngineStart, ActivateVehicleKeys and DeactivateVehicleKeys are the only ones that
 * pass true for requiresPin.
 */
package com.ixtatia.mbcarkit.business.model.command

import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandName
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandParameterName
import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandParameterName.*
import com.ixtatia.mbcarkit.business.model.vehicle.AuxheatTimeSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.DayTime
import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mbcarkit.business.model.vehicle.PreconditioningType
import com.ixtatia.mbcarkit.business.model.vehicle.SigposType
import com.ixtatia.mbcarkit.business.model.vehicle.TemperaturePoint
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile

/**
 * A command for the vehicle [vin], as the kit sends it to the vehicle back end: its name, its
 * parameters, whether the user's PIN must go with it, and how the back end's error codes read as
 * errors of type [E].
 */
sealed class VehicleCommand<E>(
    val vin: String,
    internal val commandName: CommandName,
    private val errorForCode: (String) -> E,
    internal val requiresPin: Boolean = false
) {

    /** The parameters sent with the command; null values are left out. */
    internal open fun parameters(): Map<CommandParameterName, Any?> = emptyMap()

    /**
     * Delegates to the function given at construction, so SunroofOpen(vin).error(code) yields
     * SunroofOpenError.forCode(code), and a generic command yields
     * InternalVehicleCommandError.forCode(code). The subclass's choice of function fixes E, not
     * the code.
     */
    internal fun error(code: String): E = errorForCode(code)

    /**
     * Shows only the simple class name and the VIN, e.g. "DoorsLock(<vin>)"; it includes neither
     * the parameters nor the PIN flag.
     */
    override fun toString() = "${javaClass.simpleName}($vin)"

    private companion object {
        /**
         * One function reference, shared as errorForCode by each command without its own error
         * type. It is private to the companion but reachable from the subclasses, since they are
         * nested inside this class.
         */
        val generic: (String) -> InternalVehicleCommandError = InternalVehicleCommandError.Companion::forCode
    }

    /**
     * The three times and the selection go into the map as given; timeSelection goes in as the
     * enum value itself, not as a string.
     */
    class AuxHeatConfigure(
        vin: String,
        val time1: Int,
        val time2: Int,
        val time3: Int,
        val timeSelection: AuxheatTimeSelectionState
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.AUXHEAT_CONFIGURE, generic) {
        override fun parameters() = mapOf(TIME_1 to time1, TIME_2 to time2, TIME_3 to time3, TIME_SELECTION to timeSelection)
    }

    /**
     * Commands built from the VIN alone inherit parameters(), so they yield an empty map.
     */
    class AuxHeatStart(vin: String) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.AUXHEAT_START, generic)

    class AuxHeatStop(vin: String) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.AUXHEAT_STOP, generic)

    class AutomaticValetParkingActivate(
        vin: String,
        val driveType: AutomaticValetParkingDriveType,
        val bookingId: String
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.AUTOMATIC_VALET_PARKING_ACTIVATE, generic) {
        override fun parameters() = mapOf(DRIVE_TYPE to driveType, BOOKING_ID to bookingId)
    }

    class BatteryMaxStateOfChargeConfigure(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.BATTERY_MAX_SOC_CONFIGURE, generic)

    /**
     * The first argument is named vehicleId but becomes vin. Either value may be null and still
     * has its key in the returned map, e.g. minSoc = null gives MIN_SOC to null.
     */
    class ChargeControlConfigure(
        vehicleId: String,
        val minSoc: Int?,
        val bidirectionalCharging: Boolean?
    ) : VehicleCommand<InternalVehicleCommandError>(vehicleId, CommandName.CHARGE_CONTROL_CONFIGURE, generic) {
        override fun parameters() = mapOf(MIN_SOC to minSoc, BIDIRECTIONAL_CHARGING to bidirectionalCharging)
    }

    /**
     * Unlike the other charge commands here, this one has its own error type, so codes go through
     * ChargeProgramConfigureError.forCode. chargingProgram is required, while each of the other
     * four values may be null.
     */
    class ChargeProgramConfigure(
        vehicleId: String,
        val chargingProgram: ChargingProgram,
        val maxSoc: Int?,
        val locationBasedCharging: Boolean?,
        val autoUnlock: Boolean?,
        val ecoCharging: Boolean?
    ) : VehicleCommand<ChargeProgramConfigureError>(vehicleId, CommandName.CHARGE_PROGRAM_CONFIGURE, ChargeProgramConfigureError.Companion::forCode) {
        override fun parameters() = mapOf(
            CHARGE_PROGRAM to chargingProgram, MAX_SOC to maxSoc, LOCATION_BASED_CHARGING to locationBasedCharging,
            AUTO_UNLOCK to autoUnlock, ECO_CHARGING to ecoCharging
        )
    }

    class ChargeCouplerUnlock(vin: String) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.CHARGE_COUPLER_UNLOCK, generic)

    class ChargeFlapUnlock(vin: String) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.CHARGE_FLAP_UNLOCK, generic)

    class ChargeOptimizationConfigure(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.CHARGE_OPTIMIZATION_CONFIGURE, generic)

    class ChargeOptimizationStart(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.CHARGE_OPTIMIZATION_START, generic)

    class ChargeOptimizationStop(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.CHARGE_OPTIMIZATION_STOP, generic)

    class ChargingBreakClocktimerConfigure(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.CHARGING_BREAK_CLOCKTIMER_CONFIGURE, generic)

    class DoorsLock(vin: String) : VehicleCommand<DoorsLockError>(vin, CommandName.DOORS_LOCK, DoorsLockError.Companion::forCode)

    /**
     * The trailing true is requiresPin, which comes after the error function. DoorsLock leaves it
     * at the default false, so of the two door commands only unlocking needs the PIN.
     */
    class DoorsUnlock(vin: String) : VehicleCommand<DoorsUnlockError>(vin, CommandName.DOORS_UNLOCK, DoorsUnlockError.Companion::forCode, true)

    /**
     * This one is sent with the PIN as well; EngineStop is not.
     */
    class EngineStart(vin: String) : VehicleCommand<EngineStartError>(vin, CommandName.ENGINE_START, EngineStartError.Companion::forCode, true)

    class EngineStop(vin: String) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.ENGINE_STOP, generic)

    /** Signals the vehicle's position; [sigposType] picks horn and lights, lights only or the panic alarm. */
    class SignalPosition(vin: String, val sigposType: SigposType? = null) :
        VehicleCommand<SignalPositionError>(vin, CommandName.SIGPOS_START, SignalPositionError.Companion::forCode) {
        /**
         * With the default null type, the map still holds SIGPOS_TYPE to null.
         */
        override fun parameters() = mapOf(SIGPOS_TYPE to sigposType)
    }

    class SpeedAlertStart(
        vin: String,
        val speedLimit: Int,
        val expireTimestamp: Long
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.SPEEDALERT_START, generic) {
        /**
         * expireTimestamp goes under EXPIRATION_TIME, the same key the vehicle-key commands use
         * for their expiration.
         */
        override fun parameters() = mapOf(SPEED_LIMIT to speedLimit, EXPIRATION_TIME to expireTimestamp)
    }

    class SpeedAlertStop(vin: String) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.SPEEDALERT_STOP, generic)

    class SunroofClose(vin: String) : VehicleCommand<SunroofCloseError>(vin, CommandName.SUNROOF_CLOSE, SunroofCloseError.Companion::forCode)

    class SunroofLift(vin: String) : VehicleCommand<SunroofLiftError>(vin, CommandName.SUNROOF_LIFT, SunroofLiftError.Companion::forCode)

    /**
     * Its errors come from SunroofOpenError.forCode, so a code that none of its objects matches
     * becomes SunroofOpenError.GenericError rather than a bare InternalVehicleCommandError.
     * SunroofClose and SunroofLift likewise use their own types.
     */
    class SunroofOpen(vin: String) : VehicleCommand<SunroofOpenError>(vin, CommandName.SUNROOF_OPEN, SunroofOpenError.Companion::forCode)

    /** Moves the front and rear roller blinds and the sunroof to the given positions; null leaves one as it is. */
    class SunroofMove(
        vin: String,
        val frontBlindPosition: Int?,
        val rearBlindPosition: Int?,
        val sunroofPosition: Int?
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.SUNROOF_MOVE, generic) {
        /**
         * All three positions are Int?, so swapped arguments still compile. The order is front
         * blind, rear blind, sunroof, which map to SUNROOF_BLIND_FRONT, SUNROOF_BLIND_REAR and
         * SUNROOF.
         */
        override fun parameters() = mapOf(
            SUNROOF_BLIND_FRONT to frontBlindPosition, SUNROOF_BLIND_REAR to rearBlindPosition, SUNROOF to sunroofPosition
        )
    }

    class TemperatureConfigure(
        vin: String,
        val temperaturePoints: List<TemperaturePoint>
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.TEMPERATURE_CONFIGURE, generic) {
        /**
         * Turns each point into a nested map of zone and temperature, keeping list order. Two
         * points give TEMPERATURE_POINTS to a list of two two-entry maps, and an empty list sends
         * an empty list rather than dropping the key.
         */
        override fun parameters() = mapOf(TEMPERATURE_POINTS to temperaturePoints.map {
            mapOf(TEMPERATURE_POINTS_ZONE to it.zone, TEMPERATURE_POINTS_TEMPERATURE to it.temperature)
        })
    }

    class TheftAlarmConfirmDamageDetection(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.THEFTALARM_CONFIRM_DAMAGEDETECTION, generic)

    class TheftAlarmDeselectDamageDetection(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.THEFTALARM_DESELECT_DAMAGEDETECTION, generic)

    class TheftAlarmDeselectInterior(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.THEFTALARM_DESELECT_INTERIOR, generic)

    class TheftAlarmDeselectTow(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.THEFTALARM_DESELECT_TOW, generic)

    class TheftAlarmSelectDamageDetection(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.THEFTALARM_SELECT_DAMAGEDETECTION, generic)

    class TheftAlarmSelectInterior(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.THEFTALARM_SELECT_INTERIOR, generic)

    class TheftAlarmSelectTow(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.THEFTALARM_SELECT_TOW, generic)

    class TheftAlarmStart(vin: String) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.THEFTALARM_START, generic)

    class TheftAlarmStop(vin: String) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.THEFTALARM_STOP, generic)

    class WeekProfileConfigure(
        vin: String,
        val timeProfiles: List<DayTime>
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.WEEK_PROFILE_CONFIGURE, generic) {
        // Each DayTime becomes a map of DAY and TIME under WEEKLY_PROFILE, in list order.
        override fun parameters() = mapOf(WEEKLY_PROFILE to timeProfiles.map { mapOf(DAY to it.day, TIME to it.time) })
    }

    /** Sets the head unit's departure times to the time profiles of [weeklyProfile]; a new one has no identifier yet. */
    class WeekProfileConfigureV2(
        vin: String,
        val weeklyProfile: WeeklyProfile
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.WEEK_PROFILE_CONFIGURE_V2, generic) {
        override fun parameters() = mapOf(WEEKLY_PROFILE to weeklyProfile.timeProfiles.map {
            // Each time profile becomes a five-entry map, and its days are nested once more as
            // single-entry maps. A profile active on two days gives DAYS to a list of two maps,
            // each holding only DAY.
            mapOf(IDENTIFIER to it.identifier, HOUR to it.hour, MINUTE to it.minute, ACTIVE to it.active, DAYS to it.days.map { day -> mapOf(DAY to day) })
        })
    }

    class WindowsClose(vin: String) : VehicleCommand<WindowsCloseError>(vin, CommandName.WINDOWS_CLOSE, WindowsCloseError.Companion::forCode)

    class WindowsOpen(vin: String) : VehicleCommand<WindowsOpenError>(vin, CommandName.WINDOWS_OPEN, WindowsOpenError.Companion::forCode)

    class WindowsVentilate(vin: String) :
        VehicleCommand<WindowsVentilateError>(vin, CommandName.WINDOWS_VENTILATE, WindowsVentilateError.Companion::forCode)

    /** Moves each window and roller blind to its position; null leaves one as it is. */
    class WindowsMove(
        vin: String,
        val frontLeft: Int?,
        val frontRight: Int?,
        val rearBlind: Int?,
        val rearLeft: Int?,
        val rearLeftBlind: Int?,
        val rearRight: Int?,
        val rearRightBlind: Int?
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.WINDOWS_MOVE, generic) {
        /**
         * All seven values are Int? in a fixed order (frontLeft, frontRight, rearBlind, rearLeft,
         * rearLeftBlind, rearRight, rearRightBlind), so a mix-up still compiles. Each maps to its
         * own key, e.g. rearBlind to BLIND_REAR and rearLeftBlind to BLIND_REAR_LEFT.
         */
        override fun parameters() = mapOf(
            WINDOW_FRONT_LEFT to frontLeft, WINDOW_FRONT_RIGHT to frontRight, BLIND_REAR to rearBlind,
            WINDOW_REAR_LEFT to rearLeft, BLIND_REAR_LEFT to rearLeftBlind, WINDOW_REAR_RIGHT to rearRight,
            BLIND_REAR_RIGHT to rearRightBlind
        )
    }

    class ZevPreconditioningConfigure(
        vin: String,
        val departureTime: Int,
        val mode: DepartureTimeMode
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.ZEV_PRECONDITION_CONFIGURE, generic) {
        /**
         * Uses the same DEPARTURE_TIME key as ZevPreconditioningStart, paired here with
         * DEPARTURE_TIME_MODE instead of PRECONDITIONING_TYPE.
         */
        override fun parameters() = mapOf(DEPARTURE_TIME to departureTime, DEPARTURE_TIME_MODE to mode)
    }

    class ZevPreconditioningConfigureSeats(
        vin: String,
        val frontLeft: Boolean,
        val frontRight: Boolean,
        val rearLeft: Boolean,
        val rearRight: Boolean
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.ZEV_PRECONDITION_CONFIGURE_SEATS, generic) {
        /**
         * The four Booleans come in the order front left, front right, rear left, rear right. A
         * swapped call still compiles, and each value goes to its own PRECOND_SEAT_ key.
         */
        override fun parameters() = mapOf(
            PRECOND_SEAT_FRONT_LEFT to frontLeft, PRECOND_SEAT_FRONT_RIGHT to frontRight,
            PRECOND_SEAT_REAR_LEFT to rearLeft, PRECOND_SEAT_REAR_RIGHT to rearRight
        )
    }

    /** Starts the preconditioning; departureTime is the minute of the day, -1 for none. */
    class ZevPreconditioningStart(
        vin: String,
        val departureTime: Int,
        val preconditioningType: PreconditioningType
    ) : VehicleCommand<ZevPreconditioningStartError>(vin, CommandName.ZEV_PRECONDITIONING_START, ZevPreconditioningStartError.Companion::forCode) {
        /**
         * Unlike the other preconditioning commands, this one has its own error type,
         * ZevPreconditioningStartError.
         */
        override fun parameters() = mapOf(DEPARTURE_TIME to departureTime, PRECONDITIONING_TYPE to preconditioningType)
    }

    class ZevPreconditioningStop(
        vin: String,
        val preconditioningType: PreconditioningType
    ) : VehicleCommand<InternalVehicleCommandError>(vin, CommandName.ZEV_PRECONDITIONING_STOP, generic) {
        /**
         * Stop sends only the type, with no departure time.
         */
        override fun parameters() = mapOf(PRECONDITIONING_TYPE to preconditioningType)
    }

    class ActivateVehicleKeys(
        vin: String,
        val expirationDate: Long?
    ) : VehicleCommand<ActivateVehicleKeysError>(vin, CommandName.IMMOBILIZER_SEARCH_KEYLINE_ACTIVATE, ActivateVehicleKeysError.Companion::forCode, true) {
        /**
         * Requires the PIN. expirationDate may be null and is then still in this map under
         * EXPIRATION_TIME as null.
         */
        override fun parameters() = mapOf(EXPIRATION_TIME to expirationDate)
    }

    class DeactivateVehicleKeys(
        vin: String,
        val expirationDate: Long?
    ) : VehicleCommand<DeactivateVehicleKeysError>(vin, CommandName.IMMOBILIZER_SEARCH_KEYLINE_DEACTIVATE, DeactivateVehicleKeysError.Companion::forCode, true) {
        /**
         * Mirrors ActivateVehicleKeys, with its own error type and the same PIN requirement.
         */
        override fun parameters() = mapOf(EXPIRATION_TIME to expirationDate)
    }

    class TeenageDrivingModeActivate(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.TEENAGE_DRIVING_MODE_ACTIVATE, generic)

    class TeenageDrivingModeDeactivate(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.TEENAGE_DRIVING_MODE_DEACTIVATE, generic)

    class ValetDrivingModeActivate(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.VALET_DRIVING_MODE_ACTIVATE, generic)

    class ValetDrivingModeDeactivate(vin: String) :
        VehicleCommand<InternalVehicleCommandError>(vin, CommandName.VALET_DRIVING_MODE_DEACTIVATE, generic)
}

/** Who drives the vehicle in automated valet parking: to the parking spot, or back to its user. */
enum class AutomaticValetParkingDriveType {
    /**
     * Passed unchanged as the DRIVE_TYPE value of AutomaticValetParkingActivate.
     */
    DROP_OFF,
    PICK_UP
}
