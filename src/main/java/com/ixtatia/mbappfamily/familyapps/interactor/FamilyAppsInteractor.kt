/*
 * Declares the contract for loading a vehicle's family apps as a stream of request results.
 */
package com.ixtatia.mbappfamily.familyapps.interactor

import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import com.ixtatia.mbnetworkkit.networking.coroutines.RequestResult
import kotlinx.coroutines.flow.Flow

interface FamilyAppsInteractor {

    suspend fun loadApps(finOrVin: String): Flow<RequestResult<List<FamilyAppInfo>>>
}
