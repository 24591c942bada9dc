/*
 * Reports the wiper fluid status line warning on the home screen. The item shows only when the
 * "ris-mycar-washerfluid" feature key is visible and basic remote services pass the check. The
 * warning is on only for a valid wash water attribute whose value is ON. Its time is that
 * attribute's timestamp, and its item is the base class's default warning.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class WiperFluidWarningProvider 
	: StatusWarningProvider() {

	override val type = StatusLines.WIPER_FLUID

	override fun featureEnabledForVehicle() =
            (featureVisibility.isFeatureVisible("ris-mycar-washerfluid")
                    && ServiceIdChecker.checkBasicRemoteServices())

	override fun isWarningActive(status: VehicleStatus): Boolean {
		val washWater = status.warnings.washWater
		// The attribute has no unit, so a valid value always maps to ValidNoUnit
		val property: VehicleProperty<OnOffState, NoUnit> = when {
			// A valid flag with a null value is treated as Invalid, so the non-null assertion
			// below only runs once the null check has passed.
			washWater.isValid() -> if (washWater.value != null) {
				VehicleProperty.ValidNoUnit(washWater.value!!)
			} else {
				VehicleProperty.Invalid()
			}
			washWater.isNoValue() -> VehicleProperty.NoValue()
			else -> VehicleProperty.Invalid()
		}
		// Only ValidNoUnit(ON) raises the warning. Valid OFF gives ValidNoUnit(OFF), and NoValue
		// or Invalid fail the type check, so all of these return false.
		return property is VehicleProperty.ValidNoUnit && property.value == OnOffState.ON
	}

	override fun getUpdateTime(status: VehicleStatus) =
		status.warnings.washWater.timestamp()

	override fun getVehicleWarning(status: VehicleStatus) = buildDefaultWarningItem(status)
}
