/*
 * Checks a VIN entered on the screen and asks the assignment interactor to assign the vehicle by
 * it, turning each outcome into a one-shot event for the view. A click runs onGenerateCodeClicked,
 * then generateCode for the length check, then validateVin for the request. The interactor's
 * callback routes the result to one of the events. progressVisible marks a request in flight, and
 * assignEnabled is derived from it together with vin.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VinVacAssignmentInteractor
import com.ixtatia.mbcarkit.business.model.rif.Rifability
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

class AssignmentCodeVinViewModel(
    private val vinVacAssignmentInteractor: VinVacAssignmentInteractor,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * Null until the view sets it, and a click does nothing while it is null.
     */
    val vin = MutableLiveData<String>()
    val progressVisible = MutableLiveData<Boolean>()
    val laterEvent = MutableLiveUnitEvent()
    val assignEnabled = MediatorLiveData<Boolean>()
    val codeGeneratedEvent = MutableLiveEvent<String>()
    val invalidVinEvent = MutableLiveUnitEvent()
    val alreadyAssignedEvent = MutableLiveUnitEvent()
    val noRifSupportEvent = MutableLiveEvent<String>()
    val legacyVehicleEvent = MutableLiveEvent<String>()
    val errorEvent = MutableLiveEvent<String>()

    init {
        setupAssignEnabled()
    }

    /**
     * A null progress value counts as not loading.
     */
    internal val isLoading
        get() = progressVisible.value ?: false

    fun onGenerateCodeClicked() {
        val vin = this.vin.value ?: return
        generateCode(vin)
    }

    fun onLaterClicked() {
        laterEvent.sendEvent()
    }

    private fun generateCode(vin: String) {
        // Ignores repeated clicks while a request is shown as running.
        if (isLoading)
            return
        // A 16-character input sends errorEvent with the length message filled with 17 and never
        // reaches the interactor.
        if (vin.length != VIN_LENGTH) {
            errorEvent.sendEvent(stringProvider.getString(R.string.assign_code_validation_length).format(VIN_LENGTH))
            return
        }
        validateVin(vin)
    }

    /**
     * A null VIN gives false, since null is never equal to 17.
     */
    internal fun isValidVin(vin: String?): Boolean {
        return vin?.length == VIN_LENGTH
    }

    private fun setupAssignEnabled() {
        // Assigning is possible only with a complete VIN and while no request is running
        assignEnabled.apply {
            addSource(vin) { value = isValidVin(it) && !isLoading }
            // it != true treats a null progress value as not loading, as isLoading does.
            addSource(progressVisible) { value = isValidVin(vin.value) && it != true }
        }
    }

    private fun validateVin(finOrVin: String) {
        // A second guard that uses the interactor's own flag, which covers the gap before the
        // posted progress value arrives.
        if (vinVacAssignmentInteractor.loading)
            return
        // onLoadingFinished is called only from onFinish, so the outcome callbacks leave progress
        // on and rely on onFinish to clear it.
        onLoadingStarted()
        vinVacAssignmentInteractor.assignVehicleByVin(finOrVin, object : VinVacAssignmentInteractor.VinAssignmentCallback {
            override fun onVinAssignmentFinished(rifability: Rifability) {
                notifyVinValidation(rifability, finOrVin)
            }

            override fun onVinNotFound() {
                invalidVinEvent.sendEvent()
            }

            override fun onAlreadyAssigned() {
                alreadyAssignedEvent.sendEvent()
            }

            override fun onVinAssignmentFailed(error: ResponseError<out RequestError>?) {
                onDefaultError(error)
            }

            override fun onFinish() {
                onLoadingFinished()
            }
        })
    }

    private fun notifyVinValidation(rifability: Rifability, vin: String) {
        // Order matters: a vehicle that is both rifable and a connect vehicle gets
        // codeGeneratedEvent, and one that is neither is reported as legacy.
        when {
            rifability.isRifable -> codeGeneratedEvent.sendEvent(vin)

            rifability.isConnectVehicle -> noRifSupportEvent.sendEvent(vin)

            else -> legacyVehicleEvent.sendEvent(vin)
        }
    }

    private fun onDefaultError(error: ResponseError<out RequestError>?) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    private fun onLoadingStarted() {
        // postValue hands the value to the main thread later, so observers and isLoading do not
        // see it at once.
        progressVisible.postValue(true)
    }

    private fun onLoadingFinished() {
        progressVisible.postValue(false)
    }

    companion object {
        const val VIN_LENGTH = 17
    }
}
