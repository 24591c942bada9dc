/*
 * Exposes the charging, preconditioning, tariff and departure attributes held in one
 * VehicleAttributesMap as read-only properties, each tied to the ApiVehicleKey it reads. Numeric
 * codes that come with a lambda go through enumForId into the enums of ZevEnums. Message-valued
 * attributes are turned into the classes of ZevValues. socprofile is wired straight to
 * StateOfChargeProfileDelegate, and temperaturePoints is built by hand in a getter. Both of these
 * read the map again on each access.
 */
package com.ixtatia.mbprotokit.dto.car.zev

import com.ixtatia.mbprotokit.dto.car.AttributeGroup
import com.ixtatia.mbprotokit.dto.car.Day
import com.ixtatia.mbprotokit.dto.car.enumForId
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey.*
import com.ixtatia.mbprotokit.mapping.car.getInfo

/** The charging, preconditioning and departure time attributes of an electric or hybrid vehicle. */
class Zev(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val activeState by bool(ZEV_ACTIVE)
    val selectedChargeProgram by int(SELECTED_CHARGE_PROGRAM)
    val maxSoc by int(MAX_SOC)
    val maxSocLowerLimit by int(MAX_SOC_LOWER_LIMIT)
    val maxSocUpperLimit by int(MAX_SOC_UPPER_LIMIT)
    val minSoc by int(MIN_SOC)
    val minSocLowerLimit by int(MIN_SOC_LOWER_LIMIT)
    val minSocUpperLimit by int(MIN_SOC_UPPER_LIMIT)
    val chargingMode by int(CHARGING_MODE)
    val smartCharging by int(SMART_CHARGING)
    val smartChargingAtDeparture by int(SMART_CHARGING_AT_DEPARTURE)
    val smartChargingAtDeparture2 by int(SMART_CHARGING_AT_DEPARTURE2)
    /**
     * Each tariff entry becomes a ZevTariff in list order, and its rate falls back to
     * Rate.UNRECOGNIZED, so weekday and weekend tariffs share one conversion.
     */
    val weekdayTariff by value(WEEKDAY_TARIFF) { status -> status.weekdayTariffValue.tariffsList.map { ZevTariff(it) } }
    val weekendTariff by value(WEEKEND_TARIFF) { status -> status.weekendTariffValue.tariffsList.map { ZevTariff(it) } }
    val chargingPower by double(CHARGING_POWER)
    val departureTime by int(DEPARTURE_TIME)
    val departureTimeMode by int(DEPARTURE_TIME_MODE) { enumForId<DepartureTimeMode>(it) }
    val departureTimeSoc by int(DEPARTURE_TIME_SOC)
    val departureTimeWeekday by int(DEPARTURE_TIME_WEEKDAY) { enumForId<Day>(it) }
    val endOfChargeTime by int(END_OF_CHARGE_TIME)
    val endOfChargeTimeRelative by int(END_OF_CHARGE_TIME_RELATIVE)
    val endOfChargeTimeWeekday by int(END_OF_CHARGE_TIME_WEEKDAY) { enumForId<Day>(it) }
    val maxRange by int(MAX_RANGE)
    val precondActive by bool(PRECOND_ACTIVE)
    val precondAtDeparture by bool(PRECOND_AT_DEPARTURE)
    val precondAtDepartureDisable by bool(PRECOND_AT_DEPARTURE_DISABLE)
    val precondDuration by int(PRECOND_DURATION)
    /**
     * precondError and precondNowError decode their numbers with the same PrecondErrorState enum.
     */
    val precondError by int(PRECOND_ERROR) { enumForId<PrecondErrorState>(it) }
    val precondNow by bool(PRECOND_NOW)
    val precondNowError by int(PRECOND_NOW_ERROR) { enumForId<PrecondErrorState>(it) }
    val precondSeatFrontLeft by bool(PRECOND_SEAT_FRONT_LEFT)
    val precondSeatFrontRight by bool(PRECOND_SEAT_FRONT_RIGHT)
    val precondSeatRearLeft by bool(PRECOND_SEAT_REAR_LEFT)
    val precondSeatRearRight by bool(PRECOND_SEAT_REAR_RIGHT)
    /**
     * Yields the profile list paired with its info. Each statesOfCharge entry becomes
     * SocProfile(timestampInS, stateOfCharge) in order. A missing attribute gives a null list
     * rather than an empty one, because the delegate hands null to this lambda.
     */
    val socprofile by StateOfChargeProfileDelegate<List<SocProfile>, Unit>(attributes, SOCPROFILE) { value ->
        value?.statesOfChargeList?.map { SocProfile(it.timestampInS, it.stateOfCharge) }
    }
    /**
     * Each parameter set becomes a VehicleChargingProgramParameter, which also keeps the source
     * message.
     */
    val chargingPrograms by value(CHARGE_PROGRAMS) { status ->
        status.chargeProgramsValue.chargeProgramParametersList.map { VehicleChargingProgramParameter(it) }
    }
    val bidirectionalChargingActive by bool(BIDIRECTIONAL_CHARGING_ACTIVE)
    val hybridWarnings by int(HYBRID_WARNINGS)
    val acChargingCurrentLimitation by int(AC_CHARGING_CURRENT_LIMITATION) { enumForId<ChargingLimitation>(it) }
    val chargingError by int(CHARGING_ERROR)
    val chargingErrorInfrastructure by int(CHARGING_ERROR_INFRASTRUCTURE) { enumForId<ChargingErrorInfrastructure>(it) }
    val chargingErrorWim by int(CHARGING_ERROR_WIM)
    /**
     * Each timer entry becomes a VehicleChargingBreakClockTimer in list order.
     */
    val chargingBreakClockTimers by value(CHARGING_BREAK_CLOCK_TIMER) { status ->
        status.chargingBreakClockTimer.chargingBreakClockTimerEntryList.map { VehicleChargingBreakClockTimer(it) }
    }
    val chargingTimeType by int(CHARGING_TIME_TYPE)
    val chargingActive by bool(CHARGING_ACTIVE)
    val nextDepartureTime by int(NEXT_DEPARTURE_TIME)
    val nextDepartureTimeWeekday by int(NEXT_DEPARTURE_TIME_WEEKDAY) { enumForId<Day>(it) }
    val departureTimeIcon by int(DEPARTURE_TIME_ICON) { enumForId<DepartureTimeIcon>(it) }
    val chargingStatus by int(CHARGING_STATUS)
    val chargingPowerEcoLimit by int(CHARGING_POWER_ECO_LIMIT)
    val chargeFlapDCStatus by int(CHARGE_FLAP_DC_STATUS) { enumForId<ChargeFlapStatus>(it) }
    val chargeFlapACStatus by int(CHARGE_FLAP_AC_STATUS) { enumForId<ChargeFlapStatus>(it) }
    val chargeCouplerDCLockStatus by int(CHARGE_COUPLER_DC_LOCK_STATUS) { enumForId<CouplerLockStatus>(it) }
    val chargeCouplerACLockStatus by int(CHARGE_COUPLER_AC_LOCK_STATUS) { enumForId<CouplerLockStatus>(it) }
    val chargeCouplerDCStatus by int(CHARGE_COUPLER_DC_STATUS) { enumForId<CouplerStatus>(it) }
    val chargeCouplerACStatus by int(CHARGE_COUPLER_AC_STATUS) { enumForId<CouplerStatus>(it) }
    /**
     * This is the only attribute read through long rather than int.
     */
    val evRangeAssistDriveOnTime by long(EV_RANGE_ASSIST_DRIVE_ON_TIME)
    val evRangeAssistDriveOnSOC by int(EV_RANGE_ASSIST_DRIVE_ON_SOC)
    /**
     * ChargingPowerControl here is the class from ZevValues in this package; its constructor takes
     * the generated message and decodes the charging status.
     */
    val chargingPowerControl by value(CHARGING_POWER_CONTROL) { ChargingPowerControl(it.chargingPowerControl) }

    /** The temperature of each zone that the update carries, with the one info of the attribute. */
    val temperaturePoints: Pair<Map<TemperatureZone, TemperatureValueDisplayValuePair>?, AttributeInfo>
        get() {
            // A missing key gives a null status. points is then null, and getInfo reports the
            // not-received status.
            val status = attributes[TEMPERATURE_POINTS.id]
            // Each point is matched to the zone whose apiName equals its zone string. Points with
            // no match are dropped, and for a repeated zone the last point wins in toMap. For
            // example, zones "frontLeft" and "rear3" give a map holding only FRONT_LEFT.
            val points = status?.temperaturePointsValue?.temperaturePointsList?.mapNotNull { point ->
                TemperatureZone.values().firstOrNull { it.apiName == point.zone }
                    ?.let { it to TemperatureValueDisplayValuePair(point.temperature, point.temperatureDisplayValue) }
            }?.toMap()
            // The info is never null, because getInfo falls back to the not-received info.
            return points to status.getInfo()
        }
}
