/*
 * Immutable snapshot of the vehicle settings screen in which all three parts are nullable, so
 * readers must handle any of them being absent.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings

import com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction.OneInteractionViewState
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating.PanelHeatingViewState

data class VehicleSettingsViewState(
    val settingsList: List<VehicleSettingType>?,
    val oneInteractionViewState: OneInteractionViewState?,
    val panelHeatingViewState: PanelHeatingViewState?,
)
