/*
 * Holds one vehicle's latest status as a tree of part groups, and turns raw int attributes into
 * typed ones. A VehicleStatus built with only finOrVin, as initialState does, takes every part's
 * defaults, so every attribute starts NOT_RECEIVED and timestamp starts null. Each companion
 * converter takes a VehicleAttribute<Int, *> and returns a new attribute whose value is an enum
 * constant or AuxheatWarnings flags. Status, lastChanged and display value are kept and the
 * display unit is dropped, which gives the VehicleAttribute<E, NoUnit> types that the part groups
 * declare.
 */
package com.ixtatia.mbcarkit.business.model.vehicle

import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit

/** The latest known status of one vehicle, grouped as its parts. */
data class VehicleStatus(
    val finOrVin: String,
    val auxheat: Auxheat = Auxheat(),
    val doors: Doors = Doors(),
    val drivingModes: DrivingModes = DrivingModes(),
    val ecoScore: EcoScore = EcoScore(),
    val engine: Engine = Engine(),
    val hu: HeadUnit = HeadUnit(),
    val location: Location = Location(),
    val statistics: Statistics = Statistics(),
    val tank: Tank = Tank(),
    val theft: Theft = Theft(),
    val tires: Tires = Tires(),
    val vehicle: VehicleData = VehicleData(),
    val warnings: Warnings = Warnings(),
    val windows: Windows = Windows(),
    val zev: Zev = Zev(),
    /** When the vehicle sent the latest update (ms since the epoch), null before any. */
    val timestamp: Long? = null
) {
    /**
     * These functions keep no state: each builds a new attribute and leaves its argument
     * unchanged.
     */
    companion object {

        /** The status of a vehicle that no update has reached yet: every attribute not received. */
        fun initialState(finOrVin: String) = VehicleStatus(finOrVin)

        /**
         * Each converter only names the enum and its fallback for stateForInt. The number is read
         * as an ordinal: for an enum of three constants, 1 gives the second constant, while 3, -1
         * or 7 give the fallback, and a null value stays null. The status is copied as it is, so a
         * VALID attribute holding an unknown number comes out VALID holding the fallback.
         */
        fun activeStateForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, ActiveState.UNKNOWN)
        fun armedStateForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, ArmedState.UNKNOWN)
        fun onOffStateForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, OnOffState.UNKNOWN)
        fun openStateForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, OpenStatus.UNKNOWN)
        fun ignitionStateForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, IgnitionState.UNKNOWN)
        fun windowStateFromInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, WindowState.UNKNOWN)
        fun windowBlindStateFromInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, WindowBlindState.UNKNOWN)
        fun windowStateOverallForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, WindowsOverallStatus.UNKNOWN)
        fun sensorStateForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, SensorState.UNKNOWN)
        /**
         * Unlike most converters here, an unknown number gives FORMAT_24, a real format rather
         * than an UNKNOWN constant, so the result does not show that the number was unknown.
         */
        fun timeFormatFromInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, TimeFormatType.FORMAT_24)
        fun tireLevelPrwStateForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, TireLevelPrwState.UNKNOWN)
        fun tireMarkerStateForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, TireMarkerState.UNKNOWN)
        /**
         * An unknown number gives NO_ALARM rather than an UNKNOWN constant.
         */
        fun theftWarningReasonStateForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, TheftWarningReasonState.NO_ALARM)
        fun chargeFlapStatusForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, ChargeFlapStatus.UNKNOWN)
        fun chargeCouplerStatusForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, ChargeCouplerStatus.UNKNOWN)
        fun chargeCouplerLockStatusForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, ChargeCouplerLockStatus.UNKNOWN)
        fun acChargingCurrentLimitationForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, AcChargingCurrentLimitation.UNKNOWN)
        fun chargingErrorInfrastructureForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, ChargingErrorInfrastructure.UNKNOWN)
        fun chargingErrorWimForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, ChargingErrorWim.UNKNOWN)
        fun chargingTimeTypeForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, ChargingTimeType.UNKNOWN)
        /**
         * Gives the State<Day> type that Zev's weekday attributes hold; an unknown day number
         * becomes Day.UNKNOWN.
         */
        fun dayForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, Day.UNKNOWN)
        fun departureTimeIconForInt(attribute: VehicleAttribute<Int, *>) = stateForInt(attribute, DepartureTimeIcon.UNKNOWN)

        /** An int attribute as the warning flags it holds. */
        fun auxheatWarningsForInt(attribute: VehicleAttribute<Int, *>): VehicleAttribute<AuxheatWarnings, NoUnit> = VehicleAttribute(
            status = attribute.status,
            lastChanged = attribute.lastChanged,
            value = attribute.value?.let(::AuxheatWarnings),
            unit = attribute.unit?.let { VehicleAttribute.Unit(it.displayValue, it.displayUnitCase, null) }
        )

        /**
         * An int attribute as the state whose ordinal it holds; [unknown] for a number the app does
         * not know. Status, time and display value stay; a state has no unit.
         */
        inline fun <reified E : Enum<E>> stateForInt(attribute: VehicleAttribute<Int, *>, unknown: E): VehicleAttribute<E, NoUnit> =
            VehicleAttribute(
                status = attribute.status,
                lastChanged = attribute.lastChanged,
                value = attribute.value?.let { enumValues<E>().getOrElse(it) { unknown } },
                unit = attribute.unit?.let { VehicleAttribute.Unit(it.displayValue, it.displayUnitCase, null) }
            )
    }
}
