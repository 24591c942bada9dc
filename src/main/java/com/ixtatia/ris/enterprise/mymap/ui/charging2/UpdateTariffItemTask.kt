/*
 * Loads station pricing for a charging station and pushes it into the view model's current EVSE
 * group and parking costs. The loading-tariff flag is raised first. It is cleared when the pool id
 * is missing or the lookup fails, while the success path hands all costs to postPricing.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData

class UpdateTariffItemTask(private val viewModel: ChargingDetailViewModel, private val data: ChargingStationData) {

    suspend fun run() {
        // If there is no current EVSE group, the flag writes are skipped but the pricing request
        // still runs.
        viewModel.currentEvses?.loadingTariff?.value = true
        // Without a pool id no request is made, so the flag raised above must be reset here.
        val poolId = viewModel.poolId ?: run {
            viewModel.currentEvses?.loadingTariff?.value = false
            return
        }
        // The vehicle's current electric level and the estimated-costs flag are passed to the
        // lookup, and each returned error is logged separately.
        viewModel.tariffStationCache.getStationPricingFor(data, poolId,
                viewModel.vehicleDataProvider.electricLevel.value,
                onSuccess = { costSummary ->
                    viewModel.currentEvses?.apply {
                        postPricing(costSummary.stationPricing.generalCosts, costSummary.stationPricing.chargingCosts, costSummary.estimatedCosts)
                    }
                    viewModel.updateParkingCosts(costSummary.stationPricing.parkingCosts)
                },
                onError = { errorList ->
                    viewModel.currentEvses?.loadingTariff?.value = false
                    errorList.forEach { error ->
                        MBLoggerKit.e("updateTariffItem $error: ", "PersonalTariff", error)
                    }
                }, estimatedCostsAvailable = viewModel.isEstimatedCostsAvailable)
    }

}
