/*
 * Wraps the off-street parking and parking-transaction REST endpoints behind blocking methods that
 * either return a response body or throw. One Retrofit client, built for the off-street parking
 * type, region and stage, backs both service interfaces. Most methods build a header map from the
 * access token and execute their call synchronously on the caller's thread. An unsuccessful
 * response or a missing body becomes an exception from MBParkingErrorParser. In the MOCK stage
 * only some methods return canned data from OffStreetMockDataProvider. The only mutable state is
 * the last spot-search call, kept so that a later search can cancel it.
 */
package com.ixtatia.mmparkinglib.offstreet

import com.ixtatia.mmparkinglib.AuthenticationTokenEnum
import com.ixtatia.mmparkinglib.offstreet.network.OffStreetService
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateBookingRequest
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateQuoteRequest
import com.ixtatia.mmparkinglib.offstreet.network.response.CancelBookingResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CheckBookingPrerequisitesResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateBookingResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpotResponse
import com.ixtatia.mmparkinglib.shared.network.ParkingClientBuilder
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingErrorParser
import com.ixtatia.mmparkinglib.shared.network.errorhandler.MBParkingKitError
import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mmparkinglib.shared.utils.ParkingType
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.shared.utils.Stage
import com.ixtatia.mmparkinglib.shared.utils.TimeUtils
import com.ixtatia.mmparkinglib.shared.utils.createHeaderMap
import com.ixtatia.mmparkinglib.shared.utils.getUpdatedOffStreetResponseBody
import com.ixtatia.mmparkinglib.shared.utils.getLocaleCode
import com.ixtatia.mmparkinglib.transaction.ParkingTransactionService
import com.ixtatia.mmparkinglib.transaction.enums.ApplicationName
import com.ixtatia.mmparkinglib.transaction.enums.PaymentStatus
import com.ixtatia.mmparkinglib.transaction.enums.TransactionStatus
import com.ixtatia.mmparkinglib.transaction.enums.TransactionType
import com.ixtatia.mmparkinglib.transaction.request.ParkingInvoiceRequest
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import com.ixtatia.mmparkinglib.transaction.utils.getParkingTransactionBody
import com.ixtatia.mmparkinglib.transaction.utils.getParkingTransactionRequestValue
import retrofit2.Call
import java.util.Locale

/**
 * Region and stage are fixed per instance: stage picks the mock or network path, and region is
 * also sent with every off-street and transaction-listing request.
 */
class OffStreetDataProvider(val region: Region, val stage: Stage) {

    /**
     * Both services below are created from this single client, so they share whatever
     * configuration ParkingClientBuilder derives from OFF_STREET, region and stage.
     */
    private val retrofitClientBuilder = ParkingClientBuilder(
        ParkingType.OFF_STREET,
        region,
        stage
    ).retrofitClient

    private val offStreetService = retrofitClientBuilder.create(
        OffStreetService::class.java
    )

    /**
     * The most recent spot-search call. It stays null until the first non-mock search and is
     * overwritten by each later search, never cleared.
     */
    private var offStreetPoiRequest: Call<OffStreetSpotResponse>? = null

    private val parkingTransactionService = retrofitClientBuilder.create(
        ParkingTransactionService::class.java
    )

    /**
     * Created eagerly for every stage, although only the MOCK branches read it.
     */
    private var mockDataProvider: OffStreetMockDataProvider = OffStreetMockDataProvider()

    /**
     * Cancels the stored spot-search call, if there is one. Any exception from cancel() is printed
     * and swallowed, so starting a new search never fails here.
     */
    fun cancelPreviousOffStreetPoiRequest() {
        try {
            offStreetPoiRequest?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Searches a bounding box given by its top-left and bottom-right corners, for one vehicle and
     * user. The result passes through getUpdatedOffStreetResponseBody before it is returned. A
     * null result from that step is thrown as an error, not returned.
     */
    fun getOffStreetParkingSpots(
        request: ParkingBoundingBoxRequest,
        vinOrFin: String,
        ciamId: String,
        shouldCancelPrevRequest: Boolean = true,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = com.ixtatia.mmparkinglib.AuthenticationTokenEnum.CiamAccess(
            ""
        ),
        language: String = Locale.getDefault().language,
        countryCode: String = Locale.getDefault().country
    ): OffStreetSpotResponse {
        // Canned data goes through the same getUpdatedOffStreetResponseBody post-processing as
        // live data. A null from either step throws a bare MBParkingKitError instead of a parsed
        // error.
        if (stage == Stage.MOCK) {
            val cannedResponse =
                mockDataProvider.getMockedOffStreetParkingSpots() ?: throw MBParkingKitError()
            return getUpdatedOffStreetResponseBody(cannedResponse)
                ?: throw MBParkingKitError()
        } else {
            // With the default true, two overlapping searches do not both complete: the second
            // cancels the first while the first may still be blocked in execute(). Pass false when
            // concurrent searches must both finish.
            if (shouldCancelPrevRequest) {
                cancelPreviousOffStreetPoiRequest()
            }
            val offStreetCall = offStreetService.getOffStreetParkingSpots(
                createHeaderMap(accessToken),
                request.latitudeTopLeft,
                request.longitudeTopLeft,
                request.latitudeBottomRight,
                request.longitudeBottomRight,
                vinOrFin,
                ciamId,
                region,
                language,
                countryCode
            )
            // The call is stored before it is executed, so another thread calling
            // cancelPreviousOffStreetPoiRequest can abort it while it blocks.
            offStreetPoiRequest = offStreetCall
            // The call created just above is executed here, not whatever the field holds now;
            // execute() blocks the calling thread until the response
            // arrives.
            val response =
                offStreetCall.execute()
            // Success needs both a 2xx status and a non-null body. If post-processing then yields
            // null, the error is built from errorBody(), which Retrofit leaves null on a
            // successful response, so the parser receives no error payload.
            return if (response.isSuccessful && response.body() != null) {
                getUpdatedOffStreetResponseBody(response.body()) ?: throw MBParkingErrorParser.getParkingException(
                    response.errorBody()
                )
            } else {
                throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
        }
    }

    /**
     * Books a garage for a prepared quote. The request must carry the pricing fields returned by a
     * quote before any call is made.
     */
    fun createBookingForOffStreet(
        ciamId: String,
        vin: String,
        createBooking: CreateBookingRequest,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = com.ixtatia.mmparkinglib.AuthenticationTokenEnum.CiamAccess(
            ""
        ),
        acceptLanguage: String = Locale.getDefault().getLocaleCode()
    ): CreateBookingResponse {
        // Validation runs before the stage check, so mock bookings are rejected too. For example,
        // a request with price, currency and priceText set but quoteReference null throws
        // MBParkingKitError and never reaches the mock provider or the network.
        if (createBooking.currency != null && createBooking.priceText != null && createBooking.price != null && createBooking.quoteReference != null) {
            return if (stage == Stage.MOCK) {
                mockDataProvider.createMockedBookingForOffStreet(createBooking)
            } else {
                val response = offStreetService.createBooking(
                    createHeaderMap(accessToken),
                    acceptLanguage,
                    ciamId,
                    vin,
                    region,
                    createBooking
                ).execute()
                if (response.isSuccessful && response.body() != null) {
                    response.body() ?: throw MBParkingErrorParser.getParkingException(
                        response.errorBody()
                    )
                } else {
                    throw MBParkingErrorParser.getParkingException(response.errorBody())
                }
            }
        } else {
            throw MBParkingKitError()
        }
    }

    @Throws(java.lang.Exception::class)
    fun cancelOffStreetBooking(
        bookingId: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = com.ixtatia.mmparkinglib.AuthenticationTokenEnum.CiamAccess(
            ""
        ),
        acceptLanguage: String = Locale.getDefault().getLocaleCode()
    ): CancelBookingResponse {
        val response = offStreetService.cancelBooking(
            createHeaderMap(accessToken),
            acceptLanguage,
            region,
            bookingId
        ).execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body() ?: throw MBParkingErrorParser.getParkingException(
                response.errorBody()
            )
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    @Throws(java.lang.Exception::class)
    fun checkBookingPreRequisites(
        ciamId: String,
        vin: String,
        garageId: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = com.ixtatia.mmparkinglib.AuthenticationTokenEnum.CiamAccess(
            ""
        ),
        acceptLanguage: String = Locale.getDefault().getLocaleCode()
    ): CheckBookingPrerequisitesResponse {
        return if (stage == Stage.MOCK) {
            mockDataProvider.checkMockedBookingPreRequisites()
        } else {
            val response = offStreetService.checkBookingPrerequisites(
                createHeaderMap(accessToken),
                ciamId,
                vin,
                region,
                garageId,
                acceptLanguage
            ).execute()
            if (response.isSuccessful && response.body() != null) {
                response.body() ?: throw MBParkingErrorParser.getParkingException(
                    response.errorBody()
                )
            } else {
                throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
        }
    }

    @Throws(java.lang.Exception::class)
    fun createOffStreetParkingQuote(
        ciamId: String,
        vin: String,
        quoteReference: CreateQuoteRequest,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = com.ixtatia.mmparkinglib.AuthenticationTokenEnum.CiamAccess(
            ""
        ),
        acceptLanguage: String = Locale.getDefault().getLocaleCode()
    ): CreateQuoteResponse {
        return if (stage == Stage.MOCK) {
            mockDataProvider.createMockedOffStreetParkingQuote()
        } else {
            val response = offStreetService.createQuote(
                createHeaderMap(accessToken),
                ciamId,
                vin,
                region,
                acceptLanguage,
                quoteReference
            ).execute()
            if (response.isSuccessful && response.body() != null) {
                response.body() ?: throw MBParkingErrorParser.getParkingException(
                    response.errorBody()
                )
            } else {
                throw MBParkingErrorParser.getParkingException(response.errorBody())
            }
        }

    }

    @Throws(java.lang.Exception::class)
    fun getOffStreetReservationBooking(
        ciamId: String,
        traceId: String,
        currentDateTime: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = com.ixtatia.mmparkinglib.AuthenticationTokenEnum.CiamAccess(
            ""
        ),
        acceptLanguage: String = Locale.getDefault().getLocaleCode()
    ): ParkingTransactionResponse {
        val response = offStreetService.getReservationBooking(
            createHeaderMap(accessToken),
            acceptLanguage,
            ciamId,
            traceId,
            region,
            currentDateTime
        ).execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body() ?: throw MBParkingErrorParser.getParkingException(
                response.errorBody()
            )
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    @Throws(Exception::class)
    fun getParkingOnGoingTransactionDetails(
        ciamID: String,
        vinOrFin: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = com.ixtatia.mmparkinglib.AuthenticationTokenEnum.CiamAccess(
            ""
        ),
        currentDateTime: String = TimeUtils.getCurrentDateTimeInUtc()
    ): ParkingTransactions {
        val response = parkingTransactionService.getParkingOnGoingTransactionDetails(
            createHeaderMap(accessToken),
            ciamID,
            vinOrFin,
            region,
            currentDateTime
        ).execute()
        return if (response.isSuccessful && response.body() != null) {
            response.body() ?: throw MBParkingErrorParser.getParkingException(
                response.errorBody()
            )
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    @Throws(Exception::class)
    fun getParkingAllTransactionDetails(
        ciamID: String,
        vinOrFin: String,
        transactionType: List<TransactionType>,
        transactionStatus: List<TransactionStatus>,
        applicationName: List<ApplicationName>,
        paymentStatus: List<PaymentStatus>,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = com.ixtatia.mmparkinglib.AuthenticationTokenEnum.CiamAccess(
            ""
        ),
        currentDateTime: String = TimeUtils.getCurrentDateTimeInUtc(),
        acceptLanguage: String = Locale.getDefault().getLocaleCode(),
        isAvpTransactionOnly: Boolean = false
    ): ParkingTransactionResponse {
        // The service's argument order differs from this method's parameter order: paymentStatus
        // is passed before applicationName. Reordering either signature silently swaps the two
        // filters.
        val response = parkingTransactionService.getParkingAllTransactionDetails(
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
        return if (response.isSuccessful && response.body() != null) {
            // With isAvpTransactionOnly true, getParkingTransactionBody may narrow the list. A
            // null from it is raised as a parsed error, like a missing body.
            getParkingTransactionBody(
                response.body(),
                isAvpTransactionOnly
            ) ?: throw MBParkingErrorParser.getParkingException(
                response.errorBody()
            )
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }

    @Throws(Exception::class)
    fun getAvpTransactionDetails(
        ciamID: String,
        vinOrFin: String,
        authorization: String = "",
        accessToken: AuthenticationTokenEnum = com.ixtatia.mmparkinglib.AuthenticationTokenEnum.CiamAccess(
            ""
        ),
        currentDateTime: String = TimeUtils.getCurrentDateTimeInUtc(),
        acceptLanguage: String = Locale.getDefault().getLocaleCode()
    ): ParkingTransactionResponse {
        // The filters are built before the stage check, so the MOCK branch builds them and then
        // ignores them.
        val applicationNames = mutableListOf<ApplicationName>()
        applicationNames.add(ApplicationName.OFFSTREET)

        // Six payment statuses are sent, so the listing is not limited to settled payments.
        val paymentStatus = mutableListOf<PaymentStatus>()
        paymentStatus.add(PaymentStatus.ACCEPTED)
        paymentStatus.add(PaymentStatus.FAILED)
        paymentStatus.add(PaymentStatus.OPEN)
        paymentStatus.add(PaymentStatus.PENDING)
        paymentStatus.add(PaymentStatus.RETRY)
        paymentStatus.add(PaymentStatus.SUCCESSFUL)

        val transactionStatus = mutableListOf<TransactionStatus>()
        transactionStatus.add(TransactionStatus.BOOKED)
        transactionStatus.add(TransactionStatus.CANCELLED)
        transactionStatus.add(TransactionStatus.ENDED)
        transactionStatus.add(TransactionStatus.ENDED)

        // Asking for upcoming, current and past transactions together makes the listing span the
        // whole timeline.
        val transactionType = mutableListOf<TransactionType>()
        transactionType.add(TransactionType.UPCOMING)
        transactionType.add(TransactionType.CURRENT)
        transactionType.add(TransactionType.PAST)

        return if (stage == Stage.MOCK) {
            mockDataProvider.getMockedAvpTransactionDetails()
        } else {
            // Named arguments from accessToken onward leave authorization at its default and pass
            // the caller's time and language through unchanged.
            getParkingAllTransactionDetails(
                ciamID,
                vinOrFin,
                transactionType,
                transactionStatus,
                applicationNames,
                paymentStatus,
                accessToken = accessToken,
                currentDateTime = currentDateTime,
                acceptLanguage = acceptLanguage,
                isAvpTransactionOnly = true
            )
        }
    }

    @Throws(java.lang.Exception::class)
    fun getParkingInvoice(invoiceRequest: ParkingInvoiceRequest): String {
        val response =
            parkingTransactionService.getParkingInvoice(invoiceRequest).execute()
        // As in the other methods, a failed status or empty body is turned into a parsed exception
        // from the error body.
        return if (response.isSuccessful && response.body() != null) {
            response.body() ?: throw MBParkingErrorParser.getParkingException(
                response.errorBody()
            )
        } else {
            throw MBParkingErrorParser.getParkingException(response.errorBody())
        }
    }
}
