package com.ixtatia.ris.enterprise.mymap.map.here.network

import com.ixtatia.ris.enterprise.mymap.map.here.network.model.HereSearchResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Null focus drops the "at" parameter from the request, because Retrofit omits null query values.
 * preferredLanguage goes out as the Accept-Language header.
 */
interface HereSearchService {

    /**
     * @param query represent query string to search places
     * @param size represent count of search result to get
     * @param focus lat/lng string represents user current location
     */
    @GET("/places/v1/discover/search")
    fun suggestion(@Header("Accept-Language") preferredLanguage: String,
                   @Query("q") query: String,
                   @Query("size") size: Int,
                   @Query("at") focus: String? = null,
                   @Query("app_id") appId: String = "YOUR_APP_ID",
                   @Query("app_code") appCode: String = "YOUR_APP_CODE"): Call<HereSearchResponse>
}
