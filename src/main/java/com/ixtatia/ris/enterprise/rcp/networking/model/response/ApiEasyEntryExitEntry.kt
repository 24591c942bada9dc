/*
 * Models the JSON:API resource of type "easyentryexit" as one string setting that starts at the
 * OFF key. The enum lists the known keys, and the metadata class holds the exact strings the
 * server accepts.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "easyentryexit")
class ApiEasyEntryExitEntry : Resource() {

    @Json(name = "value")
    var value: String = ApiEasyEntryExitType.OFF.key

    enum class ApiEasyEntryExitType(override val key: String) : KeyAwareEnum {
        OFF("Off"),
        SEAT("Seat"),
        STEERING_WHEEL("SteeringWheel"),
        /**
         * The combined option has its own key rather than being built from SEAT and
         * STEERING_WHEEL.
         */
        STEERING_AND_SEAT("SteeringAndSeat")
    }

    data class ApiEasyEntryExitEntryMetaData(
        @Json(name = "acceptedValues")
        val acceptedValues: ApiAcceptedValuesWrapper,
    ) : RcpApiMetadata() {

        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact")
            val exact: List<String>
        )
    }
}
