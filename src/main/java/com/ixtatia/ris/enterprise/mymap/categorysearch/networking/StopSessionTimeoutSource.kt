/*
 * An ObservableSource of library ChargingSession values used around stopping a session.
 * Subscribing emits nothing and reports a TimeoutException through the onError lambda.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.rallerio.mmcharge.common.chargingSession.ChargingSession

import io.reactivex.ObservableSource
import io.reactivex.Observer

import java.util.concurrent.TimeoutException

internal class StopSessionTimeoutSource<T>(
    private val repository: ChargingRepository,
    private val chargingSession: com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession,
    private val onError: (throwable: Throwable) -> Unit,
    private val onSuccess: (chargingSession: com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession) -> Unit

) : ObservableSource<ChargingSession> {

    override fun subscribe(it: Observer<in ChargingSession>) {
        // A fresh TimeoutException is built per subscription and delivered via the onError lambda
        // rather than the observer argument.
        onError(TimeoutException())
    }
}
