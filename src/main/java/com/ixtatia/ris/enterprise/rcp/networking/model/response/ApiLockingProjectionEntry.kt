/*
 * Models the "lockingprojection" resource as a string value plus metadata listing the accepted
 * strings. ApiLockingProjectionType names four known keys.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "lockingprojection")
class ApiLockingProjectionEntry : Resource() {
    /**
     * Starts as "inactive", the INACTIVE key, rather than an empty string, so an unset entry reads
     * as a known state.
     */
    @Json(name = "value")
    var value: String = ApiLockingProjectionType.INACTIVE.key

    data class ApiLockingProjectionMetaData(@Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) :
        RcpApiMetadata() {
        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact") val exact: List<String>
        )
    }

    enum class ApiLockingProjectionType(override val key: String) : KeyAwareEnum {
        INACTIVE("inactive"),
        SCENARIO_1("scenario1"),
        SCENARIO_2("scenario2"),
        SCENARIO_CUSTOM("scenariocustom")
    }
}
