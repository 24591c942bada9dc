/*
 * Turns the callback-style task from the car info helper into one suspending call that yields an
 * MBResult for a given VIN.
 */
package com.ixtatia.mycar.data.remote

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoteSoftwareUpdateRemoteDataSource(
    private val carInfoHelper: CarInfoHelper
) {

    suspend fun fetchRemoteSoftwareInformation(vin:String): MBResult<VehicleSoftwareUpdateInformation> {
        val task = carInfoHelper.loadRemoteSoftwareUpdates(vin)
        // Suspends until the success or failure callback resumes it; the failure value is not
        // passed on, so the error holds only a fixed message.
        return suspendCancellableCoroutine { cancellableContinuation ->
            task.onComplete {
                cancellableContinuation.resume(MBResult.Success(it))
            }.onFailure{
                cancellableContinuation.resume(MBResult.Error(Exception("Failed to fetch VehicleSoftwareUpdateInformation")))
            }
        }
    }
}
