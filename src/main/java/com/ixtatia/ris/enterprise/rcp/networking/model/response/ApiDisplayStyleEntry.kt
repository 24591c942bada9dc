/*
 * Models the JSON:API resource of type "displaystyle" as a single string setting, mapped by Moshi
 * field names. Its value starts at the CLASSIC key. The nested enum lists the known keys, and the
 * metadata class holds the exact strings the server accepts.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "displaystyle")
class ApiDisplayStyleEntry : Resource() {

    @Json(name = "value")
    var value: String = ApiDisplayStyleType.CLASSIC.key

    /**
     * Each key is the exact wire string, so SUPER_SPORT is sent as "SuperSport", with no
     * underscore.
     */
    enum class ApiDisplayStyleType(override val key: String) : KeyAwareEnum {
        CLASSIC("Classic"),
        PROGRESSIVE("Progressive"),
        RESPONSIBLE("Responsible"),
        SPORT("Sport"),
        SUPER_SPORT("SuperSport")
    }

    data class ApiDisplayStyleTypeMetaData(
        @Json(name = "acceptedValues")
        val acceptedValues: ApiAcceptedValuesWrapper,
    ) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact")
            val exact: List<String>
        )
    }
}
