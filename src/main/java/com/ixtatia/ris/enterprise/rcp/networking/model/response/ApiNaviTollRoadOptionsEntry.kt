/*
 * Models the "navitollroadoptions" resource, whose value maps payment-method keys such as useCash
 * to flags, with metadata holding only an exclusive flag.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Data holder wrapper used for deserialize response of navigation toll road options
 */
@JsonApi(type = "navitollroadoptions")
class ApiNaviTollRoadOptionsEntry : Resource() {

    /**
     * Keys are the enum's camelCase keys, not constant names; empty when absent.
     */
    @Json(name = "value")
    var value: Map<String, Boolean> = emptyMap()

    data class ApiNaviTollRoadOptionMetaData(
        @Json(name = "exclusive")
        val exclusive: Boolean,
    ) : RcpApiMetadata()

    enum class ApiNaviTollRoadOption(override val key: String) : KeyAwareEnum {
        USE_CASH("useCash"),
        USE_CREDIT_CARD("useCreditCard"),
        USE_TRANSPONDER("useTransponder");

    }
}
