/*
 * Runs a vehicle activation check: a click shows progress, fetches the result from the trust-level
 * interactor, and emits it as a one-time event, or a default error message on failure, hiding
 * progress in the onAlways callback.
 */
package com.ixtatia.mbappfamily.vehicleassignment.rif

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VehicleTrustLevelInteractor
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

class RifViewModel(
    val checkActivationButtonEnabled: Boolean,
    private val trustLevelInteractor: VehicleTrustLevelInteractor,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    val progressVisible = MutableLiveData(false)
    val errorEvent = MutableLiveEvent<String>()
    val vehicleActivationEvent = MutableLiveEvent<Boolean>()

    fun onCheckActivationClicked() {
        // Shown before the fetch starts; in this class only the onAlways callback clears it again.
        progressVisible.value = true
        trustLevelInteractor.fetchVehicleActivation()
            .onComplete { vehicleActivationEvent.sendEvent(it) }
            .onFailure { errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it)) }
            .onAlways { _, _, _ -> progressVisible.value = false }
    }
}
