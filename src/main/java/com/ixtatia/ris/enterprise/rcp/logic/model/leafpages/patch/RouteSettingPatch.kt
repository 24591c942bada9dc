/*
 * Groups optional route preferences: avoid, toll-road and vignette-road option lists plus one lane
 * option.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviTollRoadOptionsItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviVignetteRoadOptionsItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NavigationAvoidOptionsItem

/**
 * Each field defaults to null, so a caller names only the preferences it wants to carry.
 */
data class RouteSettingPatch(
        val avoidOptions: List<NavigationAvoidOptionsItem>? = null,
        val tollRoadOptions: List<NaviTollRoadOptionsItem>? = null,
        val laneOption: NaviLaneOption? = null,
        val vignetteRoadOptions: List<NaviVignetteRoadOptionsItem>? = null
)
