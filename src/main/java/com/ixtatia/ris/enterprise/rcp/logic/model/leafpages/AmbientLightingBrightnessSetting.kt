package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * Model class for Ambient light Brightness Settings Page
 */
data class AmbientLightingBrightnessSetting(
    var brightnessZones: List<AmbientLightingBrightnessZoneItem>,
    val maxBrightness: Int
)
