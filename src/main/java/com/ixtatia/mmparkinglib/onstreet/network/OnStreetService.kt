/*
 * Declares the Retrofit calls for on-street parking data: spots inside a map rectangle, one spot
 * by id, and combined details for a garage by id and type. The first two decode into
 * OnStreetSpotResponse and the last into the shared ParkingSpotDetailResponse, and each returns an
 * unsent Call.
 */
package com.ixtatia.mmparkinglib.onstreet.network

import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpotResponse
import com.ixtatia.mmparkinglib.shared.network.response.ParkingSpotDetailResponse
import com.ixtatia.mmparkinglib.shared.utils.Region
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * this interface defines how the service is used.
 * HTTP methods such as GET,POST are indicated by annotation followed by HTTP endpoint.
 */
interface OnStreetService {

    /**
     * The box is given by its top-left and bottom-right corners, and the coordinates are non-null
     * doubles, so all four are always sent; for example, 48.2, 11.4, 48.1, 11.6 give
     * lat_tl=48.2&lng_tl=11.4&lat_br=48.1&lng_br=11.6.
     */
    @GET("/oaa/v1/spaces")
    @JvmSuppressWildcards
    fun getOnStreetParkingSpots(@Query("lat_tl") latitudeTopLeft: Double,
                                @Query("lng_tl") longitudeTopLeft: Double,
                                @Query("lat_br") latitudeBottomRight: Double,
                                @Query("lng_br") longitudeBottomRight: Double,
                                @Header("FinOrVin") vinOrFin: String?,
                                @Header("ciamID") ciamID: String?,
                                @Query("languageCode") languageCode: String?,
                                @Query("countryCode") countryCode: String?,
                                @HeaderMap accessToken: Map<String, String>,
                                @Header("region") region: Region?): Call<OnStreetSpotResponse>

    /**
     * Unlike the area search, this call sends no vehicle or user header, and a null spotId fails
     * request building.
     */
    @GET("/oaa/v1/spaces/{spotId}")
    @JvmSuppressWildcards
    fun getOnStreetParkingDataWithSpotId(@HeaderMap accessToken: Map<String, String>,
                                         @Path("spotId") spotId: String?,
                                         @Query("languageCode") languageCode: String?,
                                         @Query("countryCode") countryCode: String?,
                                         @Header("region") region: Region?): Call<OnStreetSpotResponse>

    /**
     * The garage id goes out as the query parameter id, so a null id is just omitted instead of
     * failing the way a null path value would.
     */
    @GET("/oaa/v1/details")
    @JvmSuppressWildcards
    fun getCombinedParkingSpotDetails(@HeaderMap accessToken: Map<String, String>,
                                      @Query("id") garageId: String?,
                                      @Query("type") garageType: String?,
                                      @Query("languageCode") languageCode: String?,
                                      @Query("countryCode") countryCode: String?,
                                      @Query("locale") locale: String?,
                                      @Header("FinOrVin") vinOrFin: String?,
                                      @Header("ciamID") ciamID: String?,
                                      @Header("region") region: Region?): Call<ParkingSpotDetailResponse>
}
