package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * Navigation toll road options setting
 *
 * This class encapsulates navigation toll road options setting
 */
data class NaviTollRoadOptionsSetting(var options: List<NaviTollRoadOptionsItem>, var isExclusive: Boolean)
