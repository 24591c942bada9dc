package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * [LeafPageSetting] representing settings for Ambient Lighting.
 *
 */
data class AmbientLightingSetting(
    var ambLightColor: AmbientLightColorSetting?,
    var ambLightColorMap: Map<Int, String>?,
    var ambLightColorProgram: AmbientLightColorProgramSetting?,
    var ambLightMultiColor: Boolean?,
    var ambLightMultiColorAnim: Boolean?,
    var ambLightBrightnessZoneEnabled: Boolean?,
    var ambLightBrightnessZones: AmbientLightingBrightnessSetting?,
    var ambLightBrightnessAllSetting: AmbientLightingBrightnessZoneItem?,
    var ambLightEffects: AmbientLightingEffectsSetting?,
    override val lastModified: Calendar?
) : LeafPageSetting()
