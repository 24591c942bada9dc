/*
 * Handles the success side of stopping a session. The library ChargingSession emitted by the stop
 * call is converted with convertTo into the app's ChargingSession and passed to onSuccess.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.features.charging.convertTo
import com.rallerio.mmcharge.common.chargingSession.ChargingSession

import io.reactivex.functions.Consumer

internal class StopSessionSuccessConsumer<T>(
    private val repository: ChargingRepository,
    private val chargingSession: com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession,
    private val onError: (throwable: Throwable) -> Unit,
    private val onSuccess: (chargingSession: com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession) -> Unit
)
    : Consumer<ChargingSession> {

    override fun accept(session: ChargingSession) {
        // The callback receives the converted emitted session, not the chargingSession given to
        // the constructor.
        onSuccess(session.convertTo())
    }
}
