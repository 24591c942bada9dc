/*
 * Handles the error side of stopping a charging session. Each throwable goes unchanged to the
 * onError lambda, and the held session and repository are not touched.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession

import io.reactivex.functions.Consumer

internal class StopSessionErrorConsumer<T>(
    private val repository: ChargingRepository,
    private val chargingSession: ChargingSession,
    private val onError: (throwable: Throwable) -> Unit,
    private val onSuccess: (chargingSession: ChargingSession) -> Unit
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        onError(e)
    }
}
