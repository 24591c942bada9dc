/*
 * Keeps one flat Realm row per vehicle holding the latest value of every status attribute, and
 * rebuilds a VehicleStatus from it. updateVehicleStatus opens a transaction, finds or creates the
 * row for the update's finOrVin, and write merges the update field by field through keep and the
 * mapper's toRealm converters. loadVehicleStatus reads the row back through read and readZev,
 * wrapping each stored field in a mapper call or a Stored* function object built with this cache
 * and an initial status. Every field written in write has a matching read call, and the two sides
 * must be changed together.
 */
package com.ixtatia.mbcarkit.persistance

import com.ixtatia.mbcarkit.business.model.vehicle.*
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DisplayUnitCase.*
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeDouble
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleAttributeInt
import com.ixtatia.mbcarkit.persistance.model.RealmVehicleState
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Keeps the latest status of each vehicle in Realm. An update writes the attributes it brings;
 * one that is not a full update keeps the attributes it does not bring, a full update drops them.
 */
internal class RealmStatusCache(private val configuration: RealmConfiguration) {

    /**
     * Created once per cache. The attribute functions look it up as cache.vehicleStatusMapper when
     * invoked, so they use this same instance, and write takes it into a local before the merge.
     */
    val vehicleStatusMapper = VehicleStatusMapper()

    /**
     * Each update runs in its own transaction, so a merge is all or nothing: if a converter
     * throws, the row keeps all its previous values.
     */
    fun updateVehicleStatus(update: VehicleStatusUpdate) {
        // use closes the Realm instance after the transaction has finished; no managed object
        // leaves this block.
        Realm.getInstance(configuration).use { realm ->
            realm.executeTransaction {
                // Finds the row by the update's finOrVin. A vehicle seen for the first time gets a
                // fresh row whose fields are null until write fills them, so a first partial
                // update leaves every attribute it does not bring unset.
                val state = it.where(RealmVehicleState::class.java).equalTo(FIN_OR_VIN, update.finOrVin).findFirst()
                    ?: it.createObject(RealmVehicleState::class.java)
                write(state, update)
            }
        }
    }

    /** The stored status of the vehicle, or null if no update of it has been stored. */
    fun loadVehicleStatus(finOrVin: String): VehicleStatus? =
        Realm.getInstance(configuration).use { realm ->
            realm.where(RealmVehicleState::class.java).equalTo(FIN_OR_VIN, finOrVin).findFirst()?.let { read(it) }
        }

    /**
     * Chooses what one field holds after an update. The update's value wins when it was received;
     * otherwise a full update clears the field and a partial one keeps it. Example: soc stored as
     * 80 and not received in the update gives 80 for a partial update and null for a full one,
     * which read then shows as not received. Soc received as 60 gives 60 in both cases.
     */
    private fun <A, R> keep(attribute: VehicleAttribute<A, *>, stored: R?, fullUpdate: Boolean, toRealm: (VehicleAttribute<A, *>) -> R): R? =
        when {
            // Every status other than NOT_RECEIVED counts as received and is converted, so it
            // overwrites the stored value even in a partial update.
            attribute.status != StatusEnum.NOT_RECEIVED -> toRealm(attribute)
            // Reached only for an attribute that was not received; null is what read treats as
            // nothing stored.
            fullUpdate -> null
            else -> stored
        }

    /**
     * Merges one update into the managed row. It assigns fields of a managed object, so it may
     * only run inside the transaction opened by updateVehicleStatus.
     */
    private fun write(state: RealmVehicleState, update: VehicleStatusUpdate) {
        val mapper = vehicleStatusMapper
        // Read once so that every keep call below follows the same rule.
        val fullUpdate = update.fullUpdate
        state.apply {
            // Gives a freshly created row its key, without which loadVehicleStatus could not find
            // it; an existing row gets the same value again.
            finOrVin = update.finOrVin
            // The sequence number and event timestamp bypass keep: each update, full or partial,
            // overwrites them.
            sequenceNumber = update.sequenceNumber
            eventTimeStamp = update.eventTimeStamp
            // Each line passes the update's attribute, the row's current field (read before it is
            // reassigned) and the converter for the field's Realm type: toRealmInt, toRealmDouble,
            // toRealmLong or a structured one. The converter must match the type the field is
            // declared with, and read must use the same kind for that field.
            auxheatActiveState = keep(update.auxheatActiveState, auxheatActiveState, fullUpdate, mapper::toRealmInt)
            auxHeatRuntime = keep(update.auxheatRuntime, auxHeatRuntime, fullUpdate, mapper::toRealmInt)
            auxheatState = keep(update.auxheatState, auxheatState, fullUpdate, mapper::toRealmInt)
            auxheatTime1 = keep(update.auxheatTime1, auxheatTime1, fullUpdate, mapper::toRealmInt)
            auxheatTime2 = keep(update.auxheatTime2, auxheatTime2, fullUpdate, mapper::toRealmInt)
            auxheatTime3 = keep(update.auxheatTime3, auxheatTime3, fullUpdate, mapper::toRealmInt)
            auxheatTimeSelection = keep(update.auxheatTimeSelection, auxheatTimeSelection, fullUpdate, mapper::toRealmInt)
            auxheatWarnings = keep(update.auxheatWarnings, auxheatWarnings, fullUpdate, mapper::toRealmInt)
            // Average speed, the distances and the consumptions are doubles, and read gives them
            // through double with SPEED_UNIT, DISTANCE_UNIT or a consumption unit; the ZE
            // distances and driven times below are ints, read through int.
            averageSpeedReset = keep(update.averageSpeedReset, averageSpeedReset, fullUpdate, mapper::toRealmDouble)
            averageSpeedStart = keep(update.averageSpeedStart, averageSpeedStart, fullUpdate, mapper::toRealmDouble)
            // The starter battery state is stored as an int and read back as an enum through
            // enumState with BatteryState.UNKNOWN as fallback.
            batteryState = keep(update.batteryState, batteryState, fullUpdate, mapper::toRealmInt)
            // Decklid lock and open state form one pair that read passes to door, like the four
            // doors below.
            decklidLockState = keep(update.decklidLockState, decklidLockState, fullUpdate, mapper::toRealmInt)
            decklidState = keep(update.decklidState, decklidState, fullUpdate, mapper::toRealmInt)
            distanceElectricalReset = keep(update.distanceElectricalReset, distanceElectricalReset, fullUpdate, mapper::toRealmDouble)
            distanceElectricalStart = keep(update.distanceElectricalStart, distanceElectricalStart, fullUpdate, mapper::toRealmDouble)
            distanceGasReset = keep(update.distanceGasReset, distanceGasReset, fullUpdate, mapper::toRealmDouble)
            distanceGasStart = keep(update.distanceGasStart, distanceGasStart, fullUpdate, mapper::toRealmDouble)
            // The update's liquid distances fill distanceReset and distanceStart; read uses this
            // one pair both for the overall distance and for the liquid statistics.
            distanceReset = keep(update.distanceLiquidReset, distanceReset, fullUpdate, mapper::toRealmDouble)
            distanceStart = keep(update.distanceLiquidStart, distanceStart, fullUpdate, mapper::toRealmDouble)
            distanceZeReset = keep(update.distanceZeReset, distanceZeReset, fullUpdate, mapper::toRealmInt)
            distanceZeStart = keep(update.distanceZeStart, distanceZeStart, fullUpdate, mapper::toRealmInt)
            // Each door stores its lock state and open state separately, so either can be received
            // without the other.
            doorLockStateFrontLeft = keep(update.doorLockStateFrontLeft, doorLockStateFrontLeft, fullUpdate, mapper::toRealmInt)
            doorStateFrontLeft = keep(update.doorStateFrontLeft, doorStateFrontLeft, fullUpdate, mapper::toRealmInt)
            doorLockStateFrontRight = keep(update.doorLockStateFrontRight, doorLockStateFrontRight, fullUpdate, mapper::toRealmInt)
            doorStateFrontRight = keep(update.doorStateFrontRight, doorStateFrontRight, fullUpdate, mapper::toRealmInt)
            doorLockStateGas = keep(update.doorLockStateGas, doorLockStateGas, fullUpdate, mapper::toRealmInt)
            doorLockStateRearLeft = keep(update.doorLockStateRearLeft, doorLockStateRearLeft, fullUpdate, mapper::toRealmInt)
            doorStateRearLeft = keep(update.doorStateRearLeft, doorStateRearLeft, fullUpdate, mapper::toRealmInt)
            doorLockStateRearRight = keep(update.doorLockStateRearRight, doorLockStateRearRight, fullUpdate, mapper::toRealmInt)
            doorStateRearRight = keep(update.doorStateRearRight, doorStateRearRight, fullUpdate, mapper::toRealmInt)
            drivenTimeReset = keep(update.drivenTimeReset, drivenTimeReset, fullUpdate, mapper::toRealmInt)
            drivenTimeStart = keep(update.drivenTimeStart, drivenTimeStart, fullUpdate, mapper::toRealmInt)
            drivenTimeZEReset = keep(update.drivenTimeZeReset, drivenTimeZEReset, fullUpdate, mapper::toRealmInt)
            drivenTimeZEStart = keep(update.drivenTimeZeStart, drivenTimeZEStart, fullUpdate, mapper::toRealmInt)
            // The eco score parts are ints read as StoredRatio, while the bonus range is a double
            // read with DISTANCE_UNIT.
            ecoScoreAccel = keep(update.ecoScoreAccel, ecoScoreAccel, fullUpdate, mapper::toRealmInt)
            ecoScoreBonusRange = keep(update.ecoScoreBonusRange, ecoScoreBonusRange, fullUpdate, mapper::toRealmDouble)
            ecoScoreConst = keep(update.ecoScoreConst, ecoScoreConst, fullUpdate, mapper::toRealmInt)
            ecoScoreFreeWhl = keep(update.ecoScoreFreeWhl, ecoScoreFreeWhl, fullUpdate, mapper::toRealmInt)
            ecoScoreTotal = keep(update.ecoScoreTotal, ecoScoreTotal, fullUpdate, mapper::toRealmInt)
            engineHoodStatus = keep(update.engineHoodStatus, engineHoodStatus, fullUpdate, mapper::toRealmInt)
            electricConsumptionReset = keep(update.fuelConsumptionReset, electricConsumptionReset, fullUpdate, mapper::toRealmDouble)
            electricConsumptionStart = keep(update.fuelConsumptionStart, electricConsumptionStart, fullUpdate, mapper::toRealmDouble)
            electricalRangeSkipIndication = keep(update.gasRangeDeltaThreshold, electricalRangeSkipIndication, fullUpdate, mapper::toRealmInt)
            engineState = keep(update.engineState, engineState, fullUpdate, mapper::toRealmInt)
            filterParticelState = keep(update.filterParticleState, filterParticelState, fullUpdate, mapper::toRealmInt)
            gasConsumptionReset = keep(update.gasConsumptionReset, gasConsumptionReset, fullUpdate, mapper::toRealmDouble)
            gasConsumptionStart = keep(update.gasConsumptionStart, gasConsumptionStart, fullUpdate, mapper::toRealmDouble)
            // Health status is kept as a plain int and read with no display unit.
            healthStatus = keep(update.healthStatus, healthStatus, fullUpdate, mapper::toRealmInt)
            ignitionState = keep(update.ignitionState, ignitionState, fullUpdate, mapper::toRealmInt)
            interiorProtectionStatus = keep(update.interiorProtectionStatus, interiorProtectionStatus, fullUpdate, mapper::toRealmInt)
            keyActivationState = keep(update.keyActivationState, keyActivationState, fullUpdate, mapper::toRealmInt)
            languageHu = keep(update.languageHu, languageHu, fullUpdate, mapper::toRealmInt)
            // Timestamps such as the last park event are stored as longs through toRealmLong and
            // read back as StoredLong.
            lastParkEvent = keep(update.lastParkEvent, lastParkEvent, fullUpdate, mapper::toRealmLong)
            lastParkEventNotConfirmed = keep(update.lastParkEventNotConfirmed, lastParkEventNotConfirmed, fullUpdate, mapper::toRealmInt)
            parkEventSensorStatus = keep(update.parkEventSensorStatus, parkEventSensorStatus, fullUpdate, mapper::toRealmInt)
            liquidConsumptionReset = keep(update.liquidConsumptionReset, liquidConsumptionReset, fullUpdate, mapper::toRealmDouble)
            liquidConsumptionStart = keep(update.liquidConsumptionStart, liquidConsumptionStart, fullUpdate, mapper::toRealmDouble)
            liquidRangeSkipIndication = keep(update.liquidRangeDeltaThreshold, liquidRangeSkipIndication, fullUpdate, mapper::toRealmInt)
            // The names of a row field and of its update attribute may differ, as lockStateOverall
            // going into lockStatusOverall here, so a rename has to follow the pairs as they are
            // written.
            lockStatusOverall = keep(update.lockStateOverall, lockStatusOverall, fullUpdate, mapper::toRealmInt)
            // The odometer is an int and read gives it DISTANCE_UNIT.
            odo = keep(update.odo, odo, fullUpdate, mapper::toRealmInt)
            overallRange = keep(update.overallRange, overallRange, fullUpdate, mapper::toRealmDouble)
            parkBrakeState = keep(update.parkBrakeState, parkBrakeState, fullUpdate, mapper::toRealmInt)
            parkEventLevel = keep(update.parkEventLevel, parkEventLevel, fullUpdate, mapper::toRealmInt)
            parkEventType = keep(update.parkEventType, parkEventType, fullUpdate, mapper::toRealmInt)
            // Heading, latitude and longitude are doubles read as StoredDouble; the position error
            // code is read as an enum with VehicleLocationErrorState.UNKNOWN as fallback.
            positionHeading = keep(update.positionHeading, positionHeading, fullUpdate, mapper::toRealmDouble)
            positionLat = keep(update.positionLatitude, positionLat, fullUpdate, mapper::toRealmDouble)
            positionLong = keep(update.positionLongitude, positionLong, fullUpdate, mapper::toRealmDouble)
            positionErrorCode = keep(update.positionErrorCode, positionErrorCode, fullUpdate, mapper::toRealmInt)
            proximityRequiredForLocation = keep(update.proximityCalculationRequired, proximityRequiredForLocation, fullUpdate, mapper::toRealmInt)
            remoteStartActive = keep(update.remoteStartActive, remoteStartActive, fullUpdate, mapper::toRealmInt)
            // The remote start temperature is a double read back as StoredTemperature; its end
            // time is a long.
            remoteStartTemperature = keep(update.remoteStartTemperature, remoteStartTemperature, fullUpdate, mapper::toRealmDouble)
            remoteStartEndtime = keep(update.remoteStartEndtime, remoteStartEndtime, fullUpdate, mapper::toRealmLong)
            rooftopState = keep(update.rooftopState, rooftopState, fullUpdate, mapper::toRealmInt)
            serviceIntervalDays = keep(update.serviceIntervalDays, serviceIntervalDays, fullUpdate, mapper::toRealmInt)
            serviceIntervalDistance = keep(update.serviceIntervalDistance, serviceIntervalDistance, fullUpdate, mapper::toRealmInt)
            soc = keep(update.soc, soc, fullUpdate, mapper::toRealmInt)
            // The speed alert configuration is structured and has its own converter; read turns it
            // back through mapAttributeSpeedAlertConfigurationToVehicleAttribute directly, with no
            // Stored* object.
            speedAlertConfiguration = keep(update.speedAlertConfiguration, speedAlertConfiguration, fullUpdate, mapper::toRealmSpeedAlertConfiguration)
            speedUnitFromIc = keep(update.speedUnitFromIc, speedUnitFromIc, fullUpdate, mapper::toRealmInt)
            stateOverall = keep(update.stateOverall, stateOverall, fullUpdate, mapper::toRealmInt)
            sunroofEventState = keep(update.sunroofEventState, sunroofEventState, fullUpdate, mapper::toRealmInt)
            sunroofEventActive = keep(update.sunroofEventActive, sunroofEventActive, fullUpdate, mapper::toRealmInt)
            sunroofState = keep(update.sunroofState, sunroofState, fullUpdate, mapper::toRealmInt)
            sunroofStatusFrontBlind = keep(update.sunroofBlindFrontState, sunroofStatusFrontBlind, fullUpdate, mapper::toRealmInt)
            sunroofStatusRearBlind = keep(update.sunroofBlindRearState, sunroofStatusRearBlind, fullUpdate, mapper::toRealmInt)
            // Tank levels read back as StoredRatio except the gas level, which is a double read
            // with RATIO_UNIT; the ranges use DISTANCE_UNIT.
            tankAdBlueLevel = keep(update.tankAdBlueLevel, tankAdBlueLevel, fullUpdate, mapper::toRealmInt)
            tankElectricalLevel = keep(update.tankElectricalLevel, tankElectricalLevel, fullUpdate, mapper::toRealmInt)
            tankElectricalRange = keep(update.tankElectricalRange, tankElectricalRange, fullUpdate, mapper::toRealmInt)
            tankGasLevel = keep(update.tankGasLevel, tankGasLevel, fullUpdate, mapper::toRealmDouble)
            tankGasRange = keep(update.tankGasRange, tankGasRange, fullUpdate, mapper::toRealmDouble)
            tankLiquidLevel = keep(update.tankLiquidLevel, tankLiquidLevel, fullUpdate, mapper::toRealmInt)
            tankLiquidRange = keep(update.tankLiquidRange, tankLiquidRange, fullUpdate, mapper::toRealmInt)
            // Head unit settings: language and temperature unit are read as plain ints with no
            // display unit, the time format as StoredTimeFormat and the tracking state as
            // StoredOnOffState.
            temperatureUnitHu = keep(update.temperatureUnitHu, temperatureUnitHu, fullUpdate, mapper::toRealmInt)
            theftAlarmActive = keep(update.theftAlarmActive, theftAlarmActive, fullUpdate, mapper::toRealmInt)
            theftSystemArmed = keep(update.theftSystemArmed, theftSystemArmed, fullUpdate, mapper::toRealmInt)
            timeFormatHu = keep(update.timeFormatHu, timeFormatHu, fullUpdate, mapper::toRealmInt)
            tireLevelPrw = keep(update.tireLevelPrw, tireLevelPrw, fullUpdate, mapper::toRealmInt)
            // Tire pressures are doubles read as StoredTirePressure, and each pairs with the
            // marker int of the same wheel in tire.
            tirePressureFrontLeft = keep(update.tirePressureFrontLeft, tirePressureFrontLeft, fullUpdate, mapper::toRealmDouble)
            tirePressureFrontRight = keep(update.tirePressureFrontRight, tirePressureFrontRight, fullUpdate, mapper::toRealmDouble)
            tirePressureRearLeft = keep(update.tirePressureRearLeft, tirePressureRearLeft, fullUpdate, mapper::toRealmDouble)
            tirePressureRearRight = keep(update.tirePressureRearRight, tirePressureRearRight, fullUpdate, mapper::toRealmDouble)
            // The tire markers fill the warning level of each tire in read.
            tireMarkerFrontLeft = keep(update.tireMarkerFrontLeft, tireMarkerFrontLeft, fullUpdate, mapper::toRealmInt)
            tireMarkerFrontRight = keep(update.tireMarkerFrontRight, tireMarkerFrontRight, fullUpdate, mapper::toRealmInt)
            tireMarkerRearLeft = keep(update.tireMarkerRearLeft, tireMarkerRearLeft, fullUpdate, mapper::toRealmInt)
            tireMarkerRearRight = keep(update.tireMarkerRearRight, tireMarkerRearRight, fullUpdate, mapper::toRealmInt)
            tirePressureMeasurementTimestamp = keep(update.tirePressureMeasurementTimestamp, tirePressureMeasurementTimestamp, fullUpdate, mapper::toRealmLong)
            tireSensorAvailable = keep(update.tireSensorAvailable, tireSensorAvailable, fullUpdate, mapper::toRealmInt)
            towProtectionSensorStatus = keep(update.towProtectionSensorStatus, towProtectionSensorStatus, fullUpdate, mapper::toRealmInt)
            trackingStateHu = keep(update.trackingStateHu, trackingStateHu, fullUpdate, mapper::toRealmInt)
            vehicleDataConnectionState = keep(update.vehicleDataConnectionState, vehicleDataConnectionState, fullUpdate, mapper::toRealmInt)
            vehicleLockState = keep(update.vehicleLockState, vehicleLockState, fullUpdate, mapper::toRealmInt)
            fuelFlapState = keep(update.fuelFlapState, fuelFlapState, fullUpdate, mapper::toRealmInt)
            vTime = keep(update.vTime, vTime, fullUpdate, mapper::toRealmInt)
            // Most warnings are ints read as StoredOnOffState; the tire lamp is read as a plain
            // int and the SRDK warning feeds the tires' overall warning level.
            warningBrakeFluid = keep(update.warningBrakeFluid, warningBrakeFluid, fullUpdate, mapper::toRealmInt)
            warningBrakeLiningWear = keep(update.warningBrakeLiningWear, warningBrakeLiningWear, fullUpdate, mapper::toRealmInt)
            warningCoolantLevelLow = keep(update.warningCoolantLevelLow, warningCoolantLevelLow, fullUpdate, mapper::toRealmInt)
            warningEngineLight = keep(update.warningEngineLight, warningEngineLight, fullUpdate, mapper::toRealmInt)
            warningLowBattery = keep(update.warningLowBattery, warningLowBattery, fullUpdate, mapper::toRealmInt)
            warningTireLamp = keep(update.warningTireLamp, warningTireLamp, fullUpdate, mapper::toRealmInt)
            warningTireSprw = keep(update.warningTireSprw, warningTireSprw, fullUpdate, mapper::toRealmInt)
            warningTireSrdk = keep(update.warningTireSrdk, warningTireSrdk, fullUpdate, mapper::toRealmInt)
            warningWashWater = keep(update.warningWashWater, warningWashWater, fullUpdate, mapper::toRealmInt)
            // The three rear blind positions are read as StoredWindowBlindState.
            windowStatusRearBlind = keep(update.rearSideWindowBlindPosition, windowStatusRearBlind, fullUpdate, mapper::toRealmInt)
            windowStatusRearLeftBlind = keep(update.rearSideLeftWindowBlindPosition, windowStatusRearLeftBlind, fullUpdate, mapper::toRealmInt)
            windowStatusRearRightBlind = keep(update.rearSideRightWindowBlindPosition, windowStatusRearRightBlind, fullUpdate, mapper::toRealmInt)
            // The overall window state reads as StoredWindowsOverallStatus and each single window
            // as StoredWindowState.
            windowStateOverall = keep(update.windowStateOverall, windowStateOverall, fullUpdate, mapper::toRealmInt)
            windowStateFrontLeft = keep(update.windowStateFrontLeft, windowStateFrontLeft, fullUpdate, mapper::toRealmInt)
            windowStateFrontRight = keep(update.windowStateFrontRight, windowStateFrontRight, fullUpdate, mapper::toRealmInt)
            windowStateRearLeft = keep(update.windowStateRearLeft, windowStateRearLeft, fullUpdate, mapper::toRealmInt)
            windowStateRearRight = keep(update.windowStateRearRight, windowStateRearRight, fullUpdate, mapper::toRealmInt)
            flipWindowStatus = keep(update.flipWindowStatus, flipWindowStatus, fullUpdate, mapper::toRealmInt)
            // The weekly set and weekly profile are structured; the profile is read back straight
            // through the mapper, the set through StoredWeeklySet.
            weeklySetHU = keep(update.weeklySetHU, weeklySetHU, fullUpdate, mapper::toRealmWeeklySet)
            weeklyProfile = keep(update.weeklyProfile, weeklyProfile, fullUpdate, mapper::toRealmWeeklyProfile)
            // The teenage and valet driving modes are read as enums with DrivingModeState.UNKNOWN
            // as fallback.
            teenageDrivingMode = keep(update.teenageDrivingMode, teenageDrivingMode, fullUpdate, mapper::toRealmInt)
            valetDrivingMode = keep(update.valetDrivingMode, valetDrivingMode, fullUpdate, mapper::toRealmInt)
            // The last theft alarm reason is an int read as StoredTheftWarningReasonState, and the
            // alarm type is a long read as StoredLong for lastTheftWarning.
            lastTheftWarningReason = keep(update.theftLastAlarmReason, lastTheftWarningReason, fullUpdate, mapper::toRealmInt)
            lastTheftWarning = keep(update.theftLastAlarmType, lastTheftWarning, fullUpdate, mapper::toRealmLong)
            // From here on the attributes come from the update's zevStatus; they follow the same
            // keep rule and are read back by readZev.
            zevActive = keep(update.zevStatus.activeState, zevActive, fullUpdate, mapper::toRealmInt)
            selectedChargeProgram = keep(update.zevStatus.selectedChargeProgram, selectedChargeProgram, fullUpdate, mapper::toRealmInt)
            maxSoc = keep(update.zevStatus.maxSocPercent, maxSoc, fullUpdate, mapper::toRealmInt)
            maxSocLowerLimit = keep(update.zevStatus.maxSocLowerLimit, maxSocLowerLimit, fullUpdate, mapper::toRealmInt)
            maxSocUpperLimit = keep(update.zevStatus.maxSocUpperLimit, maxSocUpperLimit, fullUpdate, mapper::toRealmInt)
            minSocLowerLimit = keep(update.zevStatus.minSocLowerLimit, minSocLowerLimit, fullUpdate, mapper::toRealmInt)
            minSocUpperLimit = keep(update.zevStatus.minSocUpperLimit, minSocUpperLimit, fullUpdate, mapper::toRealmInt)
            // Charging mode and the smart charging fields are plain ints read with no display
            // unit.
            chargingMode = keep(update.zevStatus.chargingMode, chargingMode, fullUpdate, mapper::toRealmInt)
            smartCharging = keep(update.zevStatus.smartCharging, smartCharging, fullUpdate, mapper::toRealmInt)
            smartChargingDeparture2 = keep(update.zevStatus.smartChargingAtDeparture2, smartChargingDeparture2, fullUpdate, mapper::toRealmInt)
            smartChargingDeparture = keep(update.zevStatus.smartChargingAtDeparture, smartChargingDeparture, fullUpdate, mapper::toRealmInt)
            // The seven cabin temperature points are doubles, each read back as StoredTemperature
            // inside ZevTemperature.
            temperaturePointFrontCenter = keep(update.zevStatus.temperaturePointFrontCenter, temperaturePointFrontCenter, fullUpdate, mapper::toRealmDouble)
            temperaturePointFrontLeft = keep(update.zevStatus.temperaturePointFrontLeft, temperaturePointFrontLeft, fullUpdate, mapper::toRealmDouble)
            temperaturePointFrontRight = keep(update.zevStatus.temperaturePointFrontRight, temperaturePointFrontRight, fullUpdate, mapper::toRealmDouble)
            temperaturePointRearCenter = keep(update.zevStatus.temperaturePointRearCenter, temperaturePointRearCenter, fullUpdate, mapper::toRealmDouble)
            temperaturePointRearCenter2 = keep(update.zevStatus.temperaturePointRear2Center, temperaturePointRearCenter2, fullUpdate, mapper::toRealmDouble)
            temperaturePointRearLeft = keep(update.zevStatus.temperaturePointRearLeft, temperaturePointRearLeft, fullUpdate, mapper::toRealmDouble)
            temperaturePointRearRight = keep(update.zevStatus.temperaturePointRearRight, temperaturePointRearRight, fullUpdate, mapper::toRealmDouble)
            // Weekday and weekend tariffs share toRealmTariff and are both read back as
            // StoredTariffs.
            weekdayTariff = keep(update.zevStatus.weekdayTariff, weekdayTariff, fullUpdate, mapper::toRealmTariff)
            weekendTariff = keep(update.zevStatus.weekendTariff, weekendTariff, fullUpdate, mapper::toRealmTariff)
            chargingPower = keep(update.zevStatus.chargingPower, chargingPower, fullUpdate, mapper::toRealmDouble)
            // The departure time is an int read as StoredZevClockHour, and its weekday is read as
            // StoredDay.
            departureTime = keep(update.zevStatus.departureTime, departureTime, fullUpdate, mapper::toRealmInt)
            departureTimeMode = keep(update.zevStatus.departureTimeMode, departureTimeMode, fullUpdate, mapper::toRealmInt)
            departureTimeSoc = keep(update.zevStatus.departureTimeSoc, departureTimeSoc, fullUpdate, mapper::toRealmInt)
            departureTimeWeekday = keep(update.zevStatus.departureTimeWeekday, departureTimeWeekday, fullUpdate, mapper::toRealmInt)
            endOfChargeTime = keep(update.zevStatus.endOfChargeTime, endOfChargeTime, fullUpdate, mapper::toRealmInt)
            endOfChargeTimeRelative = keep(update.zevStatus.endOfChargeTimeRelative, endOfChargeTimeRelative, fullUpdate, mapper::toRealmInt)
            endOfChargeTimeWeekday = keep(update.zevStatus.endOfChargeTimeWeekday, endOfChargeTimeWeekday, fullUpdate, mapper::toRealmInt)
            maxRange = keep(update.zevStatus.maxRangeElectric, maxRange, fullUpdate, mapper::toRealmInt)
            // Precondition flags are ints read as StoredActiveState, except
            // precondAtDepartureDisable, which is read as StoredOnOffState.
            precondActive = keep(update.zevStatus.precondActive, precondActive, fullUpdate, mapper::toRealmInt)
            precondAtDeparture = keep(update.zevStatus.precondAtDeparture, precondAtDeparture, fullUpdate, mapper::toRealmInt)
            precondAtDepartureDisable = keep(update.zevStatus.precondAtDepartureDisable, precondAtDepartureDisable, fullUpdate, mapper::toRealmInt)
            precondDuration = keep(update.zevStatus.precondDuration, precondDuration, fullUpdate, mapper::toRealmInt)
            precondError = keep(update.zevStatus.precondError, precondError, fullUpdate, mapper::toRealmInt)
            precondNow = keep(update.zevStatus.precondNow, precondNow, fullUpdate, mapper::toRealmInt)
            precondNowError = keep(update.zevStatus.precondNowError, precondNowError, fullUpdate, mapper::toRealmInt)
            precondSeatFrontLeft = keep(update.zevStatus.precondSeatFrontLeft, precondSeatFrontLeft, fullUpdate, mapper::toRealmInt)
            precondSeatFrontRight = keep(update.zevStatus.precondSeatFrontRight, precondSeatFrontRight, fullUpdate, mapper::toRealmInt)
            precondSeatRearLeft = keep(update.zevStatus.precondSeatRearLeft, precondSeatRearLeft, fullUpdate, mapper::toRealmInt)
            precondSeatRearRight = keep(update.zevStatus.precondSeatRearRight, precondSeatRearRight, fullUpdate, mapper::toRealmInt)
            // SOC profiles and charging programs are lists converted as a whole: a received update
            // replaces the stored list, it does not merge entries.
            socprofile = keep(update.zevStatus.socProfiles, socprofile, fullUpdate, mapper::toRealmSocProfile)
            chargingProgram = keep(update.zevStatus.chargingPrograms, chargingProgram, fullUpdate, mapper::toRealmChargingProgram)
            bidirectionalChargingActive = keep(update.zevStatus.activeDischargingRequest, bidirectionalChargingActive, fullUpdate, mapper::toRealmInt)
            hybridWarnings = keep(update.zevStatus.hybridWarnings, hybridWarnings, fullUpdate, mapper::toRealmInt)
            minSoc = keep(update.zevStatus.minSocPercent, minSoc, fullUpdate, mapper::toRealmInt)
            acChargingCurrentLimitation = keep(update.zevStatus.acChargingCurrentLimitation, acChargingCurrentLimitation, fullUpdate, mapper::toRealmInt)
            chargingError = keep(update.zevStatus.chargingError, chargingError, fullUpdate, mapper::toRealmInt)
            chargingErrorInfrastructure = keep(update.zevStatus.chargingErrorInfrastructure, chargingErrorInfrastructure, fullUpdate, mapper::toRealmInt)
            chargingErrorWim = keep(update.zevStatus.chargingErrorWim, chargingErrorWim, fullUpdate, mapper::toRealmInt)
            // The charging break clock timers come from chargingBreakClockTimerActivationState and
            // go into chargingBreakClockTimer, read back as StoredChargingBreakClockTimers.
            chargingBreakClockTimer = keep(update.zevStatus.chargingBreakClockTimerActivationState, chargingBreakClockTimer, fullUpdate, mapper::toRealmChargingBreakClockTimers)
            chargingTimeType = keep(update.zevStatus.chargingTimeType, chargingTimeType, fullUpdate, mapper::toRealmInt)
            chargingActive = keep(update.zevStatus.chargingActive, chargingActive, fullUpdate, mapper::toRealmInt)
            nextDepartureTime = keep(update.zevStatus.nextDepartureTime, nextDepartureTime, fullUpdate, mapper::toRealmInt)
            nextDepartureTimeWeekday = keep(update.zevStatus.nextDepartureTimeWeekday, nextDepartureTimeWeekday, fullUpdate, mapper::toRealmInt)
            departureTimeIcon = keep(update.zevStatus.departureTimeIcon, departureTimeIcon, fullUpdate, mapper::toRealmInt)
            // The charging status is read as an enum with ChargingStatus.UNKNOWN as fallback.
            chargingStatus = keep(update.zevStatus.chargingStatus, chargingStatus, fullUpdate, mapper::toRealmInt)
            chargingPowerEcoLimit = keep(update.zevStatus.chargingPowerEcoLimit, chargingPowerEcoLimit, fullUpdate, mapper::toRealmInt)
            // The charge flaps are read as StoredChargeFlapStatus, and the couplers below as
            // StoredChargeCouplerLockStatus and StoredChargeCouplerStatus.
            chargeFlapDCStatus = keep(update.zevStatus.chargeFlapDCStatus, chargeFlapDCStatus, fullUpdate, mapper::toRealmInt)
            chargeFlapACStatus = keep(update.zevStatus.chargeFlapACStatus, chargeFlapACStatus, fullUpdate, mapper::toRealmInt)
            chargeCouplerDCLockStatus = keep(update.zevStatus.chargeCouplerDCLockStatus, chargeCouplerDCLockStatus, fullUpdate, mapper::toRealmInt)
            chargeCouplerACLockStatus = keep(update.zevStatus.chargeCouplerACLockStatus, chargeCouplerACLockStatus, fullUpdate, mapper::toRealmInt)
            chargeCouplerDCStatus = keep(update.zevStatus.chargeCouplerDCStatus, chargeCouplerDCStatus, fullUpdate, mapper::toRealmInt)
            chargeCouplerACStatus = keep(update.zevStatus.chargeCouplerACStatus, chargeCouplerACStatus, fullUpdate, mapper::toRealmInt)
            // The range assist drive-on time is a long read as StoredLong, and its SOC an int read
            // as StoredRatio.
            evRangeAssistDriveOnTime = keep(update.zevStatus.evRangeAssistDriveOnTime, evRangeAssistDriveOnTime, fullUpdate, mapper::toRealmLong)
            evRangeAssistDriveOnSOC = keep(update.zevStatus.evRangeAssistDriveOnSOC, evRangeAssistDriveOnSOC, fullUpdate, mapper::toRealmInt)
            // Charging power control is the last structured field. A new attribute needs a line
            // here and a read in read or readZev; otherwise it is stored but never shown.
            chargingPowerControl = keep(update.zevStatus.chargingPowerControl, chargingPowerControl, fullUpdate, mapper::toRealmChargingPowerControl)
        }
    }

    /** An attribute as the status shows it; not received where nothing is stored. */
    @Suppress("UNCHECKED_CAST")
    private fun <R, T, U> read(stored: R?, lambda: (R) -> () -> VehicleAttribute<T, *>): VehicleAttribute<T, U> =
        stored?.let { lambda(it)() as VehicleAttribute<T, U> } ?: notReceived()

    /**
     * A plain Int attribute: the row and unit case go straight to the mapper. read calls the
     * lambda to get a function, calls that at once, and casts the result to the unit type the
     * caller expects; a null field gives a not-received attribute.
     */
    private fun <U> int(stored: RealmVehicleAttributeInt?, unitCase: DisplayUnitCase): VehicleAttribute<Int, U> =
        read(stored) { { vehicleStatusMapper.mapAttributeIntToVehicleAttribute(it, unitCase) } }

    /**
     * The same for doubles, e.g. average speed with SPEED_UNIT or the overall range with
     * DISTANCE_UNIT.
     */
    private fun <U> double(stored: RealmVehicleAttributeDouble?, unitCase: DisplayUnitCase): VehicleAttribute<Double, U> =
        read(stored) { { vehicleStatusMapper.mapAttributeDoubleToVehicleAttribute(it, unitCase) } }

    /**
     * For enum states: the Int is mapped with no display unit and handed with the fallback
     * constant to VehicleStatus.stateForInt, whose result carries NoUnit. The fallback differs by
     * field, e.g. RunningState.NOT_RUNNING for the engine and SunroofBlindState.INTERMEDIATE for
     * the sunroof blinds, so a new field needs its own choice. A null field gives a not-received
     * attribute.
     */
    private inline fun <reified E : Enum<E>> enumState(stored: RealmVehicleAttributeInt?, unknown: E): VehicleAttribute<E, NoUnit> =
        stored?.let { VehicleStatus.stateForInt(vehicleStatusMapper.mapAttributeIntToVehicleAttribute(it, DISPLAYUNIT_NOT_SET), unknown) } ?: notReceived()

    /**
     * Rebuilds the whole status while the Realm instance is still open; read invokes every Stored*
     * object at once, so all values are taken from the row before it closes.
     */
    private fun read(state: RealmVehicleState): VehicleStatus {
        // A row without finOrVin gives "" both as the status id and as the id of its initial
        // state.
        val vin = state.finOrVin.orEmpty()
        // Built once per load and handed to every Stored* object of this status.
        val initial = VehicleStatus.initialState(vin)
        // Inside with(state) the bare names are the row's fields, which is why the cache must be
        // passed as this@RealmStatusCache.
        return with(state) {
            // Each field is read one of four ways: int or double for a plain value with a unit
            // case, enumState for an enum with a fallback, read with a Stored* object for a
            // converted value, or read with a direct mapper call for a structured value. A field
            // that is null in the row comes back not received. The auxheat warnings pass through
            // read with explicit types and then VehicleStatus.auxheatWarningsForInt. timestamp is
            // null unless eventTimeStamp is positive, e.g. 0 gives null.
            VehicleStatus(
                finOrVin = vin,
                auxheat = Auxheat(
                    activeState = read(auxheatActiveState) { StoredActiveState(it, this@RealmStatusCache, initial) },
                    runtime = read(auxHeatRuntime) { StoredInt(it, this@RealmStatusCache, initial) },
                    state = enumState(auxheatState, AuxheatState.INACTIVE),
                    time1 = read(auxheatTime1) { StoredAuxheatClockHour(it, this@RealmStatusCache, initial) },
                    time2 = read(auxheatTime2) { StoredAuxheatClockHour(it, this@RealmStatusCache, initial) },
                    time3 = read(auxheatTime3) { StoredAuxheatClockHour(it, this@RealmStatusCache, initial) },
                    timeSelection = enumState(auxheatTimeSelection, AuxheatTimeSelectionState.UNKNOWN),
                    warnings = VehicleStatus.auxheatWarningsForInt(read<RealmVehicleAttributeInt, Int, NoUnit>(auxheatWarnings) { StoredInt(it, this@RealmStatusCache, initial) })
                ),
                doors = Doors(
                    frontLeft = door(doorLockStateFrontLeft, doorStateFrontLeft, initial),
                    frontRight = door(doorLockStateFrontRight, doorStateFrontRight, initial),
                    rearLeft = door(doorLockStateRearLeft, doorStateRearLeft, initial),
                    rearRight = door(doorLockStateRearRight, doorStateRearRight, initial),
                    decklid = door(decklidLockState, decklidState, initial),
                    lockStateOverall = enumState(lockStatusOverall, DoorLockOverallStatus.UNKNOWN),
                    stateOverall = enumState(stateOverall, DoorOverallStatus.UNKNOWN)
                ),
                drivingModes = DrivingModes(
                    teenageDrivingMode = enumState(teenageDrivingMode, DrivingModeState.UNKNOWN),
                    valetDrivingMode = enumState(valetDrivingMode, DrivingModeState.UNKNOWN)
                ),
                ecoScore = EcoScore(
                    accel = read(ecoScoreAccel) { StoredRatio(it, this@RealmStatusCache, initial) },
                    bonusRange = double(ecoScoreBonusRange, DISTANCE_UNIT),
                    const = read(ecoScoreConst) { StoredRatio(it, this@RealmStatusCache, initial) },
                    freeWhl = read(ecoScoreFreeWhl) { StoredRatio(it, this@RealmStatusCache, initial) },
                    total = read(ecoScoreTotal) { StoredRatio(it, this@RealmStatusCache, initial) }
                ),
                engine = Engine(
                    engineRunningState = enumState(engineState, RunningState.NOT_RUNNING),
                    ignitionState = read(ignitionState) { StoredIgnitionState(it, this@RealmStatusCache, initial) },
                    remoteStartActiveState = read(remoteStartActive) { StoredActiveState(it, this@RealmStatusCache, initial) },
                    remoteStartEndtime = read(remoteStartEndtime) { StoredLong(it, this@RealmStatusCache, initial) },
                    remoteStartTemperature = read(remoteStartTemperature) { StoredTemperature(it, this@RealmStatusCache, initial) }
                ),
                hu = HeadUnit(
                    language = int(languageHu, DISPLAYUNIT_NOT_SET),
                    temperatureUnit = int(temperatureUnitHu, DISPLAYUNIT_NOT_SET),
                    timeFormat = read(timeFormatHu) { StoredTimeFormat(it, this@RealmStatusCache, initial) },
                    trackingState = read(trackingStateHu) { StoredOnOffState(it, this@RealmStatusCache, initial) },
                    weeklySetHU = read(weeklySetHU) { StoredWeeklySet(it, this@RealmStatusCache, initial) },
                    weeklyProfile = read(weeklyProfile) { { vehicleStatusMapper.mapAttributeWeeklyProfileToVehicleAttribute(it) } }
                ),
                location = Location(
                    heading = read(positionHeading) { StoredDouble(it, this@RealmStatusCache, initial) },
                    latitude = read(positionLat) { StoredDouble(it, this@RealmStatusCache, initial) },
                    longitude = read(positionLong) { StoredDouble(it, this@RealmStatusCache, initial) },
                    positionErrorState = enumState(positionErrorCode, VehicleLocationErrorState.UNKNOWN),
                    proximityCalculationRequired = enumState(proximityRequiredForLocation, RequiredState.UNKNOWN)
                ),
                statistics = Statistics(
                    averageSpeed = ResetStart(double(averageSpeedReset, SPEED_UNIT), double(averageSpeedStart, SPEED_UNIT)),
                    distance = ResetStart(double(distanceReset, DISTANCE_UNIT), double(distanceStart, DISTANCE_UNIT)),
                    distanceZe = ZeResetStart(int(distanceZeReset, DISTANCE_UNIT), int(distanceZeStart, DISTANCE_UNIT)),
                    drivenTime = ResetStart(int(drivenTimeReset, DISPLAYUNIT_NOT_SET), int(drivenTimeStart, DISPLAYUNIT_NOT_SET)),
                    drivenTimeZe = ZeResetStart(int(drivenTimeZEReset, DISPLAYUNIT_NOT_SET), int(drivenTimeZEStart, DISPLAYUNIT_NOT_SET)),
                    electric = StatisticValues(
                        ResetStart(double(electricConsumptionReset, ELECTRICITY_CONSUMPTION_UNIT), double(electricConsumptionStart, ELECTRICITY_CONSUMPTION_UNIT)),
                        ResetStart(double(distanceElectricalReset, DISTANCE_UNIT), double(distanceElectricalStart, DISTANCE_UNIT))
                    ),
                    gas = StatisticValues(
                        ResetStart(double(gasConsumptionReset, GAS_CONSUMPTION_UNIT), double(gasConsumptionStart, GAS_CONSUMPTION_UNIT)),
                        ResetStart(double(distanceGasReset, DISTANCE_UNIT), double(distanceGasStart, DISTANCE_UNIT))
                    ),
                    liquid = StatisticValues(
                        ResetStart(double(liquidConsumptionReset, COMBUSTION_CONSUMPTION_UNIT), double(liquidConsumptionStart, COMBUSTION_CONSUMPTION_UNIT)),
                        ResetStart(double(distanceReset, DISTANCE_UNIT), double(distanceStart, DISTANCE_UNIT))
                    )
                ),
                tank = Tank(
                    adBlueLevel = read(tankAdBlueLevel) { StoredRatio(it, this@RealmStatusCache, initial) },
                    electricLevel = read(tankElectricalLevel) { StoredRatio(it, this@RealmStatusCache, initial) },
                    electricRange = int(tankElectricalRange, DISTANCE_UNIT),
                    gasLevel = double(tankGasLevel, RATIO_UNIT),
                    gasRange = double(tankGasRange, DISTANCE_UNIT),
                    liquidLevel = read(tankLiquidLevel) { StoredRatio(it, this@RealmStatusCache, initial) },
                    liquidRange = int(tankLiquidRange, DISTANCE_UNIT),
                    overallRange = double(overallRange, DISTANCE_UNIT)
                ),
                theft = Theft(
                    alarmActive = read(theftAlarmActive) { StoredActiveState(it, this@RealmStatusCache, initial) },
                    systemArmed = read(theftSystemArmed) { StoredArmedState(it, this@RealmStatusCache, initial) },
                    interiorProtectionStatus = enumState(interiorProtectionStatus, ActiveSelectionState.UNKNOWN),
                    towProtectionSensorStatus = enumState(towProtectionSensorStatus, ActiveSelectionState.UNKNOWN),
                    keyActivationState = enumState(keyActivationState, KeyActivationState.UNKNOWN),
                    lastTheftWarning = read(lastTheftWarning) { StoredLong(it, this@RealmStatusCache, initial) },
                    lastTheftWarningReason = read(lastTheftWarningReason) { StoredTheftWarningReasonState(it, this@RealmStatusCache, initial) },
                    collision = Collision(
                        lastParkEvent = read(lastParkEvent) { StoredLong(it, this@RealmStatusCache, initial) },
                        lastParkEventNotConfirmed = enumState(lastParkEventNotConfirmed, LastParkEventState.UNKNOWN),
                        parkEventLevel = enumState(parkEventLevel, ParkEventLevel.UNKNOWN),
                        parkEventSensorStatus = enumState(parkEventSensorStatus, ActiveSelectionState.UNKNOWN),
                        parkEventType = enumState(parkEventType, ParkEventType.UNKNOWN)
                    )
                ),
                tires = Tires(
                    frontLeft = tire(tirePressureFrontLeft, tireMarkerFrontLeft, initial),
                    frontRight = tire(tirePressureFrontRight, tireMarkerFrontRight, initial),
                    rearLeft = tire(tirePressureRearLeft, tireMarkerRearLeft, initial),
                    rearRight = tire(tirePressureRearRight, tireMarkerRearRight, initial),
                    pressureMeasurementTimestampInSeconds = read(tirePressureMeasurementTimestamp) { StoredLong(it, this@RealmStatusCache, initial) },
                    sensorAvailable = read(tireSensorAvailable) { StoredSensorState(it, this@RealmStatusCache, initial) },
                    warningLevelOverall = enumState(warningTireSrdk, TireSrdkState.UNKNOWN)
                ),
                vehicle = VehicleData(
                    doorLockState = enumState(vehicleLockState, DoorLockState.UNKNOWN),
                    engineHoodStatus = read(engineHoodStatus) { StoredOpenStatus(it, this@RealmStatusCache, initial) },
                    filterParticleState = int(filterParticelState, DISPLAYUNIT_NOT_SET),
                    fuelFlapState = read(fuelFlapState) { StoredOpenStatus(it, this@RealmStatusCache, initial) },
                    gasDoorLockState = enumState(doorLockStateGas, LockStatus.UNKNOWN),
                    healthStatus = int(healthStatus, DISPLAYUNIT_NOT_SET),
                    odo = int(odo, DISTANCE_UNIT),
                    parkBrakeStatus = read(parkBrakeState) { StoredActiveState(it, this@RealmStatusCache, initial) },
                    rooftopState = enumState(rooftopState, RooftopState.UNKNOWN),
                    serviceIntervalDays = int(serviceIntervalDays, DISPLAYUNIT_NOT_SET),
                    serviceIntervalDistance = int(serviceIntervalDistance, DISTANCE_UNIT),
                    soc = read(soc) { StoredRatio(it, this@RealmStatusCache, initial) },
                    speedAlertConfiguration = read(speedAlertConfiguration) { { vehicleStatusMapper.mapAttributeSpeedAlertConfigurationToVehicleAttribute(it) } },
                    speedUnitFromIc = read(speedUnitFromIc) { StoredOnOffState(it, this@RealmStatusCache, initial) },
                    starterBatteryState = enumState(batteryState, BatteryState.UNKNOWN),
                    time = int(vTime, DISPLAYUNIT_NOT_SET),
                    vehicleDataConnectionState = read(vehicleDataConnectionState) { StoredActiveState(it, this@RealmStatusCache, initial) }
                ),
                warnings = Warnings(
                    brakeFluid = read(warningBrakeFluid) { StoredOnOffState(it, this@RealmStatusCache, initial) },
                    brakeLiningWear = read(warningBrakeLiningWear) { StoredOnOffState(it, this@RealmStatusCache, initial) },
                    coolantLevelLow = read(warningCoolantLevelLow) { StoredOnOffState(it, this@RealmStatusCache, initial) },
                    electricalRangeSkipIndication = read(electricalRangeSkipIndication) { StoredOnOffState(it, this@RealmStatusCache, initial) },
                    engineLight = read(warningEngineLight) { StoredOnOffState(it, this@RealmStatusCache, initial) },
                    liquidRangeSkipIndication = read(liquidRangeSkipIndication) { StoredOnOffState(it, this@RealmStatusCache, initial) },
                    lowBattery = read(warningLowBattery) { StoredOnOffState(it, this@RealmStatusCache, initial) },
                    tireLamp = int(warningTireLamp, DISPLAYUNIT_NOT_SET),
                    tireLevelPrw = read(tireLevelPrw) { StoredTireLevelPrwState(it, this@RealmStatusCache, initial) },
                    tireSprw = read(warningTireSprw) { StoredOnOffState(it, this@RealmStatusCache, initial) },
                    washWater = read(warningWashWater) { StoredOnOffState(it, this@RealmStatusCache, initial) }
                ),
                windows = Windows(
                    frontLeft = read(windowStateFrontLeft) { StoredWindowState(it, this@RealmStatusCache, initial) },
                    frontRight = read(windowStateFrontRight) { StoredWindowState(it, this@RealmStatusCache, initial) },
                    rearLeft = read(windowStateRearLeft) { StoredWindowState(it, this@RealmStatusCache, initial) },
                    rearRight = read(windowStateRearRight) { StoredWindowState(it, this@RealmStatusCache, initial) },
                    overallState = read(windowStateOverall) { StoredWindowsOverallStatus(it, this@RealmStatusCache, initial) },
                    blindRear = read(windowStatusRearBlind) { StoredWindowBlindState(it, this@RealmStatusCache, initial) },
                    blindRearLeft = read(windowStatusRearLeftBlind) { StoredWindowBlindState(it, this@RealmStatusCache, initial) },
                    blindRearRight = read(windowStatusRearRightBlind) { StoredWindowBlindState(it, this@RealmStatusCache, initial) },
                    flipWindowStatus = read(flipWindowStatus) { StoredOpenStatus(it, this@RealmStatusCache, initial) },
                    sunroof = Sunroof(
                        blindFront = enumState(sunroofStatusFrontBlind, SunroofBlindState.INTERMEDIATE),
                        blindRear = enumState(sunroofStatusRearBlind, SunroofBlindState.INTERMEDIATE),
                        event = enumState(sunroofEventState, SunroofEventState.NONE),
                        isEventActive = read(sunroofEventActive) { StoredActiveState(it, this@RealmStatusCache, initial) },
                        status = enumState(sunroofState, SunroofState.UNKNOWN)
                    )
                ),
                zev = readZev(state, initial),
                timestamp = eventTimeStamp.takeIf { it > 0 }
            )
        }
    }

    /**
     * Builds the ZEV section from the same row and the same initial state, reading fields in the
     * same four ways as read.
     */
    private fun readZev(state: RealmVehicleState, initial: VehicleStatus): Zev = with(state) {
        // Clock hours (departure, end of charge, next departure) use StoredZevClockHour and their
        // weekdays StoredDay; SOC values and limits use StoredRatio; seat preconditioning uses
        // StoredOnOffState. departureTimeMode falls back to DepartureTimeMode.DISABLED and
        // selectedChargeProgram to ChargingProgram.UNKNOWN.
        Zev(
            acChargingCurrentLimitation = read(acChargingCurrentLimitation) { StoredAcChargingCurrentLimitation(it, this@RealmStatusCache, initial) },
            active = read(zevActive) { StoredActiveState(it, this@RealmStatusCache, initial) },
            bidirectionalChargingActive = read(bidirectionalChargingActive) { StoredActiveState(it, this@RealmStatusCache, initial) },
            chargeCouplerACLockStatus = read(chargeCouplerACLockStatus) { StoredChargeCouplerLockStatus(it, this@RealmStatusCache, initial) },
            chargeCouplerACStatus = read(chargeCouplerACStatus) { StoredChargeCouplerStatus(it, this@RealmStatusCache, initial) },
            chargeCouplerDCLockStatus = read(chargeCouplerDCLockStatus) { StoredChargeCouplerLockStatus(it, this@RealmStatusCache, initial) },
            chargeCouplerDCStatus = read(chargeCouplerDCStatus) { StoredChargeCouplerStatus(it, this@RealmStatusCache, initial) },
            chargeFlapACStatus = read(chargeFlapACStatus) { StoredChargeFlapStatus(it, this@RealmStatusCache, initial) },
            chargeFlapDCStatus = read(chargeFlapDCStatus) { StoredChargeFlapStatus(it, this@RealmStatusCache, initial) },
            chargingActive = read(chargingActive) { StoredActiveState(it, this@RealmStatusCache, initial) },
            chargingBreakClockTimers = read(chargingBreakClockTimer) { StoredChargingBreakClockTimers(it, this@RealmStatusCache, initial) },
            chargingError = enumState(chargingError, ChargingError.UNKNOWN),
            chargingErrorInfrastructure = read(chargingErrorInfrastructure) { StoredChargingErrorInfrastructure(it, this@RealmStatusCache, initial) },
            chargingErrorWim = read(chargingErrorWim) { StoredChargingErrorWim(it, this@RealmStatusCache, initial) },
            chargingMode = int(chargingMode, DISPLAYUNIT_NOT_SET),
            chargingPower = read(chargingPower) { StoredDouble(it, this@RealmStatusCache, initial) },
            chargingPowerControl = read(chargingPowerControl) { StoredChargingPowerControl(it, this@RealmStatusCache, initial) },
            chargingPowerEcoLimit = int(chargingPowerEcoLimit, DISPLAYUNIT_NOT_SET),
            chargingPrograms = read(chargingProgram) { StoredChargingPrograms(it, this@RealmStatusCache, initial) },
            chargingStatus = enumState(chargingStatus, ChargingStatus.UNKNOWN),
            chargingTimeType = read(chargingTimeType) { StoredChargingTimeType(it, this@RealmStatusCache, initial) },
            departureTime = read(departureTime) { StoredZevClockHour(it, this@RealmStatusCache, initial) },
            departureTimeIcon = read(departureTimeIcon) { StoredDepartureTimeIcon(it, this@RealmStatusCache, initial) },
            departureTimeMode = enumState(departureTimeMode, DepartureTimeMode.DISABLED),
            departureTimeSoc = read(departureTimeSoc) { StoredRatio(it, this@RealmStatusCache, initial) },
            departureTimeWeekday = read(departureTimeWeekday) { StoredDay(it, this@RealmStatusCache, initial) },
            endOfChargeTime = read(endOfChargeTime) { StoredZevClockHour(it, this@RealmStatusCache, initial) },
            endOfChargeTimeRelative = int(endOfChargeTimeRelative, DISPLAYUNIT_NOT_SET),
            endOfChargeTimeWeekday = read(endOfChargeTimeWeekday) { StoredDay(it, this@RealmStatusCache, initial) },
            evRangeAssistDriveOnSOC = read(evRangeAssistDriveOnSOC) { StoredRatio(it, this@RealmStatusCache, initial) },
            evRangeAssistDriveOnTime = read(evRangeAssistDriveOnTime) { StoredLong(it, this@RealmStatusCache, initial) },
            hybridWarnings = enumState(hybridWarnings, HybridWarningState.UNKNOWN),
            maxRange = int(maxRange, DISTANCE_UNIT),
            maxSoc = read(maxSoc) { StoredRatio(it, this@RealmStatusCache, initial) },
            maxSocLowerLimit = read(maxSocLowerLimit) { StoredRatio(it, this@RealmStatusCache, initial) },
            maxSocUpperLimit = read(maxSocUpperLimit) { StoredRatio(it, this@RealmStatusCache, initial) },
            minSoc = read(minSoc) { StoredRatio(it, this@RealmStatusCache, initial) },
            minSocLowerLimit = read(minSocLowerLimit) { StoredRatio(it, this@RealmStatusCache, initial) },
            minSocUpperLimit = read(minSocUpperLimit) { StoredRatio(it, this@RealmStatusCache, initial) },
            nextDepartureTime = read(nextDepartureTime) { StoredZevClockHour(it, this@RealmStatusCache, initial) },
            nextDepartureTimeWeekday = read(nextDepartureTimeWeekday) { StoredDay(it, this@RealmStatusCache, initial) },
            precondActive = read(precondActive) { StoredActiveState(it, this@RealmStatusCache, initial) },
            precondAtDeparture = read(precondAtDeparture) { StoredActiveState(it, this@RealmStatusCache, initial) },
            precondAtDepartureDisable = read(precondAtDepartureDisable) { StoredOnOffState(it, this@RealmStatusCache, initial) },
            precondDuration = int(precondDuration, DISPLAYUNIT_NOT_SET),
            precondError = enumState(precondError, PrecondErrorState.UNKNOWN),
            precondNow = read(precondNow) { StoredActiveState(it, this@RealmStatusCache, initial) },
            precondNowError = enumState(precondNowError, PrecondErrorState.UNKNOWN),
            precondSeatFrontLeft = read(precondSeatFrontLeft) { StoredOnOffState(it, this@RealmStatusCache, initial) },
            precondSeatFrontRight = read(precondSeatFrontRight) { StoredOnOffState(it, this@RealmStatusCache, initial) },
            precondSeatRearLeft = read(precondSeatRearLeft) { StoredOnOffState(it, this@RealmStatusCache, initial) },
            precondSeatRearRight = read(precondSeatRearRight) { StoredOnOffState(it, this@RealmStatusCache, initial) },
            selectedChargeProgram = enumState(selectedChargeProgram, ChargingProgram.UNKNOWN),
            smartCharging = int(smartCharging, DISPLAYUNIT_NOT_SET),
            smartChargingAtDeparture = int(smartChargingDeparture, DISPLAYUNIT_NOT_SET),
            smartChargingAtDeparture2 = int(smartChargingDeparture2, DISPLAYUNIT_NOT_SET),
            socProfile = read(socprofile) { StoredSocProfiles(it, this@RealmStatusCache, initial) },
            temperature = ZevTemperature(
                frontCenter = read(temperaturePointFrontCenter) { StoredTemperature(it, this@RealmStatusCache, initial) },
                frontLeft = read(temperaturePointFrontLeft) { StoredTemperature(it, this@RealmStatusCache, initial) },
                frontRight = read(temperaturePointFrontRight) { StoredTemperature(it, this@RealmStatusCache, initial) },
                rearCenter = read(temperaturePointRearCenter) { StoredTemperature(it, this@RealmStatusCache, initial) },
                rearCenter2 = read(temperaturePointRearCenter2) { StoredTemperature(it, this@RealmStatusCache, initial) },
                rearLeft = read(temperaturePointRearLeft) { StoredTemperature(it, this@RealmStatusCache, initial) },
                rearRight = read(temperaturePointRearRight) { StoredTemperature(it, this@RealmStatusCache, initial) }
            ),
            weekdayTariff = read(weekdayTariff) { StoredTariffs(it, this@RealmStatusCache, initial) },
            weekendTariff = read(weekendTariff) { StoredTariffs(it, this@RealmStatusCache, initial) }
        )
    }

    /**
     * Builds one door from its lock and open fields, used for the four doors and the decklid.
     * Outside with(state), plain this is the cache. A missing lock field gives not received, and
     * an unknown lock value falls back to LockStatus.UNKNOWN.
     */
    private fun door(lock: RealmVehicleAttributeInt?, open: RealmVehicleAttributeInt?, initial: VehicleStatus) = Door(
        lockStatus = enumState(lock, LockStatus.UNKNOWN),
        state = read(open) { StoredOpenStatus(it, this, initial) }
    )

    /**
     * Builds one tire from its pressure double and marker int. Each half is read on its own, so a
     * missing marker leaves only the warning level not received.
     */
    private fun tire(pressure: RealmVehicleAttributeDouble?, marker: RealmVehicleAttributeInt?, initial: VehicleStatus) = Tire(
        pressureKpa = read(pressure) { StoredTirePressure(it, this, initial) },
        warningLevel = read(marker) { StoredTireMarkerState(it, this, initial) }
    )

    private companion object {
        // Realm field name used to find a vehicle's row; it must match the field name in
        // RealmVehicleState.
        const val FIN_OR_VIN = "finOrVin"
    }
}
