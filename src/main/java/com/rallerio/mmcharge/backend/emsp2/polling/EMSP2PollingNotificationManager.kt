/*
 * Implements the charging session notification contract by polling the backend instead of
 * receiving pushed updates.
 */
package com.rallerio.mmcharge.backend.emsp2.polling

import com.rallerio.mmcharge.backend.emsp2.EMSP2BackendProtocol
import com.rallerio.mmcharge.backend.emsp2.conversion.chargingSession.asChargingSessionResult
import com.rallerio.mmcharge.backend.emsp2.notification.EMSP2NotificationManagerProtocol
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class EMSP2PollingNotificationManager(
    private val backend: EMSP2BackendProtocol
) : EMSP2NotificationManagerProtocol {

    private companion object {
        const val POLLING_INTERVAL_IN_SECONDS = 15L
    }

    /**
     * Interval waits one full 15-second period before the first tick and keeps ticking until
     * disposed. Each tick starts a fresh fetch, converted to a ChargingSessionResult. Because
     * flatMap does not wait for earlier fetches, a slow response can overlap the next one and
     * results may arrive out of order.
     */
    override fun fetchChargingSession(): Observable<ChargingSessionResult> =
        Observable.interval(POLLING_INTERVAL_IN_SECONDS, POLLING_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)
            .flatMap { backend.fetchChargingSession().asChargingSessionResult() }
}
