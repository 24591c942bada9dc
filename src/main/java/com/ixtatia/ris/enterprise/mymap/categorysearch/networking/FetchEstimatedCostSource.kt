/*
 * Provides an EstimatedCostsSummary source, keyed by pool, station, EVSE and soc, that emits
 * nothing. Subscribing reports a fresh TimeoutException through onError.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.rallerio.mmcharge.common.estimatedCosts.EstimatedCostsSummary
import io.reactivex.ObservableSource
import io.reactivex.Observer
import java.util.concurrent.TimeoutException

// Timeout fallback: reports a TimeoutException instead of emitting anything.
internal class FetchEstimatedCostSource<out T>(
    private val poolId: String,
    private val stationId: String,
    private val evseId: String,
    private val soc: Int,
    private val onError: (result: Any) -> Unit,
    private val onSuccess: (result: Any) -> Unit
) :
    ObservableSource<@UnsafeVariance EstimatedCostsSummary> {

    /**
     * onError fires once per subscription and the observer gets no calls, so code waiting on this
     * stream must rely on the callback.
     */
    override fun subscribe(observer: Observer<in EstimatedCostsSummary>) {
        onError.invoke(TimeoutException())
    }
}
