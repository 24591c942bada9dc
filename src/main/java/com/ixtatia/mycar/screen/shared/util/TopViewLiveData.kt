/*
 * Emits the top-view vehicle config paired with the vehicle number, skipping any emission equal to
 * the last one. With a null vehicleNumber, nothing is ever emitted.
 */
package com.ixtatia.mycar.screen.shared.util

import androidx.lifecycle.LiveData
import com.ixtatia.mbappfamily.topview.VehicleConfig

class TopViewLiveData(
    val vehicleNumber: String?,
    initializePlaceholder: Boolean = false
) : LiveData<TopViewLiveData.VehicleViewState>() {

    init {
        // The placeholder bypasses setValue, so it leaves currentConfig unchanged.
        if (initializePlaceholder) {
            setConfigIfDifferent(VehicleConfig())
        }
    }

    /**
     * The last config passed to [setValue], available to callers composing the state.
     */
    var currentConfig = VehicleConfig()
        private set

    data class VehicleViewState(
        val vehicleConfig: VehicleConfig,
        val vehicleNumber: String
    )

    private var cached: VehicleViewState? = null

    /**
     * Overloads LiveData.setValue with a VehicleConfig parameter. currentConfig updates even when
     * the emission is skipped, and super.setValue must run on the main thread.
     */
    fun setValue(value: VehicleConfig) {
        currentConfig = value
        setConfigIfDifferent(value)
    }

    private fun setConfigIfDifferent(value: VehicleConfig) {
        vehicleNumber?.let {
            VehicleViewState(value, it).run {
                if (cached != this) {
                    cached = this
                    super.setValue(this)
                }
            }
        }
    }
}
