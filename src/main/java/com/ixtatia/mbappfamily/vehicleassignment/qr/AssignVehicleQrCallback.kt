package com.ixtatia.mbappfamily.vehicleassignment.qr

import com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActionsCallback
import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentPreconditions
import com.ixtatia.mbcarkit.business.model.assignment.AssignmentType

/** The host of the QR scanner: a code was read and confirmed. */
interface QrCodeReaderCallback {
    fun onQrCodeConfirmed(qrCode: String)
}

/** The host of the QR assignment: the vehicle that the QR code assigned. */
interface AssignVehicleQrCallback : AssignVehicleActionsCallback {
    fun onVehicleAssignedByQrCode(
        finOrVin: String,
        qrLink: String?,
        assignmentType: AssignmentType,
        preconditions: AssignmentPreconditions?,
        model: String?
    )

    fun onAssignmentByCodeLater()
}
