/*
 * Converts the received EstimatedCostsSummary with convertTo and delivers the converted value to
 * onSuccess.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.features.charging.convertTo
import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCostsSummary
import io.reactivex.functions.Consumer

internal class FetchEstimatedCostSuccessConsumer<in T>(
    private val poolId: String,
    private val stationId: String,
    private val evseId: String,
    private val soc: Int,
    private val onError: (result: Any) -> Unit,
    private val onSuccess: (result: Any) -> Unit
) :
    Consumer<EstimatedCostsSummary> {

    override fun accept(tariff: EstimatedCostsSummary) {
        // Unlike the charging-session consumer, this has no try/catch, so a convertTo failure is
        // not routed to onError.
        onSuccess.invoke(tariff.convertTo())
    }
}
