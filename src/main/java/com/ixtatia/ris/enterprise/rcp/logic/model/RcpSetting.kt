/*
 * Models device settings as one closed family of immutable records, each pairing a current value
 * with whatever describes its allowed choices, such as a list of options, an integer range, a
 * lookup map or an ordering list. Every variant also carries a nullable Calendar timestamp through
 * the shared abstract property. Callers receive an RcpSetting and branch on its concrete type to
 * reach the value and its constraints. Being data classes, variants compare by content and are
 * changed by copy rather than mutation.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

import java.util.Calendar
import kotlin.ranges.IntRange

/**
 * Because the class is sealed, a when expression over RcpSetting can be exhaustive without an else
 * branch, so adding a variant here makes each such expression fail to compile until it handles the
 * new case.
 */
sealed class RcpSetting{
    /**
     * Nullable, so every consumer must cope with a setting that has no modification time; each
     * variant overrides it as a constructor parameter.
     */
    abstract val lastModified: Calendar?

    data class DisplayStyleRcpSetting(val value: DisplayStyleSettingType, val acceptedValues:List<DisplayStyleSettingType>, override val lastModified: Calendar?): RcpSetting()
    data class AmbLightFollowDisplayStyleRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    /**
     * The current value is an Int checked against nothing here: neither range membership nor
     * presence as a colorMap key is enforced by the constructor, so callers must not assume
     * either.
     */
    data class AmbientLightColorRcpSetting(val value: Int, val acceptedValues: IntRange, val colorMap: Map<Int, String>, override val lastModified: Calendar?): RcpSetting()
    data class AmbientLightColorProgramRcpSetting(val value: AmbientLightColorProgramType, val colorProgramMap:Map<AmbientLightColorProgramType, Int>, override val lastModified: Calendar?): RcpSetting()
    data class AmbLightMultiColorRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    data class AmbLightMultiColorAnimationRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    /**
     * A Map type promises no iteration order, so the separate order list carries the zone
     * sequence; it is not required to match the map's keys.
     */
    data class AmbLightBrightnessZoneRcpSetting(val value: Map<AmbLightBrightnessZoneType, Int>, val acceptedValues: IntRange, val order: List<AmbLightBrightnessZoneType>, override val lastModified: Calendar?): RcpSetting()
    data class AbmLightBrightnessZonesEnabledRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    data class AmbientLightEffectsRcpSetting(val value: Map<AmbientLightEffectsType, Boolean>, override val lastModified: Calendar?): RcpSetting()
    data class DateFormatRcpSetting(val value: DateFormatType, val acceptedValues:List<DateFormatType>, override val lastModified: Calendar?): RcpSetting()
    data class TimeFormatRcpSetting(val value: TimeFormatType, val acceptedValues:List<TimeFormatType>, override val lastModified: Calendar?): RcpSetting()
    data class NaviAvoidOptionsRcpSetting(val value: Map<NaviAvoidOption, Boolean>, override val lastModified: Calendar?): RcpSetting()
    data class NaviLaneOptionsRcpSetting(val value: NaviLaneOption, val acceptedValues:List<NaviLaneOption>, override val lastModified: Calendar?): RcpSetting()
    data class NaviTollRoadOptionsRcpSetting(val value: Map<NaviTollRoadOption, Boolean>, val isExclusive: Boolean, override val lastModified: Calendar?): RcpSetting()
    data class NaviVignetteRoadOptionsRcpSetting(val value: Map<NaviVignetteRoadOption, Boolean>, val acceptedValues:List<NaviVignetteRoadOption>, override val lastModified: Calendar?): RcpSetting()
    data class AcousticLockRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    data class AutomaticLockingRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    data class AutomaticSynchronizationRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    data class BeltAdjustmentRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    data class EasyEntryExitRcpSetting(val value: EasyEntryExitType, val acceptedValues:List<EasyEntryExitType>, override val lastModified: Calendar?): RcpSetting()
    data class AutoFoldInMirrorsRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    /**
     * Same split as the brightness zones: the map holds per-type flags and the order list fixes
     * their sequence.
     */
    data class PanelHeatingRcpSetting(val value: Map<PanelHeatingType, Boolean>, val order: List<PanelHeatingType>, override val lastModified: Calendar?): RcpSetting()
    data class AutoReverseCameraRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    data class BootLidOpenLimiterRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    /**
     * Unlike the IntRange of the colour setting, allowed values here are a discrete list and may
     * be non-contiguous, for example 0, 30 and 60.
     */
    data class ExteriorLightOffRcpSetting(val value: Int, val acceptedValues:List<Int>, override val lastModified: Calendar?): RcpSetting()
    data class InteriorLightOffRcpSetting(val value: Int, val acceptedValues:List<Int>, override val lastModified: Calendar?): RcpSetting()
    data class SurroundLightRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    data class LockingProjectionRcpSetting(val value: LockingProjectionType, val acceptedValues: List<LockingProjectionType>, override val lastModified: Calendar?): RcpSetting()
    /**
     * The value has the same shape as one entry of acceptedValues, a String key with a nullable
     * String, so a null second component is a legal state.
     */
    data class DlCustomImageRcpSetting(val value: Pair<String, String?>, val acceptedValues: Map<String, String?>, override val lastModified: Calendar?): RcpSetting()
    data class DynamicDippedBeamsRcpSetting(val value: Boolean, override val lastModified: Calendar?): RcpSetting()
    data class DrivingProjectionRcpSetting(val value: Map<DrivingProjectionType, Boolean>, override val lastModified: Calendar?): RcpSetting()
    /**
     * Both the chosen favorites and the accepted ones are ordered lists, so duplicates and
     * position are kept as given.
     */
    data class FavoritesRcpSetting(val value: List<FavoriteItem>, val acceptedValues: List<FavoriteItem>, override val lastModified: Calendar?): RcpSetting()
}
