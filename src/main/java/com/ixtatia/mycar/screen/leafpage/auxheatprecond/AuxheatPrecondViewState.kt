/*
 * Snapshot the dialog renders: running flag, legal-text visibility and two optional control
 * configs, defaulting to false or null.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

data class AuxheatPrecondViewState(
    val isRunning: Boolean = false,
    val isLegalVisible: Boolean = false,
    val temperatureControlConfig: AdditionalControlConfig? = null,
    val departureTimeControlConfig: AdditionalControlConfig? = null
)
