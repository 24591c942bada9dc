/*
 * Bundles four optional route option groups with a last-modified time as a LeafPageSetting.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * Equality, hashCode and copy cover all five properties, so settings with the same options but
 * different lastModified values are unequal.
 */
data class RouteSetting (var avoidOptionsSetting: NaviAvoidOptionsSetting?,
                         var tollRoadOptionsSetting: NaviTollRoadOptionsSetting?,
                         var laneOptionsSetting: NaviLaneOptionsSetting?,
                         var vignetteRoadOptionsSetting: NaviVignetteRoadOptionsSetting?,
                         override val lastModified: Calendar?) :
    LeafPageSetting()
