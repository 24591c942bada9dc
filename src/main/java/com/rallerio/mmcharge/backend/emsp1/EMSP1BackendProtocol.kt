/*
 * Defines the raw EMSP1 operations that EMSP1BackendManager depends on. It works in EMSP1 model
 * types and plain strings, while the manager converts to common types. EMSP1Backend implements it
 * over HTTP, and a test double can stand in for it.
 */
package com.rallerio.mmcharge.backend.emsp1

import com.google.gson.JsonObject
import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStartResponse
import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStatusResponse
import com.rallerio.mmcharge.backend.emsp1.model.chargingSession.EMSP1ChargingSessionStopResponse
import com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts.EMSP1EstimatedCostSummaryRequest
import com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts.EMSP1EstimatedCostsResponse
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1ContentProvider
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Location
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1LocationResponse
import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariffsRequest
import com.rallerio.mmcharge.backend.emsp1.model.personalTariffs.EMSP1PersonalTariffsResponse
import com.rallerio.mmcharge.backend.emsp1.model.residualVolume.EMSP1ResidualVolumesResponse
import com.rallerio.mmcharge.backend.emsp1.model.unpaidBills.EMSP1UnpaidBillResponse
import io.reactivex.Single

interface EMSP1BackendProtocol {

    /**
     * Implementations take the vin id, ciam id and token from here, and the manager reads the ciam
     * id for its conversions.
     */
    val credentials: EMSP1BackendCredentials

    /**
     * Corners are the left-top and right-bottom latitude and longitude of the area to search.
     */
    fun fetchChargingStations(
        latLt: Float,
        longLt: Float,
        latRb: Float,
        longRb: Float
    ): Single<List<EMSP1Location>>

    /**
     * Fetches a location and parses it; the raw variant returns the unparsed JSON.
     */
    fun fetchPoiByLocationId(locationId: String): Single<EMSP1Location>
    /**
     * The manager builds tariff and estimated-cost requests from this JSON.
     */
    fun fetchPoiByLocationIdRaw(locationId: String): Single<JsonObject>

    /**
     * Returns the full response, not a list, so callers choose which location to use.
     */
    fun fetchChargingStations(cpoEvseId: String): Single<EMSP1LocationResponse>

    fun fetchChargingSession(): Single<EMSP1ChargingSessionStatusResponse>

    fun startChargingSession(
        cpoEvseId: String,
        contentProvider: EMSP1ContentProvider
    ): Single<EMSP1ChargingSessionStartResponse>

    /**
     * The ciam id is passed explicitly, so a session can be stopped using the ciam id stored on
     * it.
     */
    fun stopChargingSession(sessionId: String, ciamId: String)
            : Single<EMSP1ChargingSessionStopResponse>

    fun fetchUnpaidBill(): Single<EMSP1UnpaidBillResponse>

    /**
     * The request is expected to be prepared by the caller, typically from raw location JSON.
     */
    fun fetchPersonalTariffs(request: EMSP1PersonalTariffsRequest)
            : Single<EMSP1PersonalTariffsResponse>

    fun fetchResidualVolumes(contentProvider: EMSP1ContentProvider)
            : Single<EMSP1ResidualVolumesResponse>

    fun fetchEstimatedCosts(request: EMSP1EstimatedCostSummaryRequest)
            : Single<EMSP1EstimatedCostsResponse>
}
