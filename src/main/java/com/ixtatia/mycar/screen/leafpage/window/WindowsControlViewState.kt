/*
 * Groups four per-window configs, two additional controls and the rain sensor status into one
 * value, with a default for every field.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus

/**
 * Window slots default to null, while the two controls default to a new AdditionalControlConfig;
 * only hasTwoRemoteControllableWindows is var, so it changes without copy().
 */
data class WindowsControlViewState(
        val frontLeftState: SingleWindowConfig? = null,
        val frontRightState: SingleWindowConfig? = null,
        val rearLeftState: SingleWindowConfig? = null,
        val rearRightState: SingleWindowConfig? = null,
        val windowsControlUniformly: AdditionalControlConfig? = AdditionalControlConfig(),
        val flipLabel: AdditionalControlConfig? = AdditionalControlConfig(),
        val rainSensorStatus: RainSensorStatus? = null,
        var hasTwoRemoteControllableWindows: Boolean = false
)
