/*
 * Defines a closed set of setting-change values, each variant wrapping exactly one `value` whose
 * type matches its setting: a flag, an enum choice, an Int, a keyed map or a list. Because the
 * hierarchy is sealed and every variant is a data class, consumers can branch on it with an
 * exhaustive `when` and compare two instances by their payload alone.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

/**
 * Adding a variant makes every exhaustive `when` over this type stop compiling until it handles
 * the new case, so missed handlers show up at build time.
 */
sealed class RCPSettingPatch {
    data class DisplayStyleRCPSettingPatch(val value: DisplayStyleSettingType) : RCPSettingPatch()
    data class AmbLightFollowDisplayStyleRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    data class AmbientLightColorRCPSettingPatch(val value: Map<Int, String>) : RCPSettingPatch()
    data class AmbientLightColorProgramRCPSettingPatch(val value: Int) : RCPSettingPatch()
    data class AmbLightMultiColorRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    data class AmbLightMultiColorAnimationRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    /**
     * Map-valued variants carry one value per key. Nothing here requires every key to be present,
     * so an empty map is still a valid instance.
     */
    data class AmbLightBrightnessZoneRCPSettingPatch(val value: Map<AmbLightBrightnessZoneType, Int>) : RCPSettingPatch()
    data class AbmLightBrightnessZonesEnabledRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    data class AmbientLightEffectsRCPSettingPatch(val value: Map<AmbientLightEffectsType, Boolean>) : RCPSettingPatch()

    data class TimeFormatRCPSettingPatch(val value: TimeFormatType) : RCPSettingPatch()
    data class DateFormatRCPSettingPatch(val value: DateFormatType) : RCPSettingPatch()

    data class NaviAvoidOptionsPatch(val value: Map<NaviAvoidOption, Boolean> ) : RCPSettingPatch()
    data class NaviLaneOptionsPatch(val value: NaviLaneOption) : RCPSettingPatch()
    data class NaviTollRoadOptionsPatch(val value: Map<NaviTollRoadOption, Boolean> ) : RCPSettingPatch()
    data class NaviVignetteRoadOptionsPatch(val value: Map<NaviVignetteRoadOption, Boolean> ) : RCPSettingPatch()

    data class AcousticLocRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    data class AutomaticLockingRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    data class BeltAdjustmentRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    data class EasyEntryExitRCPSettingPatch(val value: EasyEntryExitType) : RCPSettingPatch()
    data class AutoFoldInMirrorsRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    data class PanelHeatingRCPSettingPatch(val value: Map<PanelHeatingType, Boolean>) : RCPSettingPatch()
    data class AutoReverseCameraRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    data class BootLidOpenLimiterRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    /**
     * Plain Int payloads have no range check at this level, so any bound must be enforced by
     * whatever builds or reads the patch.
     */
    data class ExteriorLightShutOffRCPSettingPatch(val value: Int) : RCPSettingPatch()
    data class InteriorLightShutOffRCPSettingPatch(val value: Int) : RCPSettingPatch()
    data class SurroundLightingRCPSettingPatch(val value: Boolean) : RCPSettingPatch()

    data class LockingProjectionRCPSettingPatch(val value: LockingProjectionType) : RCPSettingPatch()
    data class DlCustomImageRCPSettingPatch(val value: Map<String, String>) : RCPSettingPatch()
    data class DynamicDippedBeamsRCPSettingPatch(val value: Boolean) : RCPSettingPatch()
    data class DrivingProjectionRCPSettingPatch(val value: Map<DrivingProjectionType, Boolean>) : RCPSettingPatch()

    /**
     * Equality compares the whole list in order, so the same favorites in a different order form
     * an unequal patch.
     */
    data class FavoritesRCPSettingPatch(val value: List<FavoriteItem>) : RCPSettingPatch()

    data class AutomaticSynchronizationSettingPatch(val value: Boolean) : RCPSettingPatch()
}
