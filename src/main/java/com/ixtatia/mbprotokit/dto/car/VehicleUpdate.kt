/*
 * Turns one vehicle's update into a tree of attribute groups that all read the same attribute map.
 * VehicleUpdate copies the update's header fields at construction and builds one group object per
 * part, each given the map it inherits from AttributeGroup. The groups declare delegated
 * properties whose key picks the entry and whose helper picks the Kotlin type. Each property
 * access calls its delegate again, so values come from the map on demand, and with the double and
 * value helpers an absent key reads as a null value paired with getInfo of a null status.
 */
package com.ixtatia.mbprotokit.dto.car

import com.ixtatia.mbprotokit.dto.car.drivingmodes.DrivingModeState
import com.ixtatia.mbprotokit.dto.car.headunit.WeeklyProfile
import com.ixtatia.mbprotokit.dto.car.zev.TheftWarningReasonState
import com.ixtatia.mbprotokit.dto.car.zev.VehicleAttributesMap
import com.ixtatia.mbprotokit.dto.car.zev.Zev
import com.ixtatia.mbprotokit.generated.VehicleEvents
import com.ixtatia.mbprotokit.mapping.car.ApiVehicleKey.*

/** One vehicle's status update: its attributes, grouped as the vehicle's parts. */
class VehicleUpdate(update: VehicleEvents.VEPUpdate) : AttributeGroup(update.attributesMap) {
    // These four header fields are copied once, unlike the delegated properties, whose getValue
    // runs on every access.
    val finOrVin: String = update.vin
    val sequenceNumber: Int = update.sequenceNumber
    val fullUpdate: Boolean = update.fullUpdate
    val eventTimeStamp: Long = update.emitTimestampInMs

    // Each group is handed the same map this class holds, so all of them read one update's
    // attributes.
    val auxheat = Auxheat(attributes)
    val consumption = Consumption(attributes)
    val decklid = Decklid(attributes)
    val distance = Distance(attributes)
    val door = Door(attributes)
    val drivenTime = DrivenTime(attributes)
    val drivingModes = DrivingModes(attributes)
    val ecoScore = EcoScore(attributes)
    val engine = Engine(attributes)
    val headunit = Headunit(attributes)
    val position = Position(attributes)
    val speed = Speed(attributes)
    val sunroof = Sunroof(attributes)
    val tank = Tank(attributes)
    val theft = Theft(attributes)
    val tire = Tire(attributes)
    val vehicleData = VehicleData(attributes)
    val warnings = Warnings(attributes)
    val windows = Windows(attributes)
    val zev = Zev(attributes)

    // Four attributes are declared on VehicleUpdate itself, with the same int helper the groups
    // use.
    val healthStatus by int(HEALTH_STATUS)
    val stateOverall by int(STATE_OVERALL)
    val vehicleLockState by int(VEHICLE_LOCK_STATE)
    val fuelFlapState by int(FUEL_FLAP_STATE)
}

/**
 * One Boolean and seven raw Ints; time1 to time3 and timeSelection get no mapping.
 */
class Auxheat(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val activeState by bool(AUXHEAT_ACTIVE)
    val runtime by int(AUXHEAT_RUNTIME)
    val state by int(AUXHEAT_STATE)
    val time1 by int(AUXHEAT_TIME1)
    val time2 by int(AUXHEAT_TIME2)
    val time3 by int(AUXHEAT_TIME3)
    val timeSelection by int(AUXHEAT_TIME_SELECTION)
    val warnings by int(AUXHEAT_WARNINGS)
}

/**
 * All six go through double, giving the status's doubleValue, or null when the key is absent,
 * paired with its info.
 */
class Consumption(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val electricConsumptionReset by double(ELECTRIC_CONSUMPTION_RESET)
    val electricConsumptionStart by double(ELECTRIC_CONSUMPTION_START)
    val gasConsumptionReset by double(GAS_CONSUMPTION_RESET)
    val gasConsumptionStart by double(GAS_CONSUMPTION_START)
    val liquidConsumptionReset by double(LIQUID_CONSUMPTION_RESET)
    val liquidConsumptionStart by double(LIQUID_CONSUMPTION_START)
}

/**
 * Both states are Booleans here, whereas Sunroof and Windows read their states as Ints.
 */
class Decklid(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val lockState by bool(DECKLID_LOCK_STATE)
    val state by bool(DECKLID_STATE)
}

/**
 * Six distances are doubles but the two ze ones are Ints; swapping a helper changes the property's
 * type for every caller.
 */
class Distance(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val electricalReset by double(DISTANCE_ELECTRICAL_RESET)
    val electricalStart by double(DISTANCE_ELECTRICAL_START)
    val gasReset by double(DISTANCE_GAS_RESET)
    val gasStart by double(DISTANCE_GAS_START)
    /**
     * The liquid pair reads the unprefixed DISTANCE_RESET and DISTANCE_START keys.
     */
    val liquidReset by double(DISTANCE_RESET)
    val liquidStart by double(DISTANCE_START)
    val zeReset by int(DISTANCE_ZE_RESET)
    val zeStart by int(DISTANCE_ZE_START)
}

/**
 * Each of the four door positions has a lock-state key and a door-state key, both read as
 * Booleans.
 */
class Door(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val doorLockStateFrontLeft by bool(DOOR_LOCK_STATE_FRONT_LEFT)
    val doorLockStateFrontRight by bool(DOOR_LOCK_STATE_FRONT_RIGHT)
    val doorLockStateRearLeft by bool(DOOR_LOCK_STATE_REAR_LEFT)
    val doorLockStateRearRight by bool(DOOR_LOCK_STATE_REAR_RIGHT)
    val doorStateFrontLeft by bool(DOOR_STATE_FRONT_LEFT)
    val doorStateFrontRight by bool(DOOR_STATE_FRONT_RIGHT)
    val doorStateRearLeft by bool(DOOR_STATE_REAR_LEFT)
    val doorStateRearRight by bool(DOOR_STATE_REAR_RIGHT)
}

class DrivenTime(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val timeReset by int(DRIVEN_TIME_RESET)
    val timeStart by int(DRIVEN_TIME_START)
    val zeTimeReset by int(DRIVEN_TIME_ZE_RESET)
    val zeTimeStart by int(DRIVEN_TIME_ZE_START)
}

/**
 * The lambda turns the raw Int into a DrivingModeState through enumForId: 2 gives PENDING_ON, and
 * an id outside 0 to 4, such as 7, gives null.
 */
class DrivingModes(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val teenageDrivingMode by int(TEENAGE_DRIVING_MODE) { enumForId<DrivingModeState>(it) }
    val valetDrivingMode by int(VALET_DRIVING_MODE) { enumForId<DrivingModeState>(it) }
}

/**
 * bonusRange is the only double; the other four scores are Ints.
 */
class EcoScore(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val accel by int(ECO_SCORE_ACCEL)
    val bonusRange by double(ECO_SCORE_BONUS_RANGE)
    /**
     * const is only a modifier keyword in Kotlin, so it works as a property name.
     */
    val const by int(ECO_SCORE_CONST)
    val freeWhl by int(ECO_SCORE_FREE_WHL)
    val total by int(ECO_SCORE_TOTAL)
}

/**
 * remoteStartEndtime is the group's only Long and remoteStartTemperature its only double.
 */
class Engine(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val engineState by bool(ENGINE_STATE)
    val ignitionState by int(IGNITION_STATE)
    val remoteStartActive by bool(REMOTE_START_ACTIVE)
    val remoteStartTemperature by double(REMOTE_START_TEMPERATURE)
    val remoteStartEndtime by long(REMOTE_START_ENDTIME)
}

class Headunit(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val languageHu by int(LANGUAGE_HU)
    val temperatureUnitHu by bool(TEMPERATURE_UNIT_HU)
    val timeFormatHu by bool(TIME_FORMAT_HU)
    val trackingStateHu by bool(TRACKING_STATE_HU)
    /**
     * Each weekly setting becomes a pair of its day and minutesSinceMidnight; the day is not
     * passed through enumForId here, unlike in WeeklyProfile.
     */
    val weeklySetHU by value(WEEKLY_SET_HU) { status -> status.weeklySettingsHeadUnitValue.weeklySettingsList.map { it.day to it.minutesSinceMidnight } }
    /**
     * The value lambda runs on each read, so every access to weeklyProfile builds a new
     * WeeklyProfile.
     */
    val weeklyProfile by value(WEEKLY_PROFILE) { WeeklyProfile.from(it.weeklyProfileValue) }
}

/**
 * Heading and coordinates are doubles, errorCode a raw Int and the proximity flag a Boolean.
 */
class Position(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val heading by double(POSITION_HEADING)
    val latitude by double(POSITION_LAT)
    val longitude by double(POSITION_LONG)
    val errorCode by int(POSITION_ERROR_CODE)
    val proximityCalculationRequired by bool(PROXIMITY_CALCULATION_FOR_VEHICLE_POSITION_REQUIRED)
}

class Speed(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val averageSpeedReset by double(AVERAGE_SPEED_RESET)
    val averageSpeedStart by double(AVERAGE_SPEED_START)
}

/**
 * eventActive is the only Boolean; the four other statuses stay raw Ints.
 */
class Sunroof(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val eventState by int(SUNROOF_EVENT)
    val eventActive by bool(SUNROOF_EVENT_ACTIVE)
    val state by int(SUNROOF_STATUS)
    val blindFrontState by int(SUNROOF_BLIND_STATUS_FRONT)
    val blindRearState by int(SUNROOF_BLIND_STATUS_REAR)
}

/**
 * Types are mixed: overallRange and the gas values are doubles, while AdBlue, electrical and
 * liquid values are Ints.
 */
class Tank(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val overallRange by double(OVERALL_RANGE)
    val adBlueLevel by int(TANK_AD_BLUE_LEVEL)
    /**
     * This reads SOC_ELECTRICAL_LEVEL, a different key from the SOC key behind VehicleData.soc.
     */
    val electricalLevel by int(SOC_ELECTRICAL_LEVEL)
    val electricalRange by int(RANGE_ELECTRIC)
    val gasLevel by double(GAS_TANK_LEVEL)
    val gasRange by double(GAS_TANK_RANGE)
    val liquidLevel by int(TANK_LEVEL_PERCENT)
    val liquidRange by int(RANGE_LIQUID)
}

class Theft(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val interiorProtectionStatus by int(INTERIOR_PROTECTION_SENSOR_STATUS)
    val keyActivationState by bool(KEY_ACTIVATION_STATE)
    val theftAlarmActive by bool(THEFT_ALARM_ACTIVE)
    val theftSystemArmed by bool(THEFT_SYSTEM_ARMED)
    val towProtectionSensorStatus by int(TOW_PROTECTION_SENSOR_STATUS)
    /**
     * enumForId maps the raw reason to a TheftWarningReasonState, or to null for an id no constant
     * has.
     */
    val lastTheftWarningReason by int(LAST_THEFT_WARNING_REASON) { enumForId<TheftWarningReasonState>(it) }
    val lastTheftWarning by long(LAST_THEFT_WARNING)
    /**
     * collision is a nested group on the same map, so theft.collision reads its keys from this
     * same update.
     */
    val collision = Collision(attributes)
}

/**
 * lastParkEvent is read as a Long and lastParkEventNotConfirmed as a Boolean, while the level,
 * type and sensor status are Ints.
 */
class Collision(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val lastParkEvent by long(LAST_PARK_EVENT)
    val lastParkEventNotConfirmed by bool(LAST_PARK_EVENT_NOT_CONFIRMED)
    val parkEventSensorStatus by int(PARK_EVENT_SENSOR_STATUS)
    val parkEventLevel by int(PARK_EVENT_LEVEL)
    val parkEventType by int(PARK_EVENT_TYPE)
}

/**
 * Pressures are doubles, the measurement timestamp a Long and the rest Ints.
 */
class Tire(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val tirePressureFrontLeft by double(TIRE_PRESSURE_FRONT_LEFT)
    val tirePressureFrontRight by double(TIRE_PRESSURE_FRONT_RIGHT)
    val tirePressureRearLeft by double(TIRE_PRESSURE_REAR_LEFT)
    val tirePressureRearRight by double(TIRE_PRESSURE_REAR_RIGHT)
    val tireMarkerFrontLeft by int(TIRE_MARKER_FRONT_LEFT)
    val tireMarkerFrontRight by int(TIRE_MARKER_FRONT_RIGHT)
    val tireMarkerRearLeft by int(TIRE_MARKER_REAR_LEFT)
    val tireMarkerRearRight by int(TIRE_MARKER_REAR_RIGHT)
    val tirePressureMeasurementTimestamp by long(TIRE_PRESSURE_MEAS_TIMESTAMP)
    val tireSensorAvailable by int(TIRE_SENSOR_AVAILABLE)
    val warningTireSrdk by int(TIRE_WARNING_SRDK)
}

class VehicleData(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val batteryState by int(STARTER_BATTERY_STATE)
    val doorLockStateGas by bool(DOOR_LOCK_STATUS_GAS)
    val engineHoodStatus by bool(ENGINE_HOOD_STATUS)
    val filterParticleState by int(FILTER_PARTICLE_LOADING)
    /**
     * The overall lock status is an Int here, while Door reads each door's lock state as a
     * Boolean.
     */
    val lockStateOverall by int(DOOR_LOCK_STATUS_OVERALL)
    val odo by int(ODO)
    val parkBrakeState by bool(PARK_BRAKE_STATUS)
    val rooftopState by int(ROOFTOP_STATUS)
    val serviceIntervalDays by int(SERVICE_INTERVAL_DAYS)
    val serviceIntervalDistance by int(SERVICE_INTERVAL_DISTANCE)
    val soc by int(SOC)
    /**
     * Hands back the generated list of speed alert configurations unconverted.
     */
    val speedAlertConfiguration by value(SPEED_ALERT_CONFIGURATION) { it.speedAlertConfigurationValue.speedAlertConfigurationsList }
    val speedUnitFromIc by bool(SPEED_UNIT_FROM_IC)
    val vehicleDataConnectionState by bool(VEHICLE_DATA_CONNECTION_STATE)
    val vTime by int(V_TIME)
}

/**
 * Mostly Booleans; tireLevelPrw and warningTireLamp are the only Ints.
 */
class Warnings(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val electricalRangeSkipIndication by bool(ELECTRICAL_RANGE_SKIP_INDICATION)
    val liquidRangeSkipIndication by bool(LIQUID_RANGE_SKIP_INDICATION)
    val tireLevelPrw by int(TIRE_LEVEL_PRW)
    val warningBrakeFluid by bool(WARNING_BRAKE_FLUID)
    val warningBrakeLiningWear by bool(WARNING_BRAKE_LINING_WEAR)
    val warningCoolantLevelLow by bool(WARNING_COOLANT_LEVEL_LOW)
    val warningEngineLight by bool(WARNING_ENGINE_LIGHT)
    val warningLowBattery by bool(WARNING_LOW_BATTERY)
    val warningTireLamp by int(WARNING_TIRE_LAMP)
    val warningTireSprw by bool(WARNING_TIRE_SPRW)
    val warningWashWater by bool(WARNING_WASH_WATER)
}

/**
 * All nine statuses are raw Ints with no enum mapping.
 */
class Windows(attributes: VehicleAttributesMap) : AttributeGroup(attributes) {
    val blindRearState by int(WINDOW_BLIND_STATUS_REAR)
    val blindRearLeftState by int(WINDOW_BLIND_STATUS_REAR_LEFT)
    val blindRearRightState by int(WINDOW_BLIND_STATUS_REAR_RIGHT)
    val stateOverall by int(WINDOW_STATUS_OVERALL)
    val stateFrontLeft by int(WINDOW_STATUS_FRONT_LEFT)
    val stateFrontRight by int(WINDOW_STATUS_FRONT_RIGHT)
    val stateRearLeft by int(WINDOW_STATUS_REAR_LEFT)
    val stateRearRight by int(WINDOW_STATUS_REAR_RIGHT)
    val flipWindowStatus by int(FLIP_WINDOW_STATUS)
}
