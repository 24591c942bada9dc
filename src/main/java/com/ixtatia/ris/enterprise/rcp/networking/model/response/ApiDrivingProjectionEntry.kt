/*
 * Models the JSON:API resource of type "drivingprojection", whose value maps option names to
 * on/off flags and starts empty.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "drivingprojection")
class ApiDrivingProjectionEntry : Resource() {

    @Json(name = "value")
    var value: Map<String, Boolean> = emptyMap()

    /**
     * Keys are the map keys used in value, for example "spotlight" for SPOT_LIGHT.
     */
    enum class ApiDrivingProjectionType(override val key: String) : KeyAwareEnum {
        SPOT_LIGHT("spotlight"),
        WARNINGS("warnings"),
        INDICATIONS("indications")
    }
}
