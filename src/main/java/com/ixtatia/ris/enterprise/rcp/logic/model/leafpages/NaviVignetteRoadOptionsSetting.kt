package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption

/**
 * Navigation vignette road options setting
 *
 * This class encapsulates navigation vignette road options setting
 */
data class NaviVignetteRoadOptionsSetting(var options: List<NaviVignetteRoadOptionsItem>, var acceptedValues: List<NaviVignetteRoadOption>)
