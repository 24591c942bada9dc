/*
 * Describes one route step; its defaults are a "detail not available" string resource, empty road
 * texts and zero distance.
 */
package com.ixtatia.ris.enterprise.mymap.features.route

import com.ixtatia.ris.enterprise.mymap.shared.R

data class RouteManeuver(
    val turnStringRes: Int = R.string.maneuver_detail_not_available,
    val nextRoadNumber: String = "" ,
    val nextRoadName: String = "",
    val distanceToNextManeuver: Int = 0
)
