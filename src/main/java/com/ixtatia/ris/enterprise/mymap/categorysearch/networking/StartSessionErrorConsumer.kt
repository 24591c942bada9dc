/*
 * Handles the error side of a start-session subscription. Each throwable goes straight to the
 * onError lambda, so the caller decides how a failed start is reported.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import io.reactivex.functions.Consumer

internal class StartSessionErrorConsumer<T>(
    private val repository: ChargingRepository,
    private val poolId: String,
    private val stationId: String,
    private val cpoEvseId: String,
    private val onError: (throwable: Throwable) -> Unit,
    private val onSuccess: (chargingSession: com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession) -> Unit
) : Consumer<Throwable> {
    /**
     * RxJava calls this on the error path, and the throwable is passed along as received.
     */
    override fun accept(e: Throwable) {
        onError(e)
    }
}
