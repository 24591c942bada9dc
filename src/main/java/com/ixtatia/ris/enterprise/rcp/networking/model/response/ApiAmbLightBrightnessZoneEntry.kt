/*
 * Models a JSON:API resource of type amblightbrightnesszones, read through the Resource base
 * class. Its value maps zone key strings to integer brightness levels. The nested enum lists the
 * zone keys as wire strings, and the metadata class carries min and max bounds plus an optional
 * ordering map keyed by string.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "amblightbrightnesszones")
class ApiAmbLightBrightnessZoneEntry : Resource() {

    @Json(name = "value")
    var value: Map<String, Int> = emptyMap()

    enum class ApiAmbLightBrightnessZoneType(override val key: String) : KeyAwareEnum {

        // Each key is the lowercased constant name, except LIGHT_BAND, whose key "light-band" uses
        // a hyphen instead of an underscore.
        ALL("all"),

        ACCENT("accent"),

        AMBIENT("ambient"),

        DISPLAY("display"),

        FRONT("front"),

        INTERIOR("interior"),

        NOZZLE("nozzle"),

        REAR("rear"),

        ROOF("roof"),

        VENTS("vents"),

        SILHOUETTE("silhouette"),

        FOCUS("focus"),

        IMPRESSION("impression"),

        EMPHASIS("emphasis"),

        LIGHT_BAND("light-band"),

        DIRECT("direct"),

        INDIRECT("indirect");
    }

    data class ApiAmbLightBrightnessZoneMetaData(
        @Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper,
        @Json(name = "order") val order: Map<String, Int>?,
    ) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(
            @Json(name = "min") val min: Int,
            @Json(name = "max") val max: Int,
        )
    }
}
