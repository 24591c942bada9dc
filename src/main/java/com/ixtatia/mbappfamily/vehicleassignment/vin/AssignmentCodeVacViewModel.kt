/*
 * Drives the code entry screen. The typed code enables the confirm button, confirmation goes
 * through the interactor with a callback, and each outcome becomes an event the screen observes. A
 * request for a new code goes through the interactor's VIN assignment call. Each request has its
 * own progress flag, which is set before the call and cleared in the callback's onFinish. The
 * factory builds the interactor and the error message provider from the car kit and the
 * application resources.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VinVacAssignmentInteractor
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VinVacAssignmentInteractorImpl
import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentPreconditions
import com.ixtatia.mbappfamily.vehicleassignment.model.VehicleDetection
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.rif.Rifability
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/**
 * The second step of an assignment by VIN: the user types the code (VAC) the vehicle shows, which
 * confirms the assignment. A new code can be requested.
 */
class AssignmentCodeVacViewModel(
    private val finOrVin: String,
    private val legalAllowed: Boolean,
    private val interactor: VinVacAssignmentInteractor,
    private val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * The payload of a confirmed assignment. Preconditions are null on a plain success and are
     * filled only from a preconditions error.
     */
    data class VacConfirmed(
        val finOrVin: String,
        val vac: String,
        val model: String?,
        val preconditions: AssignmentPreconditions?
    )

    val validationCode = MutableLiveData("")
    /**
     * True only when the code has a non-blank character: "" and "   " give false, and " 12 " gives
     * true.
     */
    val validationEnabled: LiveData<Boolean> = Transformations.map(validationCode) { !it.isNullOrBlank() }
    val validationProgressVisible = MutableLiveData(false)
    val generateCodeProgressVisible = MutableLiveData(false)

    internal val vacConfirmedEvent = MutableLiveEvent<VacConfirmed>()
    internal val codeSentEvent = MutableLiveUnitEvent()
    internal val legalEvent = MutableLiveUnitEvent()
    internal val errorEvent = MutableLiveEvent<String>()

    fun isLegalAllowed(): Boolean = legalAllowed

    fun onLegalClicked() = legalEvent.sendEvent()

    fun onValidateCodeClicked() {
        // A null value becomes empty and the click is ignored. Otherwise the trimmed code is sent,
        // so "  AB12 " goes out as "AB12".
        val vac = validationCode.value?.trim().orEmpty()
        if (vac.isEmpty()) return
        validationProgressVisible.value = true
        interactor.confirmAssignmentByVac(finOrVin, vac, object : VinVacAssignmentInteractor.VacAssignmentCallback {
            override fun onVacAssignmentFinished() =
                vacConfirmedEvent.sendEvent(VacConfirmed(finOrVin, vac, MBCarKit.loadVehicleByVin(finOrVin)?.model, null))

            override fun onVacAssignmentFailed(error: ResponseError<out RequestError>) =
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))

            // A preconditions error still sends vacConfirmedEvent. In that case the model and
            // preconditions come from the detection.
            override fun onVacPreconditionsError(vehicleDetection: VehicleDetection) =
                vacConfirmedEvent.sendEvent(VacConfirmed(finOrVin, vac, vehicleDetection.model, vehicleDetection.preconditions))

            override fun onFinish() {
                // postValue may be called from any thread, unlike setting value directly.
                validationProgressVisible.postValue(false)
            }
        })
    }

    /** Asks the back end to send a new code to the vehicle. */
    fun onGenerateCodeClicked() {
        generateCodeProgressVisible.value = true
        interactor.assignVehicleByVin(finOrVin, object : VinVacAssignmentInteractor.VinAssignmentCallback {
            override fun onVinAssignmentFinished(rifability: Rifability) = codeSentEvent.sendEvent()
            override fun onVinAssignmentFailed(error: ResponseError<out RequestError>?) =
                errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
            // Sends no event; only onFinish clears the progress flag.
            override fun onAlreadyAssigned() = Unit
            // A VIN that is not found shows the default error message for a null error.
            override fun onVinNotFound() = errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(null))
            override fun onFinish() {
                generateCodeProgressVisible.postValue(false)
            }
        })
    }
}

class AssignmentCodeVacViewModelFactory(
    private val context: Context,
    private val finOrVin: String,
    private val legalAllowed: Boolean
) : ViewModelProvider.Factory {

    /**
     * The cast holds only because this factory builds an AssignmentCodeVacViewModel whatever
     * modelClass asks for. The application context supplies the string resources.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = AssignmentCodeVacViewModel(
        finOrVin,
        legalAllowed,
        VinVacAssignmentInteractorImpl(IngressKitTokenProvider(), MBCarKit.assignmentService()),
        DefaultErrorMessageProvider(AndroidStringProvider(context.applicationContext.resources))
    ) as T
}
