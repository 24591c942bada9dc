/*
 * Forwards each sync-state request for the vehicle identified by finOrVin to UserManagementService
 * under a token from the token provider, and relays the service result into a fresh TaskObject
 * whose future task goes back to the caller. Both methods take the same path: token, service call,
 * then success or failure copied onto the task.
 */
package com.ixtatia.mbappfamily.vehicleselection.autosync.interactor

import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.business.UserManagementService
import com.ixtatia.mbcarkit.business.model.vehicleusers.ProfileSyncStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Implementation of the business logic that retrieves and controls the current vehicle user management sync state.
 */
internal class UserManagementAutoSyncInteractorImpl(
    private val finOrVin: String,
    private val tokenProvider: TokenProvider,
    private val userManagementService: UserManagementService
) : UserManagementAutoSyncInteractor {

    /**
     * The future comes from executeOrResponseError, which hands the block a token; the future task
     * the block returns is what callers receive.
     */
    override fun fetchCurrentSyncState(): FutureTask<ProfileSyncStatus, ResponseError<out RequestError>> {
        return tokenProvider.executeOrResponseError { token ->
            val task = TaskObject<ProfileSyncStatus, ResponseError<out RequestError>>()
            // The service task's outcome is copied onto the local TaskObject, so the caller never
            // sees the service task itself.
            userManagementService.fetchAutomaticSyncStatus(token, finOrVin)
                    .onComplete { task.complete(it) }
                    .onFailure {
                        // The failure is logged through MBLoggerKit.re and then forwarded, so the
                        // caller still gets the same error.
                        MBLoggerKit.re("Failed to fetch sync status.", it)
                        task.fail(it)
                    }
            // This may be returned before the service call completes, so callers must attach their
            // own handlers to learn the result.
            task.futureTask()
        }
    }

    override fun changeAutoSyncState(
        enabled: Boolean
    ): FutureTask<ProfileSyncStatus, ResponseError<out RequestError>> {
        return tokenProvider.executeOrResponseError { token ->
            val task = TaskObject<ProfileSyncStatus, ResponseError<out RequestError>>()
            // The ProfileSyncStatus returned by the service completes the task, not the requested
            // enabled flag.
            userManagementService.configureAutomaticSync(token, finOrVin, enabled)
                .onComplete { task.complete(it) }
                .onFailure {
                    // Unlike the fetch path, this failure is forwarded without a log entry.
                    task.fail(it)
                }
            task.futureTask()
        }
    }
}
