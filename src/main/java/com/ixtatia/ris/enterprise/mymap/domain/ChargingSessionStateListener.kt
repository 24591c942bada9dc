/*
 * Callback contract for charging session updates and for errors when polling starts.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession

interface ChargingSessionStateListener {
    fun onSessionUpdate(chargingSession: ChargingSession)
    fun onStartPollingError(throwable: Throwable)
}
