/*
 * Fetches and caches per-station charging cost summaries. On a cache miss it starts one tariff
 * request and one estimated-cost request per EVSE at the same time, then waits for all of them.
 * Each callback-based ChargingApi call is wrapped in suspendCoroutine inside async, so errors come
 * back as Response values and are not thrown. Successful results are combined into a
 * StationCostSummary, which is stored in tariffMap and passed to onSuccess. Errors are reported
 * through onError afterwards, and cached entries are never evicted.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCostsForEvse
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationCostSummary
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationPricingData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class TariffStationCache(private val chargingApi: ChargingApi) : ViewModelScope {

    /**
     * Keyed only by station.id, so a later call with a different poolId or soc gets the cached
     * summary. An entry is written only when the tariff request succeeded.
     */
    private val tariffMap: HashMap<String, StationCostSummary> = HashMap()

    suspend fun getStationPricingFor(
        station: ChargingStationData,
        poolId: String,
        soc:  VehicleAttribute<Int, RatioUnit>?,
        onSuccess: (StationCostSummary) -> Unit,
        onError: (List<Throwable>) -> Unit,
        estimatedCostsAvailable: Boolean = true
    ) {
        MBLoggerKit.e("getStationPricingFor ${station.name}", "TariffStationCache")
        // On a cache hit, onSuccess runs at once and the method returns, so no request is made and
        // onError is not called.
        tariffMap[station.id]?.run{
            onSuccess.invoke(this)
            return@getStationPricingFor
        }
        // The tariff request uses the first EVSE's id and falls back to "" when the station has no
        // EVSEs.
        val tariffRequest =  chargingTariffAsync(station.id, poolId, station.evses.firstOrNull()?.id ?: "")
        val estimatedCostRequests = mutableListOf<Deferred<Response<EstimatedCostsForEvse>>>()
        // The state of charge is converted once and shared by every estimated-cost request.
        val soC = getSoc(soc)
        station.evses.forEach{
            // When this is false, only the tariff request runs and the summary gets an empty
            // estimated-cost list.
            if (estimatedCostsAvailable) {
                estimatedCostRequests.add(estimatedCostAsync(poolId, it.stationId, it.id, soC))
            }
        }

        // Suspends until every request has resumed. Failed calls resume with a Response rather
        // than throwing, so one failure does not cancel the others.
        val responses = listOf(tariffRequest, *estimatedCostRequests.toTypedArray()).awaitAll()
        // For example, a successful tariff plus three estimates with two failed gives two
        // successes and two failures.
        val (successes, failures ) = responses.partition { it.data != null }
        // Both callbacks can fire in one call: onSuccess here for a partial result, then onError
        // for the failed requests. If the tariff failed, onSuccess never runs, even when estimates
        // succeeded.
        handleAllResponses(successes, onSuccess, station)

        // onError runs only if at least one failed response carries a non-null error.
        failures.takeIf { errors ->
                errors.any { it.error != null }
            }?.run {
            onError.invoke(this.mapNotNull { it.error })
        }

    }

    /**
     * Returns the value only for a valid attribute that has a unit. For example, valid 80 with a
     * unit gives 80, while a null attribute, NoValue or Invalid gives 0.
     */
    private fun getSoc(maxSoc: VehicleAttribute<Int, RatioUnit>?) =
        maxSoc?.let{
            when {
                it.isValid -> {
                    val value = it.value
                    val unit = it.unit
                    // never true for RatioUnit, so valid ratios always take the unit branch
                    if (value != null && RatioUnit::class == NoUnit::class) {
                        VehicleProperty.ValidNoUnit<Int, RatioUnit>(value)
                    } else if (value != null && unit != null) {
                        VehicleProperty.ValidWithUnit(value, unit)
                    } else {
                        VehicleProperty.Invalid<Int, RatioUnit>()
                    }
                }
                it.isNoValue -> VehicleProperty.NoValue<Int, RatioUnit>()
                else -> VehicleProperty.Invalid<Int, RatioUnit>()
            }
        }.let {
            if (it is VehicleProperty.ValidWithUnit<*, *>) it.value as Int else 0
        }

    private fun handleAllResponses(
        allResponses: List<Response<*>>,
        onSuccess: (StationCostSummary) -> Unit,
        station: ChargingStationData
    ){
        // No summary is built without a StationPricingData. Estimates are picked out from the
        // other results by their type.
        allResponses.mapNotNull { it.data }.let{ successfulResponses ->
            successfulResponses.filterIsInstance<StationPricingData>().firstOrNull()?.let {  pricingData ->
                val estimatedCosts = successfulResponses.filterIsInstance<EstimatedCostsForEvse>()
                StationCostSummary(pricingData, estimatedCosts).let{
                    tariffMap[station.id] = it
                    onSuccess.invoke(it)
                }
            }
        }

    }

    /**
     * A null data marks a failed request. The error is set only when the API reported one.
     */
    inner class Response<T>(val data: T?, val error: Throwable? = null)

    private suspend fun chargingTariffAsync(stationId: String, poolId: String, evseId: String): Deferred<Response<StationPricingData>> =
        async(ViewModelScope.viewModelScopeContext) {
            /**
             * The async result completes only when one of the API callbacks resumes the
             * continuation. A second resume would throw.
             */
            suspendCoroutine { continuation ->
                launch {
                    chargingApi.fetchChargingTariff(
                        poolId,
                        stationId,
                        evseId,
                        onSuccess = { response ->
                            continuation.resume(Response(data = response))
                        },
                        onError = { error ->
                            continuation.resume(Response(data = null, error = error))
                        }
                    )
                }
            }
        }


    private suspend fun estimatedCostAsync(poolId: String, stationId: String, evseId: String, maxSoc:Int):
            Deferred<Response<EstimatedCostsForEvse>> =
        async(ViewModelScope.viewModelScopeContext) {
            suspendCoroutine { continuation ->
                launch {
                    chargingApi.fetchEstimatedCost(
                        poolId,
                        stationId,
                        evseId,
                        maxSoc,
                        onSuccess = { response ->
                            continuation.resume(Response(data = EstimatedCostsForEvse(evseId, response)))
                        },
                        onError = { error ->
                            continuation.resume(Response(data = null, error = error))
                        }
                    )
                }
            }
        }
}
