/*
 * Relays a failed charging POI details lookup by pool id to the result callback as the raw
 * Throwable.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import io.reactivex.functions.Consumer

internal class FetchChargingPoiDetailsErrorConsumer<in T>(
    private val poolId: String,
    private val result: (result: Any) -> Unit,
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        result(e)
    }
}
