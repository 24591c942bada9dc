package com.rallerio.mmcharge.backend.emsp2.notification

import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import io.reactivex.Observable

/**
 * The backend connection exists only while the returned Observable is subscribed.
 */
interface EMSP2NotificationManagerProtocol {

    /**
     * Observes charging session updates pushed by the backend.
     *
     * @return Observable that emits each received charging session update and emits an error on failure
     */
    fun fetchChargingSession(): Observable<ChargingSessionResult>
}
