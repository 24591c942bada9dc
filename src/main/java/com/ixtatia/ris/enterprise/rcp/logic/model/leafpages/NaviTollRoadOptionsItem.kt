package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviTollRoadOption

/**
 * Toll road options item
 *
 * This class encapsulates navigation toll road option item
 *
 * @property option toll road option
 * @property enabled determine whether the option is enabled or not
 */
data class NaviTollRoadOptionsItem(val option: NaviTollRoadOption, var enabled: Boolean)
