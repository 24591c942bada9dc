/*
 * Supplies the rooftop status line. The rooftop attribute is turned into a VehicleProperty, and
 * only a valid OPEN_LOCKED or UNLOCKED state warns. The row uses the default warning item, with a
 * dedicated value text when the rooftop is unlocked. It only appears when the vehicle access flag
 * is visible and the basic remote services check passes.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.RooftopState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class RooftopWarningProvider : StatusWarningProvider() {
    override val type: StatusLines
        get() = StatusLines.ROOFTOP

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val rooftopState = status.vehicle.rooftopState
        // A valid attribute with a null value is treated as invalid, so it never warns, just like
        // no-value and invalid readings.
        val property: VehicleProperty<RooftopState, NoUnit> = when {
            rooftopState.isValid() -> {
                val value = rooftopState.value
                if (value != null) {
                    VehicleProperty.ValidNoUnit(value)
                } else {
                    VehicleProperty.Invalid()
                }
            }
            rooftopState.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return property is VehicleProperty.ValidNoUnit && (property.value == RooftopState.OPEN_LOCKED
            || property.value == RooftopState.UNLOCKED)
    }

    override fun getLineValue(status: VehicleStatus?): String {
        // Reads the raw attribute value without the validity check used by isWarningActive. A null
        // status falls through to the base line value.
        return if (status?.vehicle?.rooftopState?.value == RooftopState.UNLOCKED) {
            context.run {
                getString(R.string.mystar_home_status_rooftop_unlocked_value)
            }
        } else {
            super.getLineValue(status)
        }
    }

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-vehicleaccess")
            && ServiceIdChecker.checkBasicRemoteServices()
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        return status.vehicle.rooftopState.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
