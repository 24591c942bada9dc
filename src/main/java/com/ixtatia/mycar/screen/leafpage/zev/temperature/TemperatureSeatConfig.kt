/*
 * Holds the label and on/off state that fill one seat toggle view.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import com.ixtatia.mbcarkit.business.model.vehicle.OnOffState

data class TemperatureSeatConfig(
    var label: String,
    var onOffState: OnOffState
)
