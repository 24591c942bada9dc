/*
 * Fetches full details for a charging point through the view model's charging API and feeds the
 * result into the view model's charging summary, keeping the preselected EVSE data.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi

class FetchDetailsTask(private val viewModel: ChargingDetailViewModel,
                       private val chargingPoint: ChargingPoint,
                       private val preSelectedEvseData: ChargingEvseData) {

    suspend fun run() {
        viewModel.chargingApi.fetchChargingPoiDetails(chargingPoint) { point ->
            if (point is ChargingPoint) {
                viewModel.updateChargingSummary(point, preSelectedEvseData, true)
            }
        }
    }

}
