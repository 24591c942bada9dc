/*
 * Loads a vehicle's family apps as a flow. A non-empty locally stored list is emitted first. Then
 * a list fetched with the current token is emitted, reordered so apps already seen locally keep
 * their positions. A fetch error reaches collectors only when no local list was emitted.
 */
package com.ixtatia.mbappfamily.familyapps.interactor

import com.ixtatia.mbappfamily.utils.extensions.NoTokenResponseError
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbappfamily.utils.extensions.suspendCoroutineForTask
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbdeeplinkkit.FamilyAppsService
import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.coroutines.RequestResult
import com.ixtatia.mbnetworkkit.networking.coroutines.toRequestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class FamilyAppsInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val appsService: FamilyAppsService,
    private val countryCode: String
) : FamilyAppsInteractor {

    /**
     * Each collection emits one or two values: an optional local Success, then either the API
     * Success or the API Error.
     */
    override suspend fun loadApps(finOrVin: String): Flow<RequestResult<List<FamilyAppInfo>>> = flow {
        val localLoaded = loadAppsLocal(finOrVin)

        if (localLoaded != null && localLoaded.isNotEmpty()) {
            MBLoggerKit.d("Returning local apps.")
            emit(RequestResult.Success(localLoaded))
        } else {
            MBLoggerKit.w("No local apps available.")
        }

        // The remote fetch runs even after a local emit. A missing local list becomes empty, so
        // every fetched app sorts as new.
        when (val apiResult = fetchAppsAndSort(finOrVin, localLoaded ?: emptyList())) {
            is RequestResult.Success -> {
                MBLoggerKit.d("Returning API apps.")
                emit(apiResult)
            }
            is RequestResult.Error -> {
                // This checks the same local list as above, so an Error is never emitted after a
                // Success.
                if (localLoaded.isNullOrEmpty()) {
                    MBLoggerKit.re("List of API apps is empty. Returning error.", apiResult.error)
                    emit(apiResult)
                } else {
                    MBLoggerKit.re("Failed to fetch API apps; ignoring error since local result is already returned.", apiResult.error)
                }
            }
        }
    }

    /**
     * Empty lists become null, so callers need only a null check to see that nothing local exists.
     */
    private suspend fun loadAppsLocal(finOrVin: String): List<FamilyAppInfo>? = withContext(Dispatchers.Main) {
        appsService.loadApps(finOrVin)?.takeIf { it.isNotEmpty() }
    }

    private suspend fun fetchAppsAndSort(finOrVin: String, previousResult: List<FamilyAppInfo>): RequestResult<List<FamilyAppInfo>> = withContext(Dispatchers.Main) {
        // Without a token, the service is never called and a NoTokenResponseError is returned.
        val token = tokenProvider.tokenOrNull() ?: return@withContext RequestResult.Error(NoTokenResponseError())
        fetchAppsAndSort(token, finOrVin, previousResult)
    }

    private suspend fun fetchAppsAndSort(
        authorization: String,
        finOrVin: String,
        previousResult: List<FamilyAppInfo>
    ): RequestResult<List<FamilyAppInfo>> {
        val fetchTask = appsService.fetchApps(authorization, finOrVin, countryCode)
        // Apps already known from the previous result keep their order; new ones follow.
        val resultCallback = { apps: List<FamilyAppInfo> ->
            apps.sortedBy { app -> previousResult.indexOf(app).takeIf { it >= 0 } ?: Int.MAX_VALUE }
        }
        // sortedBy is stable and unknown apps get Int.MAX_VALUE. For example, previous [A, B] and
        // fetched [C, B, A] give [B, A, C].
        val result = suspendCoroutineForTask(fetchTask, resultCallback)

        return result.toRequestResult()
    }
}
