/*
 * Retrofit service that fetches promotional cards, with language and authorization sent as headers
 * and vehicle, dealer and deeplink values sent as query parameters; it suspends, so it must be
 * called from a coroutine.
 */
package com.ixtatia.mycar.personalized.familypanels.providers.digitalassistant

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PromotionsApi {

    @GET("promotion_data")
    suspend fun getPromotions(
        @Header("Accept-Language") preferredLanguage: String,
        @Header("Authorization") auth: String,
        @Query("vin") vin: String,
        @Query("service_dealer") serviceDealer: String,
        @Query("available_deeplinks") availableDeeplinks: String
    ): List<PromotionalCard>
}
