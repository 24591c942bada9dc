/*
 * Route avoidance option keys in camelCase, each value starting with "avoid" followed by the road
 * or transport type.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

object NaviAvoidOptionKeys {
    const val AVOID_HIGHWAYS = "avoidHighways"
    const val AVOID_TOLL_ROADS = "avoidTollRoads"
    const val AVOID_FERRIES = "avoidFerries"
    const val AVOID_UNPAVED_ROADS = "avoidUnpavedRoads"
    const val AVOID_TUNNELS = "avoidTunnels"
    const val AVOID_AUTO_TRAINS = "avoidAutoTrains"
}
