/*
 * Shows the sunroof status line as a warning whenever the mapped sunroof state is anything other
 * than invalid, missing or closed, and builds it with the inherited default builder. The line
 * appears only when the sunroof feature is visible and the basic remote services check passes.
 */
package com.ixtatia.mycar.screen.home.items.status.warning

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.home.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofState
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.getLatestSunroofUpdateTime
import com.ixtatia.mycar.shared.extension.mapToSunroofStatus

class SunroofWarningProvider: StatusWarningProvider(){
    override val type: StatusLines = StatusLines.SUNROOF
    /**
     * Every state not in this list counts as a warning, so a SunroofState added later would be
     * treated as a warning by default.
     */
    private val sunroofNotWarningStates = listOf(
        SunroofState.INVALID,
        SunroofState.NO_VALUE,
        SunroofState.CLOSED
    )

    override fun getVehicleWarning(status: VehicleStatus): StatusLineItem? = buildDefaultWarningItem(status)

    override fun isWarningActive(status: VehicleStatus): Boolean =
        sunroofNotWarningStates.contains(status.windows.sunroof.status.mapToSunroofStatus()).not()


    override fun getUpdateTime(status: VehicleStatus): Long? = status.getLatestSunroofUpdateTime()

    override fun featureEnabledForVehicle(): Boolean =
        featureVisibility.isFeatureVisible("ris-mycar-sunroof") &&
                ServiceIdChecker.checkBasicRemoteServices()
}
