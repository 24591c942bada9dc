/*
 * Holds route settings state that the vignette roads dialog observes: a selected-country count,
 * the tri-state countries checkbox state and the country rows.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.VignetteRoadsAdapterItem
import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.indeterminatecheckbox.MBCheckboxState

data class RouteSettingsViewState(
    var selectedCountriesCount: Int?,
    val selectedStatus: MBCheckboxState?,
    val adapterList: List<VignetteRoadsAdapterItem>?
)
