/*
 * Supplies the parking damage status line, which warns whenever the vehicle has recorded a last
 * park event with a time value above zero. The line only appears when its feature flag is visible
 * and either of two damage detection service IDs is activated.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.getTimeValue

class ParkingDamageWarningProvider : StatusWarningProvider() {
    override val type: StatusLines
        get() = StatusLines.PARKING_DAMAGE

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val lastParkTime = status.theft.collision.lastParkEvent.getTimeValue()
        // A null time and a zero time both count as no recorded event, so neither gives a warning.
        return lastParkTime != null && lastParkTime > 0
    }

    override fun featureEnabledForVehicle() = with(ServiceIdChecker) {
        featureVisibility.isFeatureVisible("ris-mycar-parkingdamagedetection")
            && (isServiceActivated(SERVICE_ID_PARKING_DAMAGE_DETECTION)
                || isServiceActivated(SERVICE_ID_CAR_ALARM_AND_DAMAGE_DETECTION))
    }

    override fun getUpdateTime(status: VehicleStatus) =
        status.theft.collision.lastParkEvent.timestamp()

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
