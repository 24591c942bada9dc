/*
 * Models the dateformat JSON:API resource, whose value holds a date pattern string. A nested enum
 * lists the known patterns, and the metadata lists the exact accepted strings.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "dateformat")
class ApiDateFormatEntry : Resource() {

    @Json(name = "value")
    var value: String = ApiDateFormatType.DD_MM_YYYY_DOT.key

    enum class ApiDateFormatType(override val key: String) : KeyAwareEnum {

        /**
         * Keys are literal patterns, and the first two differ only in their separator.
         */
        DD_MM_YYYY_DOT("DD.MM.YYYY"),

        DD_MM_YYYY_SLASH("DD/MM/YYYY"),

        MM_DD_YYYY("MM/DD/YYYY"),

        YYYY_MM_DD_SLASH("YYYY/MM/DD"),

        YYYY_MM_DD_DASH("YYYY-MM-DD");
    }

    data class ApiDateFormatMetaData(
        @Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper,
    ) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact") val exact: List<String>,
        )
    }
}
