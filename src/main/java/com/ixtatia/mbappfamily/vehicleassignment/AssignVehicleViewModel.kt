/*
 * Drives the vehicle assignment screens by pairing a VehicleAssignmentProcess with LiveData
 * outputs. Screen callbacks such as assignVehicle, vehicleAssigned and agreementsUpdated go into
 * the process. The process answers through the private action handler, which turns each step into
 * a one-shot event for the screen or starts the fulfilment request. Fulfilment picks a QR or VAC
 * request, toggles progressVisible around it, and then either reports success back to the process
 * or sends an error message. A private screenState is switched to Summary when the summary is
 * shown and back by restartAssignment; it decides whether agreement, PIN and service updates still
 * reach the process.
 */
package com.ixtatia.mbappfamily.vehicleassignment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.vehicleassignment.interactor.AssignmentFulfilInteractor
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VehicleLoadingInteractor
import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentPreconditions
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignmentData
import com.ixtatia.mbappfamily.vehicleassignment.process.VehicleAssignmentActionHandler
import com.ixtatia.mbappfamily.vehicleassignment.process.VehicleAssignmentOption
import com.ixtatia.mbappfamily.vehicleassignment.process.VehicleAssignmentProcess
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/**
 * Implements the business logic of the vehicle assignment in a state based approach.
 *
 * There is a number of actions and state changes for discrete events of the application depending on the current
 * state. This view model exposes methods for all kind of events that can occur to handle these changes.
 */
class AssignVehicleViewModel(
    private val countryCode: String,
    private val vehicleLoadingInteractor: VehicleLoadingInteractor,
    private val fulfilInteractor: AssignmentFulfilInteractor,
    private val errorMessageProvider: ErrorMessageProvider,
    processCreator: (VehicleAssignmentActionHandler) -> VehicleAssignmentProcess
) : ViewModel() {

    /*
     * Visibility
     */

    val progressVisible = MutableLiveData(false)

    /*
     * Events
     */

    internal val assignVehicleEvent = MutableLiveEvent<VehicleAssignmentOption>()
    internal val showTermsEvent = MutableLiveUnitEvent()
    internal val showMePinEvent = MutableLiveUnitEvent()
    internal val showServiceActivationEvent = MutableLiveEvent<VehicleInfo>()
    internal val showServiceInformationEvent = MutableLiveEvent<VehicleInfo>()
    /**
     * Carries the identifier handed to onShowSummary, which may be null.
     */
    internal val showSummaryEvent = MutableLiveEvent<SummaryEvent>()
    /**
     * Always carries a non-null string, because a null identifier from the process is turned into
     * an empty string before sending.
     */
    internal val assignmentFinishedEvent = MutableLiveEvent<String>()
    /**
     * Carries the message text built from the failure cause; the process keeps its state until the
     * screen calls fulfilErrorAcknowledged, which aborts it.
     */
    internal val fulfilErrorEvent = MutableLiveEvent<String>()

    /*
     * Assignment Process
     */

    private val assignmentActionHandler = object : VehicleAssignmentActionHandler {

        override fun onShowVehicleAssignment(option: VehicleAssignmentOption) {
            assignVehicleEvent.sendEvent(option)
        }

        override fun onShowTerms() {
            showTermsEvent.sendEvent()
        }

        override fun onShowMePin() {
            showMePinEvent.sendEvent()
        }

        override fun onFulfilAssignment(
            assignmentData: AssignmentData,
            option: VehicleAssignmentOption
        ) {
            fulfilAssignment(assignmentData)
        }

        override fun onShowServiceActivation(finOrVin: String) {
            // The vehicle is loaded by its identifier before the event is sent, so observers
            // receive the VehicleInfo rather than the raw FIN or VIN.
            val vehicle = vehicleLoadingInteractor.loadVehicle(finOrVin)
            showServiceActivationEvent.sendEvent(vehicle)
        }

        override fun onShowServiceInformation(finOrVin: String) {
            val vehicle = vehicleLoadingInteractor.loadVehicle(finOrVin)
            showServiceInformationEvent.sendEvent(vehicle)
        }

        override fun onShowSummary(finOrVin: String?) {
            // Switched before the event is sent, so from here on agreement, PIN and service
            // updates are ignored until restartAssignment sets the state back.
            screenState = ScreenState.Summary
            showSummaryEvent.sendEvent(SummaryEvent(finOrVin))
        }

        override fun onAssignmentProcessFinished(finOrVin: String?) {
            assignmentFinishedEvent.sendEvent(finOrVin.orEmpty())
        }
    }

    /**
     * The process receives the handler above and reports its steps through it; it is disposed
     * together with this view model in onCleared.
     */
    internal val process = processCreator(assignmentActionHandler)

    /*
     * Screen States
     */

    /**
     * The state of the assignment screen, which is explicitly switched to [ScreenState.Summary]
     * when showing the summary screen.
     */
    private var screenState: ScreenState = ScreenState.Assignment

    /**
     * Assignment forwards each update to the process, while Summary drops them, so late results
     * from the terms, PIN or service screens cannot move the process once the summary is showing.
     */
    private sealed class ScreenState {
        object Assignment : ScreenState() {
            override fun agreementsUpdated(accepted: Boolean, process: VehicleAssignmentProcess) {
                process.termsUpdated(accepted = accepted)
            }

            override fun mePinUpdated(pinSet: Boolean, process: VehicleAssignmentProcess) {
                process.mePinUpdated(pinSet = pinSet)
            }

            override fun servicesUpdated(process: VehicleAssignmentProcess) {
                process.servicesActivated()
            }
        }

        object Summary : ScreenState() {
            override fun agreementsUpdated(accepted: Boolean, process: VehicleAssignmentProcess) {
                // Not used in the summary state
            }

            override fun mePinUpdated(pinSet: Boolean, process: VehicleAssignmentProcess) {
                // Not used in the summary state
            }

            override fun servicesUpdated(process: VehicleAssignmentProcess) {
                // Not used in the summary state
            }
        }

        abstract fun agreementsUpdated(accepted: Boolean, process: VehicleAssignmentProcess)

        abstract fun mePinUpdated(pinSet: Boolean, process: VehicleAssignmentProcess)

        abstract fun servicesUpdated(process: VehicleAssignmentProcess)
    }

    /*
     * Lifecycle Methods
     */

    override fun onCleared() {
        super.onCleared()
        process.dispose()
    }

    /*
     * Vehicle Assignment
     */

    internal fun assignVehicle(option: VehicleAssignmentOption) {
        process.reset()
        // The process is reset first, so each call starts a fresh run with the given option;
        // screenState is not touched here, which is why restartAssignment sets it separately.
        process.assignVehicle(option)
    }

    internal fun vehicleAssigned(
        finOrVin: String?,
        qrLink: String?,
        vac: String?,
        vehicleLinked: Boolean,
        validated: Boolean,
        subUserInvitation: Boolean,
        preconditions: AssignmentPreconditions?
    ) {
        // A null identifier means no vehicle came back, so the process is aborted instead of
        // continuing; vehicleLinked is passed last, after the preconditions, in a different order
        // than this method's parameters.
        if (finOrVin != null) {
            // The second flag is the inverse of subUserInvitation, and missing preconditions
            // count as fulfilled.
            process.vehicleAssigned(
                finOrVin,
                qrLink,
                vac,
                validated,
                !subUserInvitation,
                preconditions ?: AssignmentPreconditions.preconditionsFulfilled(),
                vehicleLinked
            )
        } else {
            process.abort()
        }
    }

    /*
     * Different Actions
     */

    internal fun agreementsUpdated(accepted: Boolean) {
        // Delegated to the current screen state, which decides whether the process sees the update
        // at all.
        screenState.agreementsUpdated(accepted, process)
    }

    internal fun mePinUpdated(pinSet: Boolean) {
        screenState.mePinUpdated(pinSet, process)
    }

    internal fun servicesUpdated() {
        screenState.servicesUpdated(process)
    }

    internal fun summaryShown() {
        process.summarized()
    }

    /*
     * Error management
     */

    internal fun restartAssignment(option: VehicleAssignmentOption) {
        // Back to the initial state
        screenState = ScreenState.Assignment
        // Runs the usual reset and start after the state switch, so updates reach the process
        // again.
        assignVehicle(option)
    }

    internal fun fulfilErrorAcknowledged() {
        // Called once the user has seen the fulfil error message; it ends the run by aborting the
        // process.
        process.abort()
    }

    internal fun skipToSummary() {
        process.skipAssignment()
    }

    /*
     * Assignment Fulfillment
     */

    private fun fulfilAssignment(assignmentData: AssignmentData) {
        // The QR link wins when both values are non-blank; for example, a qrLink of " " with a vac
        // of "ABC" takes the VAC path, because a blank link counts as missing.
        when {
            assignmentData.qrLink.isNullOrBlank().not() -> {
                fulfilQrAssignment(assignmentData)
            }
            assignmentData.vac.isNullOrBlank().not() -> {
                fulfilVacAssignment(assignmentData)
            }
            else -> {
                MBLoggerKit.e("Aborted assignment since neither a QR code nor a VAC is given.")
                // Without either value no request can be sent, so the process is aborted directly.
                process.abort()
            }
        }
    }

    private fun fulfilQrAssignment(assignmentData: AssignmentData) {
        val qrLink = assignmentData.qrLink
        // The local copy allows the smart cast to non-null; fulfilAssignment only calls this
        // method after finding a non-blank link.
        if (qrLink != null) {
            // Progress is shown before the request and hidden in onAlways, which runs after both
            // success and failure.
            onLoading()
            fulfilInteractor.assignWithQrCode(qrLink, countryCode)
                .onComplete {
                    // On success the process gets the QR link and no VAC.
                    process.assignmentFulfilled(assignmentData.finOrVin, qrLink, null)
                }
                .onFailure { cause ->
                    fulfilErrorEvent.sendEvent(
                        errorMessageProvider.defaultErrorMessage(
                            cause
                        )
                    )
                }
                .onAlways { _, _, _ -> onLoadingFinished() }
        } else {
            MBLoggerKit.e("Aborted assignment since no QR link is given.")
            process.abort()
        }
    }

    private fun fulfilVacAssignment(assignmentData: AssignmentData) {
        val vac = assignmentData.vac
        if (vac != null) {
            onLoading()
            // Unlike the QR path, this request sends the vehicle identifier and no country code.
            fulfilInteractor.confirmAssignmentWithVac(assignmentData.finOrVin, vac)
                .onComplete {
                    // On success the process gets the VAC and no QR link.
                    process.assignmentFulfilled(assignmentData.finOrVin, null, vac)
                }
                .onFailure { cause ->
                    fulfilErrorEvent.sendEvent(
                        errorMessageProvider.defaultErrorMessage(
                            cause
                        )
                    )
                }
                .onAlways { _, _, _ -> onLoadingFinished() }
        } else {
            MBLoggerKit.e("Aborted assignment since no VAC is given.")
            process.abort()
        }
    }

    private fun onLoading() {
        progressVisible.value = true
    }

    private fun onLoadingFinished() {
        progressVisible.value = false
    }

    /**
     * Wraps the possibly null identifier passed to onShowSummary.
     */
    internal data class SummaryEvent(val finOrVin: String?)
}
