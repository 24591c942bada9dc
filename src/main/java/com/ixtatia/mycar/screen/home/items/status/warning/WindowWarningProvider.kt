/*
 * Shows a window warning when the overall windows state is valid and is either OPEN or
 * COMPLETELY_OPEN, and builds the item with the inherited default builder. The line appears only
 * when the windows feature is visible and the basic remote services check passes. Its update time
 * is the overall state's timestamp.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.WindowsOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class WindowWarningProvider: StatusWarningProvider() {
    override val type: StatusLines = StatusLines.WINDOW

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? = buildDefaultWarningItem(status)

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val state: VehicleAttribute<WindowsOverallStatus, NoUnit> = status.windows.overallState
        // Map the attribute to a property by its validity, value and unit
        val property: VehicleProperty<WindowsOverallStatus, NoUnit> = when {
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
        // Any other overall state, and any missing or invalid state, gives false, so no warning is
        // shown without a valid reading.
        return property.let {
            it is VehicleProperty.ValidNoUnit<*, *> &&
                    it.value.let { overallState ->
                        overallState == WindowsOverallStatus.OPEN ||
                                overallState == WindowsOverallStatus.COMPLETELY_OPEN
                    }
        }
    }

    override fun featureEnabledForVehicle(): Boolean =
        featureVisibility.isFeatureVisible("ris-mycar-windows") &&
                ServiceIdChecker.checkBasicRemoteServices()

    override fun getUpdateTime(status: VehicleStatus) = status.windows.overallState.timestamp()
}
