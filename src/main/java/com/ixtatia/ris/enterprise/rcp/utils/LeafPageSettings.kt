/*
 * Turns the flat list of vehicle settings into one settings object per leaf page, and each leaf
 * page's patch back into a list of setting patches. Each reader picks the first setting of every
 * subtype it needs, so a missing subtype only leaves its field null. Every reader stamps its
 * result with the newest modification time of the whole list, not just of the settings it used.
 * Each patch builder turns every non-null field of the patch into one setting patch in a fixed
 * order, so a patch with all fields null gives an empty list. The locking projection table is
 * shared by both directions.
 */
package com.ixtatia.ris.enterprise.rcp.utils

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbLightBrightnessZoneType
import com.ixtatia.ris.enterprise.rcp.logic.model.LockingProjectionType
import com.ixtatia.ris.enterprise.rcp.logic.model.RCPSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.RcpSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.*
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.*
import java.util.Calendar

// Leaf page settings made from the vehicle's settings, and the setting patches made from a leaf page's patch.

private inline fun <reified S : RcpSetting> List<RcpSetting>.find(): S? = filterIsInstance<S>().firstOrNull()

/** The newest modification time of the settings. */
private fun List<RcpSetting>.lastModified(): Calendar? = mapNotNull { it.lastModified }.maxOrNull()

/**
 * The follow-display-style flag is looked up on its own, so it can be set while the style's
 * accepted values and value are null.
 */
fun getSettingForDisplayStyles(settings: List<RcpSetting>): DisplayStyleSetting {
    val style = settings.find<RcpSetting.DisplayStyleRcpSetting>()
    return DisplayStyleSetting(style?.acceptedValues, style?.value,
        settings.find<RcpSetting.AmbLightFollowDisplayStyleRcpSetting>()?.value, settings.lastModified())
}

/**
 * Builds the lighting page from up to eight setting subtypes; each field is null when its subtype
 * is absent.
 */
fun getAmbientLightingSetting(settings: List<RcpSetting>): AmbientLightingSetting {
    val color = settings.find<RcpSetting.AmbientLightColorRcpSetting>()
    val program = settings.find<RcpSetting.AmbientLightColorProgramRcpSetting>()
    val zones = settings.find<RcpSetting.AmbLightBrightnessZoneRcpSetting>()
    // Zone items keep the setting's own order and skip zone types that have no value: order [A,
    // ALL, B] with values for A and ALL gives [A, ALL].
    val zoneItems = zones?.order?.filter { it in zones.value }?.map { AmbientLightingBrightnessZoneItem(it, zones.value[it]) }
    val effects = settings.find<RcpSetting.AmbientLightEffectsRcpSetting>()?.value
    // Keeps the group's order and drops effects with no value; the !! is reached only for types
    // found in effects, so effects is non-null there.
    fun effectItems(group: List<com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType>) =
        group.filter { it in effects.orEmpty() }.map { AmbientLightEffectItem(it, effects!!.getValue(it)) }
    // The ALL zone becomes a field of its own, and the other zones go into the brightness setting
    // together with the last of the zone setting's accepted values; both are null without a zone
    // setting.
    return AmbientLightingSetting(
        color?.let { AmbientLightColorSetting(it.value, it.acceptedValues.toList()) },
        color?.colorMap,
        program?.let { AmbientLightColorProgramSetting(it.value, it.colorProgramMap) },
        settings.find<RcpSetting.AmbLightMultiColorRcpSetting>()?.value,
        settings.find<RcpSetting.AmbLightMultiColorAnimationRcpSetting>()?.value,
        settings.find<RcpSetting.AbmLightBrightnessZonesEnabledRcpSetting>()?.value,
        zoneItems?.let { items ->
            AmbientLightingBrightnessSetting(items.filter { it.zoneType != AmbLightBrightnessZoneType.ALL }, zones.acceptedValues.last)
        },
        zoneItems?.firstOrNull { it.zoneType == AmbLightBrightnessZoneType.ALL },
        effects?.let {
            // The same effects map feeds both groups; an effect in neither group is not shown.
            AmbientLightingEffectsSetting(effectItems(AmbientLightingEffectsSetting.INTERACTION_FEEDBACK_GROUP),
                effectItems(AmbientLightingEffectsSetting.EXTENDED_ASSISTANCE_GROUP))
        },
        settings.lastModified()
    )
}

/**
 * Each format setting is null when its subtype is missing from the list.
 */
fun getTimeAndDateSetting(settings: List<RcpSetting>) = TimeAndDateSetting(
    settings.find<RcpSetting.TimeFormatRcpSetting>()?.let { TimeFormatSetting(it.value, it.acceptedValues) },
    settings.find<RcpSetting.DateFormatRcpSetting>()?.let { DateFormatSetting(it.value, it.acceptedValues) },
    settings.lastModified()
)

/**
 * Each option map becomes one item per entry, in the map's iteration order.
 */
fun getRouteSetting(settings: List<RcpSetting>) = RouteSetting(
    settings.find<RcpSetting.NaviAvoidOptionsRcpSetting>()?.let { setting ->
        NaviAvoidOptionsSetting(setting.value.map { NavigationAvoidOptionsItem(it.key, it.value) })
    },
    settings.find<RcpSetting.NaviTollRoadOptionsRcpSetting>()?.let { setting ->
        NaviTollRoadOptionsSetting(setting.value.map { NaviTollRoadOptionsItem(it.key, it.value) }, setting.isExclusive)
    },
    settings.find<RcpSetting.NaviLaneOptionsRcpSetting>()?.let { NaviLaneOptionsSetting(it.value, it.acceptedValues) },
    settings.find<RcpSetting.NaviVignetteRoadOptionsRcpSetting>()?.let { setting ->
        NaviVignetteRoadOptionsSetting(setting.value.map { NaviVignetteRoadOptionsItem(it.key, it.value) }, setting.acceptedValues)
    },
    settings.lastModified()
)

/**
 * Panel heating items follow the setting's order and skip types without a value, so the getValue
 * that follows always finds its key.
 */
fun getVehicleSetting(settings: List<RcpSetting>) = VehicleSetting(
    settings.find<RcpSetting.AcousticLockRcpSetting>()?.value,
    settings.find<RcpSetting.AutomaticLockingRcpSetting>()?.value,
    settings.find<RcpSetting.BeltAdjustmentRcpSetting>()?.value,
    settings.find<RcpSetting.EasyEntryExitRcpSetting>()?.let { EasyEntryExitSetting(it.value, it.acceptedValues) },
    settings.find<RcpSetting.AutoFoldInMirrorsRcpSetting>()?.value,
    settings.find<RcpSetting.PanelHeatingRcpSetting>()?.let { setting ->
        PanelHeatingSetting(setting.order.filter { it in setting.value }.map { PanelHeatingItem(it, setting.value.getValue(it)) })
    },
    settings.find<RcpSetting.AutoReverseCameraRcpSetting>()?.value,
    settings.find<RcpSetting.BootLidOpenLimiterRcpSetting>()?.value,
    settings.lastModified()
)

/**
 * Shut-off settings carry their accepted values; surround light is a bare value.
 */
fun getInteriorExteriorLightsSetting(settings: List<RcpSetting>) = InteriorExteriorLightsSetting(
    settings.find<RcpSetting.ExteriorLightOffRcpSetting>()?.let { ExteriorLightShutOffSetting(it.value, it.acceptedValues) },
    settings.find<RcpSetting.InteriorLightOffRcpSetting>()?.let { InteriorLightShutOffSetting(it.value, it.acceptedValues) },
    settings.find<RcpSetting.SurroundLightRcpSetting>()?.value,
    settings.lastModified()
)

/**
 * INACTIVE has no entry, so it is dropped from the available projections and read as "off". The
 * reader looks up by key, and the patch builder looks up by value.
 */
private val lockingProjections = mapOf(
    LockingProjectionType.SCENARIO_1 to LockingProjection.SCENARIO_1,
    LockingProjectionType.SCENARIO_2 to LockingProjection.SCENARIO_2,
    LockingProjectionType.SCENARIO_CUSTOM to LockingProjection.SCENARIO_CUSTOM
)

/**
 * Builds the digital lights page; on/off and the selected projection both come from the one
 * locking projection setting.
 */
fun getDigitalLightsSetting(settings: List<RcpSetting>): DigitalLightsSetting {
    val locking = settings.find<RcpSetting.LockingProjectionRcpSetting>()
    // Accepted types that have a projection, in accepted order.
    val available = locking?.acceptedValues?.mapNotNull { lockingProjections[it] }
    // The on flag is true unless the value is INACTIVE; a value without a projection falls back to
    // the first available one. For example, value INACTIVE with accepted [INACTIVE, SCENARIO_2,
    // SCENARIO_1] gives off, SCENARIO_2 selected and [SCENARIO_2, SCENARIO_1] available.
    return DigitalLightsSetting(
        locking?.let { it.value != LockingProjectionType.INACTIVE },
        locking?.let { LockingProjectionSetting(lockingProjections[it.value] ?: available!!.first(), available!!) },
        settings.find<RcpSetting.DlCustomImageRcpSetting>()?.let { setting ->
            CustomScenarioSetting(CustomScenarioImage(setting.value.first, setting.value.second.orEmpty()),
                setting.acceptedValues.map { CustomScenarioImage(it.key, it.value.orEmpty()) })
        },
        settings.find<RcpSetting.DynamicDippedBeamsRcpSetting>()?.value,
        settings.find<RcpSetting.DrivingProjectionRcpSetting>()?.value?.map { DrivingProjection(it.value, it.key) },
        settings.lastModified()
    )
}

/**
 * The second list holds the accepted favorites that are not already active, matched by uid:
 * accepted uids [1, 2, 3] with active [2] gives [1, 3].
 */
fun getFavoritesSetting(settings: List<RcpSetting>): FavoritesSetting {
    val favorites = settings.find<RcpSetting.FavoritesRcpSetting>()
    return FavoritesSetting(favorites?.value, favorites?.let { setting ->
        setting.acceptedValues.filter { accepted -> setting.value.none { it.uid == accepted.uid } }
    }, settings.lastModified())
}

/**
 * Null value when the vehicle has no synchronization setting.
 */
fun getAutomaticSyncSetting(settings: List<RcpSetting>) = AutomaticSynchronizationSetting(
    settings.find<RcpSetting.AutomaticSynchronizationRcpSetting>()?.value, settings.lastModified()
)

/**
 * Unchanged (null) fields send no patch.
 */
fun getDisplayAndStyleRCPSettingPatches(patch: DisplayAndStyleSettingPatch): List<RCPSettingPatch> = listOfNotNull(
    patch.selectedOption?.let { RCPSettingPatch.DisplayStyleRCPSettingPatch(it) },
    patch.matchAmbientLighting?.let { RCPSettingPatch.AmbLightFollowDisplayStyleRCPSettingPatch(it) }
)

/**
 * A brightness zone without a value is sent as 0; with associate, a zone type listed twice keeps
 * its last entry, and likewise for effects.
 */
fun getAmbientLightingSettingPatches(patch: AmbientLightingSettingPatch): List<RCPSettingPatch> = listOfNotNull(
    patch.selectedColor?.let { RCPSettingPatch.AmbientLightColorRCPSettingPatch(it) },
    patch.selectedColorProgram?.let { RCPSettingPatch.AmbientLightColorProgramRCPSettingPatch(it) },
    patch.ambLightMultiColor?.let { RCPSettingPatch.AmbLightMultiColorRCPSettingPatch(it) },
    patch.ambLightMultiColorAnim?.let { RCPSettingPatch.AmbLightMultiColorAnimationRCPSettingPatch(it) },
    patch.ambLightBrightnessZoneEnabled?.let { RCPSettingPatch.AbmLightBrightnessZonesEnabledRCPSettingPatch(it) },
    patch.brightnessZones?.let { zones ->
        RCPSettingPatch.AmbLightBrightnessZoneRCPSettingPatch(zones.associate { it.zoneType to (it.brightnessValue ?: 0) })
    },
    patch.effects?.let { effects -> RCPSettingPatch.AmbientLightEffectsRCPSettingPatch(effects.associate { it.effectType to it.enabled }) }
)

/**
 * Only formats that were changed are sent.
 */
fun getTimeAndDateRCPSettingPatches(patch: TimeAndDateSettingPatch): List<RCPSettingPatch> = listOfNotNull(
    patch.timeFormatValue?.let { RCPSettingPatch.TimeFormatRCPSettingPatch(it) },
    patch.dateFormatValue?.let { RCPSettingPatch.DateFormatRCPSettingPatch(it) }
)

/**
 * Each option list becomes one map of option to enabled; a repeated option keeps its last value.
 */
fun getRoutSettingPatches(patch: RouteSettingPatch): List<RCPSettingPatch> = listOfNotNull(
    patch.avoidOptions?.let { options -> RCPSettingPatch.NaviAvoidOptionsPatch(options.associate { it.option to it.enabled }) },
    patch.tollRoadOptions?.let { options -> RCPSettingPatch.NaviTollRoadOptionsPatch(options.associate { it.option to it.enabled }) },
    patch.laneOption?.let { RCPSettingPatch.NaviLaneOptionsPatch(it) },
    patch.vignetteRoadOptions?.let { options ->
        RCPSettingPatch.NaviVignetteRoadOptionsPatch(options.associate { it.option to it.enabled })
    }
)

/**
 * Panel heating items become one map of type to enabled; the other fields pass through as they
 * are.
 */
fun getVehicleSettingPatches(patch: VehicleSettingPatch): List<RCPSettingPatch> = listOfNotNull(
    patch.acousticLock?.let { RCPSettingPatch.AcousticLocRCPSettingPatch(it) },
    patch.automaticLocking?.let { RCPSettingPatch.AutomaticLockingRCPSettingPatch(it) },
    patch.beltAdjustment?.let { RCPSettingPatch.BeltAdjustmentRCPSettingPatch(it) },
    patch.easyEntryExit?.let { RCPSettingPatch.EasyEntryExitRCPSettingPatch(it) },
    patch.autoFoldInMirrors?.let { RCPSettingPatch.AutoFoldInMirrorsRCPSettingPatch(it) },
    patch.panelHeating?.let { items -> RCPSettingPatch.PanelHeatingRCPSettingPatch(items.associate { it.type to it.enabled }) },
    patch.autoReverseCamera?.let { RCPSettingPatch.AutoReverseCameraRCPSettingPatch(it) },
    patch.bootLidOpenLimiter?.let { RCPSettingPatch.BootLidOpenLimiterRCPSettingPatch(it) }
)

/**
 * Each non-null shut-off or surround value becomes its own patch.
 */
fun getInteriorExteriorLightsSettingPatches(patch: InteriorExteriorLightsSettingPatch): List<RCPSettingPatch> = listOfNotNull(
    patch.exteriorLightShutOff?.let { RCPSettingPatch.ExteriorLightShutOffRCPSettingPatch(it) },
    patch.interiorLightShutOff?.let { RCPSettingPatch.InteriorLightShutOffRCPSettingPatch(it) },
    patch.surroundLighting?.let { RCPSettingPatch.SurroundLightingRCPSettingPatch(it) }
)

/** Switching the locking projection off sends "inactive"; otherwise the selected projection is sent. */
fun getDigitalLightsPatches(patch: DigitalLightsSettingPatch): List<RCPSettingPatch> = listOfNotNull(
    when (patch.isLockingProjectionOn) {
        // A null or true flag sends the selected projection, and a null selection sends nothing.
        // The reverse lookup takes the type whose projection equals the selection and throws if
        // none matches.
        false -> LockingProjectionType.INACTIVE
        else -> patch.selectedProjection?.let { selected -> lockingProjections.entries.first { it.value == selected }.key }
    }?.let { RCPSettingPatch.LockingProjectionRCPSettingPatch(it) },
    patch.selectedCustomImage?.let { RCPSettingPatch.DlCustomImageRCPSettingPatch(mapOf(it.type to it.url)) },
    patch.isDynamicDippedBeamsOn?.let { RCPSettingPatch.DynamicDippedBeamsRCPSettingPatch(it) },
    patch.drivingProjections?.let { items -> RCPSettingPatch.DrivingProjectionRCPSettingPatch(items.associate { it.type to it.value }) }
)

/**
 * An empty list when the active favorites are unchanged (null).
 */
fun getFavoritesPatch(patch: FavoritesSettingPatch): List<RCPSettingPatch> =
    listOfNotNull(patch.activeFavorites?.let { RCPSettingPatch.FavoritesRCPSettingPatch(it) })
