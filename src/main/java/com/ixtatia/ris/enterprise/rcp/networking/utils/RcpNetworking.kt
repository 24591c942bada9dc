package com.ixtatia.ris.enterprise.rcp.networking.utils

import com.ixtatia.ris.enterprise.Iso8601Helper
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbLightBrightnessZoneEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbientLightColorEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbientLightColorProgramEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiAmbientLightEffectsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiDateFormatEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiDisplayStyleEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiDlCustomImageEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiDrivingProjectionEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiEasyEntryExitEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiExteriorLightShutOffEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiFavoritesEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiInteriorLightShutOffEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiLockingProjectionEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiNaviAvoidOptionsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiNaviLaneOptionsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiNaviTollRoadOptionsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiNaviVignetteRoadOptionsEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiPanelHeatingEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiSettingsListEntry
import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiTimeFormatEntry
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import moe.banana.jsonapi2.ResourceAdapterFactory
import java.util.Calendar

/** Base URL of the remote configuration back end; the system property "rcp.baseUrl" points it elsewhere. */
var baseUrl: String = System.getProperty("rcp.baseUrl") ?: "https://rcp.example/"

/** The Authorization header value for a user's access token. */
fun String.getAuthorizationToken() = "Bearer $this"

/** Moshi that reads the remote configuration's JSON:API documents, their resources and metadata. */
fun getMoshi(): Moshi = Moshi.Builder()
    .add(
        ResourceAdapterFactory.builder()
            .add(ApiSettingsListEntry::class.java)
            .add(ApiDisplayStyleEntry::class.java)
            .add(ApiAmbientLightColorEntry::class.java)
            .add(ApiAmbientLightColorProgramEntry::class.java)
            .add(ApiAmbLightBrightnessZoneEntry::class.java)
            .add(ApiAmbientLightEffectsEntry::class.java)
            .add(ApiDateFormatEntry::class.java)
            .add(ApiTimeFormatEntry::class.java)
            .add(ApiNaviAvoidOptionsEntry::class.java)
            .add(ApiNaviLaneOptionsEntry::class.java)
            .add(ApiNaviTollRoadOptionsEntry::class.java)
            .add(ApiNaviVignetteRoadOptionsEntry::class.java)
            .add(ApiEasyEntryExitEntry::class.java)
            .add(ApiPanelHeatingEntry::class.java)
            .add(ApiExteriorLightShutOffEntry::class.java)
            .add(ApiInteriorLightShutOffEntry::class.java)
            .add(ApiLockingProjectionEntry::class.java)
            .add(ApiDlCustomImageEntry::class.java)
            .add(ApiDrivingProjectionEntry::class.java)
            .add(ApiFavoritesEntry::class.java)
            .build()
    )
    .add(Calendar::class.java, Iso8601JsonAdapter(Iso8601Helper()).nullSafe())
    .add(KotlinJsonAdapterFactory())
    .build()

/** The Moshi shared by the reads of the remote configuration. */
@get:JvmName("sharedMoshi")
val moshi: Moshi by lazy { getMoshi() }
