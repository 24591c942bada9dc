/*
 * Declares the JSON:API resource of type "favorites" and the Moshi-named shapes around it. The
 * resource holds a list of favorite items, and a metadata type lists the items the server accepts.
 * Two KeyAwareEnum types name the known icon and category strings. Items keep icon and category as
 * plain strings, so matching them to an enum constant goes through that constant's key string.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Resources whose JSON:API type is "favorites" are read into this class.
 */
@JsonApi(type = "favorites")
class ApiFavoritesEntry : Resource() {
    /**
     * Starts as an empty list rather than null, so callers can iterate it without a null check.
     */
    @Json(name = "value")
    var value: List<ApiFavoritesItem> = emptyList()

    /**
     * Metadata whose acceptedValues.exact lists every allowed favorite as a full ApiFavoritesItem
     * record rather than a bare key.
     */
    data class ApiFavoritesMetaData(@Json(name = "acceptedValues") val acceptedValues: ApiAcceptedValuesWrapper) : RcpApiMetadata() {
        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact") val exact: List<ApiFavoritesItem>
        )
    }

    /**
     * One favorite entry, in which alias is the only nullable field. Icon and category hold raw
     * strings meant to be compared against the keys of the enums below.
     */
    data class ApiFavoritesItem(
        @Json(name = "uid") val uid: String,
        @Json(name = "alias") val alias: String?,
        @Json(name = "icon") val icon: String,
        @Json(name = "functionId") val functionId: Int,
        @Json(name = "category") val category: String
    )

    /**
     * Keys are lowercase snake_case and do not always match the constant name.
     * FULLSCREEN_VISUALISATION has key "fullscreen_visualization" and ROOF_LIGHT has "rooflight",
     * so look constants up by key, never by name().
     */
    enum class ApiFavoritesIconType(override val key: String) : KeyAwareEnum {

        SEAT("seat"),
        MASSAGE_DRIVER("massage_driver"),
        MASSAGE_PASSENGER("massage_passenger"),
        CONSUMPTION("consumption"),
        ENERGY_FLOW("energy_flow"),
        ENERGY("energy"),
        TOW_AWAY_ALARM("tow_away_alarm"),
        INTERIOR_MOTION_SENSOR("interior_motion_sensor"),
        MOTION_SENSOR_TOW_AWAY("motion_sensor_tow_away"),
        PARKPILOT_RVC("parkpilot_rvc"),
        FULLSCREEN_VISUALISATION("fullscreen_visualization"),
        FULLSCREEN_ENGINE_DATA("fullscreen_engine_data"),
        AMBIENT_LIGHT_COLOR("ambient_light_color"),
        ROOF_LIGHT("rooflight"),
        ENTER_SPV_CONTENT("enter_spv_content"),
        ENERGIZING_COMFORT("energizing_comfort"),
        REFRESHMENT("refreshment"),
        ACTIVATION("activation"),
        ACTIVE_RELAXATION("active_relaxation"),
        ACTIVE_RELAXATION_MUSCLE_ACTIVATION("active_relaxation_muscle_activation"),
        ACTIVE_RELAXATION_MUSCLE_RELAXATION("active_relaxation_muscle_relaxation"),
        ACTIVE_RELAXATION_BALANCE("active_relaxation_balance"),
        WHOLESOME_WARMTH("wholesome_warmth"),
        ENJOYMENT("enjoyment"),
        WELL_BEING("well_being"),
        POWER_NAP("power_nap"),
        AMG_PERFORMANCE("amg_performance"),
        DISPLAY_TOGGLE("display_toggle"),
        PROFILE("profile"),
        VOICE_AMPLIFICATION("voice_amplification"),
        SPORT("sport"),
        CLASSIC("classic"),
        PROGRESSIVE("progressive"),
        DESTINATION_NAME("destination_name"),
        ROUTE_NAME("route_name"),
        ASSIGN_DESTINATION("assign_destination"),
        MY_ADDRESS("my_address"),
        MY_WORK("my_work"),
        REPEAT("repeat"),
        ADR_ON_OFF("adr_on_off"),
        TRAFFIC("traffic"),
        POIS("pois"),
        QIBLA("qibla"),
        HIGHWAY_INFO_ON_OFF("highway_info_on_off"),
        SHOW_ROUTE_OVERVIEW("show_route_overview"),
        RADIO("radio"),
        TV("tv"),
        SOUND("sound"),
        VIP_SOUND_MENU("vip_sound_menu"),
        TAGGED("tagged"),
        TRACKS("tracks"),
        MEDIUM("medium"),
        SIMILAR("similar"),
        CONTACT_NAME("contact_name"),
        SPECIFIC_NAME("specific_name"),
        MERCEDES_BENZ_APPS("mercedes_benz_apps")
    }

    /**
     * Unlike the icon keys, category keys are uppercase and equal the constant names, for example
     * CAR has key "CAR".
     */
    enum class ApiFavoritesCategoryType(override val key: String) : KeyAwareEnum {

        CAR("CAR"),
        SETTINGS("SETTINGS"),
        NAVIGATION("NAVIGATION"),
        ENTERTAINMENT("ENTERTAINMENT"),
        PHONE("PHONE"),
        CONNECT("CONNECT")

    }
}
