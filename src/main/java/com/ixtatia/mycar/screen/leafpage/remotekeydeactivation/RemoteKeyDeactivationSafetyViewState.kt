/*
 * Groups eight optional AdditionalControlConfig entries, one per vehicle area, for the safety
 * section of the remote key screen.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * Every field defaults to null, which stands for an area with no config supplied; since all fields
 * are val, use copy() to change one.
 */
data class RemoteKeyDeactivationSafetyViewState(
    val windows: AdditionalControlConfig? = null,
    val sunroof: AdditionalControlConfig? = null,
    val doors: AdditionalControlConfig? = null,
    val trunk: AdditionalControlConfig? = null,
    val fuelFlap: AdditionalControlConfig? = null,
    val rooftop: AdditionalControlConfig? = null,
    val starterBattery: AdditionalControlConfig? = null,
    val chargingStatus: AdditionalControlConfig? = null
)
