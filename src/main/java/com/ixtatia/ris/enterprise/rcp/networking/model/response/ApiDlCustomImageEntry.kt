/*
 * Models the JSON:API resource of type "dlcustomimage", whose value is a map of strings to strings
 * and starts empty.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "dlcustomimage")
class ApiDlCustomImageEntry : Resource() {

    @Json(name = "value")
    var value: Map<String, String> = emptyMap()

    data class ApiDlCustomImageMetaData(
        @Json(name = "acceptedValues")
        val acceptedValues: ApiAcceptedValuesWrapper,
    ) : RcpApiMetadata() {

        // Each element of exact is one whole allowed map, not a single key.
        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact")
            val exact: List<Map<String, String>>
        )
    }
}
