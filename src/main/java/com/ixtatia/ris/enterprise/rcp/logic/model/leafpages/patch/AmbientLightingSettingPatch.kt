/*
 * Immutable value grouping ambient lighting settings: colour map, program, multi-colour flags,
 * brightness zones and effects. Every field is nullable but has no default, so callers must pass
 * each one, even if only as null.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightEffectItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessZoneItem

data class AmbientLightingSettingPatch constructor(
    val selectedColor: Map<Int, String>?,
    val selectedColorProgram: Int?,
    val ambLightMultiColor: Boolean?,
    val ambLightMultiColorAnim: Boolean?,
    val ambLightBrightnessZoneEnabled: Boolean?,
    val brightnessZones: List<AmbientLightingBrightnessZoneItem>?,
    val effects: List<AmbientLightEffectItem>?
)
