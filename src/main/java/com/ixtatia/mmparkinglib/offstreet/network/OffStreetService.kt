/*
 * Declares the Retrofit HTTP endpoints for searching off-street parking in a map area and for
 * quoting, checking, creating, listing and cancelling garage reservations. Each method only builds
 * a Call, and nothing is sent until the caller executes or enqueues it. The interface enforces no
 * order between the reservation steps. Request bodies are CreateQuoteRequest and
 * CreateBookingRequest, serialized by the converter the Retrofit instance was built with.
 */
package com.ixtatia.mmparkinglib.offstreet.network

import com.ixtatia.mmparkinglib.offstreet.network.request.CreateBookingRequest
import com.ixtatia.mmparkinglib.offstreet.network.request.CreateQuoteRequest
import com.ixtatia.mmparkinglib.offstreet.network.response.CancelBookingResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CheckBookingPrerequisitesResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateBookingResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse
import com.ixtatia.mmparkinglib.offstreet.network.response.OffStreetSpotResponse
import com.ixtatia.mmparkinglib.shared.utils.Region
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL has.
 */
interface OffStreetService {

    /**
     * The search area is a box given by its top-left and bottom-right corners. Each entry of
     * accessTokenMap becomes its own header, and Region is turned into a header string by
     * Retrofit's string conversion.
     */
    @GET("/parking/v2/offstreet")
    fun getOffStreetParkingSpots(@HeaderMap accessTokenMap: Map<String, String>,
                                 @Query("lat_tl") latitudeTopLeft: Double,
                                 @Query("long_tl") longitudeTopLeft: Double,
                                 @Query("lat_br") latitudeBottomRight: Double,
                                 @Query("long_br") longitudeBottomRight: Double,
                                 @Header("FinOrVin") headerVinOrFin: String,
                                 @Header("CiamID") ciamId: String,
                                 @Header("region") region: Region,
                                 @Query("languageCode") languageCode: String,
                                 @Query("countryCode") countryCode: String,
    ): Call<OffStreetSpotResponse>


    /**
     * The body's startTime and stopTime strings are already set by CreateQuoteRequest's init
     * block, so callers supply only the Date values.
     */
    @POST("/api/v1/reservation/mma/createQuote")
    fun createQuote(@HeaderMap accessTokenMap: Map<String, String>,
                    @Header("ciamID") ciamID: String,
                    @Header("VIN") vin: String,
                    @Header("region") region: Region,
                    @Header("Accept-Language") languageCodeHeader: String,
                    @Body quoteRequest: CreateQuoteRequest
    ): Call<CreateQuoteResponse>

    /**
     * The garage is named in a header rather than in the path or query, so this GET carries no
     * query parameters.
     */
    @GET("/api/v1/reservation/mma/checkBookingPrerequisites")
    fun checkBookingPrerequisites(@HeaderMap accessToken: Map<String, String>,
                                  @Header("ciamID") ciamID: String,
                                  @Header("VIN") vin: String,
                                  @Header("region") region: Region,
                                  @Header("garageID") garageID: String,
                                  @Header("Accept-Language") languageCodeHeader: String
    ): Call<CheckBookingPrerequisitesResponse>

    @POST("/api/v1/reservation/mma/createBooking")
    fun createBooking(@HeaderMap accessToken: Map<String, String>,
                      @Header("Accept-Language") acceptLanguage: String,
                      @Header("ciamID") ciamID: String,
                      @Header("VIN") vin: String,
                      @Header("region") region: Region,
                      @Body bookingRequest: CreateBookingRequest
    ): Call<CreateBookingResponse>

    /**
     * Results come back as ParkingTransactionResponse from the transaction package.
     * currentDateTime is sent as a string exactly as given, so its format is up to the caller.
     */
    @GET("/api/v1/reservation/mma/bookings")
    fun getReservationBooking(@HeaderMap accessToken: Map<String, String>,
                      @Header("Accept-Language") acceptLanguage: String,
                      @Header("ciamID") ciamID: String,
                      @Header("X-B3-TraceId") traceId: String,
                      @Header("region") region: Region,
                      @Query("currentDateTime") currentDateTime: String
    ): Call<ParkingTransactionResponse>

    /**
     * Retrofit URL-encodes bookingId and puts it in place of {booking_id}. Unlike the other
     * reservation calls, this one sends no ciamID or VIN header.
     */
    @DELETE("/api/v1/reservation/mma/cancelBooking/{booking_id}")
    fun cancelBooking(@HeaderMap accessToken: Map<String, String>,
                              @Header("Accept-Language") acceptLanguage: String,
                              @Header("region") region: Region,
                              @Path("booking_id") bookingId: String
    ): Call<CancelBookingResponse>
}
