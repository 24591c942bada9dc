/*
 * Raises the lock line (StatusLines.LOCK) when the derived lock status is UNLOCKED. It uses the
 * same "ris-mycar-vehiclelock" flag and basic remote services gate as the doors line. Its update
 * time combines two lock-related timestamps.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.getVehicleLockStatus
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class LockWarningProvider : StatusWarningProvider() {
    override val type = StatusLines.LOCK

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-vehiclelock")
                && ServiceIdChecker.checkBasicRemoteServices()
    }

    override fun isWarningActive(status: VehicleStatus): Boolean {
        // getVehicleLockStatus derives the state from the whole status. Any type other than
        // UNLOCKED returns false.
        return status.getVehicleLockStatus().getType() == VehicleLockComponent.UNLOCKED
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        // Both vehicle.doorLockState and doors.lockStateOverall are passed in, and
        // LatestUpdate.from decides the single value returned.
        return TimeUtils.LatestUpdate.from(
            status.vehicle.doorLockState.timestamp(),
            status.doors.lockStateOverall.timestamp()
        )
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
