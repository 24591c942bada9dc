package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * Model class for Ambient light Custom Color Setting Page
 */
data class AmbientLightColorSetting(
    var selectedColor: Int,
    val availableColors: List<Int>
)
