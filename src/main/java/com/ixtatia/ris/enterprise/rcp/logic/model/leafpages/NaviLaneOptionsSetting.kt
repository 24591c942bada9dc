package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption

/**
 * Navigation lane options setting
 *
 * This class encapsulates navigation lane options setting
 */
data class NaviLaneOptionsSetting(var value: NaviLaneOption, val acceptedValues: List<NaviLaneOption>)
