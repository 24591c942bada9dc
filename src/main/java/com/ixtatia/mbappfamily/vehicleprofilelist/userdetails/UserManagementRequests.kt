package com.ixtatia.mbappfamily.vehicleprofilelist.userdetails

import com.ixtatia.mbappfamily.app.BackendUrls
import com.ixtatia.mbappfamily.implementation.AppBackend
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/*
 * The car kit has no requests for removing a user from a vehicle or making a temporary user
 * permanent, so these two go to the vehicle back end directly, with the signed-in user's token.
 */

private fun userUrl(finOrVin: String, mobileAccessKey: String?, suffix: String = "") =
    BackendUrls.vehicle.trimEnd('/') + "/vehicles/$finOrVin/users/${mobileAccessKey.orEmpty()}$suffix"

private fun send(method: String, url: String): FutureTask<Unit, ResponseError<out RequestError>?> {
    val task = TaskObject<Unit, ResponseError<out RequestError>?>()
    MBIngressKit.refreshTokenIfRequired()
        .onComplete { token ->
            AppBackend.enqueue(AppBackend.request(url, token.accessToken, method, if (method == "DELETE") null else "{}"))
                .onComplete { task.complete(Unit) }
                .onFailure { task.fail(it) }
        }
        .onFailure { task.fail(null) }
    return task
}

/** Removes the user with [mobileAccessKey] from the vehicle. */
internal fun deleteAssignedUserWithFin(finOrVin: String, mobileAccessKey: String?) =
    send("DELETE", userUrl(finOrVin, mobileAccessKey))

/** Makes the temporary access of the user with [mobileAccessKey] permanent. */
internal fun upgradeTemporaryUser(finOrVin: String, mobileAccessKey: String?) =
    send("POST", userUrl(finOrVin, mobileAccessKey, "/upgrade"))
