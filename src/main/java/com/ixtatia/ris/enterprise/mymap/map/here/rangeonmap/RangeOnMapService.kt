/*
 * Declares the Retrofit endpoint for isoline calculation. Fixed credentials, mode and range type
 * are built into the relative URL, and start and range are appended as query parameters.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap

import com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap.response.RangeOnMapResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface RangeOnMapService {

    companion object {
        private const val APP_ID = "YOUR_APP_ID"
        private const val APP_CODE = "YOUR_APP_CODE"
        private const val RANGE_TYPE = "distance"
        private const val MODE = "fastest;car;traffic:enabled"
    }

    /**
     * Mode asks for the fastest car route with traffic. rangetype=distance makes the service read
     * range as a distance.
     */
    @GET("calculateisoline.json?" +
            "app_id=$APP_ID" +
            "&app_code=$APP_CODE" +
            "&mode=$MODE" +
            "&rangetype=$RANGE_TYPE")
    fun requestIsolineCalculation(
        @Query(value = "start")
        geoLatLng: String,
        @Query(value = "range")
        range: Int
    ): Call<RangeOnMapResponse>

}
