package com.ixtatia.ris.enterprise.mymap.networking.retrofit

import com.ixtatia.ris.enterprise.mymap.networking.models.PlaceDetailRequest
import com.ixtatia.ris.enterprise.mymap.networking.models.PlaceDetailResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for reading the JSON response received for place details
 */
interface PlaceDetailService {

    /**
     * Sends the request as the POST body, converted to JSON by the Retrofit instance's converter.
     */
    @POST("mymap/place/details")
    fun getPlaceDetail(@Body request: PlaceDetailRequest): Call<PlaceDetailResponse>

}
