/*
 * Models the "naviavoidoptions" resource, whose value maps option names to on/off flags and starts
 * empty.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "naviavoidoptions")
class ApiNaviAvoidOptionsEntry : Resource() {
    @Json(name = "value")
    var value: Map<String, Boolean> = emptyMap()

    /**
     * The six keys are camelCase, for example AVOID_FERRIES is "avoidFerries". The map's type
     * allows keys outside this list.
     */
    enum class ApiNaviAvoidOption(override val key: String) : KeyAwareEnum {
        AVOID_AUTO_TRAINS("avoidAutoTrains"),
        AVOID_FERRIES("avoidFerries"),
        AVOID_TUNNELS("avoidTunnels"),
        AVOID_HIGHWAYS("avoidHighways"),
        AVOID_UNPAVED_ROADS("avoidUnpavedRoads"),
        AVOID_TOLL_ROADS("avoidTollRoads")
    }
}
