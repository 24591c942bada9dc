/*
 * Holds display state for the departure-time screen, and its defaults describe an enabled, 24-hour
 * view with no text. The three EV assistant fields are var, so they can be changed in place
 * without copy().
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

data class DepartureTimeViewState(
    val nextDepartureTime: String = "",
    val isDepartureModeDisabled: Boolean = false,
    val is24hourFormat: Boolean = true,
    val precondAtDepartureControlConfig: AdditionalControlConfig? = null,
    var evAssistantControlConfig: AdditionalControlConfig? = null,
    var evAssistantFeatureToggle: Boolean = false,
    var evAssistantErrorContent: String = ""
)
