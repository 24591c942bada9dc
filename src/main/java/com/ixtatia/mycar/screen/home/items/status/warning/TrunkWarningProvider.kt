/*
 * Shows a trunk warning when the decklid state is valid and its value is OPENED, and builds the
 * item with the inherited default builder. The line appears only when the vehicle-access feature
 * is visible and the basic remote services check passes. Its update time is the decklid state's
 * timestamp.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class TrunkWarningProvider: StatusWarningProvider() {
    override val type: StatusLines  = StatusLines.TRUNK

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? = buildDefaultWarningItem(status)

    override fun featureEnabledForVehicle(): Boolean =
        featureVisibility.isFeatureVisible("ris-mycar-vehicleaccess") &&
                ServiceIdChecker.checkBasicRemoteServices()

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val state: VehicleAttribute<OpenStatus, NoUnit> = status.doors.decklid.state
        // Map the attribute to a property by its validity, value and unit
        val property: VehicleProperty<OpenStatus, NoUnit> = when {
            state.isValid() -> when {
                // The class comparison is always true, so a valid state with a non-null value maps
                // to ValidNoUnit whatever its unit, and a valid state with a null value maps to
                // Invalid.
                state.value != null && NoUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(state.value!!)
                state.value != null && state.unit != null ->
                    VehicleProperty.ValidWithUnit(state.value!!, state.unit!!)
                else -> VehicleProperty.Invalid()
            }
            state.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // Only a ValidNoUnit property that holds OPENED returns true; NoValue, Invalid and every
        // other decklid value return false.
        return property.let {
            if (
                it is VehicleProperty.ValidNoUnit<*, *> &&
                it.value == OpenStatus.OPENED
            ) true
            else false
        }
    }

    override fun getUpdateTime(status: VehicleStatus) = status.doors.decklid.state.timestamp()

}
