/*
 * Shows the engine hood line (StatusLines.ENGINE_HOOD) when the mapped hood state is OPENED. It is
 * gated on the "ris-mycar-vehicleaccess" flag and basic remote services. The item is stamped with
 * the engineHoodStatus timestamp.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.mapOpenState

class EngineHoodWarningProvider : StatusWarningProvider() {
    override val type = StatusLines.ENGINE_HOOD

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-vehicleaccess")
                && ServiceIdChecker.checkBasicRemoteServices()
    }

    override fun isWarningActive(status: VehicleStatus): Boolean {
        // The raw hood status is first converted by mapOpenState. Only OPENED raises the warning,
        // and every other result falls to false.
        return when (status.vehicle.engineHoodStatus.mapOpenState()) {
            OpenStatus.OPENED -> true
            else -> false
        }
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        // The timestamp comes from the raw engineHoodStatus, not from the mapped value.
        return status.vehicle.engineHoodStatus.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
