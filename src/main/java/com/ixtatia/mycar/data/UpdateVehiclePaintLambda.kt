/*
 * Sends a vehicle's paint code and description to the repository's remote data source, against the
 * vehicle's loaded theft case. It then reports the outcome through callbacks.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateVehiclePaintLambda(
    private val repository: StolenVehicleHelpRepository,
    private val finOrVin: String,
    private val code: String,
    private val description: String,
    private val onSuccess: () -> Unit,
    private val onFailure: (StolenVehicleError) -> Unit
) {
    suspend operator fun invoke() {
        // When the feature is hidden, it returns without calling either callback.
        if (!repository.isFeatureVisible()) return
        // With no loaded theft case it also ends silently, since the update needs the case id.
        val theftCase = repository.loadTheftCase(finOrVin) ?: return
        val result = repository.remoteDataSource.updateVehiclePaint(theftCase.id, finOrVin, code, description)
        when (result) {
            is MBResult.Success -> withContext(Dispatchers.Main) {
                // The success callback runs on the main dispatcher.
                onSuccess()
            }
            is MBResult.Error -> {
                // The failure and onFailure go to the repository, then the exception is logged.
                repository.notifyError(result, onFailure)
                MBLoggerKit.e("Error updating the vehicle paint", throwable = result.exception)
            }
        }
    }
}
