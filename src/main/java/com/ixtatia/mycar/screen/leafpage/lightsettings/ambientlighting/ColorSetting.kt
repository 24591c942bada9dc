/*
 * Mutable availability flags for color options, each false unless set at construction or later.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

data class ColorSetting(
    var colorSelectionAvailable: Boolean = false,
    var multiColorSelectionAvailable: Boolean = false,
    var multiColorAnimationAvailable: Boolean = false
)
