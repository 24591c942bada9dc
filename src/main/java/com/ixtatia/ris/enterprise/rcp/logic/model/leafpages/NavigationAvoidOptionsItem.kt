package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviAvoidOption

/**
 * Navigation avoid option item
 *
 * This class encapsulates navigation avoid options item
 *
 * @property option avoid option
 * @property enabled determine whether the option is enabled or not
 */
data class NavigationAvoidOptionsItem(val option: NaviAvoidOption, var enabled: Boolean)
