/*
 * Holds the view state that the dialog renders; null fields hide their sections.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights

data class InteriorExteriorLightsViewState(
    var surroundLightingChecked: Boolean?,
    var interiorLightState: LightsState?,
    var exteriorLightState: LightsState?
)
