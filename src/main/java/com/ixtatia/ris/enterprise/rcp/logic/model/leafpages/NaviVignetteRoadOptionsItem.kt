package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption

/**
 * Vignette road option item
 *
 * This class encapsulates navigation vignette road option item
 *
 * @property option vignette road option
 * @property enabled determine whether the option is enabled or not
 */
data class NaviVignetteRoadOptionsItem(val option: NaviVignetteRoadOption, var enabled: Boolean)
