/*
 * Adapts the parking library's off-street, on-street and real-time providers to the ParkingApi
 * interface and converts their responses into domain types with convertTo. Every operation first
 * awaits refreshTokenSync, which suspends until MBIngressKit's refresh callback supplies a token
 * or null, then wraps that token with getAuthenticationType and calls one provider. A missing
 * token or an empty response is handled in three ways: the POI fetches return an empty list,
 * real-time polling is skipped, and the other calls throw, some of them inside a resultOf block.
 * The three providers are created lazily, and the real-time provider is shared by the start and
 * stop polling calls.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import android.accounts.NetworkErrorException
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbingresskit.common.authentication.AuthenticationType
import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.offstreet.OffStreetDataProvider
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateBookingRequest
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateQuoteRequest
import com.ixtatia.mmparkinglib.onstreet.OnStreetDataProvider
import com.ixtatia.mmparkinglib.onstreet.network.request.StartParkingRequest
import com.ixtatia.mmparkinglib.onstreet.network.response.ParkingInformationResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.PayableGarageInformation
import com.ixtatia.mmparkinglib.realtime.RealTimeParkingDataProvider
import com.ixtatia.mmparkinglib.realtime.interfaces.RealTimeParkingDataNotifier
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.domain.AVPTransactionResponse
import com.ixtatia.ris.enterprise.mymap.domain.ParkingBookingPrerequisiteResult
import com.ixtatia.ris.enterprise.mymap.domain.ParkingGaragePayableTime
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingQuote
import com.ixtatia.ris.enterprise.mymap.domain.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.domain.convertTo
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.convertToParkingBackendRegion
import com.ixtatia.ris.enterprise.mymap.features.parking.convertToParkingBackendStage
import com.ixtatia.ris.enterprise.mymap.features.parking.convertToParkingBounding
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ParkingRepository : ParkingApi, ViewModelScope {

    /**
     * Region and stage are read from MBAppFamily only on first access, so this provider keeps
     * those values even if the selection later changes.
     */
    private val offStreetParkingService: OffStreetDataProvider by lazy {
        OffStreetDataProvider(
            MBAppFamily.selectedRegion().convertToParkingBackendRegion(),
            MBAppFamily.selectedStage().convertToParkingBackendStage()
        )
    }

    private val onStreetParkingService: OnStreetDataProvider by lazy {
        OnStreetDataProvider(
            MBAppFamily.selectedRegion().convertToParkingBackendRegion(),
            MBAppFamily.selectedStage().convertToParkingBackendStage()
        )
    }

    /**
     * fetchRealTimeParkingPois and stopRealTimeParkingPolling use this same instance, so
     * cancelling acts on the provider that started the polling.
     */
    private val realTimeParkingDataProvider: RealTimeParkingDataProvider by lazy {
        RealTimeParkingDataProvider(
            MBAppFamily.selectedRegion().convertToParkingBackendRegion(),
            MBAppFamily.selectedStage().convertToParkingBackendStage()
        )
    }

    /**
     * With no token this returns an empty list instead of throwing, so callers cannot tell a
     * failed refresh from an area with no spots.
     */
    override suspend fun fetchOffStreetParkingPois(boundingBox: BoundingBox, vinId: String, ciam: String?): List<ParkingPoint> {
        val poiList = mutableListOf<ParkingPoint>()
        refreshTokenSync()?.let { token ->
            val response = offStreetParkingService.getOffStreetParkingSpots(
                request = boundingBox.convertToParkingBounding(),
                vinOrFin = vinId,
                ciamId = ciam.orEmpty(),
                accessToken = getAuthenticationType(token)
            )
            // A null spot list gives an empty result, and null entries are dropped one by one, so
            // three entries with one null give two points.
            response.offStreetSpots?.forEach { poiItem ->
                poiItem?.let {
                    poiList.add(it.convertTo())
                }
            }
        }

        return poiList
    }

    /**
     * Null ciam is sent as an empty string, the same as in every other call here.
     */
    override suspend fun createOffStreetQuote(
        spotId: String,
        arrivalDate: Date,
        departureDate: Date,
        avpEnabled: Boolean,
        vinId: String,
        ciam: String?
    ): Result<ParkingQuote> =
        resultOf {
            // The exception is thrown inside the resultOf block, and no quote request is sent
            // without a token.
            val quoteToken = refreshTokenSync() ?: throw Exception("Failed to refresh Token")
            val quoteResponse = offStreetParkingService.createOffStreetParkingQuote(
                ciamId = ciam.orEmpty(),
                vin = vinId,
                quoteReference = CreateQuoteRequest(
                    garage_id = spotId,
                    startTimeDate = arrivalDate,
                    stopTimeDate = departureDate,
                    avpEnabled = avpEnabled
                ),
                accessToken = getAuthenticationType(quoteToken)
            )
            quoteResponse.convertTo()
        }

    /**
     * Returns the converted result only when there is a token, a non-null response and a non-null
     * conversion; any other case falls through to the throw below.
     */
    override suspend fun checkBookingPreRequesites(vinId: String, garageId: String, ciam: String?): ParkingBookingPrerequisiteResult {
        refreshTokenSync()?.let { token ->
            val bookingPreCheckResponse = offStreetParkingService.checkBookingPreRequisites(
                vin = vinId,
                ciamId = ciam.orEmpty(),
                garageId = garageId,
                accessToken = getAuthenticationType(token),
                acceptLanguage = Locale.getDefault().language
            )
            bookingPreCheckResponse?.convertTo()?.let {
                return@checkBookingPreRequesites it
            }
        }
        // This one exception covers all three failures above: no token, a null response and a null
        // conversion.
        throw NetworkErrorException("request failed")
    }

    /**
     * spotId is parsed with toInt after the token refresh, so a non-numeric id such as "A12"
     * throws NumberFormatException, and no booking request is sent. The provider's response is
     * discarded, so success is known only from the absence of an exception.
     */
    override suspend fun requestBooking(
        isAvpBooking: Boolean,
        quote: ParkingQuote,
        spotId: String,
        arrivalDate: Date,
        departureDate: Date,
        vinId: String,
        ciam: String?
    ) {
        // With no token this throws NetworkErrorException before any booking request is sent.
        (refreshTokenSync() ?: throw NetworkErrorException("Failed to refresh Token")).let { token ->
            offStreetParkingService.createBookingForOffStreet(
                vin = vinId,
                ciamId = ciam.orEmpty(),
                createBooking = CreateBookingRequest(
                    garageId = spotId.toInt(),
                    startDate = arrivalDate,
                    stopDate = departureDate,
                    isAvpBooking = isAvpBooking,
                    quoteReference = quote.quoteReference,
                    currency = quote.currency,
                    price = quote.price,
                    priceText = quote.priceText
                ),
                accessToken = getAuthenticationType(token)
            )
        }
    }

    /**
     * The market is the device locale's country code, for example "DE" for de_DE, and it is an
     * empty string when the locale has no country.
     */
    override suspend fun startOnstreetParking(
        spotId: String,
        vinId: String,
        ciam: String?
    ): Result<StreetParkingPayment> {
        return resultOf {
            val token = refreshTokenSync() ?: throw Exception("Failed to refresh Token")
            onStreetParkingService.getOnStreetStartParking(
                vinOrFin = vinId,
                ciamID = ciam.orEmpty(),
                market = Locale.getDefault().country,
                startParking = StartParkingRequest(
                    locationId = spotId
                ),
                accessToken = getAuthenticationType(token)
            ).convertTo()
        }
    }

    /**
     * Takes no spot id, so the provider is told only the vehicle and user for the session to stop.
     */
    override suspend fun stopOnstreetParking(vinId: String, ciam: String?): Result<StreetParkingPayment> {
        return resultOf {
            val token = refreshTokenSync() ?: throw Exception("Failed to refresh Token")
            onStreetParkingService.getOnStreetStopParking(
                vinOrFin = vinId,
                ciamID = ciam.orEmpty(),
                accessToken = getAuthenticationType(token)
            ).convertTo()
        }
    }

    /**
     * Unlike the off-street fetch, vinId may be null here and is sent as an empty string.
     */
    override suspend fun fetchOnStreetParkingPois(boundingBox: BoundingBox, vinId: String?, ciam: String?): List<ParkingPoint> {
        val poiList = mutableListOf<ParkingPoint>()
        refreshTokenSync()?.let { token ->
            val response = onStreetParkingService.getOnStreetParkingSpots(
                request = boundingBox.convertToParkingBounding(),
                finOrVin = vinId.orEmpty(),
                ciamID = ciam.orEmpty(),
                language = Locale.getDefault().language,
                accessToken = getAuthenticationType(token)
            )
            response.onStreetSpots?.forEach { poiItem ->
                poiItem?.let {
                    poiList.add(it.convertTo())
                }
            }
        }
        return poiList
    }

    /**
     * Reads the same endpoint as checkOnGoingParkingStatus but wraps the result in a Result
     * instead of throwing on a null response.
     */
    override suspend fun fetchActiveParkingSessions(vinId: String, ciam: String?): Result<StreetParkingPayment> =
        resultOf {
            val activeTokenResult =
                refreshTokenSync() ?: throw NetworkErrorException("Failed to refresh Token")
            onStreetParkingService.getActiveOnStreetParkingDetails(
                vinOrFin = vinId,
                ciamID = ciam.orEmpty(),
                accessToken = getAuthenticationType(activeTokenResult)
            ).convertTo()
        }

    /**
     * spotId, parkingType and vinId are passed by position, so their order must match the
     * provider's parameter order.
     */
    override suspend fun fetchOnStreetParkingDetailsFromLocationId(
        vinId: String,
        ciam: String?,
        spotId: String,
        parkingType: ParkingGarageType
    ): Result<ParkingPoint> =
        resultOf {
            val activeTokenResult =
                refreshTokenSync() ?: throw NetworkErrorException("Failed to refresh Token")
            onStreetParkingService.getParkingSpotDetails(
                spotId,
                parkingType,
                vinId,
                accessToken = getAuthenticationType(activeTokenResult),
                ciamId = ciam.orEmpty()
            ).convertTo()
                ?: throw NetworkErrorException("Null response")
        }

    /**
     * KEYCLOAK tokens are sent as their plain JWT string, and every other authentication type
     * falls back to the CIAM access token.
     */
    private fun getAuthenticationType(token: Token) = if (token.authenticationType == AuthenticationType.KEYCLOAK) {
        AuthenticationTokenEnum.Keycloak(token.jwtToken.getPlainToken())
    } else {
        AuthenticationTokenEnum.CiamAccess(token.accessToken)
    }

    companion object {
        /**
         * 60000 ms means the real-time data is requested once per minute while polling runs.
         */
        const val REALTIME_POLLING_DELAY_MILLISECONDS = 60000L
    }

    /**
     * With no token the polling is never started and the listener receives nothing, with no
     * exception to report it.
     */
    override suspend fun fetchRealTimeParkingPois(boundingBox: BoundingBox, vinId: String, listener: RealTimeParkingDataNotifier) {
        refreshTokenSync()?.let { token ->
            realTimeParkingDataProvider.startRealTimeParkingPolling(
                request = boundingBox.convertToParkingBounding(),
                realTimeParkingDataNotifier = listener,
                vin = vinId,
                accessToken = getAuthenticationType(token),
                locale = Locale.getDefault().language,
                pollingDelay = REALTIME_POLLING_DELAY_MILLISECONDS
            )
        }
    }

    /**
     * If polling was never started, this call still creates the lazy provider before cancelling.
     */
    override fun stopRealTimeParkingPolling() {
        realTimeParkingDataProvider.cancelRealTimeParkingPolling()
    }


    /**
     * Throws when there is no token, no active-session response or a null conversion, so callers
     * must handle the exception to mean "no session" as well as "failed".
     */
    override suspend fun checkOnGoingParkingStatus(vinId: String, ciam: String?): StreetParkingPayment {
        refreshTokenSync()?.let { token ->
            val response: ParkingInformationResponse? = onStreetParkingService.getActiveOnStreetParkingDetails(
                vinOrFin = vinId,
                ciamID = ciam.orEmpty(),
                accessToken = getAuthenticationType(token)
            )

            response?.convertTo()?.let {
                return@checkOnGoingParkingStatus it
            }
        }
        throw NetworkErrorException("request failed")
    }

    /**
     * Uses the off-street provider, with the same rule: return on a non-null conversion, otherwise
     * fall through to the throw.
     */
    override suspend fun getAvpTransactionDetails(vinId: String, ciam: String?): AVPTransactionResponse {
        refreshTokenSync()?.let { token ->
            val response: ParkingTransactionResponse? = offStreetParkingService.getAvpTransactionDetails(
                ciamID = ciam.orEmpty(),
                vinOrFin = vinId,
                accessToken = getAuthenticationType(token)
            )
            response?.convertTo()?.let {
                return@getAvpTransactionDetails it
            }
        }
        throw NetworkErrorException("request failed")
    }

    /**
     * spotId is sent as the location id, and every failure path ends in the same
     * NetworkErrorException below.
     */
    override suspend fun getOnStreetPayableTime(spotId: String, vinId: String, ciam: String?): ParkingGaragePayableTime {
        refreshTokenSync()?.let { token ->
            val response: PayableGarageInformation? = onStreetParkingService.getOnStreetGaragePayableTime(
                accessToken = getAuthenticationType(token),
                vinOrFin = vinId,
                ciamID = ciam.orEmpty(),
                locationID = spotId
            )
            response?.convertTo()?.let {
                return@getOnStreetPayableTime it
            }
        }
        throw NetworkErrorException("request failed")
    }

    /**
     * Refreshes the token if required and resumes with it, or with null if none is available.
     */
    private suspend fun refreshTokenSync() = suspendCoroutine<Token?> { continuation ->
        MBIngressKit.refreshTokenIfRequired()
            .onAlways { _, token, _ ->
                continuation.resume(token)
            }
    }
}
