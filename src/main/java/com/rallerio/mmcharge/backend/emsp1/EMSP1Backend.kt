/*
 * Implements EMSP1BackendProtocol as a thin HTTP layer over a Retrofit EMSP1BackendService. Each
 * method reads the vin id (and the ciam id where the endpoint needs it) from credentials and
 * builds its headers through createHeaderMap. Calls that send a body build it as a JsonObject,
 * either from a small map or from a request object serialized by EMSP1Parser.gson. The service's
 * Single is returned as-is or after a light map. The charging-session, unpaid-bill and
 * residual-volume calls also attach an X-Session-Token.
 */
package com.rallerio.mmcharge.backend.emsp1

import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.rallerio.mmcharge.backend.AuthenticationToken
import com.rallerio.mmcharge.backend.emsp1.model.XSessionToken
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
import com.rallerio.mmcharge.backend.json.JsonUtility
import com.rallerio.mmcharge.backend.network.OkHttpClient
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Both credentials and its fields are vals, so sending requests with a refreshed token means
 * building a new EMSP1Backend.
 */
class EMSP1Backend(
    private val baseURLString: String,
    override val credentials: EMSP1BackendCredentials,
    service: EMSP1BackendService? = null
) : EMSP1BackendProtocol {

    /**
     * An injected service is used as given, which lets tests pass a fake. Otherwise Retrofit is
     * built from baseURLString, and Retrofit rejects a base URL whose path does not end with "/".
     * The RxJava2 call adapter lets service methods return Single, and the Gson converter shares
     * EMSP1Parser.gson with the parsing below.
     */
    private val emsp1BackendService: EMSP1BackendService = service
        ?: Retrofit.Builder()
            .baseUrl(baseURLString)
            .addConverterFactory(GsonConverterFactory.create(EMSP1Parser.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient.createClient())
            .build()
            .create(EMSP1BackendService::class.java)

    /**
     * The four corners are joined into one comma-separated bbox string in the order latLt, longLt,
     * latRb, longRb. For example, 48.2f, 11.5f, 48.1f, 11.6f gives "48.2,11.5,48.1,11.6". Only the
     * response's locations are emitted, as a list.
     */
    override fun fetchChargingStations(
        latLt: Float,
        longLt: Float,
        latRb: Float,
        longRb: Float
    ): Single<List<EMSP1Location>> =
        emsp1BackendService.fetchChargingStationByBBox(
            vinId = credentials.vinId.id,
            bbox = "$latLt,$longLt,$latRb,$longRb",
            createHeaderMap(credentials.authenticationToken)
        ).map { it.locations.toList() }


    /**
     * Reuses the raw fetch and parses the JsonObject with EMSP1Parser.gson. A Gson exception
     * thrown inside map reaches subscribers as the Single's error rather than being thrown to the
     * caller.
     */
    override fun fetchPoiByLocationId(locationId: String): Single<EMSP1Location> =
        fetchPoiByLocationIdRaw(locationId).map {
            EMSP1Parser.gson.fromJson(
                it,
                EMSP1Location::class.java
            )
        }

    /**
     * Returns the location unparsed, so callers can build request bodies from fields that
     * EMSP1Location does not keep.
     */
    override fun fetchPoiByLocationIdRaw(locationId: String): Single<JsonObject> =
        emsp1BackendService.fetchChargingStationByIdWithAuthHeader(
            vinId = credentials.vinId.id,
            locationId = locationId,
            headers = createHeaderMap(
                credentials.authenticationToken
            )
        )

    /**
     * The body is a map with the single key cpoEvseIds holding a one-element set, so exactly one
     * EVSE is queried per call.
     */
    override fun fetchChargingStations(cpoEvseId: String): Single<EMSP1LocationResponse> =
        emsp1BackendService.fetchChargingStationsEntities(
            vinId = credentials.vinId.id,
            headers = createHeaderMap(credentials.authenticationToken),
            body = JsonUtility.jsonObjectFromMap(mapOf("cpoEvseIds" to setOf(cpoEvseId)))
        )


    /**
     * Sends both the vin id and the credentials' ciam id, together with the X-Session-Token
     * header.
     */
    override fun fetchChargingSession(): Single<EMSP1ChargingSessionStatusResponse> =
        emsp1BackendService.fetchChargingSession(
            vinId = credentials.vinId.id,
            ciamId = credentials.ciamId.id,
            headers = createHeaderMap(credentials.authenticationToken, XSessionToken.random)
        )

    /**
     * The body pairs the credentials' ciam id with the EVSE id and the provider's providerId.
     */
    override fun startChargingSession(
        cpoEvseId: String,
        contentProvider: EMSP1ContentProvider
    ): Single<EMSP1ChargingSessionStartResponse> =
        emsp1BackendService.startChargingSession(
            vinId = credentials.vinId.id,
            headers = createHeaderMap(credentials.authenticationToken, XSessionToken.random),
            body = JsonUtility.jsonObjectFromMap(
                mapOf(
                    "ciamId" to credentials.ciamId.id,
                    "evseId" to cpoEvseId,
                    "providerId" to contentProvider.providerId
                )
            )
        )

    /**
     * Unlike the other calls, the ciam id comes from the argument, not from credentials. The body
     * always carries status "ACTIVE".
     */
    override fun stopChargingSession(
        sessionId: String,
        ciamId: String
    ): Single<EMSP1ChargingSessionStopResponse> =
        emsp1BackendService.stopChargingSession(
            vinId = credentials.vinId.id,
            headers = createHeaderMap(credentials.authenticationToken, XSessionToken.random),
            body = JsonUtility.jsonObjectFromMap(
                mapOf("ciamId" to ciamId, "sessionId" to sessionId, "status" to "ACTIVE")
            )
        )

    override fun fetchUnpaidBill(): Single<EMSP1UnpaidBillResponse> =
        emsp1BackendService.fetchUnpaidBill(
            vinId = credentials.vinId.id,
            ciamId = credentials.ciamId.id,
            headers = createHeaderMap(credentials.authenticationToken, XSessionToken.random)
        )

    /**
     * The request object is serialized through EMSP1Parser.gson into a JsonObject body. No
     * X-Session-Token is sent on this call.
     */
    override fun fetchPersonalTariffs(request: EMSP1PersonalTariffsRequest)
            : Single<EMSP1PersonalTariffsResponse> =
        emsp1BackendService.fetchPersonalTariffs(
            vinId = credentials.vinId.id,
            headers = createHeaderMap(credentials.authenticationToken),
            body = EMSP1Parser.gson
                .toJsonTree(
                    request,
                    EMSP1PersonalTariffsRequest::class.java
                )
                .asJsonObject

        )

    /**
     * The body is built from the credentials' ciam id and the given provider's providerId.
     */
    override fun fetchResidualVolumes(contentProvider: EMSP1ContentProvider)
            : Single<EMSP1ResidualVolumesResponse> =
        emsp1BackendService.fetchResidualVolumes(
            vinId = credentials.vinId.id,
            headers = createHeaderMap(credentials.authenticationToken, XSessionToken.random),
            body = JsonUtility.jsonObjectFromMap(
                mapOf("ciamId" to credentials.ciamId.id, "providerId" to contentProvider.providerId)
            )
        )

    /**
     * Serialized the same way as the personal-tariffs request, and also sent without an
     * X-Session-Token.
     */
    override fun fetchEstimatedCosts(request: EMSP1EstimatedCostSummaryRequest)
            : Single<EMSP1EstimatedCostsResponse> =
        emsp1BackendService.fetchEstimatedCosts(
            vinId = credentials.vinId.id,
            headers = createHeaderMap(credentials.authenticationToken),
            body = EMSP1Parser.gson
                .toJsonTree(
                    request,
                    EMSP1EstimatedCostSummaryRequest::class.java
                )
                .asJsonObject
        )

    /**
     * Builds a fresh map on every call. A CiamAccess token becomes an Authorization header, and a
     * Keycloak token becomes a "token" header. Any other token type adds no auth header.
     * X-Session-Token is added only when one is passed.
     */
    private fun createHeaderMap(
        ciamAccessToken: AuthenticationToken,
        xSessionToken: XSessionToken? = null
    ): Map<String, String> =
        mutableMapOf<String, String>().apply {
            if (ciamAccessToken is AuthenticationToken.CiamAccess) {
                this["Authorization"] = createAuthHeader(ciamAccessToken)
            } else if (ciamAccessToken is AuthenticationToken.Keycloak) {
                // The Keycloak token is sent as-is, without the Bearer prefix used for CiamAccess.
                this["token"] = ciamAccessToken.token
            }
            if (xSessionToken != null) {
                this["X-Session-Token"] = xSessionToken.id
            }
        }

    /**
     * For a token "abc", this yields "Bearer abc".
     */
    private fun createAuthHeader(ciamAccessToken: AuthenticationToken.CiamAccess): String =
        "Bearer ${ciamAccessToken.token}"

}
