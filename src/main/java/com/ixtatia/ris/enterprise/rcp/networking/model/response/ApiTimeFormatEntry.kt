/*
 * Models the "timeformat" resource: value holds the format string, metadata lists accepted strings
 * under acceptedValues.exact, and the enum names the two known formats.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Data holder wrapper used for deserialize response of time format
 */
@JsonApi(type = "timeformat")
class ApiTimeFormatEntry : Resource() {

    /**
     * Defaults to FORMAT_12's key when the response omits value; the string is not validated
     * against the enum.
     */
    @Json(name = "value")
    var value: String = ApiTimeFormatType.FORMAT_12.key

    data class ApiTimeFormatMetaData(
        @Json(name = "acceptedValues")
        val acceptedValues: ApiAcceptedValuesWrapper,
    ) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact")
            val exact: List<String>,
        )
    }

    enum class ApiTimeFormatType(override val key: String) : KeyAwareEnum {
        FORMAT_12("FORMAT_12"),
        FORMAT_24("FORMAT_24");

    }
}
