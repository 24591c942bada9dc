/*
 * Bundles the vehicle access screen's state into one data class: nullable control configurations
 * for locks, openings and the parking brake, plus alert, disclaimer, rain sensor and
 * window-capability flags.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus

/**
 * Every property defaults to null or false, so a no-argument instance is a blank state; the lock,
 * window, sunroof and rooftop configs are var and can be reassigned in place, while the rest
 * change only through copy.
 */
data class VehicleAccessViewState(
    var vehicleLockStatus: AdditionalControlConfig? = null,
    var windowStatus: AdditionalControlConfig? = null,
    var sunroofStatus: AdditionalControlConfig? = null,
    var rooftopStatus: AdditionalControlConfig? = null,
    val doorsStatus: AdditionalControlConfig? = null,
    val hoodStatus: AdditionalControlConfig? = null,
    val trunkStatus: AdditionalControlConfig? = null,
    val parkingBrakeStatus: AdditionalControlConfig? = null,
    val showCommandsRunningAlert: Boolean = false,
    val disclaimerTitle: VehicleAccessViewModel.DisclaimerTitle? = null,
    val rainSensorStatus: RainSensorStatus? = null,
    val hasTwoRemoteControllableWindows: Boolean = false,
    val hasFlipWindowOpen: Boolean = false,
    val hasFlipWindow: Boolean = false
)
