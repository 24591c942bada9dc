/*
 * Shows the coolant line (StatusLines.COOLANT) when warnings.coolantLevelLow is a valid ON
 * reading. The gate combines the "ris-mycar-coolantfluid" flag with basic remote services. The
 * line item is built by the shared base helper, and its update time is the coolantLevelLow
 * timestamp.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class CoolantWarningProvider : StatusWarningProvider() {
    override val type = StatusLines.COOLANT

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-coolantfluid")
                && ServiceIdChecker.checkBasicRemoteServices()
    }

    override fun isWarningActive(status: VehicleStatus): Boolean {
        // The field is low-level coolant, so ON means the level is low. OFF, or any reading
        // without a usable value, leaves the line hidden.
        val coolantLevelLow = status.warnings.coolantLevelLow
        val property: VehicleProperty<OnOffState, NoUnit> = when {
            // A valid reading whose value is null cannot be wrapped and becomes Invalid.
            coolantLevelLow.isValid() -> when {
                coolantLevelLow.value != null && NoUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(coolantLevelLow.value!!)
                coolantLevelLow.value != null && coolantLevelLow.unit != null ->
                    VehicleProperty.ValidWithUnit(coolantLevelLow.value!!, coolantLevelLow.unit!!)
                else -> VehicleProperty.Invalid()
            }
            // NoValue and Invalid differ only in type here. Both fail the ValidNoUnit check below
            // and return false.
            coolantLevelLow.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return property is VehicleProperty.ValidNoUnit && property.value == OnOffState.ON
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        return status.warnings.coolantLevelLow.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
