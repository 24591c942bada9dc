/*
 * Holds a list of navigation avoid option items as one setting, and the list itself can be
 * replaced.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

data class NaviAvoidOptionsSetting(var options: List<NavigationAvoidOptionsItem>)
