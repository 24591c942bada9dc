package com.ixtatia.mbcarkit.business.model.assignment

import com.ixtatia.mbnetworkkit.networking.RequestError

/** The result of assigning a vehicle by its QR code. */
data class QRAssignment(
    val finOrVin: String,
    val assignmentType: AssignmentType
)

/** How the user is assigned to a vehicle. */
enum class AssignmentType { OWNER, USER, UNKNOWN }

/** The vehicle can't be assigned until the user fulfils these preconditions. */
data class AssignmentPreconditionError(
    val finOrVin: String?,
    val preconditions: List<String>
) : RequestError
