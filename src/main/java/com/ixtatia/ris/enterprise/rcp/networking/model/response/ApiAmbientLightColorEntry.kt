/*
 * Models the ambientlightcolor JSON:API resource, whose value maps integer keys to strings. Its
 * metadata lists the exact accepted entries as a list of maps of that same shape.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "ambientlightcolor")
class ApiAmbientLightColorEntry : Resource() {

    @Json(name = "value")
    var value: Map<Int, String> = emptyMap()

    data class ApiAmbientLightColorMetadata(
        @Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper,
    ) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact") val exact: List<Map<Int, String>>,
        )
    }
}
