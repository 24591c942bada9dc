/*
 * Decides whether the brake fluid line (StatusLines.BRAKE_FLUID) appears on the home status list.
 * The line is shown only when two things hold: the "ris-mycar-brakefluid" flag and basic remote
 * services both pass, and the warnings.brakeFluid reading wraps to a valid ON state. The item
 * itself comes from the base-class helper, and its time is that same reading's timestamp.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class BrakeFluidWarningProvider : StatusWarningProvider() {
    override val type = StatusLines.BRAKE_FLUID

    override fun featureEnabledForVehicle(): Boolean {
        // The service check runs only after the flag is visible, because && stops at the first
        // false.
        return featureVisibility.isFeatureVisible("ris-mycar-brakefluid")
                && ServiceIdChecker.checkBasicRemoteServices()
    }

    /**
     * A reading that is invalid, has no value, or is valid but holds a null value ends as Invalid
     * or NoValue and returns false. For example, a valid OFF returns false and a valid ON returns
     * true.
     */
    override fun isWarningActive(status: VehicleStatus): Boolean {
        val brakeFluid = status.warnings.brakeFluid
        val property: VehicleProperty<OnOffState, NoUnit> = when {
            brakeFluid.isValid() -> when {
                brakeFluid.value != null && NoUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(brakeFluid.value!!)
                brakeFluid.value != null && brakeFluid.unit != null ->
                    VehicleProperty.ValidWithUnit(brakeFluid.value!!, brakeFluid.unit!!)
                else -> VehicleProperty.Invalid()
            }
            brakeFluid.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        return property is VehicleProperty.ValidNoUnit && property.value == OnOffState.ON
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        return status.warnings.brakeFluid.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
