/*
 * Converts decoded protocol vehicle-status messages into the business model's status updates. A
 * batch message is mapped one vehicle at a time, keyed by VIN. Each vehicle update is flattened
 * from its grouped sub-messages (auxheat, doors, tank, theft, windows, zev and others) into one
 * flat status update, and each field passes through mapTo, sometimes with a field-specific value
 * converter. Cabin temperature points are read per zone from a zone map plus one attribute info
 * shared by all zones, and the result falls back to an invalid attribute when data is absent.
 * Tariff rates and charging-break timer states are translated constant by constant, and a
 * Boolean-to-Int helper is exposed for tests.
 */
package com.ixtatia.mbcarkit.proto.tmp.car

import androidx.annotation.VisibleForTesting
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingBreakClockTimerActivationState
import com.ixtatia.mbcarkit.business.model.vehicle.Rate
import com.ixtatia.mbcarkit.business.model.vehicle.StatusEnum
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatusUpdate
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatusUpdates
import com.ixtatia.mbcarkit.business.model.vehicle.ZevStatusUpdate
import com.ixtatia.mbcarkit.business.model.vehicle.ZevTariff
import com.ixtatia.mbcarkit.business.model.vehicle.unit.TemperatureUnit
import com.ixtatia.mbprotokit.dto.car.AttributeInfo
import com.ixtatia.mbprotokit.dto.car.AttributeUnit
import com.ixtatia.mbprotokit.dto.car.VehicleUpdate
import com.ixtatia.mbprotokit.dto.car.zev.TemperatureValueDisplayValuePair
import com.ixtatia.mbprotokit.dto.car.zev.TemperatureZone
import com.ixtatia.mbprotokit.dto.car.zev.Zev
import com.ixtatia.mbprotokit.dto.car.VehicleStatusUpdates as ProtoVehicleStatusUpdates
import com.ixtatia.mbprotokit.dto.car.zev.ChargingBreakClockTimerActivationState as ProtoChargingBreakClockTimerActivationState
import com.ixtatia.mbprotokit.dto.car.zev.Rate as ProtoRate
import com.ixtatia.mbprotokit.dto.car.zev.ZevTariff as ProtoZevTariff

/**
 * Only the values are converted, each through VehicleUpdate.map, and the keys are copied
 * unchanged, so the result has exactly the input's VIN set. For example, a batch holding two VINs
 * yields a two-entry map under the same two VINs. An empty batch yields an empty map. The
 * batch-level sequenceNumber is copied as given. Each vehicle's own sequenceNumber is copied
 * separately inside VehicleUpdate.map, so the two numbers can differ.
 */
internal fun ProtoVehicleStatusUpdates.map(): VehicleStatusUpdates =
    VehicleStatusUpdates(vehiclesByVin = vehiclesByVin.mapValues { (_, update) ->  update.map() }, sequenceNumber = sequenceNumber)

/**
 * Builds one flat status update from the grouped sub-messages of a single vehicle update. Most
 * fields are wrapped by mapTo, and a lambda, where present, converts the raw value before
 * wrapping. fullUpdate, eventTimeStamp, sequenceNumber and finOrVin are copied without wrapping.
 * The zev group becomes a nested ZevStatusUpdate: seven temperature zones come from
 * getTemperaturePoint, and tariff lists are converted element by element through
 * ProtoZevTariff.map in their original order. Several target names differ from their source. For
 * example, activeDischargingRequest reads bidirectionalChargingActive, and theftLastAlarmReason
 * reads lastTheftWarningReason. When tracing a field, follow the argument rather than the target
 * name.
 */
internal fun VehicleUpdate.map(): VehicleStatusUpdate =
    VehicleStatusUpdate(
        fullUpdate = fullUpdate,
        auxheatActiveState = auxheat.activeState.mapTo { it.mapAuxheatActiveState() },
        auxheatRuntime = auxheat.runtime.mapTo(),
        auxheatState = auxheat.state.mapTo { it.mapAuxheatState() },
        auxheatTime1 = auxheat.time1.mapTo(),
        auxheatTime2 = auxheat.time2.mapTo(),
        auxheatTime3 = auxheat.time3.mapTo(),
        auxheatTimeSelection = auxheat.timeSelection.mapTo { it.mapAuxheatTimeSelection() },
        auxheatWarnings = auxheat.warnings.mapTo(),
        averageSpeedReset = speed.averageSpeedReset.mapTo(),
        averageSpeedStart = speed.averageSpeedStart.mapTo(),
        batteryState = vehicleData.batteryState.mapTo { it.mapBatteryState() },
        decklidLockState = decklid.lockState.mapTo { it.mapDecklidLockState() },
        // The update carries no decklid position, so it is always reported as invalid
        decklidPosition = VehicleAttribute(StatusEnum.INVALID, null, null, null),
        decklidState = decklid.state.mapTo { it.mapDecklidState() },
        distanceElectricalReset = distance.electricalReset.mapTo(),
        distanceElectricalStart = distance.electricalStart.mapTo(),
        distanceGasReset = distance.gasReset.mapTo(),
        distanceGasStart = distance.gasStart.mapTo(),
        distanceLiquidReset = distance.liquidReset.mapTo(),
        distanceLiquidStart = distance.liquidStart.mapTo(),
        distanceZeReset = distance.zeReset.mapTo(),
        distanceZeStart = distance.zeStart.mapTo(),
        doorLockStateFrontLeft = door.doorLockStateFrontLeft.mapTo { it.mapDoorLockStateFrontLeft() },
        doorStateFrontLeft = door.doorStateFrontLeft.mapTo { it.mapDoorStateFrontLeft() },
        doorLockStateFrontRight = door.doorLockStateFrontRight.mapTo { it.mapDoorLockStateFrontRight() },
        doorStateFrontRight = door.doorStateFrontRight.mapTo { it.mapDoorStateFrontRight() },
        doorLockStateGas = vehicleData.doorLockStateGas.mapTo { it.mapDoorLockStateGas() },
        doorLockStateRearLeft = door.doorLockStateRearLeft.mapTo { it.mapDoorLockStateRearLeft() },
        doorStateRearLeft = door.doorStateRearLeft.mapTo { it.mapDoorStateRearLeft() },
        doorLockStateRearRight = door.doorLockStateRearRight.mapTo { it.mapDoorLockStateRearRight() },
        doorStateRearRight = door.doorStateRearRight.mapTo { it.mapDoorStateRearRight() },
        drivenTimeReset = drivenTime.timeReset.mapTo(),
        drivenTimeStart = drivenTime.timeStart.mapTo(),
        drivenTimeZeReset = drivenTime.zeTimeReset.mapTo { it.mapZeTimeReset() },
        drivenTimeZeStart = drivenTime.zeTimeStart.mapTo { it.mapZeTimeStart() },
        ecoScoreAccel = ecoScore.accel.mapTo(),
        ecoScoreBonusRange = ecoScore.bonusRange.mapTo(),
        ecoScoreConst = ecoScore.const.mapTo(),
        ecoScoreFreeWhl = ecoScore.freeWhl.mapTo(),
        ecoScoreTotal = ecoScore.total.mapTo(),
        engineHoodStatus = vehicleData.engineHoodStatus.mapTo { it.mapEngineHoodStatus() },
        fuelConsumptionReset = consumption.electricConsumptionReset.mapTo(),
        fuelConsumptionStart = consumption.electricConsumptionStart.mapTo(),
        gasRangeDeltaThreshold = warnings.electricalRangeSkipIndication.mapTo { it.mapElectricalRangeSkipIndication() },
        engineState = engine.engineState.mapTo { it.mapEngineState() },
        eventTimeStamp = eventTimeStamp,
        filterParticleState = vehicleData.filterParticleState.mapTo { it.mapFilterParticleState() },
        gasConsumptionReset = consumption.gasConsumptionReset.mapTo(),
        gasConsumptionStart = consumption.gasConsumptionStart.mapTo(),
        healthStatus = healthStatus.mapTo(),
        ignitionState = engine.ignitionState.mapTo { it.mapIgnitionState() },
        interiorProtectionStatus = theft.interiorProtectionStatus.mapTo { it.mapInteriorProtectionStatus() },
        keyActivationState = theft.keyActivationState.mapTo { it.mapKeyActivationState() },
        languageHu = headunit.languageHu.mapTo { it.mapLanguageHu() },
        lastParkEvent = theft.collision.lastParkEvent.mapTo(),
        lastParkEventNotConfirmed = theft.collision.lastParkEventNotConfirmed.mapTo { it.mapLastParkEventNotConfirmed() },
        parkEventSensorStatus = theft.collision.parkEventSensorStatus.mapTo { it.mapParkEventSensorStatus() },
        liquidConsumptionReset = consumption.liquidConsumptionReset.mapTo(),
        liquidConsumptionStart = consumption.liquidConsumptionStart.mapTo(),
        liquidRangeDeltaThreshold = warnings.liquidRangeSkipIndication.mapTo { it.mapLiquidRangeSkipIndication() },
        lockStateOverall = vehicleData.lockStateOverall.mapTo { it.mapLockStateOverall() },
        odo = vehicleData.odo.mapTo { it.mapOdo() },
        overallRange = tank.overallRange.mapTo(),
        parkBrakeState = vehicleData.parkBrakeState.mapTo { it.mapParkBrakeState() },
        parkEventLevel = theft.collision.parkEventLevel.mapTo { it.mapParkEventLevel() },
        parkEventType = theft.collision.parkEventType.mapTo { it.mapParkEventType() },
        positionHeading = position.heading.mapTo(),
        positionLatitude = position.latitude.mapTo(),
        positionLongitude = position.longitude.mapTo(),
        positionErrorCode = position.errorCode.mapTo { it.mapPositionErrorCode() },
        proximityCalculationRequired = position.proximityCalculationRequired.mapTo { it.mapProximityCalculationRequired() },
        remoteStartActive = engine.remoteStartActive.mapTo { it.mapRemoteStartActive() },
        remoteStartTemperature = engine.remoteStartTemperature.mapTo(),
        remoteStartEndtime = engine.remoteStartEndtime.mapTo(),
        rooftopState = vehicleData.rooftopState.mapTo { it.mapRooftopState() },
        serviceIntervalDays = vehicleData.serviceIntervalDays.mapTo(),
        serviceIntervalDistance = vehicleData.serviceIntervalDistance.mapTo(),
        sequenceNumber = sequenceNumber,
        soc = vehicleData.soc.mapTo(),
        speedAlertConfiguration = vehicleData.speedAlertConfiguration.mapTo { it.mapSpeedAlertConfiguration() },
        speedUnitFromIc = vehicleData.speedUnitFromIc.mapTo { it.mapSpeedUnitFromIc() },
        stateOverall = stateOverall.mapTo { it.mapStateOverall() },
        sunroofEventState = sunroof.eventState.mapTo { it.mapSunroofEventState() },
        sunroofEventActive = sunroof.eventActive.mapTo { it.mapSunroofEventActive() },
        sunroofState = sunroof.state.mapTo { it.mapSunroofState() },
        sunroofBlindFrontState = sunroof.blindFrontState.mapTo { it.mapSunroofBlindFrontState() },
        sunroofBlindRearState = sunroof.blindRearState.mapTo { it.mapSunroofBlindRearState() },
        tankAdBlueLevel = tank.adBlueLevel.mapTo(),
        tankElectricalLevel = tank.electricalLevel.mapTo(),
        tankElectricalRange = tank.electricalRange.mapTo(),
        tankGasLevel = tank.gasLevel.mapTo(),
        tankGasRange = tank.gasRange.mapTo(),
        tankLiquidLevel = tank.liquidLevel.mapTo(),
        tankLiquidRange = tank.liquidRange.mapTo(),
        temperatureUnitHu = headunit.temperatureUnitHu.mapTo { it.mapTemperatureUnitHu() },
        theftAlarmActive = theft.theftAlarmActive.mapTo { it.mapTheftAlarmActive() },
        theftSystemArmed = theft.theftSystemArmed.mapTo { it.mapTheftSystemArmed() },
        timeFormatHu = headunit.timeFormatHu.mapTo { it.mapTimeFormatHu() },
        tireLevelPrw = warnings.tireLevelPrw.mapTo { it.mapTireLevelPrw() },
        tirePressureFrontLeft = tire.tirePressureFrontLeft.mapTo(),
        tirePressureFrontRight = tire.tirePressureFrontRight.mapTo(),
        tirePressureRearLeft = tire.tirePressureRearLeft.mapTo(),
        tirePressureRearRight = tire.tirePressureRearRight.mapTo(),
        tireMarkerFrontLeft = tire.tireMarkerFrontLeft.mapTo { it.mapTireMarkerFrontLeft() },
        tireMarkerFrontRight = tire.tireMarkerFrontRight.mapTo { it.mapTireMarkerFrontRight() },
        tireMarkerRearLeft = tire.tireMarkerRearLeft.mapTo { it.mapTireMarkerRearLeft() },
        tireMarkerRearRight = tire.tireMarkerRearRight.mapTo { it.mapTireMarkerRearRight() },
        tirePressureMeasurementTimestamp = tire.tirePressureMeasurementTimestamp.mapTo(),
        tireSensorAvailable = tire.tireSensorAvailable.mapTo { it.mapTireSensorAvailable() },
        towProtectionSensorStatus = theft.towProtectionSensorStatus.mapTo { it.mapTowProtectionSensorStatus() },
        trackingStateHu = headunit.trackingStateHu.mapTo { it.mapTrackingStateHu() },
        vehicleDataConnectionState = vehicleData.vehicleDataConnectionState.mapTo { it.mapVehicleDataConnectionState() },
        vehicleLockState = vehicleLockState.mapTo { it.mapVehicleLockState() },
        fuelFlapState = fuelFlapState.mapTo { it.mapFuelFlapState() },
        finOrVin = finOrVin,
        vTime = vehicleData.vTime.mapTo { it.mapVTime() },
        warningBrakeFluid = warnings.warningBrakeFluid.mapTo { it.mapWarningBrakeFluid() },
        warningBrakeLiningWear = warnings.warningBrakeLiningWear.mapTo { it.mapWarningBrakeLiningWear() },
        warningCoolantLevelLow = warnings.warningCoolantLevelLow.mapTo { it.mapWarningCoolantLevelLow() },
        warningEngineLight = warnings.warningEngineLight.mapTo { it.mapWarningEngineLight() },
        warningLowBattery = warnings.warningLowBattery.mapTo { it.mapWarningLowBattery() },
        warningTireLamp = warnings.warningTireLamp.mapTo { it.mapWarningTireLamp() },
        warningTireSprw = warnings.warningTireSprw.mapTo { it.mapWarningTireSprw() },
        warningTireSrdk = tire.warningTireSrdk.mapTo { it.mapWarningTireSrdk() },
        warningWashWater = warnings.warningWashWater.mapTo { it.mapWarningWashWater() },
        rearSideWindowBlindPosition = windows.blindRearState.mapTo { it.mapWindowsBlindRearState() },
        rearSideLeftWindowBlindPosition = windows.blindRearLeftState.mapTo { it.mapWindowsBlindRearLeftState() },
        rearSideRightWindowBlindPosition = windows.blindRearRightState.mapTo { it.mapWindowsBlindRearRightState() },
        windowStateOverall = windows.stateOverall.mapTo { it.mapWindowsStateOverall() },
        windowStateFrontLeft = windows.stateFrontLeft.mapTo { it.mapWindowsStateFrontLeft() },
        windowStateFrontRight = windows.stateFrontRight.mapTo { it.mapWindowsStateFrontRight() },
        windowStateRearLeft = windows.stateRearLeft.mapTo { it.mapWindowsStateRearLeft() },
        windowStateRearRight = windows.stateRearRight.mapTo { it.mapWindowsStateRearRight() },
        flipWindowStatus = windows.flipWindowStatus.mapTo { it.mapFlipWindowStatus() },
        weeklySetHU = headunit.weeklySetHU.mapTo { it.mapWeeklySetHU() },
        zevStatus = ZevStatusUpdate(
            activeState = zev.activeState.mapTo { it.mapZevActiveState() },
            selectedChargeProgram = zev.selectedChargeProgram.mapTo { it.mapSelectedChargeProgram() },
            maxSocPercent = zev.maxSoc.mapTo(),
            maxSocLowerLimit = zev.maxSocLowerLimit.mapTo(),
            maxSocUpperLimit = zev.maxSocUpperLimit.mapTo(),
            minSocLowerLimit = zev.minSocLowerLimit.mapTo(),
            minSocUpperLimit = zev.minSocUpperLimit.mapTo(),
            chargingMode = zev.chargingMode.mapTo { it.mapChargingMode() },
            smartCharging = zev.smartCharging.mapTo { it.mapSmartCharging() },
            smartChargingAtDeparture2 = zev.smartChargingAtDeparture2.mapTo { it.mapSmartChargingAtDeparture2() },
            smartChargingAtDeparture = zev.smartChargingAtDeparture.mapTo { it.mapSmartChargingAtDeparture() },
            temperaturePointFrontCenter = zev.getTemperaturePoint(TemperatureZone.FRONT_CENTER),
            temperaturePointFrontLeft = zev.getTemperaturePoint(TemperatureZone.FRONT_LEFT),
            temperaturePointFrontRight = zev.getTemperaturePoint(TemperatureZone.FRONT_RIGHT),
            temperaturePointRearCenter = zev.getTemperaturePoint(TemperatureZone.REAR_CENTER),
            temperaturePointRear2Center = zev.getTemperaturePoint(TemperatureZone.REAR_2_CENTER),
            temperaturePointRearLeft = zev.getTemperaturePoint(TemperatureZone.REAR_LEFT),
            temperaturePointRearRight = zev.getTemperaturePoint(TemperatureZone.REAR_RIGHT),
            weekdayTariff = zev.weekdayTariff.mapTo { tariffs -> tariffs.map { it.map() } },
            weekendTariff = zev.weekendTariff.mapTo { tariffs -> tariffs.map { it.map() } },
            chargingPower = zev.chargingPower.mapTo(),
            departureTime = zev.departureTime.mapTo(),
            departureTimeMode = zev.departureTimeMode.mapTo { it.mapDepartureTimeMode() },
            departureTimeSoc = zev.departureTimeSoc.mapTo(),
            departureTimeWeekday = zev.departureTimeWeekday.mapTo { it.mapDepartureTimeWeekday() },
            endOfChargeTime = zev.endOfChargeTime.mapTo(),
            endOfChargeTimeRelative = zev.endOfChargeTimeRelative.mapTo(),
            endOfChargeTimeWeekday = zev.endOfChargeTimeWeekday.mapTo { it.mapEndOfChargeTimeWeekday() },
            maxRangeElectric = zev.maxRange.mapTo(),
            precondActive = zev.precondActive.mapTo { it.mapPrecondActive() },
            precondAtDeparture = zev.precondAtDeparture.mapTo { it.mapPrecondAtDeparture() },
            precondAtDepartureDisable = zev.precondAtDepartureDisable.mapTo { it.mapPrecondAtDepartureDisable() },
            precondDuration = zev.precondDuration.mapTo(),
            precondError = zev.precondError.mapTo { it.mapPrecondError() },
            precondNow = zev.precondNow.mapTo { it.mapPrecondNow() },
            precondNowError = zev.precondNowError.mapTo { it.mapPrecondNowError() },
            precondSeatFrontLeft = zev.precondSeatFrontLeft.mapTo { it.mapPrecondSeatFrontLeft() },
            precondSeatFrontRight = zev.precondSeatFrontRight.mapTo { it.mapPrecondSeatFrontRight() },
            precondSeatRearLeft = zev.precondSeatRearLeft.mapTo { it.mapPrecondSeatRearLeft() },
            precondSeatRearRight = zev.precondSeatRearRight.mapTo { it.mapPrecondSeatRearRight() },
            socProfiles = zev.socprofile.mapTo { it.mapSocprofile() },
            chargingPrograms = zev.chargingPrograms.mapTo { it.mapChargingPrograms() },
            activeDischargingRequest = zev.bidirectionalChargingActive.mapTo { it.mapBidirectionalChargingActive() },
            hybridWarnings = zev.hybridWarnings.mapTo { it.mapHybridWarnings() },
            minSocPercent = zev.minSoc.mapTo(),
            acChargingCurrentLimitation = zev.acChargingCurrentLimitation.mapTo { it.mapAcChargingCurrentLimitation() },
            chargingError = zev.chargingError.mapTo { it.mapChargingError() },
            chargingErrorInfrastructure = zev.chargingErrorInfrastructure.mapTo { it.mapChargingErrorInfrastructure() },
            chargingErrorWim = zev.chargingErrorWim.mapTo(),
            chargingBreakClockTimerActivationState = zev.chargingBreakClockTimers.mapTo { it.mapChargingBreakClockTimers() },
            chargingTimeType = zev.chargingTimeType.mapTo { it.mapChargingTimeType() },
            chargingActive = zev.chargingActive.mapTo { it.mapChargingActive() },
            nextDepartureTime = zev.nextDepartureTime.mapTo(),
            nextDepartureTimeWeekday = zev.nextDepartureTimeWeekday.mapTo { it.mapNextDepartureTimeWeekday() },
            departureTimeIcon = zev.departureTimeIcon.mapTo { it.mapDepartureTimeIcon() },
            chargingStatus = zev.chargingStatus.mapTo { it.mapChargingStatus() },
            chargingPowerEcoLimit = zev.chargingPowerEcoLimit.mapTo(),
            chargeFlapDCStatus = zev.chargeFlapDCStatus.mapTo { it.mapChargeFlapDCStatus() },
            chargeFlapACStatus = zev.chargeFlapACStatus.mapTo { it.mapChargeFlapACStatus() },
            chargeCouplerDCLockStatus = zev.chargeCouplerDCLockStatus.mapTo { it.mapChargeCouplerDCLockStatus() },
            chargeCouplerACLockStatus = zev.chargeCouplerACLockStatus.mapTo { it.mapChargeCouplerACLockStatus() },
            chargeCouplerDCStatus = zev.chargeCouplerDCStatus.mapTo { it.mapChargeCouplerDCStatus() },
            chargeCouplerACStatus = zev.chargeCouplerACStatus.mapTo { it.mapChargeCouplerACStatus() },
            evRangeAssistDriveOnTime = zev.evRangeAssistDriveOnTime.mapTo(),
            evRangeAssistDriveOnSOC = zev.evRangeAssistDriveOnSOC.mapTo(),
            chargingPowerControl = zev.chargingPowerControl.mapTo { it.mapChargingPowerControl() }
        ),
        weeklyProfile =  headunit.weeklyProfile.mapTo { it.mapWeeklyProfile() },
        teenageDrivingMode = drivingModes.teenageDrivingMode.mapTo { it.mapTeenageDrivingMode() },
        valetDrivingMode = drivingModes.valetDrivingMode.mapTo { it.mapValetDrivingMode() },
        theftLastAlarmReason = theft.lastTheftWarningReason.mapTo { it.mapLastTheftWarningReason() },
        theftLastAlarmType = theft.lastTheftWarning.mapTo()
    )

// Falls back to an invalid attribute when the zone has no value or the unit is missing
internal fun Zev.getTemperaturePoint(zone: TemperatureZone): VehicleAttribute<Double, TemperatureUnit> {
    // temperaturePoints pairs a nullable zone-to-value map with a single AttributeInfo. Status,
    // lastChanged and unit therefore come from that shared info, so they are identical for every
    // zone. Only the numeric value and its display string differ between zones.
    val temperaturePointsWithInfo: Pair<Map<TemperatureZone, TemperatureValueDisplayValuePair>?, AttributeInfo> = temperaturePoints
    // A null map and a map lacking this zone both return the invalid attribute. This check runs
    // before the unit check, so a missing zone is invalid even when the shared info carries a
    // unit. For example, a map holding only FRONT_LEFT and FRONT_RIGHT makes the REAR_2_CENTER
    // lookup return status INVALID with every other field null.
    val temperatureValueDisplayValuePair = temperaturePointsWithInfo.first?.get(zone) ?: return invalidVehicleAttribute()
    // The same info object is read for every zone, so a change to its status or lastChanged
    // affects all seven temperature points built in VehicleUpdate.map at once.
    val attributeInfo = temperaturePointsWithInfo.second
    // A zone value without a unit is also reported as invalid. As a result, a temperature value is
    // never returned without its unit, and the caller can rely on unit being non-null whenever
    // value is set.
    val attributeUnit: AttributeUnit = attributeInfo.unit ?: return invalidVehicleAttribute()
    // The status is translated by mapToStatus, and lastChanged is copied from the shared info. The
    // value comes from the zone's pair. The Unit joins the zone's own display string with the
    // shared display unit case and display unit. Two zones therefore share a unit but can show
    // different display strings.
    return VehicleAttribute(
        status = attributeInfo.status.mapToStatus(),
        lastChanged = attributeInfo.lastChanged,
        value = temperatureValueDisplayValuePair.value,
        unit = VehicleAttribute.Unit(temperatureValueDisplayValuePair.displayValue, attributeUnit.displayUnitCase.mapToUnitCase(), attributeUnit.getDisplayUnit())
    )
}

/**
 * Serves as the single fallback for temperature points: status INVALID with lastChanged, value and
 * unit all null. It matches the literal built for decklidPosition in VehicleUpdate.map, so absent
 * temperatures and the absent decklid position look the same to consumers.
 */
private fun invalidVehicleAttribute() = VehicleAttribute<Double, TemperatureUnit>(status = StatusEnum.INVALID, lastChanged = null, value = null, unit = null)

/**
 * Only the rate is translated, through the private ProtoRate.map. The time is passed through
 * unchanged. VehicleUpdate.map applies this to each entry of the weekday and weekend tariff lists,
 * so list length and order match the message.
 */
internal fun ProtoZevTariff.map() = ZevTariff(rate = rate.map(), time = time)

/**
 * The when has no else branch and is used as an expression. Every ProtoRate constant must
 * therefore be listed. A constant added to ProtoRate stops this from compiling until it is given a
 * Rate, so no value is mapped silently.
 */
private fun ProtoRate.map(): Rate = when (this) {
    // INVALID_PRICE keeps its own constant rather than being folded into UNRECOGNIZED. Consumers
    // can then tell an explicitly invalid price apart from an unknown wire value.
    ProtoRate.INVALID_PRICE -> Rate.INVALID_PRICE
    ProtoRate.LOW_PRICE -> Rate.LOW_PRICE
    ProtoRate.NORMAL_PRICE -> Rate.NORMAL_PRICE
    ProtoRate.HIGH_PRICE -> Rate.HIGH_PRICE
    // UNRECOGNIZED maps to its own Rate constant. Unknown rate values from the message stay
    // visible in the business model instead of being turned into one of the known price levels.
    ProtoRate.UNRECOGNIZED -> Rate.UNRECOGNIZED
}

/**
 * The receiver is nullable, so a null state also yields a result, UNKNOWN, rather than failing.
 * The names differ between the two enums: ACTIVATE becomes ACTIVATED and DEACTIVATE becomes
 * DEACTIVATED, while DELETE keeps its name.
 */
internal fun ProtoChargingBreakClockTimerActivationState?.map(): ChargingBreakClockTimerActivationState {
    return when (this) {
        // DELETE keeps its name in the business enum, unlike the other two named states, which
        // take a past-tense form.
        ProtoChargingBreakClockTimerActivationState.DELETE ->  ChargingBreakClockTimerActivationState.DELETE
        ProtoChargingBreakClockTimerActivationState.ACTIVATE ->  ChargingBreakClockTimerActivationState.ACTIVATED
        // Only these three constants are matched explicitly. Any other value falls to the else
        // branch.
        ProtoChargingBreakClockTimerActivationState.DEACTIVATE ->  ChargingBreakClockTimerActivationState.DEACTIVATED
        else ->  ChargingBreakClockTimerActivationState.UNKNOWN
    }
}

/**
 * Converts true to 1 and false to 0. VisibleForTesting marks that this is visible for tests.
 */
@VisibleForTesting
internal fun Boolean.toInt() = if (this) 1 else 0
