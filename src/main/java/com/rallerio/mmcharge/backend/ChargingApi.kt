package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionActivity
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Charging calls that BackendProtocol inherits. fetchChargingSession is an Observable, so it may
 * emit several ChargingSessionResult values over time. The other calls are Singles, emitting
 * exactly one value or an error. Starting a session needs the pool, station and EVSE ids together
 * with the content provider type. Stopping takes the active ChargingSession itself.
 */
interface ChargingApi {

    /**
     * The fetchChargingSession function returns an observable ChargingSessionResult.
     *
     * @return Observable<ChargingSessionResult>
     */
    fun fetchChargingSession(): Observable<ChargingSessionResult>

    /**
     * The fetchChargingSessionActivities function returns a single list of charging session activities.
     *
     * @return Single<List<ChargingSessionActivity>>
     */
    fun fetchChargingSessionActivities(): Single<List<ChargingSessionActivity>>

    /**
     * The startChargingSession function returns a single charging session.
     *
     * @param poolId id of the pool, of which this charging station is part.
     * @param stationId id of the station, of which this charging station is part.
     * @param cpoEvseId id of the charging location.
     * @param contentProviderType content provider of which this charging station belongs to.
     *
     * @return Single ChargingSession
     */
    fun startChargingSession(poolId: PoolId?, stationId: StationId?, cpoEvseId: CpoEvseId,  contentProviderType: ContentProviderType): Single<ChargingSession>

    /**
     * The stopChargingSession function returns a single charging session.
     *
     * @param chargingSession currently active charging session.
     * 
     * @return Single ChargingSession
     */
    fun stopChargingSession(chargingSession: ChargingSession):  Single<ChargingSession>

}
