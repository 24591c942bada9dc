/*
 * Connects the stolen-vehicle-help screens to a remote service and a local store. Each method that
 * calls the remote source directly first checks feature visibility. When the feature is hidden, it
 * returns null or does nothing, and no callback fires. Network and storage work runs on
 * Dispatchers.IO, and callbacks are posted to Dispatchers.Main by notifySuccess and notifyError.
 * Actions on an existing theft case first call loadTheftCase to fetch the case by FIN/VIN and get
 * its id, then call the matching remote operation and cache the returned case. The local store
 * also keeps the tutorial flag, seen-alert flags and last-seen update times, and companion mappers
 * turn network models into business models.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.data.local.StolenVehicleHelpLocalDataSource
import com.ixtatia.mycar.data.remote.StolenVehicleHelpRemoteDataSource
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.PdfDownloadHelper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.ProgressLog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.SupportedCountry
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Vehicle
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiProgressLog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiRestApiError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiTheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiVehicle
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.SupportedCountriesResponse
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * remoteDataSource, notifyError and isFeatureVisible are internal rather than private, so other
 * code in the module can reach them. updateVehiclePaint passes this repository instance to
 * UpdateVehiclePaintLambda.
 */
class StolenVehicleHelpRepository(
    private val localDataSource: StolenVehicleHelpLocalDataSource,
    internal val remoteDataSource: StolenVehicleHelpRemoteDataSource,
    private val featureVisibilityChecker: FeatureVisibilityChecker
) {

    /**
     * Reads the flag from the local source on the IO dispatcher, so a caller on the main thread
     * does not block on storage.
     */
    suspend fun shouldShowTutorial(): Boolean {
        return withContext(Dispatchers.IO) {
            localDataSource.shouldShowTutorial()
        }
    }

    suspend fun setShowTutorial(showTutorial: Boolean) {
        withContext(Dispatchers.IO) {
            localDataSource.setShowTutorial(showTutorial)
        }
    }

    /**
     * Reports only through callbacks and caches nothing. onPinValidated is called directly inside
     * the IO block, so it runs on an IO thread. Failures go through notifyError and are posted to
     * Main.
     */
    suspend fun validatePin(
            finOrVin: String,
            pin: String,
            onPinValidated: () -> Unit,
            onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // return@withContext only leaves the IO block. When the feature is hidden, neither
            // onPinValidated nor onFailure is called.
            if (!isFeatureVisible()) return@withContext

            val result = remoteDataSource.validatePin(finOrVin, pin)
            if (result is MBResult.Success) {
                onPinValidated()
            } else if (result is MBResult.Error) {
                // The error is reported before it is logged. An exception that is not a
                // StolenVehicleError reaches only the log, because notifyError filters by type.
                notifyError(result, onFailure)
                MBLoggerKit.e("Pin validation error", null, result.exception)
            }
        }
    }

    /**
     * notifySuccess writes the mapped case into the local cache before posting onSuccess on Main.
     * If the mapping yields null, the cache is cleared and onSuccess is skipped.
     */
    suspend fun initTheftCase(
            finOrVin: String,
            pin: String,
            onSuccess: (TheftCase) -> Unit,
            onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext

            val result = remoteDataSource.initTheftCase(finOrVin, pin)
            if (result is MBResult.Success) {
                val tc = toTheftCaseModel(result.data)
                notifySuccess(onSuccess, tc)
            } else if (result is MBResult.Error) {
                notifyError(result, onFailure)
                MBLoggerKit.e("Error init Theft Case", null, result.exception)
            }
        }
    }

    /**
     * Needs two requests. loadTheftCase resolves the case id for the FIN/VIN, then the
     * PIN-protected fetch uses that id. If no case is found, the second request is never made and
     * no callback fires.
     */
    suspend fun loadTheftCaseWithPassword(
            finOrVin: String,
            pin: String,
            onSuccess: (TheftCase) -> Unit,
            onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext<Unit>(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext

            loadTheftCase(finOrVin)?.let { tc ->
                val result = remoteDataSource.getTheftCaseWithPassword(tc.id, finOrVin, pin)
                if (result is MBResult.Success) {
                    // This success path does not go through notifySuccess, so the result is not
                    // written to the cache and onSuccess runs on the IO dispatcher rather than
                    // Main. The error branch below does not log.
                    toTheftCaseModel(result.data)?.let(onSuccess)
                } else if (result is MBResult.Error) {
                    notifyError(result, onFailure)
                }
            }
        }
    }

    /**
     * Fetches the cases for this FIN/VIN, keeps only the first, and mirrors it into the local
     * cache. On failure it falls back to the cache instead of returning null straight away.
     * Returns null when the feature is hidden.
     */
    suspend fun loadTheftCase(finOrVin: String): TheftCase? {
        return withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext null

            var tc: TheftCase? = null
            val result = remoteDataSource.getTheftCase(finOrVin)
            if (result is MBResult.Success) {
                // An empty list makes firstOrNull() return null. The cache is then overwritten
                // with null, and null is returned.
                tc = toTheftCaseModel(result.data.firstOrNull())
                MBLoggerKit.d("TheftCase loaded : $tc")
                localDataSource.cachedTheftCase = tc
            } else if (result is MBResult.Error) {
                // Both sides are compared as strings. If the exception is not a
                // StolenVehicleError, the right side is the text null and never matches. Only a
                // NOT_FOUND status clears the cached case and resets the seen-alert state for this
                // vehicle.
                if (ApiRestApiError.Status.NOT_FOUND.toString() ==
                        (result.exception as? StolenVehicleError)?.status.toString()) {
                    localDataSource.cachedTheftCase = null
                    saveHasSeenAlertType(finOrVin, null)
                }
                MBLoggerKit.e("Error loading Theft Case , taking from cache", null, result.exception)
                // Any error still yields whatever the local source holds for this FIN/VIN. The
                // read happens after the NOT_FOUND reset above.
                tc = getCachedTheftCase(finOrVin)
            }

            return@withContext tc
        }
    }

    /**
     * Synchronous and runs on the caller's thread, with no dispatcher switch. It is still gated on
     * feature visibility, so a hidden feature yields null.
     */
    fun getCachedTheftCase(finOrVin: String): TheftCase? {
        if (!isFeatureVisible())  return null
        return localDataSource.getCachedTheftCase(finOrVin)
    }

    /**
     * Shared pattern for the case actions below: reload the case to get its id, call the remote
     * action, then cache and report the updated case through notifySuccess, or report the error
     * through notifyError. If loadTheftCase yields null, the remote call is skipped and neither
     * callback fires.
     */
    suspend fun confirmData(
            finOrVin: String,
            countryOfTheftLanguageCode: String,
            onSuccess: (TheftCase) -> Unit,
            onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext

            loadTheftCase(finOrVin)?.let { tc ->
                val result =
                        remoteDataSource.confirmData(tc.id, countryOfTheftLanguageCode, finOrVin)
                if (result is MBResult.Success) {
                    val updatedTc = toTheftCaseModel(result.data)
                    notifySuccess(onSuccess, updatedTc)
                } else if (result is MBResult.Error) {
                    notifyError(result, onFailure)
                    MBLoggerKit.e("Error confirm the data", null, result.exception)
                }
            }
        }
    }

    suspend fun confirmPoliceContacted(
            finOrVin: String,
            onSuccess: (TheftCase) -> Unit,
            onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext

            loadTheftCase(finOrVin)?.let { tc ->
                if (tc.status == Status.CRN_REQUESTED) {
                    notifySuccess(onSuccess, tc)
                    return@withContext
                }

                val result = remoteDataSource.confirmPoliceContacted(tc.id, finOrVin)
                if (result is MBResult.Success) {
                    val updatedTc = toTheftCaseModel(result.data)
                    notifySuccess(onSuccess, updatedTc)
                } else if (result is MBResult.Error) {
                    notifyError(result, onFailure)
                    MBLoggerKit.e("Error confirm the police contacted", null, result.exception)
                }
            }
        }
    }

    /**
     * caseId is sent as its own argument next to tc.id. tc.id always comes from the freshly loaded
     * case, not from the caller.
     */
    suspend fun confirmCaseResolutionNumber(
            finOrVin: String,
            caseId: String,
            onSuccess: (TheftCase) -> Unit,
            onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext

            loadTheftCase(finOrVin)?.let { tc ->
                val result =
                    remoteDataSource.confirmCaseResolutionNumber(tc.id, caseId, finOrVin)
                if (result is MBResult.Success) {
                    val updatedTc = toTheftCaseModel(result.data)
                    notifySuccess(onSuccess, updatedTc)
                } else if (result is MBResult.Error) {
                    notifyError(result, onFailure)
                    MBLoggerKit.e(
                            "Error confirm the case resolution number", null, result.exception
                    )
                }
            }
        }
    }

    suspend fun confirmSocContacted(
            finOrVin: String,
            onSuccess: (TheftCase) -> Unit,
            onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext

            loadTheftCase(finOrVin)?.let { tc ->
                val result = remoteDataSource.confirmSocContacted(tc.id, finOrVin)
                if (result is MBResult.Success) {
                    val updatedTc = toTheftCaseModel(result.data)
                    notifySuccess(onSuccess, updatedTc)
                } else if (result is MBResult.Error) {
                    notifyError(result, onFailure)
                    MBLoggerKit.e("Error confirm the soc contacted", null, result.exception)
                }
            }
        }
    }

    /**
     * The only case action here that also needs the PIN. On success, notifySuccess caches the
     * updated case returned by the remote source.
     */
    suspend fun cancelTheftCase(
            finOrVin: String,
            pin: String,
            onSuccess: (TheftCase) -> Unit,
            onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext

            loadTheftCase(finOrVin)?.let { tc ->
                val result = remoteDataSource.cancelTheftCase(tc.id, finOrVin, pin)
                if (result is MBResult.Success) {
                    val updatedTc = toTheftCaseModel(result.data)
                    notifySuccess(onSuccess, updatedTc)
                } else if (result is MBResult.Error) {
                    notifyError(result, onFailure)
                    MBLoggerKit.e("Error cancel the theft case", null, result.exception)
                }
            }
        }
    }

    /**
     * Same reload-then-act flow as cancelTheftCase, but without a PIN. The reloaded case supplies
     * the id.
     */
    suspend fun confirmCarNotFound(
        finOrVin: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext

            loadTheftCase(finOrVin)?.let { tc ->
                val result = remoteDataSource.confirmCarNotFound(tc.id, finOrVin)
                if (result is MBResult.Success) {
                    val updatedTc = toTheftCaseModel(result.data)
                    notifySuccess(onSuccess, updatedTc)
                } else if (result is MBResult.Error) {
                    notifyError(result, onFailure)
                    MBLoggerKit.e("Error cancel the theft case", null, result.exception)
                }
            }
        }
    }

    /**
     * Same reload-then-act flow without a PIN. The updated case from the remote source replaces
     * the cached one on success.
     */
    suspend fun cancelBySocConfirmation(
        finOrVin: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext

            loadTheftCase(finOrVin)?.let { tc ->
                val result = remoteDataSource.cancelBySocConfirmation(tc.id, finOrVin)
                if (result is MBResult.Success) {
                    val updatedTc = toTheftCaseModel(result.data)
                    notifySuccess(onSuccess, updatedTc)
                } else if (result is MBResult.Error) {
                    notifyError(result, onFailure)
                    MBLoggerKit.e("Error cancel the theft case", null, result.exception)
                }
            }
        }
    }

    /**
     * Same reload-then-act flow without a PIN. Errors reach onFailure only when they are
     * StolenVehicleError instances.
     */
    suspend fun confirmCarInPossession(
        finOrVin: String,
        onSuccess: (TheftCase) -> Unit,
        onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext

            loadTheftCase(finOrVin)?.let { tc ->
                val result = remoteDataSource.confirmCarInPossession(tc.id, finOrVin)
                if (result is MBResult.Success) {
                    val updatedTc = toTheftCaseModel(result.data)
                    notifySuccess(onSuccess, updatedTc)
                } else if (result is MBResult.Error) {
                    notifyError(result, onFailure)
                    MBLoggerKit.e("Error cancel the theft case", null, result.exception)
                }
            }
        }
    }

    /**
     * The country is taken from the theft case, so a case fetch happens first. A missing case, or
     * a case without countryIsoCodeOfTheft, gives null. Failures are only logged and no callback
     * exists to report them.
     */
    suspend fun loadPolicePhoneNumber(finOrVin: String): String? {
        return withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext null

            var policePhoneNumber: String? = null
            loadTheftCase(finOrVin)?.countryIsoCodeOfTheft?.let { isoCode ->
                val result = remoteDataSource.getPolicePhoneNumber(isoCode, finOrVin)
                if (result is MBResult.Success) {
                    MBLoggerKit.d(
                        "SVH Police Phone number loaded : " +
                            result.data.localPolicePhoneNumber)
                    policePhoneNumber = result.data.localPolicePhoneNumber
                } else if (result is MBResult.Error) {
                    MBLoggerKit.e("Error loading police number", null, result.exception)
                }
            }
            return@withContext policePhoneNumber
        }
    }

    /**
     * The caller supplies the country code directly, so no theft case is loaded. Errors are
     * logged, and null is returned.
     */
    suspend fun loadSocPhoneNumber(countryCode: String, finOrVin: String): String? {
        return withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext null

            var socPhoneNumber: String? = null
            val result = remoteDataSource.getSocPhoneNumber(countryCode, finOrVin)
            if (result is MBResult.Success) {
                MBLoggerKit.d("SVH SOC Phone number loaded : " +
                        result.data.socPhoneNumber)
                socPhoneNumber = result.data.socPhoneNumber
            } else if (result is MBResult.Error) {
                MBLoggerKit.e("Error loading soc phone number", null, result.exception)
            }

            return@withContext socPhoneNumber
        }
    }

    /**
     * Returns null when the feature is hidden, on error (after onFailure is posted), or when the
     * response has no country list. Otherwise it returns one SupportedCountry per ISO code, in
     * response order.
     */
    suspend fun getSupportedCountries(
            finOrVin: String,
            onFailure: (StolenVehicleError) -> Unit
    ): List<SupportedCountry>? {
        return withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext null

            var supportedCountries: List<SupportedCountry>? = null
            val result = remoteDataSource.getSupportedCountries(finOrVin)
            if (result is MBResult.Success) {
                MBLoggerKit.d(
                        "SVH Supported Countries loaded : " +
                                result.data.countriesIsoCode
                )
                supportedCountries = toSupportedCountryModelList(result.data)
            } else if (result is MBResult.Error) {
                MBLoggerKit.e("Error loading Supported Countries", null, result.exception)
                notifyError(result, onFailure)
            }

            return@withContext supportedCountries
        }
    }

    /**
     * No visibility check appears in this method. The IO block builds an UpdateVehiclePaintLambda
     * from this repository and the arguments and invokes it immediately.
     */
    suspend fun updateVehiclePaint(
            finOrVin: String,
            code: String,
            description: String,
            onSuccess: () -> Unit,
            onFailure: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            UpdateVehiclePaintLambda(this@StolenVehicleHelpRepository, finOrVin, code, description, onSuccess, onFailure)()
        }
    }

    /**
     * The remote result is handed to downloadHelper on the IO dispatcher. The file is returned
     * directly rather than through a success callback, while errors go to onFailure. A missing
     * case gives null without any callback.
     */
    suspend fun getPolicePdf(
            downloadHelper: PdfDownloadHelper,
            countryLanguageCode: String,
            finOrVin: String,
            onFailure: (StolenVehicleError) -> Unit
    ): File? {
        return withContext(Dispatchers.IO) {
            if (!isFeatureVisible()) return@withContext null

            var pdfFile: File? = null
            loadTheftCase(finOrVin)?.let { tc ->
                val result =
                    remoteDataSource.getPolicePdf(countryLanguageCode, tc.id, finOrVin)
                if (result is MBResult.Success) {
                    // Whatever downloadPdfFile returns, including null, becomes the method's
                    // result.
                    pdfFile = downloadHelper.downloadPdfFile(result.data, finOrVin)
                } else if (result is MBResult.Error) {
                    MBLoggerKit.e(
                            "Error loading the police pdf file", null, result.exception
                    )
                    notifyError(result, onFailure)
                }
            }

            return@withContext pdfFile
        }
    }

    /**
     * Caches before switching to Main, so the cache is updated even when the callback is skipped.
     * A null case still overwrites the cache with null but suppresses onSuccess.
     */
    private suspend fun notifySuccess(onSuccess: (TheftCase) -> Unit, theftCase: TheftCase?) {
        localDataSource.cachedTheftCase = theftCase
        withContext(Dispatchers.Main) {
            theftCase?.let(onSuccess)
        }
    }

    /**
     * Only StolenVehicleError exceptions reach onError. Any other exception type is ignored here
     * and appears only in the caller's own log call, where one exists.
     */
    internal suspend fun notifyError(
            resultError: MBResult.Error,
            onError: (StolenVehicleError) -> Unit
    ) {
        withContext(Dispatchers.Main) {
            (resultError.exception as? StolenVehicleError)?.let(onError)
        }
    }

    /**
     * A null alertType is accepted. loadTheftCase passes null when the server reports the case as
     * NOT_FOUND.
     */
    fun saveHasSeenAlertType(finOrVin: String, alertType: AlertType?) {
        localDataSource.saveHasSeenAlertType(finOrVin, alertType)
    }

    fun hasSeenAlertType(finOrVin: String, alertType: AlertType?): Boolean {
        return localDataSource.hasSeenAlertType(finOrVin, alertType)
    }

    /**
     * Storing a case's lastUpdateTimeStamp here does not by itself make hasNewUpdates false for
     * that same case, because that comparison uses <=.
     */
    fun saveLastSeenUpdateTime(finOrVin: String, lastUpdateTime: Long) {
        localDataSource.saveLastUpdateTime(finOrVin, lastUpdateTime)
    }

    /**
     * True when the stored last-seen time is not after the case's last update. With last seen 1000
     * and update 1000 the result is true, because ties count as new; with update 900 it is false.
     * A case without lastUpdateTimeStamp compares against Long.MAX_VALUE and therefore always
     * counts as new.
     */
    fun hasNewUpdates(finOrVin: String, theftCase: TheftCase): Boolean {
        return getLastSeenUpdateTime(finOrVin) <=
                (theftCase.lastUpdateTimeStamp?.time ?: Long.MAX_VALUE)
    }

    private fun getLastSeenUpdateTime(finOrVin: String): Long {
        return localDataSource.getLastUpdatedTime(finOrVin)
    }

    // Requires both the feature toggle and the activated stolen vehicle tracker service
    internal fun isFeatureVisible(): Boolean =
            featureVisibilityChecker.isFeatureVisible("ris-mystar-stolen-vehicle-tracker") &&
                    ServiceIdChecker.isServiceActivated(ServiceIdChecker.SERVICE_ID_STOLEN_VEHICLE_HELP)

    companion object {

        // Null input gives null. Otherwise a null id becomes an empty string, and an absent
        // progress log stays null. A Vehicle is always built, with null fields when the API
        // vehicle or its paint is missing.
        fun toTheftCaseModel(apiTheftCase: ApiTheftCase?): TheftCase? {
            return apiTheftCase?.run {
                com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase(
                        id.orEmpty(),
                        cancelableByApp,
                        carCurrentlyTracked,
                        caseResolutionNumber,
                        countryIsoCodeOfTheft,
                        ciamIdOfInitiator,
                        oneTimePassword,
                        creationTimeStamp,
                        lastUpdateTimeStamp,
                        toProgressLogModel(progressLog),
                        status,
                        toVehicleModel(vehicle)
                )
            }
        }

        // Keeps the order and size of the API list. A null list stays null rather than becoming
        // empty.
        private fun toProgressLogModel(progressLog: List<ApiProgressLog>?): List<ProgressLog>? {
            return progressLog?.map { it ->
                toProgressLog(it)
            }
        }

        private fun toProgressLog(it: ApiProgressLog): ProgressLog {
            return ProgressLog(
                    it.progress,
                    it.progressStatus,
                    it.progressTimeStamp,
                    it.visibleToUser
            )
        }

        // Never returns null: a missing API vehicle produces a Vehicle whose fields are all null,
        // including a Paint with null code and description.
        private fun toVehicleModel(vehicle: ApiVehicle?): Vehicle {
            return Vehicle(
                    finOrVin = vehicle?.finOrVin,
                    licensePlateNumber = vehicle?.licensePlateNumber,
                    paint = toPaintModel(vehicle?.paint)
            )
        }

        private fun toPaintModel(paint: ApiVehicle.ApiPaint?): Vehicle.Paint {
            return Vehicle.Paint(
                    code = paint?.code,
                    description = paint?.description
            )
        }

        // A null countriesIsoCode yields null, while an empty list yields an empty list. Each ISO
        // code string is wrapped as-is.
        fun toSupportedCountryModelList(
                supportedCountriesResponse: SupportedCountriesResponse
        ): List<SupportedCountry>? {
            return supportedCountriesResponse.countriesIsoCode?.map {
                SupportedCountry(it)
            }
        }
    }

    /**
     * Passed to the local source as part of the seen-alert flags stored per FIN/VIN.
     */
    enum class AlertType {
        FOUND,
        NOT_FOUND,
        INIT,
        ACTIVE,
        CLOSED_BY_USER
    }
}
