/*
 * Describes the JSON:API "navilaneoptions" resource. The current lane option arrives as a plain
 * string in value, the metadata lists the accepted strings under acceptedValues.exact, and the
 * enum gives the known strings a typed form.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Data holder wrapper used for deserialize response of navigation lane options
 */
@JsonApi(type = "navilaneoptions")
class ApiNaviLaneOptionsEntry : Resource() {

    /**
     * Defaults to AVOID's key when the response omits the field; the string is not checked against
     * the enum or the accepted list.
     */
    @Json(name = "value")
    var value: String = ApiNaviLaneOption.AVOID.key

    data class ApiNaviLaneOptionsMetaData(
        @Json(name = "acceptedValues")
        val acceptedValues: ApiAcceptedValuesWrapper,
    ) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact")
            val exact: List<String>,
        )
    }

    enum class ApiNaviLaneOption(override val key: String) : KeyAwareEnum {
        OFF("OFF"),
        AVOID("AVOID"),
        ONE_OCCUPANT("ONE_OCCUPANT"),
        TWO_OCCUPANTS("TWO_OCCUPANTS"),
        THREE_OR_MORE("THREE_OR_MORE"),
        ON_REQUEST("ON_REQUEST");

    }
}
