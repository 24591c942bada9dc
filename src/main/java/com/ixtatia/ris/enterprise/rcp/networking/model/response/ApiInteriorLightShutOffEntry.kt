/*
 * Models the "interiorlightdelayedswitchofftime" resource: value is an Int that starts at 0, and
 * the metadata's acceptedValues.exact lists the allowed Int values.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "interiorlightdelayedswitchofftime")
class ApiInteriorLightShutOffEntry : Resource() {
    @Json(name = "value")
    var value: Int = 0

    data class ApiInteriorLightShutOffMetaData(@Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) : RcpApiMetadata() {
        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact") val exact: List<Int>
        )
    }
}
