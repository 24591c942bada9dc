/*
 * Implements the MIC user-specific charging station API over Retrofit, with RxJava2 Singles as
 * results. Every call sends the CIAM and VIN ids from the credentials together with a header map
 * built at call time from the current token. Add and update build the same JSON body through
 * generateUserSpecificChargingStationRequestBody. Add and fetch emit whatever the service parses.
 * Update and delete receive a raw response instead: a 2xx status maps to a Successful marker, and
 * any other status fails the Single with HttpException. Injecting a service skips building the
 * Retrofit client entirely.
 */
package com.rallerio.mmcharge.backend.emsp2mic

import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.rallerio.mmcharge.backend.AuthenticationToken
import com.rallerio.mmcharge.backend.emsp2mic.MicApiConstants.CommonApi.headerAuthorization
import com.rallerio.mmcharge.backend.emsp2mic.MicApiConstants.CommonApi.headerToken
import com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation.generateUserSpecificChargingStationRequestBody
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicDeleteUserSpecificStation
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUpdateUserSpecificStation
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificAddress
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificChargingStation
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificLocalizedText
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificVisibilityStatusType
import com.rallerio.mmcharge.backend.emspshared.model.EMSPConnectorType
import com.rallerio.mmcharge.backend.emspshared.model.EMSPGeoLocation
import com.rallerio.mmcharge.backend.network.OkHttpClient
import io.reactivex.Single
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The service initialiser runs during construction. When no service is injected, Retrofit
 * validates baseUrlString at that point, and a URL without a trailing '/' makes the constructor
 * throw.
 */
@Suppress("unused")
class MicBackend(
    private val baseUrlString: String,
    private val credentials: MicBackendCredentials,
    service: MicBackendService? = null
) : MicBackendProtocol {
    /**
     * Generates an instance of MicBackendService using default
     * parameter if no overriding service is found.
     * Make sure that baseUrl does end with a '/' char
     *
     * @see OkHttpClient.createClient
     */
    private val micBackendService: MicBackendService = service ?: Retrofit.Builder()
        .baseUrl(baseUrlString)
        .addConverterFactory(GsonConverterFactory.create(MicParser.gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(OkHttpClient.createClient())
        .build()
        .create(MicBackendService::class.java)

    /**
     * Only address may be null; every other field is required to build the request body.
     */
    override fun addUserSpecificChargingStation(
        address: MicUserSpecificAddress?,
        geoLocation: EMSPGeoLocation,
        name: List<MicUserSpecificLocalizedText>,
        maxConnectorPowerLevel: Int,
        connectorType: EMSPConnectorType,
        visibility: MicUserSpecificVisibilityStatusType
    ): Single<MicUserSpecificChargingStation> {
        val body: JsonObject =
            generateUserSpecificChargingStationRequestBody(
                address,
                geoLocation,
                name,
                maxConnectorPowerLevel,
                connectorType,
                visibility
            )

        // Headers are produced by createHeaderMap on every call rather than cached, so each
        // request reads credentials.authenticationToken afresh.
        return micBackendService.addUserSpecificChargingStation(
            this.credentials.ciamId.id,
            this.credentials.vinId.id,
            this.createHeaderMap(),
            body
        )
    }

    /**
     * Forwards only the ids and headers; no mapping is applied to the emitted list, so an empty
     * list passes through unchanged.
     */
    override fun fetchUserSpecificChargingStations(): Single<List<MicUserSpecificChargingStation>> {
        return micBackendService.fetchUserSpecificChargingStations(
            this.credentials.ciamId.id,
            this.credentials.vinId.id,
            this.createHeaderMap()
        )
    }

    override fun updateUserSpecificChargingStation(
        chargingStationId: String,
        address: MicUserSpecificAddress?,
        geoLocation: EMSPGeoLocation,
        name: List<MicUserSpecificLocalizedText>,
        maxConnectorPowerLevel: Int,
        connectorType: EMSPConnectorType,
        visibility: MicUserSpecificVisibilityStatusType
    ): Single<MicUpdateUserSpecificStation> {
        val body: JsonObject =
            generateUserSpecificChargingStationRequestBody(
                address,
                geoLocation,
                name,
                maxConnectorPowerLevel,
                connectorType,
                visibility
            )

        // Unlike add, the service returns a raw response here, so success is checked by hand; the
        // response body is never read.
        return micBackendService.updateUserSpecificChargingStation(
            this.credentials.ciamId.id,
            this.credentials.vinId.id,
            this.createHeaderMap(),
            chargingStationId,
            body,
        ).map {
            val micUpdateUserSpecificChargeStation: MicUpdateUserSpecificStation

            // For example, a 204 status yields Successful, while a 404 status reaches the else
            // branch.
            if (it.isSuccessful) {
                micUpdateUserSpecificChargeStation = MicUpdateUserSpecificStation.Successful
            } else {
                // Throwing inside map turns the Single into an error that carries the failed
                // response, so subscribers get it through onError rather than as a value.
                throw HttpException(it)
            }

            return@map micUpdateUserSpecificChargeStation
        }
    }

    /**
     * Has the same shape as update but sends no body; the station id is the only extra argument.
     */
    override fun deleteUserSpecificChargingStation(chargingStationId: String): Single<MicDeleteUserSpecificStation> {
        return micBackendService.deleteUserSpecificChargingStation(
            this.credentials.ciamId.id,
            this.credentials.vinId.id,
            this.createHeaderMap(),
            chargingStationId
        ).map {
            val updateUserSpecificChargeStation: MicDeleteUserSpecificStation

            if (it.isSuccessful) {
                updateUserSpecificChargeStation = MicDeleteUserSpecificStation.Successful
            } else {
                // Any non-2xx status fails the Single with HttpException, as in update.
                throw HttpException(it)
            }

            return@map updateUserSpecificChargeStation
        }
    }

    /**
     * Produces at most one header: Authorization with a Bearer prefix for CIAM tokens, or token
     * with the raw value for Keycloak tokens.
     */
    private fun createHeaderMap(): Map<String, String> {
        val headerMap: MutableMap<String, String> = mutableMapOf()

        when (val authenticationToken = this.credentials.authenticationToken) {
            is AuthenticationToken.CiamAccess -> headerMap[headerAuthorization] =
                createAuthHeader(authenticationToken)
            is AuthenticationToken.Keycloak -> headerMap[headerToken] = authenticationToken.token
        }
        return headerMap
    }

    private fun createAuthHeader(authenticationToken: AuthenticationToken.CiamAccess): String {
        // For a token value abc, the header value becomes "Bearer abc".
        return "Bearer ${authenticationToken.token}"
    }
}
