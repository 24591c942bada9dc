package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbLightBrightnessZoneType

/**
 * Model class for Ambient Lighting Brightness Zone Item
 */
data class AmbientLightingBrightnessZoneItem(
    val zoneType: AmbLightBrightnessZoneType,
    var brightnessValue: Int? = 0
)
