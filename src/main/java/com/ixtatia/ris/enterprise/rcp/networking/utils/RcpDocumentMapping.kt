/*
 * Translates between the JSON:API documents of the remote vehicle settings back end and the app's
 * setting models, in both directions. For reading, toSettingsTypeList gives the setting types a
 * vehicle supports and toRCPSettingList keeps the resources of the wanted types, mapping each
 * through toRcpSetting. That function picks a branch by the resource class the shared moshi
 * decoded, reads the resource's metadata with meta and turns key strings into enums with byKey.
 * For writing, toApiRequestBodyList turns each patch into its setting type and request attributes,
 * reducing enums and enum-keyed maps to their key strings, and wraps them in one patch body per
 * setting. Both directions rely on the same settingKey strings, so a type's key must equal the
 * back end's resource type.
 */
package com.ixtatia.ris.enterprise.rcp.networking.utils

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbLightBrightnessZoneType
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType
import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.DrivingProjectionType
import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoriteItem
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesCategoryType
import com.ixtatia.ris.enterprise.rcp.logic.model.FavoritesIconType
import com.ixtatia.ris.enterprise.rcp.logic.model.LockingProjectionType
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviAvoidOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviTollRoadOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType
import com.ixtatia.ris.enterprise.rcp.logic.model.RCPSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.SettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType
import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.ixtatia.ris.enterprise.rcp.mapping.toEnumMap
import com.ixtatia.ris.enterprise.rcp.networking.model.request.*
import com.ixtatia.ris.enterprise.rcp.networking.model.response.*
import moe.banana.jsonapi2.Document
import moe.banana.jsonapi2.Resource
import java.util.Calendar

/** The setting types that the vehicle supports, from the "settings" resource; unknown keys are left out. */
fun Document.toSettingsTypeList(): List<SettingType> =
    resources().filterIsInstance<ApiSettingsListEntry>()
        .flatMap { it.supportedSettings }
        .mapNotNull { key -> SettingType.values().firstOrNull { it.settingKey == key } }

/** The settings of the document, those of [settingsList] only when it is given. */
fun Document.toRCPSettingList(settingsList: List<SettingType>?): List<RcpSetting> {
    // Null means no filter, so every resource is mapped; an empty list keeps none, as no type is
    // in it.
    val keys = settingsList?.map { it.settingKey }
    // Resources are matched on their JSON:API type string against settingKey; those toRcpSetting
    // has no model for are dropped by mapNotNull, while an exception thrown from it fails the
    // whole list.
    return resources().filter { keys == null || it.type in keys }.mapNotNull { it.toRcpSetting() }
}

/**
 * Searches the enum's values in order for the one with this key; a null key only matches an entry
 * whose key is null. No match throws an IllegalArgumentException naming the enum class, so one
 * unknown value from the back end fails the mapping of the whole document rather than being
 * skipped.
 */
private inline fun <reified E> byKey(key: String?, values: Array<E>): E where E : Enum<E>, E : KeyAwareEnum =
    values.firstOrNull { it.key == key } ?: throw IllegalArgumentException("Unknown key $key for ${E::class.java.simpleName}")

/**
 * Reads the resource's raw metadata as M through the shared moshi adapter for that class; M is
 * reified so the adapter can be looked up by its Java class. Returns null when the resource has no
 * metadata.
 */
private inline fun <reified M> Resource.meta(): M? = meta?.let { moshi.adapter(M::class.java).fromJsonValue(it) }

/**
 * The value attribute of the resources that carry a plain on/off flag; the cast throws if the
 * attribute is missing or not a Boolean.
 */
private fun Resource.boolean() = attributes["value"] as Boolean

private fun Resource.toRcpSetting(): RcpSetting? {
    // Read once because every branch passes the same last-modified time; it is null when the
    // common metadata is absent.
    val lastModified: Calendar? = meta<CommonApiMetadata>()?.lastModified
    // Branches first on the resource class registered with the shared moshi, and only for plain
    // resources on the type string in the else branch.
    return when (this) {
        is ApiDisplayStyleEntry -> RcpSetting.DisplayStyleRcpSetting(byKey(value, DisplayStyleSettingType.values()),
            meta<ApiDisplayStyleEntry.ApiDisplayStyleTypeMetaData>()?.acceptedValues?.exact.orEmpty()
                .map { byKey(it, DisplayStyleSettingType.values()) }, lastModified)
        is ApiAmbientLightColorEntry -> {
            // The accepted colors arrive as a list of small maps merged into one; a later entry
            // replaces an earlier one with the same number, e.g. {1=a}, {5=b}, {1=c} become {1=c,
            // 5=b}.
            val colors = meta<ApiAmbientLightColorEntry.ApiAmbientLightColorMetadata>()?.acceptedValues?.exact.orEmpty()
                .fold(mapOf<Int, String>()) { all, color -> all + color }
            // The range spans the lowest to the highest color number even when numbers in between
            // are missing: keys 1 and 5 give 1..5. The non-null assertions run only when the map
            // has keys; with none the range is empty.
            val range = if (colors.isEmpty()) IntRange.EMPTY else colors.keys.minOrNull()!!..colors.keys.maxOrNull()!!
            // The current color is the first key of the value map; an empty value throws
            // NoSuchElementException.
            RcpSetting.AmbientLightColorRcpSetting(value.keys.first(), range, colors, lastModified)
        }
        is ApiAmbientLightColorProgramEntry -> {
            // Program names from the metadata, keyed by program type through toEnumMap; without
            // metadata the map is empty.
            val programs = meta<ApiAmbientLightColorProgramEntry.ApiAmbientLightColorProgramMetaData>()?.names.orEmpty()
                .toEnumMap(AmbientLightColorProgramType.values())
            // The current program is the type whose name equals the resource value; if no name
            // matches, for example because the metadata is missing, first throws
            // NoSuchElementException.
            RcpSetting.AmbientLightColorProgramRcpSetting(programs.entries.first { it.value == value }.key, programs, lastModified)
        }
        is ApiAmbLightBrightnessZoneEntry -> {
            // Read once because both the order and the range come from it.
            val zoneMeta = meta<ApiAmbLightBrightnessZoneEntry.ApiAmbLightBrightnessZoneMetaData>()
            // The current brightness of each zone, keyed by zone type through toEnumMap.
            val zones = value.toEnumMap(AmbLightBrightnessZoneType.values())
            // The display order comes from the metadata's order map: its entries are sorted by
            // their number and their types kept, so {B=2, A=1} gives [A, B]. Without that metadata
            // the zones keep the order of zones' keys.
            val order = zoneMeta?.order?.toEnumMap(AmbLightBrightnessZoneType.values())?.entries
                ?.sortedBy { it.value }?.map { it.key } ?: zones.keys.toList()
            // Both min and max of the accepted values are inclusive; without metadata the range is
            // empty.
            val range = zoneMeta?.acceptedValues?.let { it.min..it.max } ?: IntRange.EMPTY
            RcpSetting.AmbLightBrightnessZoneRcpSetting(zones, range, order, lastModified)
        }
        is ApiAmbientLightEffectsEntry ->
            RcpSetting.AmbientLightEffectsRcpSetting(value.toEnumMap(AmbientLightEffectsType.values()), lastModified)
        is ApiDateFormatEntry -> RcpSetting.DateFormatRcpSetting(byKey(value, DateFormatType.values()),
            meta<ApiDateFormatEntry.ApiDateFormatMetaData>()?.acceptedValues?.exact.orEmpty()
                .map { byKey(it, DateFormatType.values()) }, lastModified)
        is ApiTimeFormatEntry -> RcpSetting.TimeFormatRcpSetting(byKey(value, TimeFormatType.values()),
            meta<ApiTimeFormatEntry.ApiTimeFormatMetaData>()?.acceptedValues?.exact.orEmpty()
                .map { byKey(it, TimeFormatType.values()) }, lastModified)
        is ApiNaviAvoidOptionsEntry ->
            RcpSetting.NaviAvoidOptionsRcpSetting(value.toEnumMap(NaviAvoidOption.values()), lastModified)
        is ApiNaviLaneOptionsEntry -> RcpSetting.NaviLaneOptionsRcpSetting(byKey(value, NaviLaneOption.values()),
            meta<ApiNaviLaneOptionsEntry.ApiNaviLaneOptionsMetaData>()?.acceptedValues?.exact.orEmpty()
                .map { byKey(it, NaviLaneOption.values()) }, lastModified)
        is ApiNaviTollRoadOptionsEntry -> RcpSetting.NaviTollRoadOptionsRcpSetting(
            value.toEnumMap(NaviTollRoadOption.values()),
            meta<ApiNaviTollRoadOptionsEntry.ApiNaviTollRoadOptionMetaData>()?.exclusive ?: false, lastModified)
        is ApiNaviVignetteRoadOptionsEntry -> RcpSetting.NaviVignetteRoadOptionsRcpSetting(
            value.toEnumMap(NaviVignetteRoadOption.values()),
            meta<ApiNaviVignetteRoadOptionsEntry.ApiNaviVignetteRoadsMetaData>()?.acceptedKeys.orEmpty()
                .map { byKey(it.key, NaviVignetteRoadOption.values()) }, lastModified)
        is ApiEasyEntryExitEntry -> RcpSetting.EasyEntryExitRcpSetting(byKey(value, EasyEntryExitType.values()),
            meta<ApiEasyEntryExitEntry.ApiEasyEntryExitEntryMetaData>()?.acceptedValues?.exact.orEmpty()
                .map { byKey(it, EasyEntryExitType.values()) }, lastModified)
        is ApiPanelHeatingEntry -> {
            // The current state of each panel, keyed by panel type through toEnumMap.
            val panels = value.toEnumMap(PanelHeatingType.values())
            // Same ordering rule as the brightness zones: metadata positions sorted ascending,
            // otherwise the panels' own key order.
            val order = meta<ApiPanelHeatingEntry.ApiPanelHeatingTypeMetaData>()?.order
                ?.toEnumMap(PanelHeatingType.values())?.entries?.sortedBy { it.value }?.map { it.key } ?: panels.keys.toList()
            RcpSetting.PanelHeatingRcpSetting(panels, order, lastModified)
        }
        is ApiExteriorLightShutOffEntry -> RcpSetting.ExteriorLightOffRcpSetting(value,
            meta<ApiExteriorLightShutOffEntry.ApiExteriorLightShutOffMetaData>()?.acceptedValues?.exact.orEmpty(), lastModified)
        is ApiInteriorLightShutOffEntry -> RcpSetting.InteriorLightOffRcpSetting(value,
            meta<ApiInteriorLightShutOffEntry.ApiInteriorLightShutOffMetaData>()?.acceptedValues?.exact.orEmpty(), lastModified)
        is ApiLockingProjectionEntry -> RcpSetting.LockingProjectionRcpSetting(byKey(value, LockingProjectionType.values()),
            meta<ApiLockingProjectionEntry.ApiLockingProjectionMetaData>()?.acceptedValues?.exact.orEmpty()
                .map { byKey(it, LockingProjectionType.values()) }, lastModified)
        is ApiDlCustomImageEntry -> RcpSetting.DlCustomImageRcpSetting(value.entries.first().toPair(),
            meta<ApiDlCustomImageEntry.ApiDlCustomImageMetaData>()?.acceptedValues?.exact.orEmpty()
                .fold(mapOf()) { all, image -> all + image }, lastModified)
        is ApiDrivingProjectionEntry ->
            RcpSetting.DrivingProjectionRcpSetting(value.toEnumMap(DrivingProjectionType.values()), lastModified)
        is ApiFavoritesEntry -> RcpSetting.FavoritesRcpSetting(value.map { it.toFavoriteItem() },
            meta<ApiFavoritesEntry.ApiFavoritesMetaData>()?.acceptedValues?.exact.orEmpty().map { it.toFavoriteItem() },
            lastModified)
        else -> when (type) {
            // Resources without a class of their own hold a single boolean and are matched by type
            // against these setting keys; a type that matches none of them gives null, so that
            // resource is left out.
            SettingType.AMB_LIGHT_FOLLOW_DISPLAY_STYLE.settingKey -> RcpSetting.AmbLightFollowDisplayStyleRcpSetting(boolean(), lastModified)
            SettingType.AMB_LIGHT_MULTICOLOR.settingKey -> RcpSetting.AmbLightMultiColorRcpSetting(boolean(), lastModified)
            SettingType.AMB_LIGHT_MULTICOLOR_ANIMATION.settingKey -> RcpSetting.AmbLightMultiColorAnimationRcpSetting(boolean(), lastModified)
            SettingType.AMB_LIGHT_BRIGHTNESS_ZONES_ENABLED.settingKey -> RcpSetting.AbmLightBrightnessZonesEnabledRcpSetting(boolean(), lastModified)
            SettingType.ACOUSTIC_LOCK.settingKey -> RcpSetting.AcousticLockRcpSetting(boolean(), lastModified)
            SettingType.AUTOMATIC_LOCKING.settingKey -> RcpSetting.AutomaticLockingRcpSetting(boolean(), lastModified)
            SettingType.AUTOMATIC_SYNCHRONIZATION.settingKey -> RcpSetting.AutomaticSynchronizationRcpSetting(boolean(), lastModified)
            SettingType.BELT_ADJUSTMENT.settingKey -> RcpSetting.BeltAdjustmentRcpSetting(boolean(), lastModified)
            SettingType.AUTO_FOLD_IN_MIRRORS.settingKey -> RcpSetting.AutoFoldInMirrorsRcpSetting(boolean(), lastModified)
            SettingType.AUTO_REVERSE_CAMERA.settingKey -> RcpSetting.AutoReverseCameraRcpSetting(boolean(), lastModified)
            SettingType.BOOT_LID_OPEN_LIMITER.settingKey -> RcpSetting.BootLidOpenLimiterRcpSetting(boolean(), lastModified)
            SettingType.SURROUND_LIGHTING.settingKey -> RcpSetting.SurroundLightRcpSetting(boolean(), lastModified)
            SettingType.DYNAMIC_DIPPED_BEAMS.settingKey -> RcpSetting.DynamicDippedBeamsRcpSetting(boolean(), lastModified)
            else -> null
        }
    }
}

/**
 * Icon and category are key strings in the response; an unknown one throws from byKey like any
 * other unknown key.
 */
private fun ApiFavoritesEntry.ApiFavoritesItem.toFavoriteItem() = FavoriteItem(uid, alias,
    byKey(icon, FavoritesIconType.values()), functionId, byKey(category, FavoritesCategoryType.values()))

/**
 * The reverse of toFavoriteItem: icon and category go back to their key strings and the other
 * fields are copied as they are.
 */
private fun FavoriteItem.toApiFavoritesItem() =
    ApiFavoritesEntry.ApiFavoritesItem(uid, alias, icon.key, functionId, category.key)

/**
 * Replaces each enum key with its key string and keeps the values; if two enum values share a key
 * string, the later entry wins, as mapKeys keeps the last.
 */
private fun <E : KeyAwareEnum, V> Map<E, V>.toKeyMap() = mapKeys { it.key.key }

/** The JSON patch operations that set each patched setting of the vehicle [finOrVin]. */
fun List<RCPSettingPatch>.toApiRequestBodyList(finOrVin: String): List<ApiPatchVehicleSettingsRequestBody<Any?>> =
    map { patch ->
        val (type, attributes) = when (patch) {
            is RCPSettingPatch.DisplayStyleRCPSettingPatch -> SettingType.DISPLAY_STYLE to ApiDisplayStyleRequestBody(patch.value.key)
            is RCPSettingPatch.AmbLightFollowDisplayStyleRCPSettingPatch -> SettingType.AMB_LIGHT_FOLLOW_DISPLAY_STYLE to ApiAmbLightFollowDisplayStyleRequestBody(patch.value)
            is RCPSettingPatch.AmbientLightColorRCPSettingPatch -> SettingType.AMBIENT_LIGHT_COLOR to ApiAmbientLightColorRequestBody(patch.value)
            is RCPSettingPatch.AmbientLightColorProgramRCPSettingPatch -> SettingType.AMBIENT_LIGHT_COLOR_PROGRAM to ApiAmbientLightColorProgramRequestBody(patch.value)
            is RCPSettingPatch.AmbLightMultiColorRCPSettingPatch -> SettingType.AMB_LIGHT_MULTICOLOR to ApiAmbLightMultiColorRequestBody(patch.value)
            is RCPSettingPatch.AmbLightMultiColorAnimationRCPSettingPatch -> SettingType.AMB_LIGHT_MULTICOLOR_ANIMATION to ApiAmbLightMultiColorAnimationRequestBody(patch.value)
            is RCPSettingPatch.AmbLightBrightnessZoneRCPSettingPatch -> SettingType.AMB_LIGHT_BRIGHTNESS_ZONES to ApiAmbLightBrightnessZoneRequestBody(patch.value.toKeyMap())
            is RCPSettingPatch.AbmLightBrightnessZonesEnabledRCPSettingPatch -> SettingType.AMB_LIGHT_BRIGHTNESS_ZONES_ENABLED to ApiAbmLightBrightnessZonesEnabledRequestBody(patch.value)
            is RCPSettingPatch.AmbientLightEffectsRCPSettingPatch -> SettingType.AMBIENT_LIGHT_EFFECTS to ApiAmbientLightEffectsRequestBody(patch.value.toKeyMap())
            is RCPSettingPatch.TimeFormatRCPSettingPatch -> SettingType.TIME_FORMAT to ApiTimeFormatRequestBody(patch.value.key)
            is RCPSettingPatch.DateFormatRCPSettingPatch -> SettingType.DATE_FORMAT to ApiDateFormatRequestBody(patch.value.key)
            is RCPSettingPatch.NaviAvoidOptionsPatch -> SettingType.NAVI_AVOID_OPTIONS to ApiNaviAvoidOptionsRequestBody(patch.value.toKeyMap())
            is RCPSettingPatch.NaviLaneOptionsPatch -> SettingType.NAVI_LANE_OPTIONS to ApiNaviLaneOptionsRequestBody(patch.value.key)
            is RCPSettingPatch.NaviTollRoadOptionsPatch -> SettingType.NAVI_TOLL_ROAD_OPTIONS to ApiNaviTollRoadOptionsRequestBody(patch.value.toKeyMap())
            is RCPSettingPatch.NaviVignetteRoadOptionsPatch -> SettingType.NAVI_VIGNETTE_ROAD_OPTIONS to ApiNaviVignetteRoadOptionsPatch(patch.value.toKeyMap())
            is RCPSettingPatch.AcousticLocRCPSettingPatch -> SettingType.ACOUSTIC_LOCK to ApiAcousticLocRequestBody(patch.value)
            is RCPSettingPatch.AutomaticLockingRCPSettingPatch -> SettingType.AUTOMATIC_LOCKING to ApiAutomaticLockingRequestBody(patch.value)
            is RCPSettingPatch.BeltAdjustmentRCPSettingPatch -> SettingType.BELT_ADJUSTMENT to ApiBeltAdjustmentRequestBody(patch.value)
            is RCPSettingPatch.EasyEntryExitRCPSettingPatch -> SettingType.EASY_ENTRY_EXIT to ApiEasyEntryExitRequestBody(patch.value.key)
            is RCPSettingPatch.AutoFoldInMirrorsRCPSettingPatch -> SettingType.AUTO_FOLD_IN_MIRRORS to ApiAutoFoldInMirrorsRequestBody(patch.value)
            is RCPSettingPatch.PanelHeatingRCPSettingPatch -> SettingType.PANEL_HEATING to ApiPanelHeatingRequestBody(patch.value.toKeyMap())
            is RCPSettingPatch.AutoReverseCameraRCPSettingPatch -> SettingType.AUTO_REVERSE_CAMERA to ApiAutoReverseCameraRequestBody(patch.value)
            is RCPSettingPatch.BootLidOpenLimiterRCPSettingPatch -> SettingType.BOOT_LID_OPEN_LIMITER to ApiBootLidOpenLimiterRequestBody(patch.value)
            is RCPSettingPatch.ExteriorLightShutOffRCPSettingPatch -> SettingType.EXTERIOR_LIGHT_SHUT_OFF to ApiExteriorLightShutOffRequestBody(patch.value)
            is RCPSettingPatch.InteriorLightShutOffRCPSettingPatch -> SettingType.INTERIOR_LIGHT_SHUT_OFF to ApiInteriorLightShutOffRequestBody(patch.value)
            is RCPSettingPatch.SurroundLightingRCPSettingPatch -> SettingType.SURROUND_LIGHTING to ApiSurroundLightingRequestBody(patch.value)
            is RCPSettingPatch.LockingProjectionRCPSettingPatch -> SettingType.LOCKING_PROJECTION to ApiLockingProjectionRequestBody(patch.value.key)
            is RCPSettingPatch.DlCustomImageRCPSettingPatch -> SettingType.DL_CUSTOM_IMAGE to ApiDlCustomImageRequestBody(patch.value)
            is RCPSettingPatch.DynamicDippedBeamsRCPSettingPatch -> SettingType.DYNAMIC_DIPPED_BEAMS to ApiDynamicDippedBeamsRequestBody(patch.value)
            is RCPSettingPatch.DrivingProjectionRCPSettingPatch -> SettingType.DRIVING_PROJECTION to ApiDrivingProjectionRequestBody(patch.value.toKeyMap())
            is RCPSettingPatch.FavoritesRCPSettingPatch -> SettingType.FAVORITES to ApiFavoritesRequestBody(patch.value.map { it.toApiFavoritesItem() })
            is RCPSettingPatch.AutomaticSynchronizationSettingPatch -> SettingType.AUTOMATIC_SYNCHRONIZATION to ApiAutomaticSyncRequestBody(patch.value)
        }
        // One patch body per setting, addressed as /vehicles/<finOrVin>/settings/<settingKey>,
        // with the vin and setting key repeated inside the body. The when above is used as a value
        // and has no else branch, so it must cover every patch type; a new patch type needs its
        // own branch and request body there.
        ApiPatchVehicleSettingsRequestBody<Any?>("/vehicles/$finOrVin/settings/${type.settingKey}",
            ApiPatchBodyValue(finOrVin, type.settingKey, attributes))
    }
