package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Data holder wrapper used for deserialize list of all supported settings by vehicle response
 */
@JsonApi(type = "settings")
class ApiSettingsListEntry : Resource() {

    /**
     * Raw strings, so unknown settings do not break parsing. It stays empty until a response value
     * is assigned.
     */
    @Json(name = "supportedSettings")
    var supportedSettings: List<String> = listOf()
}
