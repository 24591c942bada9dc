/*
 * Raises the car alarm line (StatusLines.CAR_ALARM). It needs the "ris-mycar-caralarm" flag and an
 * activated CAR_ALARM service rather than basic remote services. The active state is derived from
 * the whole vehicle status.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState

class CarAlarmWarningProvider : StatusWarningProvider() {
    override val type = StatusLines.CAR_ALARM

    override fun featureEnabledForVehicle(): Boolean {
        return featureVisibility.isFeatureVisible("ris-mycar-caralarm")
                && ServiceIdChecker.isServiceActivated(ShortcutType.CAR_ALARM)
    }

    override fun isWarningActive(status: VehicleStatus): Boolean {
        // The result is whatever isAlarmActive reports on the state that mapToCarAlarmState
        // builds.
        return status.mapToCarAlarmState().isAlarmActive()
    }

    override fun getUpdateTime(status: VehicleStatus): Long? {
        // The time is read from theft.alarmActive, while the active check goes through
        // mapToCarAlarmState over the full status.
        return status.theft.alarmActive.timestamp()
    }

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? {
        return buildDefaultWarningItem(status)
    }
}
