/*
 * One row of the vignette country list: the option, display name, mutable selection flag and
 * whether it shows a letter heading.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption

data class VignetteRoadsAdapterItem(
    val countryCode: NaviVignetteRoadOption,
    val countryName: String,
    var isSelected: Boolean,
    val isFirst: Boolean
)
