/*
 * Holds mutable display settings for a light control, shown either as a slider or as two options.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights

data class LightsState(
    var selectedValue: Int,
    var maxValue: Int,
    val markers: Int,
    var minLabel: String,
    var maxLabel: String,
    var progressLabel: String,
    var isSlider: Boolean,
    var duoOptionText: String
)
