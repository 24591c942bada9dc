/*
 * Derives the rain sensor state to display from a vehicle status and picks the text resources
 * matching the vehicle's convertibility. Only create can construct it. The private constructor's
 * defaults, INVALID and non-convertible, are what create returns when the feature is hidden or
 * when a convertible reports LIFT. Both text getters read the enum's convertible or
 * non-convertible slot on each call.
 */
package com.ixtatia.mycar.screen.shared.model

import androidx.annotation.StringRes
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.mapToAutomaticRainClosingState

/**
 * Class containing status for rain sensor service (if represented by UI widget) and convertibility.
 */

class RainSensorStatus private constructor(
        private val state: AutomaticRainClosingState = AutomaticRainClosingState.INVALID,
        private val isConvertible: Boolean = false) {
    @get:StringRes
    val statusTextRes: Int
        get() = when (isConvertible) {
            true -> state.convertibleStatusTextRes
            false -> state.nonConvertibleStatusTextRes
        }

    @get:StringRes
    val alertStatusTextRes: Int
        get() = when (isConvertible) {
            true -> state.convertibleAlertTextRes
            false -> state.nonConvertibleAlertTextRes
        }

    /**
     * These let callers tell the empty INVALID state apart from the NO_VALUE placeholder.
     */
    fun isInvalid() = state == AutomaticRainClosingState.INVALID
    fun isNoValue() = state == AutomaticRainClosingState.NO_VALUE

    companion object {
        fun create(status: VehicleStatus, vehicleInfoChecker: VehicleInfoChecker, featureVisibilityChecker: FeatureVisibilityChecker): RainSensorStatus {
            return when (featureVisibilityChecker.isFeatureVisible("ris-mycar-rainsensor")){
                true -> {
                    val state = status.windows.sunroof.mapToAutomaticRainClosingState()
                    val vehicleConvertible = vehicleInfoChecker.isVehicleConvertible()
                    // Example: a convertible reporting LIFT yields INVALID, so both texts resolve
                    // to the empty string resource rather than LIFT's strings.
                    if (state == AutomaticRainClosingState.LIFT && vehicleConvertible) {
                        RainSensorStatus()
                    } else {
                        RainSensorStatus(state, vehicleConvertible)
                    }
                }
                false -> {
                    RainSensorStatus()
                }
            }
        }
    }
}
