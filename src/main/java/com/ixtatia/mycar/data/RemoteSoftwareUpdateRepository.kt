/*
 * Keeps a per-VIN cache of remote software update information current:
 * fetchRemoteSoftwareUpdateInformation asks the remote source on the IO dispatcher and writes the
 * outcome into the local source, and getRemoteSoftwareUpdateInformation reads only that cache.
 * Callers therefore fetch first and read afterwards; the fetch is skipped entirely when the remote
 * software update widget is hidden.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.ixtatia.mycar.data.local.RemoteSoftwareUpdateLocalDataSource
import com.ixtatia.mycar.data.remote.RemoteSoftwareUpdateRemoteDataSource
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteSoftwareUpdateRepository(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val localDataSource: RemoteSoftwareUpdateLocalDataSource,
    private val remoteDataSource: RemoteSoftwareUpdateRemoteDataSource,
) {
    suspend fun fetchRemoteSoftwareUpdateInformation(vin: String) {
        withContext(Dispatchers.IO) {
            // A hidden widget returns before any network call and leaves whatever was cached for
            // this VIN in place.
            if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.REMOTE_SOFTWARE_UPDATE)) {
                return@withContext
            }

            val result = remoteDataSource.fetchRemoteSoftwareInformation(vin)
            // An error stores null, so a later read returns null rather than stale data; a result
            // that is neither Success nor Error changes nothing.
            if (result is MBResult.Success) {
                saveRemoteSoftwareUpdate(vin, result.data)
            } else if (result is MBResult.Error) {
                saveRemoteSoftwareUpdate(vin, null)
            }
        }
    }

    /**
     * Runs on the calling thread and never triggers a fetch.
     */
    fun getRemoteSoftwareUpdateInformation(vin: String): VehicleSoftwareUpdateInformation? = localDataSource.getVehicleSoftwareUpdateInformation(vin)

    private fun saveRemoteSoftwareUpdate(
        vin: String,
        vehicleSoftwareUpdateInformation: VehicleSoftwareUpdateInformation?,
    ) {
        localDataSource.saveVehicleSoftwareUpdateInformation(vin, vehicleSoftwareUpdateInformation)
    }
}
