/*
 * Flags a failed EV charge (StatusLines.EV_CHARGING) on the home status list.
 * featureEnabledForVehicle needs the "ris-mycar-zev-vehiclebattery" flag and activated EV
 * charging, not basic remote services. isWarningActive wraps zev.chargingStatus in a
 * VehicleProperty and fires only on FAILURE. getUpdateTime reports that same field's timestamp.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.ChargingStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class EvChargingWarningProvider : StatusWarningProvider() {
    override val type = StatusLines.EV_CHARGING

    override fun featureEnabledForVehicle(): Boolean {
        // isEvChargingActivated is consulted only when the flag is visible.
        return featureVisibility.isFeatureVisible("ris-mycar-zev-vehiclebattery")
                && ServiceIdChecker.isEvChargingActivated()
    }

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val chargingStatus = status.zev.chargingStatus
        // The property is typed on ChargingStatus, so the final check picks one charging state out
        // of all of them.
        val property: VehicleProperty<ChargingStatus, NoUnit> = when {
            chargingStatus.isValid() -> when {
                chargingStatus.value != null && NoUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(chargingStatus.value!!)
                chargingStatus.value != null && chargingStatus.unit != null ->
                    VehicleProperty.ValidWithUnit(chargingStatus.value!!, chargingStatus.unit!!)
                else -> VehicleProperty.Invalid()
            }
            chargingStatus.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // Only a valid FAILURE returns true. Other charging states, and any invalid reading or one
        // with no value, return false.
        return property is VehicleProperty.ValidNoUnit && property.value == ChargingStatus.FAILURE
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        return status.zev.chargingStatus.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
