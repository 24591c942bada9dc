/*
 * Wraps the on-street parking web services: spot searches and details, starting and stopping a
 * session, payment permission, history, payable time, transactions and invoices. Each public
 * method builds a header map from the access token, runs a Retrofit call with execute(), which
 * blocks the calling thread until the response arrives, and then returns the body or throws the
 * exception that MBParkingErrorParser builds from the error body. Some bodies are post-processed
 * first. Spot-search, combined-detail and transaction calls share one on-street client, while
 * session and payment calls use a second client built for on-street payment. The only mutable
 * state is the last spot-search call, kept so that a later search or an explicit cancel can abort
 * it.
 */
package com.ixtatia.mmparkinglib.onstreet

import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.onstreet.network.OnStreetPaymentService
import com.ixtatia.mmparkinglib.onstreet.network.OnStreetService
import com.ixtatia.mmparkinglib.onstreet.network.request.StartParkingRequest
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetAllParking
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetPermissionResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpotResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.ParkingInformationResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.PayableGarageInformation
import com.ixtatia.mmparkinglib.shared.network.ParkingClientBuilder
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingErrorParser
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.network.response.ParkingSpotDetailResponse
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mmparkinglib.shared.utils.ParkingType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import com.ixtatia.mmparkinglib.shared.utils.TimeUtils
import com.ixtatia.mmparkinglib.shared.utils.createHeaderMap
import com.ixtatia.mmparkinglib.shared.utils.getLocaleCode
import com.ixtatia.mmparkinglib.shared.utils.getOnStreetPermissionErrorCode
import com.ixtatia.mmparkinglib.shared.utils.getParkingTypeAsString
import com.ixtatia.mmparkinglib.shared.utils.getUpdatedCombinedResponseBody
import com.ixtatia.mmparkinglib.shared.utils.getUpdatedOnStreetResponseBody
import com.ixtatia.mmparkinglib.transaction.ParkingTransactionService
import com.ixtatia.mmparkinglib.transaction.enums.ApplicationName
import com.ixtatia.mmparkinglib.transaction.enums.PaymentStatus
import com.ixtatia.mmparkinglib.transaction.enums.TransactionStatus
import com.ixtatia.mmparkinglib.transaction.enums.TransactionType
import com.ixtatia.mmparkinglib.transaction.request.ParkingInvoiceRequest
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import com.ixtatia.mmparkinglib.transaction.utils.getParkingTransactionRequestValue
import retrofit2.Call
import retrofit2.Response
import java.util.Locale

/**
 * Region and stage choose the client configuration through ParkingClientBuilder, and region is
 * also passed as an argument on every service call.
 */
class OnStreetDataProvider constructor(val region: Region, val stage: Stage) {
    /**
     * A single Retrofit client built for ON_STREET backs both onStreetService and
     * parkingTransactionService, so both services use the same base configuration.
     */
    private val retrofitClientBuilder = ParkingClientBuilder(ParkingType.ON_STREET, region, stage)
        .retrofitClient
    private val onStreetService =
        retrofitClientBuilder.create(OnStreetService::class.java)
    /**
     * Uses its own client built for ON_STREET_PAYMENT, separate from the one that serves spot and
     * transaction calls.
     */
    private val onStreetPaymentService =
        ParkingClientBuilder(ParkingType.ON_STREET_PAYMENT, region, stage)
            .retrofitClient.create(OnStreetPaymentService::class.java)
    private val parkingTransactionService =
        retrofitClientBuilder.create(ParkingTransactionService::class.java)
    /**
     * Holds the most recent bounding-box search call and stays null until the first search.
     * getOnStreetParkingSpots writes it and cancelPreviousOnStreetPoiRequest reads it.
     */
    private var onStreetPoiRequest: Call<OnStreetSpotResponse>? = null

    /**
     * Sends the two corners of the bounding box (top-left, bottom-right) together with the vehicle
     * and user identifiers and the locale parts. The response is then passed through
     * getOnStreetSpotResponse, the same path that the spot-id lookup uses.
     */
    fun getOnStreetParkingSpots(
        request: ParkingBoundingBoxRequest,
        ciamID: String,
        finOrVin: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        language: String = Locale.getDefault().language,
        countryCode: String = Locale.getDefault().country,
        shouldCancelPrevRequest: Boolean = true
    ): OnStreetSpotResponse {
        // With the default of true, each new search aborts the one still pending. The earlier
        // caller's blocking execute() then ends with an exception rather than a result.
        if (shouldCancelPrevRequest) {
            cancelPreviousOnStreetPoiRequest()
        }
        val poiRequest = onStreetService.getOnStreetParkingSpots(
            request.latitudeTopLeft,
            request.longitudeTopLeft,
            request.latitudeBottomRight,
            request.longitudeBottomRight,
            finOrVin,
            ciamID,
            language,
            countryCode,
            createHeaderMap(accessToken),
            region
        )
        // The call is stored before it is executed, so a cancel issued from another thread can
        // reach it while it is still in flight.
        onStreetPoiRequest = poiRequest
        // The local call is executed, so another search replacing the field does not affect it.
        return getOnStreetSpotResponse(poiRequest.execute())
    }

    /**
     * This method helps to cancel the previous request which is in progress.
     *
     */
    fun cancelPreviousOnStreetPoiRequest() {
        // Any exception thrown while cancelling is printed and swallowed, so cancelling never
        // fails the caller. The field is not cleared afterwards, so a repeated cancel targets the
        // same call again.
        try {
            if (onStreetPoiRequest != null) {
                onStreetPoiRequest?.cancel()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Looks up spots by id instead of by area. This call is not stored in onStreetPoiRequest, so
     * neither a new search nor a cancel aborts it.
     */
    fun getOnStreetParkingSpotsWithSpotId(
        spotId: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        language: String = Locale.getDefault().language,
        countryCode: String = Locale.getDefault().country
    ): OnStreetSpotResponse {
        val response = onStreetService.getOnStreetParkingDataWithSpotId(
            createHeaderMap(accessToken),
            spotId,
            language,
            countryCode,
            region
        ).execute()
        return getOnStreetSpotResponse(response)
    }

    fun getParkingSpotDetails(
        garageId: String,
        garageType: ParkingGarageType,
        finOrVin: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        ciamId: String,
        language: String = Locale.getDefault().language,
        countryCode: String = Locale.getDefault().country,
        locale: String = Locale.getDefault().getLocaleCode()
    ): ParkingSpotDetailResponse {
        // The garage type enum is converted to its request string, and the composite locale is
        // sent alongside the separate language and country values.
        val response = onStreetService.getCombinedParkingSpotDetails(
            createHeaderMap(accessToken),
            garageId,
            garageType.getParkingTypeAsString(),
            language,
            countryCode,
            locale,
            finOrVin,
            ciamId,
            region
        ).execute()
        // A failed status or an empty body is turned into the parsed error, and no post-processing
        // runs.
        if (!response.isSuccessful || null == response.body()) {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
        // Post-processing can still yield null. In that case the parser receives the error body of
        // a successful response, which Retrofit leaves null.
        return getUpdatedCombinedResponseBody(response.body()) ?: throw MBParkingErrorParser.getParkingException(response.errorBody())
    }

    /**
     * Starts an on-street session. When performPermissionCheck is true, it first asks for payment
     * permission and attaches that result to the returned session information.
     */
    fun getOnStreetStartParking(
        vinOrFin: String,
        ciamID: String,
        market: String,
        currentCountryCode: String = Locale.getDefault().country,
        startParking: StartParkingRequest,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        performPermissionCheck: Boolean = false,
        locale: String = Locale.getDefault().getLocaleCode()
    ): ParkingInformationResponse {
        var onStreetPaymentPermissionResponse: OnStreetPermissionResponse? = null
        // The permission request runs before the start request. If it throws, either a parsed HTTP
        // error or a permission cause, the start request is never sent.
        if (performPermissionCheck) {
            onStreetPaymentPermissionResponse = getOnStreetPaymentPermissionDetails(
                ciamID,
                vinOrFin,
                market,
                currentCountryCode,
                locale,
                authorization,
                accessToken
            )
        }
        val startOnStreetResponse = onStreetPaymentService.startOnStreetParking(
            createHeaderMap(accessToken),
            vinOrFin,
            ciamID,
            locale,
            market,
            currentCountryCode,
            region,
            startParking
        ).execute()
        // Only a successful response with a body reaches post-processing. Every other case throws
        // the parsed error.
        return if (startOnStreetResponse.isSuccessful && null != startOnStreetResponse.body()) {
            getStartOnStreetResponseWithPermissionDetail(
                startOnStreetResponse.body(),
                onStreetPaymentPermissionResponse
            ) ?: throw MBParkingErrorParser.getParkingException(startOnStreetResponse.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(startOnStreetResponse.errorBody())
        }
    }

    /**
     * Attaches the permission result to the response object in place, which is null when the check
     * was skipped. It then applies the same local-time and garage-type update as the stop and
     * active-details calls.
     */
    private fun getStartOnStreetResponseWithPermissionDetail(
        parkingInformationResponse: ParkingInformationResponse?,
        onStreetPaymentPermissionResponse: OnStreetPermissionResponse?
    ): ParkingInformationResponse? {
        parkingInformationResponse?.setOnStreetPermissionResponse(onStreetPaymentPermissionResponse)
        return getLocalTimeUpdatedResponse(parkingInformationResponse)
    }

    /**
     * Ends the running session for the vehicle and returns the updated session information after
     * the local-time update.
     */
    fun getOnStreetStopParking(
        vinOrFin: String,
        ciamID: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")
    ): ParkingInformationResponse {
        val stopParkingRequestResponse =
            onStreetPaymentService.stopOnstreetParking(createHeaderMap(accessToken), vinOrFin, ciamID, region).execute()
        return if (stopParkingRequestResponse.isSuccessful && null != stopParkingRequestResponse.body()) {
            getLocalTimeUpdatedResponse(stopParkingRequestResponse.body())
                ?: throw MBParkingErrorParser.getParkingException(stopParkingRequestResponse.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(stopParkingRequestResponse.errorBody())
        }
    }

    /**
     * Mutates the given object and returns that same instance. A null input passes straight
     * through as null, and each caller turns that null into an exception.
     */
    private fun getLocalTimeUpdatedResponse(parkingInformationResponse: ParkingInformationResponse?): ParkingInformationResponse? {
        parkingInformationResponse?.updateLocalTimeStamps()
        parkingInformationResponse?.updateParkingGarageType()
        return parkingInformationResponse
    }

    /**
     * Note the argument order in the service call: country code and locale are sent before market,
     * unlike this method's own parameter order.
     */
    fun getOnStreetPaymentPermissionDetails(
        ciamID: String,
        vinOrFin: String,
        market: String,
        currentCountryCode: String,
        locale: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")
    ): OnStreetPermissionResponse {
        val permissionResponse = onStreetPaymentService.getOnStreetPaymentPermissionDetails(
            createHeaderMap(accessToken),
            ciamID,
            vinOrFin,
            currentCountryCode,
            locale,
            market,
            region
        ).execute()
        return if (permissionResponse.isSuccessful && null != permissionResponse.body()) {
            val permissionData = permissionResponse.body()
            // A successful HTTP response can still carry a denial in its causes, so the body is
            // checked before it is returned.
            checkAndThrowOnStreetPermissionError(permissionData) ?: throw MBParkingErrorParser.getParkingException(permissionResponse.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(permissionResponse.errorBody())
        }
    }

    /**
     * Only the first entry of causes is used. It is mapped to a parking error code, the response's
     * url is copied when present, and the error is then thrown. For example, with causes [A, B]
     * the thrown code comes from A alone. A null or empty causes list returns the response
     * unchanged.
     */
    private fun checkAndThrowOnStreetPermissionError(onStreetPermission: OnStreetPermissionResponse?): OnStreetPermissionResponse? {
        val onStreetPermissionError = MBParkingKitError()
        val statusCode = onStreetPermission?.causes?.firstOrNull()
        statusCode?.let {
            onStreetPermissionError.parkingErrorCode = it.getOnStreetPermissionErrorCode()
            if (onStreetPermission?.url != null) {
                onStreetPermissionError.url = onStreetPermission?.url
            }
            throw onStreetPermissionError
        }
        return onStreetPermission
    }

    /**
     * Returns the complete on-street parking history for the vehicle and user without any
     * post-processing.
     */
    fun getOnStreetParkingAllHistoryList(
        vinOrFin: String,
        ciamID: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")
    ): OnStreetAllParking {
        val allHistoryListResponse =
            onStreetPaymentService.getOnStreetAllParkingHistoryList(createHeaderMap(accessToken), vinOrFin, ciamID, region).execute()
        return if (allHistoryListResponse.isSuccessful && null != allHistoryListResponse.body()) {
            val historyList = allHistoryListResponse.body()
            historyList ?: throw MBParkingErrorParser.getParkingException(allHistoryListResponse.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(allHistoryListResponse.errorBody())
        }
    }

    /**
     * The service takes ciamID before vinOrFin here, the reverse of the stop and history calls.
     * The body gets the same local-time update as a started session.
     */
    fun getActiveOnStreetParkingDetails(
        ciamID: String,
        vinOrFin: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess("")
    ): ParkingInformationResponse {
        val activeParkingDetailsResponse = onStreetPaymentService.getActiveOnStreetParkingDetails(createHeaderMap(accessToken), ciamID, vinOrFin, region).execute()
        return if (activeParkingDetailsResponse.isSuccessful && null != activeParkingDetailsResponse.body()) {
            getLocalTimeUpdatedResponse(activeParkingDetailsResponse.body())
                ?: throw MBParkingErrorParser.getParkingException(activeParkingDetailsResponse.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(activeParkingDetailsResponse.errorBody())
        }
    }

    /**
     * Adds the zone ID from TimeUtils.getZoneID() to the request, next to the location and locale,
     * and returns the payable-time body as received.
     */
    fun getOnStreetGaragePayableTime(
        ciamID: String,
        vinOrFin: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        locale: String = Locale.getDefault().getLocaleCode(),
        locationID: String
    ): PayableGarageInformation {
        val payableTimingResponse =
            onStreetPaymentService.getOnStreetGaragePayableTime(
                createHeaderMap(accessToken),
                ciamID,
                vinOrFin,
                region,
                locale,
                locationID,
                TimeUtils.getZoneID()
            ).execute()
        return if (payableTimingResponse.isSuccessful && null != payableTimingResponse.body()) {
            payableTimingResponse.body() ?: throw MBParkingErrorParser.getParkingException(payableTimingResponse.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(payableTimingResponse.errorBody())
        }
    }

    /**
     * The default currentDateTime is computed in UTC each time the method is called, not once when
     * the class is created.
     */
    fun getParkingOnGoingTransactionDetails(
        ciamID: String,
        vinOrFin: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        currentDateTime: String = TimeUtils.getCurrentDateTimeInUtc()
    ): ParkingTransactions {
        val onGoingParkingTransactionResponse =
            parkingTransactionService.getParkingOnGoingTransactionDetails(createHeaderMap(accessToken), ciamID, vinOrFin, region, currentDateTime).execute()
        return if (onGoingParkingTransactionResponse.isSuccessful && null != onGoingParkingTransactionResponse.body()) {
            onGoingParkingTransactionResponse.body()
                ?: throw MBParkingErrorParser.getParkingException(onGoingParkingTransactionResponse.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(onGoingParkingTransactionResponse.errorBody())
        }
    }

    /**
     * Each filter list is converted with getParkingTransactionRequestValue before it is sent.
     */
    fun getParkingAllTransactionDetails(
        ciamID: String,
        vinOrFin: String,
        transactionType: List<TransactionType>,
        transactionStatus: List<TransactionStatus>,
        applicationName: List<ApplicationName>,
        paymentStatus: List<PaymentStatus>,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = AuthenticationTokenEnum.CiamAccess(""),
        currentDateTime: String = TimeUtils.getCurrentDateTimeInUtc(),
        acceptLanguage: String = Locale.getDefault().getLocaleCode()
    ): ParkingTransactionResponse {
        // Payment status is passed before application name here, which differs from the order of
        // this method's parameters, so positions must match the service signature.
        val parkingTransactionResponse =
            parkingTransactionService.getParkingAllTransactionDetails(
                createHeaderMap(accessToken),
                ciamID,
                vinOrFin,
                region,
                currentDateTime,
                getParkingTransactionRequestValue(transactionType),
                getParkingTransactionRequestValue(transactionStatus),
                getParkingTransactionRequestValue(paymentStatus),
                getParkingTransactionRequestValue(applicationName),
                acceptLanguage
            ).execute()
        return if (parkingTransactionResponse.isSuccessful && null != parkingTransactionResponse.body()) {
            parkingTransactionResponse.body() ?: throw MBParkingErrorParser.getParkingException(parkingTransactionResponse.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(parkingTransactionResponse.errorBody())
        }
    }

    /**
     * Unlike the other calls, this one sends no token header map and relies only on the request
     * object. The invoice comes back as a String body.
     */
    fun getParkingInvoice(invoiceRequest: ParkingInvoiceRequest): String {
        val parkingInvoiceResponse =
            parkingTransactionService.getParkingInvoice(invoiceRequest).execute()
        return if (parkingInvoiceResponse.isSuccessful && null != parkingInvoiceResponse.body()) {
            parkingInvoiceResponse.body() ?: throw MBParkingErrorParser.getParkingException(parkingInvoiceResponse.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(parkingInvoiceResponse.errorBody())
        }
    }

    /**
     * Shared by both spot lookups: a success with a body goes through
     * getUpdatedOnStreetResponseBody, and a null result from that function, a failed status or an
     * empty body each throw the parsed error.
     */
    private fun getOnStreetSpotResponse(spotResponse: Response<OnStreetSpotResponse>): OnStreetSpotResponse {
        if (spotResponse.isSuccessful && null != spotResponse.body()) {
            val onStreetSpots = spotResponse.body()
            return getUpdatedOnStreetResponseBody(onStreetSpots) ?: throw MBParkingErrorParser.getParkingException(spotResponse.errorBody())
        } else {
            throw MBParkingErrorParser.getParkingException(spotResponse.errorBody())
        }
    }
}
