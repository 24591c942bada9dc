/*
 * Builds the tire-pressure status line and switches between the flat-runner and the regular
 * tire-pressure line type based on the monitoring state reported by VehicleInfoChecker. Whether
 * the warning is active comes from TirePressureUtils' evaluation of the status for that monitoring
 * state. The displayed value is refined for each monitoring state and otherwise falls back to the
 * base type's text. The line appears only when the tire-pressure feature is visible and the basic
 * remote services check passes.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.SensorState
import com.ixtatia.mbcarkit.business.model.vehicle.TirePressureMonitoringState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureFlatRunnerState
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.util.TirePressureUtils
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getLatestTirePressureUpdateTime
import org.koin.core.inject

class TirePressureWarningProvider: StatusWarningProvider() {
    private val vehicleInfoChecker: VehicleInfoChecker by inject()

    /**
     * This is a getter, not a stored value, so every access reads the monitoring state again, and
     * the title, value and lineType all follow the current state.
     */
    override val type: StatusLines
        get() = if (vehicleInfoChecker.getVehicleTirePressureMonitoringState() == TirePressureMonitoringState.FLAT_RUNNER)
            StatusLines.TIRE_FLATRUNNER
        else
            StatusLines.TIRE_PRESSURE

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? = buildDefaultWarningItem(status)

    override fun getLineValue(status: VehicleStatus?): String {
        // With a null status, the base text for the current type is returned.
        return status?.let {
            val vehicleTirePressureState =
                vehicleInfoChecker.getVehicleTirePressureMonitoringState()
            when (vehicleTirePressureState) {
                // For flat runners the value text comes from the evaluated tireLevelPrwState; any
                // state not matched here shows the unknown label.
                TirePressureMonitoringState.FLAT_RUNNER -> {
                    context.getString(
                        when (TirePressureUtils
                            .getTirePressureStatus(
                                it,
                                TirePressureMonitoringState.FLAT_RUNNER
                            )
                            .tireLevelPrwState) {
                            TirePressureFlatRunnerState.GO_TO_WORKSHOP -> R.string.mycar_leafpage_vehicleservice_tirepressure_status_gotoworkshop_label
                            TirePressureFlatRunnerState.WARNING -> R.string.mycar_leafpage_vehicleservice_tirepressure_status_warning_label
                            TirePressureFlatRunnerState.NO_WARNING -> R.string.mycar_leafpage_tirepressure_statusline_nowarning_title
                            else -> R.string.mycar_leafpage_tirepressure_statusline_unknown_title
                        }
                    )
                }
                // Under regular monitoring, only an autolocate sensor error replaces the default
                // value; every other sensor state keeps the base text.
                TirePressureMonitoringState.TIRE_PRESSURE_MONITORING ->
                    TirePressureUtils
                        .getTirePressureStatus(
                            it,
                            vehicleTirePressureState
                        ).let { response ->
                            if (response.sensorState == SensorState.AUTOLOCATE_ERROR) context.getString(
                                R.string.mystar_home_status_tire_pressure_autolocateerror_value
                            ) else super.getLineValue(it)
                        }
                else -> super.getLineValue(it)
            }
        } ?: super.getLineValue(status)
    }

    override fun getUpdateTime(status: VehicleStatus): Long? = status.getLatestTirePressureUpdateTime()

    /**
     * Uses the same monitoring state as type, so the warning decision matches the line type that
     * is displayed.
     */
    override fun isWarningActive(status: VehicleStatus): Boolean =
        TirePressureUtils
            .getTirePressureStatus(
                status,
                vehicleInfoChecker.getVehicleTirePressureMonitoringState()
            )
            .isWarning

    override fun featureEnabledForVehicle(): Boolean =
        featureVisibility.isFeatureVisible("ris-mycar-tirepressure") &&
                ServiceIdChecker.checkBasicRemoteServices()
}
