/*
 * Models the JSON:API resource of type "exteriorlightdelayedswitchofftime" as one integer, with a
 * metadata class that holds the exact allowed integers.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "exteriorlightdelayedswitchofftime")
class ApiExteriorLightShutOffEntry : Resource() {

    @Json(name = "value")
    var value: Int = 0

    data class ApiExteriorLightShutOffMetaData(
        @Json(name = "acceptedValues")
        val acceptedValues: ApiAcceptedValuesWrapper,
    ) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact")
            val exact: List<Int>
        )
    }
}
