package com.ixtatia.mbappfamily.vehicleassignment.process

import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentPreconditions
import com.ixtatia.mbloggerkit.MBLoggerKit

/** How the user assigns a vehicle. */
sealed class VehicleAssignmentOption {
    abstract val isInitialAssignment: Boolean

    data class QR(val isInfo: Boolean, override val isInitialAssignment: Boolean) : VehicleAssignmentOption()
    data class VinAndVac(val isInfo: Boolean, override val isInitialAssignment: Boolean) : VehicleAssignmentOption()
    data class Vac(val finOrVin: String, override val isInitialAssignment: Boolean = false) : VehicleAssignmentOption()
    data class Merchant(override val isInitialAssignment: Boolean) : VehicleAssignmentOption()
    data class ExternalUrl(val finOrVin: String, val url: String, override val isInitialAssignment: Boolean) : VehicleAssignmentOption()
    data class Unspecified(override val isInitialAssignment: Boolean) : VehicleAssignmentOption()
}

/** The vehicle being assigned and what proves the user may have it: a QR link or a VAC. */
data class AssignmentData(
    val finOrVin: String,
    val qrLink: String?,
    val vac: String?,
    val validated: Boolean,
    val mainUser: Boolean,
    val preconditions: AssignmentPreconditions,
    val vehicleLinked: Boolean
)

/** The screens and requests that the process asks for. */
interface VehicleAssignmentActionHandler {
    fun onShowVehicleAssignment(option: VehicleAssignmentOption)
    fun onShowTerms()
    fun onShowMePin()
    fun onFulfilAssignment(assignmentData: AssignmentData, option: VehicleAssignmentOption)
    fun onShowServiceActivation(finOrVin: String)
    fun onShowServiceInformation(finOrVin: String)
    fun onShowSummary(finOrVin: String?)
    fun onAssignmentProcessFinished(finOrVin: String?)
}

/**
 * The steps of a vehicle assignment: the user picks how to assign, the vehicle is identified,
 * missing terms and PIN are caught up, the assignment is confirmed (QR link or VAC); then the main
 * user activates services, and the summary ends it. Sub users and vehicles already confirmed skip
 * the steps that do not concern them.
 */
class VehicleAssignmentProcess(private val handler: VehicleAssignmentActionHandler) {

    private var option: VehicleAssignmentOption = VehicleAssignmentOption.Unspecified(false)
    private var data: AssignmentData? = null
    private var termsAccepted = false
    private var pinSet = false
    private var disposed = false

    fun assignVehicle(option: VehicleAssignmentOption) {
        this.option = option
        handler.onShowVehicleAssignment(option)
    }

    fun vehicleAssigned(
        finOrVin: String,
        qrLink: String?,
        vac: String?,
        validated: Boolean,
        mainUser: Boolean,
        preconditions: AssignmentPreconditions,
        vehicleLinked: Boolean
    ) {
        data = AssignmentData(finOrVin, qrLink, vac, validated, mainUser, preconditions, vehicleLinked)
        termsAccepted = !preconditions.termsMissing
        pinSet = !preconditions.mePinMissing
        next()
    }

    fun termsUpdated(accepted: Boolean) {
        if (data == null) return
        if (accepted) {
            termsAccepted = true
            next()
        } else {
            abort()
        }
    }

    fun mePinUpdated(pinSet: Boolean) {
        if (data == null) return
        if (pinSet) {
            this.pinSet = true
            next()
        } else {
            abort()
        }
    }

    /** The back end confirmed the assignment. */
    fun assignmentFulfilled(finOrVin: String, qrLink: String?, vac: String?) {
        val current = data ?: return
        data = current.copy(finOrVin = finOrVin, qrLink = qrLink, vac = vac, validated = true)
        if (current.mainUser) handler.onShowServiceActivation(finOrVin) else handler.onShowSummary(finOrVin)
    }

    fun servicesActivated() = handler.onShowSummary(data?.finOrVin)

    fun summarized() = finish(data?.finOrVin)

    /** The user assigns later: straight to the summary. */
    fun skipAssignment() = handler.onShowSummary(null)

    fun abort() {
        MBLoggerKit.d("Vehicle assignment aborted.")
        finish(null)
    }

    fun reset() {
        data = null
        termsAccepted = false
        pinSet = false
    }

    fun dispose() {
        disposed = true
    }

    private fun next() {
        val current = data ?: return
        when {
            !termsAccepted -> handler.onShowTerms()
            !pinSet -> handler.onShowMePin()
            !current.validated -> handler.onFulfilAssignment(current, option)
            current.mainUser -> handler.onShowServiceActivation(current.finOrVin)
            else -> handler.onShowSummary(current.finOrVin)
        }
    }

    private fun finish(finOrVin: String?) {
        if (!disposed) handler.onAssignmentProcessFinished(finOrVin)
        reset()
    }
}
