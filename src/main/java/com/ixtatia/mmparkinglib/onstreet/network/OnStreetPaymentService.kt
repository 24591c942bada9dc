/*
 * Declares the Retrofit calls for on-street paid parking: reading permission, quoting payable time
 * for a location, starting, reading and stopping the active session, and listing past sessions.
 * Each method only builds a Call, and nothing is sent until the caller executes or enqueues it.
 * Every call passes an auth header map plus vehicle, user and region headers. The start,
 * read-active and stop calls share one path, and the HTTP method tells them apart.
 */
package com.ixtatia.mmparkinglib.onstreet.network

import com.ixtatia.mmparkinglib.onstreet.network.request.StartParkingRequest
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetAllParking
import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetPermissionResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.ParkingInformationResponse
import com.ixtatia.mmparkinglib.onstreet.network.response.PayableGarageInformation
import com.ixtatia.mmparkinglib.shared.utils.Region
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
 * this interface defines how the service is used.
 * HTTP methods such as GET,POST are indicated by annotation followed by HTTP endpoint.
 */
interface OnStreetPaymentService {

    /**
     * Each map entry becomes its own header, and Retrofit rejects a null key or value in the map,
     * while a null single header value is simply omitted.
     */
    @GET("/api/onstreetpayment/mma/v1/parking")
    fun getActiveOnStreetParkingDetails(
        @HeaderMap accessToken: @JvmSuppressWildcards Map<String, String>,
        @Header("ciamID") ciamID: String?,
        @Header("FinOrVin") vinOrFin: String?,
        @Header("region") region: Region?): Call<ParkingInformationResponse>

    /**
     * Region is sent through its string conversion, and locale, market and country go as headers
     * here rather than as query parameters.
     */
    @GET("/api/onstreetpayment/mma/v1/permission")
    @JvmSuppressWildcards
    fun getOnStreetPaymentPermissionDetails(@HeaderMap accessToken: Map<String, String>,
                                            @Header("ciamID") ciamID: String?,
                                            @Header("FinOrVin") vinOrFin: String?,
                                            @Header("currentCountryCode") currentCountryCode: String?,
                                            @Header("locale") locale: String?,
                                            @Header("market") market: String?,
                                            @Header("region") region: Region?): Call<OnStreetPermissionResponse>

    /**
     * A null startParkingRequest makes Retrofit fail when it builds the request, because a body
     * value must not be null; otherwise the object is serialized as the request body.
     */
    @POST("/api/onstreetpayment/mma/v1/parking")
    @JvmSuppressWildcards
    fun startOnStreetParking(@HeaderMap accessToken: Map<String, String>,
                             @Header("FinOrVin") vinOrFin: String?,
                             @Header("ciamID") ciamID: String?,
                             @Header("locale") locale: String?,
                             @Header("market") market: String?,
                             @Header("currentCountryCode") countryCode: String?,
                             @Header("region") region: Region?,
                             @Body startParkingRequest: StartParkingRequest?): Call<ParkingInformationResponse>

    /**
     * Sends no body, so the session to end is identified only by the auth map and the vehicle,
     * user and region headers.
     */
    @DELETE("/api/onstreetpayment/mma/v1/parking")
    fun stopOnstreetParking(@HeaderMap accessToken: Map<String, String>,
                            @Header("FinOrVin") vinOrFin: String?,
                            @Header("ciamID") ciamID: String?,
                            @Header("region") region: Region?): Call<ParkingInformationResponse>

    /**
     * locationId fills the path segment, so a null value fails request building, while a null
     * userZoneId just drops the query parameter; for example, id 42 and zone Z1 give
     * /locations/42/payableTime?userZoneId=Z1.
     */
    @GET("/api/onstreetpayment/mma/v1/locations/{locationId}/payableTime")
    @JvmSuppressWildcards
    fun getOnStreetGaragePayableTime(@HeaderMap accessToken: Map<String, String>,
                                     @Header("ciamID") ciamID: String?,
                                     @Header("FinOrVin") vinOrFin: String?,
                                     @Header("region") region: Region?,
                                     @Header("locale") locale: String?,
                                     @Path("locationId") locationId: String?,
                                     @Query("userZoneId") userZoneId: String?): Call<PayableGarageInformation>

    /**
     * Spells the user header CiamID; HTTP header names are case-insensitive, so it matches the
     * ciamID used by the other calls.
     */
    @GET("/api/onstreetpayment/mma/v1/parking/all")
    fun getOnStreetAllParkingHistoryList(
        @HeaderMap accessToken: @JvmSuppressWildcards Map<String, String>,
        @Header("FinOrVin") vinOrFin: String?,
        @Header("CiamID") ciamID: String?,
        @Header("region") region: Region?): Call<OnStreetAllParking>
}
