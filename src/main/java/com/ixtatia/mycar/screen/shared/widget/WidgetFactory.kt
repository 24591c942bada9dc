package com.ixtatia.mycar.screen.shared.widget

import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
import com.ixtatia.mbcarkit.business.model.vehicle.DrivingModeState
import com.ixtatia.mbcarkit.business.model.vehicle.KeyActivationState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.localisedDisplayValue
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState
import com.ixtatia.mycar.shared.extension.getKeysDeactivatedProperty
import com.ixtatia.mycar.shared.extension.mapToPrecondState
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.mbcarkit.business.model.vehicle.LastParkEventState
import com.ixtatia.mbcarkit.business.model.vehicle.TireSrdkState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.leafpage.vehicleservice.NextServiceConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getOverallZevStatus
import com.ixtatia.mycar.shared.extension.getTirePressureMonitoringState
import com.ixtatia.mycar.shared.extension.getTotalRange
import com.ixtatia.mycar.shared.extension.isWarningActive
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapNextServiceToConfig
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.mycar.shared.extension.mapToVehicleAccessStatusState
import com.ixtatia.mycar.shared.extension.mapToZevDepartureTime
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Builds the home widget of one type: its caption and icon from the view mapper, its value and
 * warning from the vehicle's status. Types whose value the status does not give show the
 * placeholder.
 */
class WidgetFactory(
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val carExtraDataRepository: CarExtraDataRepository,
    private val speedAlertWidgetRepository: SpeedAlertWidgetRepository,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val valetProtectRepository: ValetProtectRepository,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository
) {

    fun createVehicleWidget(type: WidgetType, status: VehicleStatus, viewMapper: WidgetViewMapper): VehicleWidget {
        val (value, warning) = valueOf(type, status, viewMapper)
        return VehicleWidget(viewMapper.mapToCaption(type), value, type, viewMapper.mapToWidgetIcon(type), warning)
    }

    private fun valueOf(type: WidgetType, status: VehicleStatus, viewMapper: WidgetViewMapper): Pair<String, Boolean> =
        when (type) {
            WidgetType.FUEL_LEVEL -> viewMapper.formatTotalRange(status.getTotalRange(vehicleInfoChecker)) to false
            WidgetType.VEHICLE_ACCESS -> viewMapper.mapToVehicleAccessStateToValue(
                status.mapToVehicleAccessStatusState(vehicleInfoChecker.isVehicleConvertible())
            ) to false
            WidgetType.CAR_ALARM -> status.mapToCarAlarmState().let {
                viewMapper.mapToCarAlarmStateToValue(it) to it.isWarning()
            }
            WidgetType.AUXHEAT -> status.mapToAuxHeatState().let {
                viewMapper.mapAuxHeatStateToValue(it.warning, it.status) to (it.warning != null)
            }
            WidgetType.COLLISION -> when (status.theft.collision.lastParkEventNotConfirmed.map()) {
                LastParkEventState.NOT_CONFIRMED ->
                    viewMapper.mapCollisionLevelToValue(status.theft.collision.parkEventLevel.map()) to true
                LastParkEventState.CONFIRMED -> viewMapper.mapToNoCollisionValue() to false
                else -> viewMapper.mapToUnknownCollisionValue() to false
            }
            WidgetType.TIRE_PRESSURE -> getTirePressureMonitoringState(status).let {
                val srdk = it.tireSrdkState
                when {
                    srdk != null && srdk != TireSrdkState.NO_WARNING -> viewMapper.mapTireSrdkStateToValue(srdk)
                    it.sensorState != null -> viewMapper.mapSensorStateToValue(it.sensorState)
                    else -> viewMapper.mapTirePressureToUnknownValue()
                } to it.isWarning
            }
            WidgetType.VEHICLE_SERVICE -> status.vehicle.mapNextServiceToConfig(vehicleInfoChecker).let {
                when (it.state) {
                    NextServiceConfig.State.OK_DAYS -> viewMapper.formatVehicleServiceDueDays(it.daysValue)
                    NextServiceConfig.State.OK_DISTANCE -> viewMapper.formatVehicleServiceDueDistance(it.distanceValue)
                    NextServiceConfig.State.OVERDUE -> viewMapper.formatVehicleServiceOverdue()
                    NextServiceConfig.State.UNKNOWN -> viewMapper.placeholderString()
                } to it.isWarning
            }
            WidgetType.ZEV_VEHICLE_BATTERY ->
                viewMapper.mapBatteryChargingWidgetStatus(status.zev.getOverallZevStatus()) to status.zev.isWarningActive()
            WidgetType.ZEV_DEPARTURE_TIME -> when {
                status.zev.departureTimeMode.value == DepartureTimeMode.DISABLED -> viewMapper.mapToDeactivatedDepartureTime()
                else -> status.zev.mapToZevDepartureTime().let { (day, minutes) ->
                    if (minutes == null) viewMapper.mapToUnknownDepartureTime()
                    else viewMapper.mapToFormattedDepartureTime(UnitProvider.is24HourFormat(), minutes, day, null)
                }
            } to false
            WidgetType.ZEV_PRECOND -> getPrecond(status.mapToPrecondState(), viewMapper)
            WidgetType.ECO_SCORE -> status.ecoScore.total.withUnit(viewMapper) to false
            WidgetType.SPEED_ALERT -> speedAlertWidgetRepository.getSpeedAlertState(status).let {
                (it.displayValue?.takeIf { _ -> it.isActivated() } ?: viewMapper.placeholderString()) to false
            }
            WidgetType.VALET_PROTECT -> status.finOrVin.let { vin ->
                val violations = valetProtectRepository.getValetProtectViolations(vin).orEmpty()
                when {
                    violations.isNotEmpty() ->
                        viewMapper.getString(R.string.mycarscreens_widget_violations, violations.size.toString()) to true
                    else -> onOff(valetProtectRepository.getValetProtectItem(vin) != null, viewMapper) to false
                }
            }
            WidgetType.REMOTE_SOFTWARE_UPDATE ->
                remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(status.finOrVin)?.let {
                    it.availableUpdates.toString() to (it.availableUpdates > 0)
                } ?: (viewMapper.placeholderString() to false)
            WidgetType.REMOTE_KEY_DEACTIVATION -> status.getKeysDeactivatedProperty().let {
                val deactivated = it is VehicleProperty.ValidNoUnit && it.value == KeyActivationState.ALL_KEYS_INACTIVE
                onOff(deactivated, viewMapper) to deactivated
            }
            WidgetType.TEENAGE_DRIVING_MODE -> status.drivingModes.teenageDrivingMode.toOnOff(viewMapper)
            WidgetType.VALET_DRIVING_MODE -> status.drivingModes.valetDrivingMode.toOnOff(viewMapper)
            // Before the consumption is first fetched none is stored: the pair holds null.
            WidgetType.INDIVIDUAL_CONSUMPTION ->
                (carExtraDataRepository.getLatestIndividualConsumption(status.finOrVin).first as Consumption?)?.individual?.let {
                    viewMapper.mapValueWithUnit(viewMapper.formatDecimal(it.value), it.unit)
                }.orEmpty().ifEmpty { viewMapper.placeholderString() } to false
            else -> viewMapper.placeholderString() to false
        }

    private fun getPrecond(precond: PrecondState, viewMapper: WidgetViewMapper): Pair<String, Boolean> =
        when (precond.getStatus()) {
            PrecondState.Status.NO_VALUE -> viewMapper.placeholderString() to false
            PrecondState.Status.WARNING -> viewMapper.placeholderString() to true
            PrecondState.Status.INACTIVE -> onOff(false, viewMapper) to false
            PrecondState.Status.ACTIVE -> onOff(true, viewMapper) to false
            PrecondState.Status.ACTIVE_WITH_DURATION -> viewMapper.mapToDurationDisplayValue(precond.precondDuration) to false
            PrecondState.Status.DEPARTURE_TIME_SET -> viewMapper.mapToFormattedDepartureTime(
                precond.is24HourUnit, precond.departureTime, precond.departureTimeWeekday, null
            ) to false
        }

    private fun <U> VehicleAttribute<Int, U>?.withUnit(viewMapper: WidgetViewMapper): String {
        val unit = this?.unit
        val displayUnit = unit?.displayUnit
        return if (this != null && isValid() && unit != null && displayUnit is Enum<*>) {
            viewMapper.mapValueWithUnit(unit.localisedDisplayValue(), displayUnit)
        } else {
            viewMapper.placeholderString()
        }
    }

    private fun VehicleAttribute<DrivingModeState, *>.toOnOff(viewMapper: WidgetViewMapper): Pair<String, Boolean> {
        val on = isValid() && (value == DrivingModeState.ON || value == DrivingModeState.PENDING_ON)
        return onOff(on, viewMapper) to false
    }

    private fun onOff(active: Boolean, viewMapper: WidgetViewMapper) =
        viewMapper.getString(if (active) R.string.mycarscreens_widget_active else R.string.mycarscreens_widget_inactive)
}
