package com.ixtatia.mycar.data

import androidx.lifecycle.LiveData
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectItem
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.data.local.ValetProtectLocalDataSource
import com.ixtatia.mycar.data.remote.ValetProtectRemoteDataSource
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote calls are mirrored into the local data source, which backs both LiveData fields. Delete
 * and create change local data only on Success, while a failed fetch overwrites it.
 */
class ValetProtectRepository(
    private val localDataSource: ValetProtectLocalDataSource,
    private val remoteDataSource: ValetProtectRemoteDataSource,
    private val featureVisibilityChecker: FeatureVisibilityChecker
) {

    /**
     * LiveData for Valet Protect Item
     */
    val valetProtectItemLiveData: LiveData<ValetprotectItem?> = localDataSource.valetProtectItemLiveData

    /**
     * LiveData for Valet Protect Violations
     */
    val valetProtectViolationsLiveData: LiveData<List<ValetprotectViolation>?> = localDataSource.valetProtectViolationsLiveData

    /**
     * Valet Protect Item stored for a specific vin
     */
    fun getValetProtectItem(vin: String) = localDataSource.getValetProtectItem(vin)

    /**
     * Valet Protect Violations stored for a specific vin
     */
    fun getValetProtectViolations(vin: String) = localDataSource.getValetProtectViolations(vin)

    /**
     * Hide flag of the Valet Protect Violation card for a specific vin
     */
    fun getValetProtectViolationHide(vin: String) = localDataSource.getValetProtectViolationsHide(vin)

    /**
     * Valet Protect Violation  - Fetches the alerts for selected vin
     * Saves the violations if MBResult is successful for the selected vin
     * Saves an empty list if the result fails
     */
    suspend fun fetchValetProtectViolations(vin: String) = withContext(Dispatchers.IO) {
        // When the widget is hidden, no remote call is made and nothing is saved, so the LiveData
        // keeps whatever was stored before.
        if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.VALET_PROTECT)) {
            return@withContext valetProtectViolationsLiveData
        }
        val result = remoteDataSource.fetchValetProtectViolations(vin)
        if (result is MBResult.Success) {
            saveValetProtectViolations(vin, result.data)
        } else if (result is MBResult.Error) {
            // A failed fetch stores an empty list for this vin instead of keeping older
            // violations. A result that is neither Success nor Error leaves storage as it is.
            saveValetProtectViolations(vin, emptyList())
        }
        // The same shared LiveData is returned on every path, so callers observe it rather than
        // reading a per-call value.
        return@withContext valetProtectViolationsLiveData
    }

    /**
     * Deletes the selected violation and filters out the list and saves it
     */
    suspend fun deleteValetProtectViolation(finOrVin: String, id: Int) = withContext(Dispatchers.IO) {
        val result = remoteDataSource.deleteValetProtectViolation(finOrVin, id)
        if (result is MBResult.Success) {
            // The stored list is filtered locally instead of fetched again. If no entry has this
            // id, the same list is saved unchanged.
            val alertList = getValetProtectViolations(finOrVin)
            val updatedList = alertList.filter { it.id != id }
            saveValetProtectViolations(finOrVin, updatedList)
        } else if (result is MBResult.Error) {
            MBLoggerKit.e(result.exception.message ?: "", "", result.exception)
        }
        // The result is returned so callers can react to failure; on Error the stored list is not
        // touched.
        result
    }

    /**
     *  Deletes all violations and clears the stored list
     */
    suspend fun deleteValetProtectAllViolations(finOrVin: String) = withContext(Dispatchers.IO) {
        val result = remoteDataSource.deleteValetProtectAllViolations(finOrVin)
        if (result is MBResult.Success) {
            saveValetProtectViolations(finOrVin, emptyList())
        } else if (result is MBResult.Error) {
            MBLoggerKit.e(result.exception.message ?: "", "", result.exception)
        }
        result
    }

    /**
     * Sets the Hide flag to either deactivate or activate the Valet Protect Violation card
     * Saves it in the local data source
     */
    suspend fun hideValetProtectViolation(vin: String, showViolationHide: Boolean) {
        // The local write runs on the IO dispatcher so callers on the main thread are not blocked.
        withContext(Dispatchers.IO) {
            localDataSource.hideValetProtectViolation(vin, showViolationHide)
        }
    }

    /**
     * ValetProtect Item - Fetches the Item for selected vin
     * Saves the item if MBResult is successful for the selected vin
     * Saves null if the result fails
     */
    suspend fun fetchValetProtectItem(vin: String) = withContext(Dispatchers.IO) {
        if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.VALET_PROTECT)) {
            return@withContext valetProtectItemLiveData
        }
        val result = remoteDataSource.fetchValetProtectItem(vin)
        if (result is MBResult.Success) {
            saveValetProtectItem(vin, result.data)
        } else if (result is MBResult.Error) {
            // As with violations, a failed fetch clears the stored item to null.
            saveValetProtectItem(vin, null)
        }
        return@withContext valetProtectItemLiveData
    }

    /**
     * Deletes selected valet protect Item
     * saves null for that particular vin/fin
     */
    suspend fun deleteValetProtectItem(finOrVin: String) = withContext(Dispatchers.IO) {
        val result = remoteDataSource.deleteValetProtectItem(finOrVin)
        // Only a successful delete clears the stored item; a failed one is returned without
        // logging or any local change.
        if (result is MBResult.Success) {
            saveValetProtectItem(finOrVin, null)
        }
        result
    }

    /**
     * Creates Valet Protect Item on the vehicle and saves the response locally
     */
    suspend fun createValetProtectItem(valetProtectItem: ValetprotectItem, finOrVin: String) = withContext(Dispatchers.IO) {
        val result = remoteDataSource.createValetProtectItem(valetProtectItem, finOrVin)
        if (result is MBResult.Success) {
            val itemLiveData = result.data
            saveValetProtectItem(finOrVin, itemLiveData)
        }
        result
    }

    /**
     * Saves Valet Protect Item to the local data source
     */
    private fun saveValetProtectItem(vin: String, valetProtectItem: ValetprotectItem?) = localDataSource.saveValetProtectItem(vin, valetProtectItem)

    /**
     * Saves Valet Protect Violations to the local data source
     */
    private fun saveValetProtectViolations(vin: String, valetProtectViolations: List<ValetprotectViolation>) = localDataSource.saveValetProtectViolations(vin, valetProtectViolations)
}
