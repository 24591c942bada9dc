/*
 * Raises the doors line (StatusLines.DOORS) when doors.stateOverall is a valid OPEN reading. It
 * shares the "ris-mycar-vehiclelock" flag with LockWarningProvider, so turning that flag off hides
 * both lines. The item comes from the base helper and is stamped with the stateOverall timestamp.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.DoorOverallStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

class DoorsWarningProvider : StatusWarningProvider() {
    override val type = StatusLines.DOORS

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-vehiclelock")
                && ServiceIdChecker.checkBasicRemoteServices()
    }

    override fun isWarningActive(status: VehicleStatus): Boolean {
        val stateOverall = status.doors.stateOverall
        // The reading is wrapped as a VehicleProperty typed on DoorOverallStatus, so the final
        // check compares door states, not on/off values.
        val property: VehicleProperty<DoorOverallStatus, NoUnit> = when {
            stateOverall.isValid() -> when {
                stateOverall.value != null && NoUnit::class == NoUnit::class ->
                    VehicleProperty.ValidNoUnit(stateOverall.value!!)
                stateOverall.value != null && stateOverall.unit != null ->
                    VehicleProperty.ValidWithUnit(stateOverall.value!!, stateOverall.unit!!)
                else -> VehicleProperty.Invalid()
            }
            stateOverall.isNoValue() -> VehicleProperty.NoValue()
            else -> VehicleProperty.Invalid()
        }
        // Only DoorOverallStatus.OPEN counts. Every other status, and any invalid or empty
        // reading, returns false.
        return property is VehicleProperty.ValidNoUnit && property.value == DoorOverallStatus.OPEN
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        // This reads the same stateOverall field that decides the warning, so the time shown
        // belongs to that signal.
        return status.doors.stateOverall.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
