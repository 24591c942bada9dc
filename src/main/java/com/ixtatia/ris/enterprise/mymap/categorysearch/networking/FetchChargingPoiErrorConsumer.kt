/*
 * Passes a failed single-POI lookup, keyed by cpoEvseId, to the result callback as the raw
 * Throwable.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import io.reactivex.functions.Consumer

internal class FetchChargingPoiErrorConsumer<in T>(
    private val cpoEvseId: String,
    private val result: (result: Any) -> Unit,
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        result(e)
    }
}
