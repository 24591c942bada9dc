package com.ixtatia.mbcarkit.business.model.vehicleusers

/**
 * The users of a vehicle: its owner, the others, and the profile slots left. [profiles] are the
 * head unit's local profiles that no user holds, which a new user can take over.
 */
data class VehicleUserManagement(
    val finOrVin: String,
    val owner: VehicleAssignedUser?,
    val users: List<VehicleAssignedUser>,
    val occupiedProfiles: Int?,
    val maxProfiles: Int?,
    val profileSyncStatus: ProfileSyncStatus,
    val profiles: List<VehicleLocalProfile>?
)

/** A user assigned to a vehicle. */
data class VehicleAssignedUser(
    val authorizationId: String,
    val displayName: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val mobileNumber: String?,
    val profilePictureLink: String?,
    val validUntil: Long?,
    val status: VehicleAssignedUserStatus,
    val vehicleMobileAccessKey: String?,
    val upgraded: Boolean,
    val deleted: Boolean
) {
    val isTemporary: Boolean
        get() = status == VehicleAssignedUserStatus.TEMPORARY_USER
}

enum class VehicleAssignedUserStatus { UNKNOWN, VALID_USER, PENDING_USER, TEMPORARY_USER }

/** A profile kept in the vehicle's head unit. */
data class VehicleLocalProfile(val id: Int, val name: String)

enum class ProfileSyncStatus { UNKNOWN, ON, OFF, SERVICE_NOT_ACTIVE, ACTIVATE_IN_HEAD_UNIT, MANAGE_IN_HEAD_UNIT, UNSUPPORTED }

/** Whether the user's profile is controlled the normalized way. */
data class NormalizedProfileControl(val enabled: Boolean)
