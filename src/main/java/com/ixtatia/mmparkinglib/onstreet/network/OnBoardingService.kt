/*
 * Declares one Retrofit call that fetches onboarding content for a given section, language and
 * country, and decodes it into the same response type as the on-street spot lookups.
 */
package com.ixtatia.mmparkinglib.onstreet.network

import com.ixtatia.mmparkinglib.onstreet.network.response.OnStreetSpotResponse
import com.ixtatia.mmparkinglib.shared.utils.Region
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface OnBoardingService {

    /**
     * The leading slash makes the path resolve against the host root of the base URL, and a null
     * header or query value is left out of the request.
     */
    @GET("/v1/onboarding")
    @JvmSuppressWildcards
    fun getOnBoardingDetails(@Header("FinOrVin") vinOrFin: String?,
                             @Header("ciamID") ciamID: String?,
                             @Query("languageCode") languageCode: String?,
                             @Query("countryCode") countryCode: String?,
                             @Query("section") section: String?,
                             @Header("access_token") accessToken: String?,
                             @Header("Authorization") authorization: String?,
                             @Header("region") region: Region?): Call<OnStreetSpotResponse>
}
