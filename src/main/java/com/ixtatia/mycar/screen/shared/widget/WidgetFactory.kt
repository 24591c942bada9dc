package com.ixtatia.mycar.screen.shared.widget

import com.ixtatia.mbcarkit.business.model.vehicle.DepartureTimeMode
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
            else -> viewMapper.placeholderString() to false
        }
}
