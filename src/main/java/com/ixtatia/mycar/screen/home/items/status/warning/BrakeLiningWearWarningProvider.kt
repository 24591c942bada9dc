/*
 * Drives the brake lining wear line (StatusLines.BRAKE_LINING_WEAR) on the home status list.
 * featureEnabledForVehicle gates the line on the "ris-mycar-brakelinings" flag and basic remote
 * services. isWarningActive wraps warnings.brakeLiningWear in a VehicleProperty and fires only on
 * a valid ON. getUpdateTime reports that same reading's timestamp, so the shown time matches the
 * signal that raised the line.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class BrakeLiningWearWarningProvider : StatusWarningProvider() {
    override val type = StatusLines.BRAKE_LINING_WEAR

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-brakelinings")
                && ServiceIdChecker.checkBasicRemoteServices()
    }

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val brakeLiningWear = status.warnings.brakeLiningWear
        val property: VehicleProperty<OnOffState, NoUnit> = when {
            // The valid check comes first, so isNoValue is only tested for readings that are not
            // valid. A valid reading with a null value falls to Invalid.
            brakeLiningWear.isValid() -> when {
                brakeLiningWear.value != null && NoUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(brakeLiningWear.value!!)
                brakeLiningWear.value != null && brakeLiningWear.unit != null ->
                    VehicleProperty.ValidWithUnit(brakeLiningWear.value!!, brakeLiningWear.unit!!)
                else -> VehicleProperty.Invalid()
            }
            brakeLiningWear.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // Only a ValidNoUnit holding ON counts. NoValue, Invalid and OFF all return false, so
        // missing data never shows the warning.
        return property is VehicleProperty.ValidNoUnit && property.value == OnOffState.ON
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        return status.warnings.brakeLiningWear.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
