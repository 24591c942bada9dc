/*
 * Hands a failed tariff fetch for the given pool, station and EVSE ids to onError as the raw
 * Throwable.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import io.reactivex.functions.Consumer

internal class FetchChargingTariffErrorConsumer<in T>(
    private val poolId: String,
    private val stationId: String,
    private val evseId: String,
    private val onError: (result: Any) -> Unit,
    private val onSuccess: (result: Any) -> Unit
) :
    Consumer<Throwable> {

    override fun accept(error: Throwable) {
        onError.invoke(error)
    }
}
