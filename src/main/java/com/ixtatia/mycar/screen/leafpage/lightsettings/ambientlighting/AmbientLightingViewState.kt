/*
 * Holds ambient lighting screen values, all nullable except colorSetting; the var fields can
 * change in place, which also changes data class equality.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType

data class AmbientLightingViewState(
    var selectedColor: String?,
    var multiColorEnabled: Boolean?,
    var selectedColorProgram: AmbientLightColorProgramType?,
    var multiColorAnimationEnabled: Boolean?,
    var brightnessZonesEnabled: Boolean?,
    var allBrightness: Int?,
    val colorSetting: ColorSetting
)
