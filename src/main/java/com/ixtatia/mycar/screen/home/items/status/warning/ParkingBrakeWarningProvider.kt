/*
 * Supplies the parking brake status line. It only appears when its feature flag is visible and the
 * basic remote services check passes. It takes its update time from the parking brake attribute
 * and builds its row through the shared default warning item.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.isIgnitionStateLock
import com.ixtatia.mycar.shared.extension.isIgnitionStateOff
import com.ixtatia.mycar.shared.extension.isParkingBrakeInactive

class ParkingBrakeWarningProvider : StatusWarningProvider() {
    override val type: StatusLines
        get() = StatusLines.PARKING_BRAKE

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible(
            "ris-mycar-parkingbrake"
        ) && ServiceIdChecker.checkBasicRemoteServices()
    }

    // Warn when the parking brake is released while the ignition is off or locked
    override fun isWarningActive(status: VehicleStatus): Boolean {
        return status.isParkingBrakeInactive()
            && (status.isIgnitionStateOff() || status.isIgnitionStateLock())
    }

    /**
     * The update time comes from the parking brake attribute, not from the ignition attribute that
     * the warning check also reads.
     */
    override fun getUpdateTime(status: VehicleStatus) = status.vehicle.parkBrakeStatus.timestamp()
    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
