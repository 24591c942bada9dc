/*
 * Road and transport kinds navigation can avoid, each keyed by a camelCase string, e.g.
 * AVOID_FERRIES as avoidFerries.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

enum class NaviAvoidOption (override val key: String) : KeyAwareEnum {
    AVOID_AUTO_TRAINS ("avoidAutoTrains"),
    AVOID_FERRIES ("avoidFerries"),
    AVOID_TUNNELS ("avoidTunnels"),
    AVOID_HIGHWAYS ("avoidHighways"),
    AVOID_UNPAVED_ROADS ("avoidUnpavedRoads"),
    AVOID_TOLL_ROADS ("avoidTollRoads");

}
