package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.squareup.moshi.Json

/**
 * "type" defaults to the TRIGGER_SYNCHRONIZATION setting key, so callers usually pass only
 * attributes.
 */
data class ApiTriggerSyncData(
    @Json(name= "type")
    val type: String = SettingType.TRIGGER_SYNCHRONIZATION.settingKey,
    @Json(name= "attributes")
    val attributes: ApiTriggerSyncAttributes
)
