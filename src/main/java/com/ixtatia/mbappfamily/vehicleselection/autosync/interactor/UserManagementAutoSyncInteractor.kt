package com.ixtatia.mbappfamily.vehicleselection.autosync.interactor

import com.ixtatia.mbcarkit.business.model.vehicleusers.ProfileSyncStatus
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Business interactor that fetches and changes the current sync state for the user management.
 */
interface UserManagementAutoSyncInteractor {

    /**
     * Change the current automatic sync state.
     * @param enabled true to turn automatic sync on, false to turn it off.
     */
    fun changeAutoSyncState(enabled: Boolean): FutureTask<ProfileSyncStatus, ResponseError<out RequestError>>

    /**
     * Fetches the current automatic sync state.
     */
    fun fetchCurrentSyncState(): FutureTask<ProfileSyncStatus, ResponseError<out RequestError>>
}
