/*
 * Exposes the stolen-vehicle flow (PIN check, theft case lifecycle, contact numbers, supported
 * countries, paint update, police PDF) as suspend calls that return MBResult. Every public method
 * except getPolicePdf first asks mHelper.umcr(); when it is true the answer is built from mHelper,
 * mostly through getMBResult, and no request is sent. Otherwise the call runs inside safeApiCall:
 * refreshTokenIfNeeded is awaited, its string goes as the first argument of the matching
 * StolenVehicleHelpService method, and the Retrofit Response is turned into Success or Error.
 * Error bodies are parsed with Gson into StolenVehicleError, carrying the x-tracing-id header
 * value.
 */
package com.ixtatia.mycar.data.remote

import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.StolenVehicleHelpService
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiRestApiError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiTheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiVehicle
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.PolicePhoneNumberResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestPinValidate
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCase
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCaseInit
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestTheftCaseResolutionNumber
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.RequestVehiclePaint
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.SocPhoneNumberResponse
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.SupportedCountriesResponse
import com.ixtatia.mycar.shared.helper.MHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds no mutable state of its own beyond the lazily built service, so one instance can serve
 * calls from several coroutines; mHelper decides per call which branch runs.
 */
class StolenVehicleHelpRemoteDataSource(private val mHelper: MHelper) {

    /**
     * The factory is passed as the lazy initializer, so the service is created on first use only;
     * a session where every call takes the umcr() branch never builds it, while getPolicePdf
     * always does.
     */
    private val stolenVehicleHelpService: StolenVehicleHelpService by lazy(StolenVehicleHelpServiceFactory())

    suspend fun validatePin(finOrVin: String, pin: String): MBResult<Unit> {
        // umcr() is read on every call, not cached, so switching it affects the very next request.
        return if (mHelper.umcr()) {
            getMBResult { }
        } else {
            safeApiCall {
                with(stolenVehicleHelpService) {
                    // Any exception thrown while getting or awaiting the token is caught by
                    // safeApiCall and returned as MBResult.Error, just like a network failure.
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestPinValidate = RequestPinValidate(pin)
                    // The pin is sent twice: as its own argument and again inside the
                    // RequestPinValidate body.
                    validatePin(refreshToken, finOrVin, pin, requestPinValidate)
                }
            }
        }
    }

    /**
     * In the umcr() branch the pin is ignored and mHelper.mitc() supplies the case.
     */
    suspend fun initTheftCase(finOrVin: String, pin: String): MBResult<ApiTheftCase> {
        return if (mHelper.umcr()) {
            getMBResult { mHelper.mitc() }
        } else {
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestBody = RequestTheftCaseInit(finOrVin)
                    initTheftCase(refreshToken, finOrVin, pin, requestBody)
                }
            }
        }
    }

    /**
     * Returns a list; here the umcr() branch wraps mHelper.matc() directly, so it skips
     * getMBResult's delay and its configured-error switch.
     */
    suspend fun getTheftCase(finOrVin: String): MBResult<List<ApiTheftCase>> {
        return if (mHelper.umcr()) {
            MBResult.Success(mHelper.matc())
        } else {
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    // finOrVin fills two parameters of the service call.
                    getTheftCase(refreshToken, finOrVin, finOrVin)
                }
            }
        }
    }

    /**
     * When umcr() is true the first element of mHelper.matc() is returned at once; first() throws
     * NoSuchElementException on an empty list, and nothing here catches it.
     */
    suspend fun getTheftCaseWithPassword(theftCaseId: String, finOrVin: String, pin: String): MBResult<ApiTheftCase> {
        return if (mHelper.umcr()) {
            MBResult.Success(mHelper.matc().first())
        } else {
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    getTheftCaseWithPassword(refreshToken, finOrVin, theftCaseId, pin)
                }
            }
        }
    }

    /**
     * The country code reaches the server nested as RequestTheftCase.VehicleCountryPosition, and
     * reaches mHelper.mctc as its argument in the other branch.
     */
    suspend fun confirmData(
        theftCaseId: String,
        theftCountryCode: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        return if (mHelper.umcr())
            getMBResult { mHelper.mctc(theftCountryCode) }
        else
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestBody = RequestTheftCase(
                        theftCaseId,
                        RequestTheftCase.VehicleCountryPosition(theftCountryCode)
                    )
                    confirmData(refreshToken, finOrVin, requestBody)
                }
            }
    }

    /**
     * Follows the shared pattern: theftCaseId in a RequestTheftCase body, finOrVin as a separate
     * argument.
     */
    suspend fun confirmPoliceContacted(
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        return if (mHelper.umcr())
            getMBResult { mHelper.mcpc() }
        else
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestBody = RequestTheftCase(theftCaseId)
                    confirmPoliceContacted(refreshToken, finOrVin, requestBody)
                }
            }
    }

    /**
     * Carries two ids: theftCaseId names the theft case, caseId is the resolution number sent next
     * to it and the only value given to mHelper.mccrn.
     */
    suspend fun confirmCaseResolutionNumber(
        theftCaseId: String,
        caseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        return if (mHelper.umcr())
            getMBResult { mHelper.mccrn(caseId) }
        else
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestBody = RequestTheftCaseResolutionNumber(theftCaseId, caseId)
                    confirmCaseResolutionNumber(refreshToken, finOrVin, requestBody)
                }
            }
    }

    suspend fun confirmSocContacted(
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        return if (mHelper.umcr())
            getMBResult { mHelper.mcsc() }
        else
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestBody = RequestTheftCase(theftCaseId)
                    confirmSocContacted(refreshToken, finOrVin, requestBody)
                }
            }
    }

    /**
     * Unlike the other confirm calls, the pin is forwarded to the service; the umcr() branch calls
     * mHelper.mctc() with no argument.
     */
    suspend fun cancelTheftCase(
        theftCaseId: String,
        finOrVin: String,
        pin: String
    ): MBResult<ApiTheftCase> {
        return if (mHelper.umcr())
            getMBResult { mHelper.mctc() }
        else
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestBody = RequestTheftCase(theftCaseId)
                    cancelTheftCase(refreshToken, finOrVin, pin, requestBody)
                }
            }
    }

    suspend fun confirmCarNotFound(
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        return if (mHelper.umcr())
            getMBResult { mHelper.mccnn() }
        else
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestBody = RequestTheftCase(theftCaseId)
                    confirmCarNotFound(refreshToken, finOrVin, requestBody)
                }
            }
    }

    suspend fun confirmCarInPossession(
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        return if (mHelper.umcr())
            getMBResult { mHelper.mccip() }
        else
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestBody = RequestTheftCase(theftCaseId)
                    confirmCarInPossession(refreshToken, finOrVin, requestBody)
                }
            }
    }

    /**
     * Same shape as confirmSocContacted, differing only in the service method and the
     * mHelper.cbsc() source.
     */
    suspend fun cancelBySocConfirmation(
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ApiTheftCase> {
        return if (mHelper.umcr())
            getMBResult { mHelper.cbsc() }
        else
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestBody = RequestTheftCase(theftCaseId)
                    cancelBySocConfirmation(refreshToken, finOrVin, requestBody)
                }
            }
    }

    /**
     * The umcr() branch wraps mHelper.mppn() in a PolicePhoneNumberResponse without delay or
     * configured error.
     */
    suspend fun getPolicePhoneNumber(
        countryIsoCode: String,
        finOrVin: String
    ): MBResult<PolicePhoneNumberResponse> {
        return if (mHelper.umcr()) {
            MBResult.Success(PolicePhoneNumberResponse(mHelper.mppn()))
        } else {
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    getPolicePhoneNumber(refreshToken, finOrVin, countryIsoCode)
                }
            }
        }
    }

    suspend fun getSocPhoneNumber(
        countryIsoCode: String,
        finOrVin: String
    ): MBResult<SocPhoneNumberResponse> {
        return if (mHelper.umcr()) {
            MBResult.Success(SocPhoneNumberResponse(mHelper.mspn()))
        } else {
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    getSocPhoneNumber(refreshToken, finOrVin, countryIsoCode)
                }
            }
        }
    }

    /**
     * countryIsoCode-free: only finOrVin is sent, and the umcr() branch wraps mHelper.mgsc()
     * through getMBResult.
     */
    suspend fun getSupportedCountries(
        finOrVin: String
    ): MBResult<SupportedCountriesResponse> {
        return if (mHelper.umcr())
            getMBResult { SupportedCountriesResponse(mHelper.mgsc()) }
        else
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    getSupportedCountries(refreshToken, finOrVin)
                }
            }
    }

    /**
     * Succeeds with Unit; code and description are packed into ApiVehicle.ApiPaint, while the
     * umcr() branch passes only description to mHelper.mup.
     */
    suspend fun updateVehiclePaint(
        theftCaseId: String,
        finOrVin: String,
        code: String,
        description: String
    ): MBResult<Unit> {
        return if (mHelper.umcr())
            getMBResult { mHelper.mup(description) }
        else
            safeApiCall {
                with(stolenVehicleHelpService) {
                    val refreshToken = refreshTokenIfNeeded().await()
                    val requestBody = RequestVehiclePaint(
                        theftCaseId,
                        ApiVehicle.ApiPaint(code, description)
                    )
                    updateVehiclePaint(refreshToken, finOrVin, requestBody)
                }
            }
    }

    /**
     * Has no umcr() branch, so this call always needs the service and a token; the ResponseBody is
     * returned unread, leaving reading and closing it to the caller.
     */
    suspend fun getPolicePdf(
        countryLanguageCode: String,
        theftCaseId: String,
        finOrVin: String
    ): MBResult<ResponseBody> {
        return safeApiCall {
            with(stolenVehicleHelpService) {
                val refreshToken = refreshTokenIfNeeded().await()
                loadPolicePdf(
                    refreshToken,
                    finOrVin,
                    theftCaseId,
                    countryLanguageCode
                )
            }
        }
    }

    // Delivers the given data after the configured delay, or the configured error instead.
    private suspend fun <T> getMBResult(data: () -> T): MBResult<T> {
        // Runs on the IO dispatcher so the delay and the mHelper reads stay off the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            // mHelper.mcrd() gives the delay in milliseconds; zero or a negative value returns
            // without waiting.
            delay(mHelper.mcrd())
            // When msfrsvh() is true, data() is never evaluated, so its side effects do not happen
            // on the error path.
            if (!mHelper.msfrsvh()) {
                MBResult.Success(data())
            } else {
                MBResult.Error(mHelper.mgsve() ?: Exception("Error"))
            }
        }
    }

    /**
     * Any response with a null body goes to the error path, whatever its HTTP status; only a
     * non-null body yields Success.
     */
    private suspend fun <T> safeApiCall(
        apiCall: suspend () -> Response<T>
    ): MBResult<T> {
        var response: Response<T>? = null
        // Catching Exception here also catches CancellationException, so cancelling the calling
        // coroutine during the request comes back as MBResult.Error instead of propagating.
        try {
            response = apiCall()
        } catch (e: Exception) {
            return MBResult.Error(e)
        }

        // response is never null at this point, because a failed apiCall has already returned; the
        // safe call only satisfies the nullable type.
        response?.let {
            val body = it.body()
            if (body != null) return MBResult.Success(body)
        }

        // Falls back to a plain Exception("Error") when the error body cannot be turned into a
        // StolenVehicleError.
        return MBResult.Error(parseErrorBody(response) ?: Exception("Error"))
    }

    /**
     * Returns null instead of throwing: any exception while reading the headers, the error stream
     * or the JSON lands in the catch.
     */
    private fun <T> parseErrorBody(response: Response<T>?): StolenVehicleError? {
        return try {
            // OkHttp header lookup ignores case, so "X-Tracing-Id" matches too; a missing header
            // gives a null traceId, which is kept in the result.
            val traceId = response?.headers()?.get(HEADER_TRACE_ID)
            // A fresh Gson and an anonymous TypeToken are built per error; the error body stream
            // is consumed here and cannot be read again.
            val gsonError: ApiRestApiError = Gson().fromJson(
                response?.errorBody()?.charStream(),
                object : TypeToken<ApiRestApiError>() {}.type
            )

            // Only appErrorCode and status survive from the parsed ApiRestApiError; any other
            // fields it has are dropped.
            mapToStolenVehicleError(traceId, gsonError)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Argument order matters: StolenVehicleError takes the app error code first, then the trace
     * id, then the status.
     */
    private fun mapToStolenVehicleError(traceId: String?, apiError: ApiRestApiError): StolenVehicleError {
        return StolenVehicleError(apiError.appErrorCode, traceId, apiError.status)
    }

    /**
     * Creates a new CompletableDeferred for each call and hands it to refreshToken; callers await
     * it, so they suspend until that deferred is completed or fail if it completes exceptionally.
     */
    private suspend fun refreshTokenIfNeeded(): CompletableDeferred<String> {
        val deferredToken = CompletableDeferred<String>()
        // withContext waits for refreshToken to return before this function returns the deferred.
        withContext(Dispatchers.IO) {
            refreshToken(deferredToken)
        }
        return deferredToken
    }

    companion object {
        /**
         * Name of the response header read as the trace id in parseErrorBody.
         */
        const val HEADER_TRACE_ID = "x-tracing-id"
    }
}
