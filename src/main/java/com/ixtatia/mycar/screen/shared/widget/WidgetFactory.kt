package com.ixtatia.mycar.screen.shared.widget

import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mbcarkit.business.model.vehicle.KeyActivationState
import com.ixtatia.mbcarkit.business.model.vehicle.LastParkEventState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.localisedDisplayValue
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmState
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessState
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.DepartureTimeType
import com.ixtatia.mycar.shared.extension.getDepartureTimeType
import com.ixtatia.mycar.shared.extension.getKeysDeactivatedProperty
import com.ixtatia.mycar.shared.extension.getOverallZevStatus
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.mycar.shared.extension.mapToMainLevel
import com.ixtatia.mycar.shared.extension.mapToPrecondState
import com.ixtatia.mycar.shared.extension.mapToVehicleAccessStatusState
import com.ixtatia.mycar.shared.extension.mapToZevDepartureTime
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Builds the vehicle tab's widget of one type: caption and icon from the view mapper, the value and
 * its warning from the vehicle status and the repositories that keep what the status lacks.
 */
class WidgetFactory(
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val carExtraDataRepository: CarExtraDataRepository,
    private val speedAlertWidgetRepository: SpeedAlertWidgetRepository,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val valetProtectRepository: ValetProtectRepository,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository
) {

    fun createVehicleWidget(type: WidgetType, status: VehicleStatus, viewMapper: WidgetViewMapper): VehicleWidget? {
        val (value, warning) = getValue(type, status, viewMapper) ?: return null
        return VehicleWidget(
            caption = viewMapper.mapToCaption(type),
            value = value,
            type = type,
            icon = viewMapper.mapToWidgetIcon(type),
            warningActive = warning
        )
    }

    private fun getValue(type: WidgetType, status: VehicleStatus, mapper: WidgetViewMapper): Pair<String, Boolean>? =
        when (type) {
            WidgetType.AUXHEAT -> status.mapToAuxHeatState().let { auxHeat ->
                if (auxHeat.status == AuxHeatStatus.INACTIVE && !auxHeat.isWarning()) {
                    mapper.mapToAuxHeatInactiveState(null) to false
                } else {
                    mapper.mapAuxHeatStateToValue(auxHeat.warning, auxHeat.status) to auxHeat.isWarning()
                }
            }
            WidgetType.CAR_ALARM -> status.mapToCarAlarmState().let {
                mapper.mapToCarAlarmStateToValue(it) to (it.getStatus() in ALARM_WARNINGS)
            }
            WidgetType.COLLISION -> status.theft.collision.let { collision ->
                when {
                    !collision.lastParkEventNotConfirmed.isValid() -> mapper.mapToUnknownCollisionValue() to false
                    collision.lastParkEventNotConfirmed.value == LastParkEventState.NOT_CONFIRMED ->
                        mapper.mapCollisionLevelToValue(collision.parkEventLevel.value) to true
                    else -> mapper.mapToNoCollisionValue() to false
                }
            }
            WidgetType.FUEL_LEVEL -> status.mapToMainLevel(vehicleInfoChecker.getVehicleFuelType()).withUnit(mapper) to false
            WidgetType.TIRE_PRESSURE -> TirePressureUtils.getTirePressureStatus(
                status,
                vehicleInfoChecker.getVehicleTirePressureMonitoringState()
            ).let {
                val value = it.tireSrdkState?.let(mapper::mapTireSrdkStateToValue)
                    ?: it.sensorState?.let(mapper::mapSensorStateToValue)
                    ?: mapper.mapTirePressureToUnknownValue()
                value to it.isWarning
            }
            WidgetType.VEHICLE_ACCESS -> status.mapToVehicleAccessStatusState(vehicleInfoChecker.isVehicleConvertible()).let {
                mapper.mapToVehicleAccessStateToValue(it) to (it.status != VehicleAccessState.Status.LOCKED &&
                    it.status != VehicleAccessState.Status.NO_VALUE)
            }
            WidgetType.VEHICLE_SERVICE -> status.vehicle.serviceIntervalDays.let { days ->
                val remaining = days.value
                when {
                    !days.isValid() || remaining == null -> mapper.placeholderString() to false
                    remaining < 0 -> mapper.formatVehicleServiceOverdue() to true
                    else -> mapper.formatVehicleServiceDueDays(remaining) to false
                }
            }
            WidgetType.ZEV_DEPARTURE_TIME -> getDepartureTime(status, mapper) to false
            WidgetType.ZEV_PRECOND -> getPrecond(status.mapToPrecondState(), mapper)
            WidgetType.ZEV_VEHICLE_BATTERY -> status.zev.getOverallZevStatus().let {
                mapper.mapBatteryChargingWidgetStatus(it) to it.isWarning
            }
            WidgetType.ECO_SCORE -> status.ecoScore.total.withUnit(mapper) to false
            WidgetType.SPEED_ALERT -> speedAlertWidgetRepository.getSpeedAlertState(status).let {
                (it.displayValue?.takeIf { _ -> it.isActivated() } ?: mapper.placeholderString()) to false
            }
            WidgetType.VALET_PROTECT -> status.finOrVin.let { vin ->
                val violations = valetProtectRepository.getValetProtectViolations(vin).orEmpty()
                when {
                    violations.isNotEmpty() ->
                        mapper.getString(R.string.mycarscreens_widget_violations, violations.size.toString()) to true
                    else -> onOff(valetProtectRepository.getValetProtectItem(vin) != null, mapper) to false
                }
            }
            WidgetType.REMOTE_SOFTWARE_UPDATE ->
                remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(status.finOrVin)?.let {
                    it.availableUpdates.toString() to (it.availableUpdates > 0)
                } ?: (mapper.placeholderString() to false)
            WidgetType.REMOTE_KEY_DEACTIVATION -> status.getKeysDeactivatedProperty().let {
                val deactivated = it is VehicleProperty.ValidNoUnit && it.value == KeyActivationState.ALL_KEYS_INACTIVE
                onOff(deactivated, mapper) to deactivated
            }
            WidgetType.TEENAGE_DRIVING_MODE -> status.drivingModes.teenageDrivingMode.toOnOff(mapper)
            WidgetType.VALET_DRIVING_MODE -> status.drivingModes.valetDrivingMode.toOnOff(mapper)
            WidgetType.INDIVIDUAL_CONSUMPTION ->
                carExtraDataRepository.getLatestIndividualConsumption(status.finOrVin).first.individual?.let {
                    mapper.mapValueWithUnit(mapper.formatDecimal(it.value), it.unit)
                }.orEmpty().ifEmpty { mapper.placeholderString() } to false
            WidgetType.ECO_HOME,
            WidgetType.JOURNEYS,
            WidgetType.WALLBOX,
            WidgetType.AUTOMATED_VALET_PARKING -> mapper.placeholderString() to false
        }

    private fun getDepartureTime(status: VehicleStatus, mapper: WidgetViewMapper): String {
        val (weekday, time) = status.zev.mapToZevDepartureTime()
        val ntg7 = status.hu.getDepartureTimeType() == DepartureTimeType.NTG_7
        return when {
            weekday == null && time == null ->
                if (ntg7) mapper.mapToDeactivatedDepartureTime2() else mapper.mapToDeactivatedDepartureTime()
            time == null || time < 0 -> mapper.mapToUnknownDepartureTime()
            weekday != null -> mapper.mapToWeeklyDepartureTimeWithWeekdayAndTime(weekday, time, UnitProvider.is24HourFormat())
            else -> mapper.mapToFormattedDepartureTime(UnitProvider.is24HourFormat(), time, null, null)
        }
    }

    private fun getPrecond(precond: PrecondState, mapper: WidgetViewMapper): Pair<String, Boolean> =
        when (precond.getStatus()) {
            PrecondState.Status.NO_VALUE -> mapper.placeholderString() to false
            PrecondState.Status.WARNING -> mapper.placeholderString() to true
            PrecondState.Status.INACTIVE -> onOff(false, mapper) to false
            PrecondState.Status.ACTIVE -> onOff(true, mapper) to false
            PrecondState.Status.ACTIVE_WITH_DURATION -> mapper.mapToDurationDisplayValue(precond.precondDuration) to false
            PrecondState.Status.DEPARTURE_TIME_SET -> mapper.mapToFormattedDepartureTime(
                precond.is24HourUnit, precond.departureTime, precond.departureTimeWeekday, null
            ) to false
        }

    private fun <U> VehicleAttribute<Int, U>?.withUnit(mapper: WidgetViewMapper): String {
        val unit = this?.unit
        val displayUnit = unit?.displayUnit
        return if (this != null && isValid() && unit != null && displayUnit is Enum<*>) {
            mapper.mapValueWithUnit(unit.localisedDisplayValue(), displayUnit)
        } else {
            mapper.placeholderString()
        }
    }

    private fun VehicleAttribute<DrivingModeState, *>.toOnOff(mapper: WidgetViewMapper): Pair<String, Boolean> {
        val on = isValid() && (value == DrivingModeState.ON || value == DrivingModeState.PENDING_ON)
        return onOff(on, mapper) to false
    }

    private fun onOff(active: Boolean, mapper: WidgetViewMapper) =
        mapper.getString(if (active) R.string.mycarscreens_widget_active else R.string.mycarscreens_widget_inactive)

    private companion object {
        val ALARM_WARNINGS = listOf(
            CarAlarmState.Status.CAR_ALARM_ACTIVE,
            CarAlarmState.Status.INTERIOR_SENSOR_DETECTED,
            CarAlarmState.Status.TOW_SENSOR_DETECTED
        )
    }
}
