/*
 * Forwards a failed China tariff fetch for a pool, station and EVSE to onError. The constructor
 * takes onError before onSuccess.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import io.reactivex.functions.Consumer

internal class FetchChargingTariffChinaErrorConsumer<in T>(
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
