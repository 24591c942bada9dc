/*
 * Reads and sets, with one REST call each, who uses a vehicle and whether profile synchronisation
 * runs, per vehicle or for the user.
 */
package com.ixtatia.mbcarkit.business

import com.ixtatia.mbcarkit.business.model.vehicleusers.NormalizedProfileControl
import com.ixtatia.mbcarkit.business.model.vehicleusers.ProfileSyncStatus
import com.ixtatia.mbcarkit.business.model.vehicleusers.VehicleUserManagement
import com.ixtatia.mbcarkit.network.CarKitApi
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * The users of a vehicle and the synchronisation of their profiles with it.
 */
class UserManagementService internal constructor(private val api: CarKitApi) {

    /**
     * All users of the vehicle come back in one VehicleUserManagement.
     */
    fun fetchVehicleUsers(token: String, finOrVin: String): FutureTask<VehicleUserManagement, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/users")

    fun fetchAutomaticSyncStatus(token: String, finOrVin: String): FutureTask<ProfileSyncStatus, ResponseError<out RequestError>> =
        api.get(token, "vehicles/$finOrVin/profilesync")

    /**
     * The PUT answers with the resulting ProfileSyncStatus, so callers need not fetch it again.
     */
    fun configureAutomaticSync(token: String, finOrVin: String, enabled: Boolean): FutureTask<ProfileSyncStatus, ResponseError<out RequestError>> =
        api.put(token, "vehicles/$finOrVin/profilesync", mapOf("enabled" to enabled))

    /**
     * Not tied to a vehicle: only the token selects whose setting is read.
     */
    fun fetchNormalizedProfileControl(token: String): FutureTask<NormalizedProfileControl, ResponseError<out RequestError>> =
        api.get(token, "user/profilecontrol")

    /**
     * Sends a whole NormalizedProfileControl built from enabled and gets the stored one back.
     */
    fun configureNormalizedProfileControl(token: String, enabled: Boolean): FutureTask<NormalizedProfileControl, ResponseError<out RequestError>> =
        api.put(token, "user/profilecontrol", NormalizedProfileControl(enabled))
}
