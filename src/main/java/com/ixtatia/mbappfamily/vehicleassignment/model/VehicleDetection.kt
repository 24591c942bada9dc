package com.ixtatia.mbappfamily.vehicleassignment.model

import android.os.Parcelable
import com.ixtatia.mbcarkit.business.model.assignment.AssignmentType
import kotlinx.parcelize.Parcelize

/**
 * What the user must still do before a vehicle can be assigned: accept the terms, set the PIN,
 * verify the mobile number or the identity.
 */
@Parcelize
data class AssignmentPreconditions(
    val termsMissing: Boolean,
    val mePinMissing: Boolean,
    val mobileVerificationMissing: Boolean,
    val identityVerificationMissing: Boolean
) : Parcelable {

    companion object {
        const val TERMS = "TERMS"
        const val ME_PIN = "MEPIN"
        const val MOBILE_VERIFICATION = "MOBILE_VERIFICATION"
        const val IDENTITY_VERIFICATION = "IDENTITY_VERIFICATION"

        fun preconditionsFulfilled() = AssignmentPreconditions(false, false, false, false)

        /** From the names that the assignment back end lists. */
        fun fromNames(names: List<String>) = AssignmentPreconditions(
            termsMissing = TERMS in names,
            mePinMissing = ME_PIN in names,
            mobileVerificationMissing = MOBILE_VERIFICATION in names,
            identityVerificationMissing = IDENTITY_VERIFICATION in names
        )
    }
}

fun AssignmentPreconditions.anyPreconditionMissing(): Boolean =
    termsMissing || mePinMissing || mobileVerificationMissing || identityVerificationMissing

/** A vehicle found by its QR code, VIN or link, that waits to be assigned. */
@Parcelize
data class VehicleDetection(
    val finOrVin: String?,
    val model: String?,
    val qrLink: String?,
    val vac: String?,
    val preconditions: AssignmentPreconditions?,
    val assignmentType: AssignmentType,
    val vehicleLinked: Boolean
) : Parcelable
