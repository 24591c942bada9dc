/*
 * Declares the Retrofit request for free parking spots inside a rectangle, returning a call that
 * yields a RealTimeParkingSpotResponse once executed or enqueued.
 */
package com.ixtatia.mmparkinglib.realtime.network

import com.ixtatia.mmparkinglib.realtime.network.response.RealTimeParkingSpotResponse
import com.ixtatia.mmparkinglib.shared.utils.Region
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface RealTimeParkingService {

    /**
     * The rectangle runs from its top-left corner to its bottom-right corner; a null vin,
     * last_timestamp or locale argument leaves that query parameter out of the request.
     */
    @GET("/search/mb/v1/free-spots")
    fun getRealTimeParkingSpots(
        @HeaderMap authHeader: Map<String, String>,
        @Header("region") region: Region?,
        @Query("lat_tl") latitudeTopLeft: Double,
        @Query("lon_tl") longitudeTopLeft: Double,
        @Query("lat_br") latitudeBottomRight: Double,
        @Query("lon_br") longitudeBottomRight: Double,
        @Query("vin") vin: String?,
        @Query("last_timestamp") lastTimestamp: String?,
        @Query("locale") locale: String?
    ): Call<RealTimeParkingSpotResponse>
}
