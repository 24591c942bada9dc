/*
 * Declares the pricing requests a backend must serve, each returning an RxJava Single with one
 * result or an error. Tariff and cost queries identify a charge point by pool, station and EVSE id
 * plus a content provider type. Residual volumes need only the provider type.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.chargingStation.EvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCostsSummary
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolume
import com.rallerio.mmcharge.common.pricing.tariffs.PersonalTariff
import com.rallerio.mmcharge.common.pricing.unpaidBill.UnpaidBill
import io.reactivex.Single

interface PricingApi {

    fun fetchResidualVolumes(contentProviderType: ContentProviderType): Single<List<ResidualVolume>>

    fun fetchPersonalTariffs(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        filterOptions: PersonalTariffsFilterOptions
    ): Single<List<PersonalTariff>>

    /**
     * Because soc is nullable, a cost estimate can be requested without a value for it.
     */
    fun fetchEstimatedCosts(
        poolId: PoolId,
        stationId: StationId,
        evseId: EvseId,
        contentProviderType: ContentProviderType,
        soc: Int?
    ): Single<EstimatedCostsSummary>

    /**
     * Takes no arguments, unlike the other fetches here.
     */
    fun fetchUnpaidBill(): Single<UnpaidBill>

}
