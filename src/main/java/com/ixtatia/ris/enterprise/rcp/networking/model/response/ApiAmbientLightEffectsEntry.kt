/*
 * Models the ambientlighteffects JSON:API resource, whose value maps effect key strings to Boolean
 * flags. A nested enum lists those keys as lowercase wire strings.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "ambientlighteffects")
class ApiAmbientLightEffectsEntry : Resource() {

    @Json(name = "value")
    var value: Map<String, Boolean> = emptyMap()

    /**
     * Match on key rather than on constant name, because GET_OF_WARNING carries "getoffwarning".
     */
    enum class ApiAmbientLightEffectsType(override val key: String) : KeyAwareEnum {

        WELCOME("welcome"),

        CLIMATE("climate"),

        VOICE_INPUT("voiceinput"),

        CHARGING("charging"),

        GET_OF_WARNING("getoffwarning"),

        BLIND_SPOT_ASSIST("blindspotassist"),

        LAN_KEEPING_ASSIST("lanekeepingassist"),

        BRAKE_ASSIST("brakeassist"),

        HAF_TAKE_OVER("haftakeover");
    }
}
