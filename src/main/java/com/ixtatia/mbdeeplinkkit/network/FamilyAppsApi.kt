/*
 * Retrofit interface for the back end. Both GET calls take the Authorization header and a country
 * code. A null finOrVin on apps is left out of the query by Retrofit.
 */
package com.ixtatia.mbdeeplinkkit.network

import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import com.ixtatia.mbdeeplinkkit.network.model.ApiDeepLink
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The family apps and short link back end.
 */
internal interface FamilyAppsApi {

    @GET("apps")
    fun fetchApps(
        @Header("Authorization") authorization: String,
        @Query("countryCode") countryCode: String,
        @Query("finOrVin") finOrVin: String?
    ): Call<List<FamilyAppInfo>>

    @GET("deeplinks")
    fun fetchDeepLinks(
        @Header("Authorization") authorization: String,
        @Query("countryCode") countryCode: String
    ): Call<List<ApiDeepLink>>
}
