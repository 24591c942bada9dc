package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType

/**
 * Model class for Ambient light Color Program Setting Page
 */
data class AmbientLightColorProgramSetting(
    var selectedColorProgram: AmbientLightColorProgramType,
    val availableColorPrograms: Map<AmbientLightColorProgramType, Int>
)
