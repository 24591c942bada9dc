/*
 * Supplies the starter battery status line, which warns when the status maps to a RED or ORANGE
 * battery state. It only appears when its feature flag is visible and the basic remote services
 * check passes. It is dated by the starter battery attribute timestamp and rendered through the
 * default warning item.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryState
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.mapToStarterBatteryState

class StarterBatteryWarningProvider : StatusWarningProvider() {
    override val type: StatusLines
        get() = StatusLines.STARTER_BATTERY

    override fun isWarningActive(status: VehicleStatus): Boolean {
        // Every other mapped state leaves the warning off.
        return listOf(
            StarterBatteryState.RED,
            StarterBatteryState.ORANGE
        ).contains(status.mapToStarterBatteryState())
    }

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-starterbattery")
            && ServiceIdChecker.checkBasicRemoteServices()
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        return status.vehicle.starterBatteryState.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
