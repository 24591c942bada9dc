/*
 * Hands a failure from the per-charging-point details lookup to the result callback as the raw
 * Throwable. Callers must type-check the Any they receive.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import io.reactivex.functions.Consumer

internal class FetchChargingPoiDetailsPointErrorConsumer<in T>(
    private val chargingPoint: ChargingPoint,
    private val result: (result: Any) -> Unit,
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        result(e)
    }
}
