/*
 * Suspending contract for charging-point lookups, pricing, credit and unpaid-bill checks, and
 * charging-session control. No method returns its data: every method hands results to callbacks,
 * either one untyped result callback or a separate success and error pair.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.model

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationPricingData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.rallerio.mmcharge.backend.PoiFilterOption
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff

import io.reactivex.disposables.Disposable

interface ChargingApi {
    /**
     * The result callback receives Any, so callers must check the runtime type of each delivered
     * value.
     */
    suspend fun fetchChargingPois(boundingBox: BoundingBox, poiFilterOptions: Set<PoiFilterOption>, result: (Any) -> Unit)
    suspend fun fetchChargingPoi(cpoEvseId: String, result: (Any) -> Unit)
    suspend fun fetchChargingPoiDetails(chargingPoint: ChargingPoint, result: (Any) -> Unit)
    /**
     * Overload of the ChargingPoint variant that looks details up by pool id alone.
     */
    suspend fun fetchChargingPoiDetails(poolId: String, result: (Any) -> Unit)
    suspend fun fetchStationCreditInformation(result: (Any) -> Unit)
    suspend fun checkUnpaidBill(result: (Any) -> Unit)
    suspend fun fetchEstimatedCost(poolId: String, stationId: String, evseId: String, soc: Int, onSuccess: (estimatedCost: List<EstimatedCost>) -> Unit, onError: (error: Throwable) -> Unit)
    suspend fun fetchChargingTariff(poolId: String, stationId: String, evseId: String, onSuccess: (tariff: StationPricingData) -> Unit, onError: (error: Throwable) -> Unit)
    suspend fun fetchChargingTariffChina(poolId: String, stationId: String, evseId: String, onSuccess: (tariffs: List<PersonalTariff>) -> Unit, onError: (error: Throwable) -> Unit)
    /**
     * Only method returning a value: a nullable RxJava Disposable the caller can hold and dispose.
     */
    suspend fun fetchChargingSession(onSuccess: (chargingSession: ChargingSession) -> Unit, onError: (error: Throwable) -> Unit): Disposable?
    suspend fun startChargingSession(poolId: String, stationId: String, cpoEvseId: String, onSuccess: (chargingSession: ChargingSession) -> Unit, onError: (error: Throwable) -> Unit)
    /**
     * Takes the whole ChargingSession rather than ids and reports the resulting session on
     * success.
     */
    suspend fun stopChargingSession(chargingSession: ChargingSession, onSuccess: (chargingSession: ChargingSession) -> Unit, onError: (error: Throwable) -> Unit)
}
