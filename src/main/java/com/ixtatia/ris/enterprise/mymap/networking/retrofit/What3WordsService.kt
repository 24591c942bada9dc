/*
 * Declares two Retrofit GET calls to the What3Words API: one asks for suggestions matching a
 * partial three-word input near a focus point, and the other resolves a full three-word address to
 * coordinates; both need the API key.
 */
package com.ixtatia.ris.enterprise.mymap.networking.retrofit

import com.ixtatia.ris.enterprise.mymap.networking.model.response.What3WordsPlaceCoordinates
import com.ixtatia.ris.enterprise.mymap.networking.model.response.What3WordsSuggestions
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for reading the JSON response received from What3Words
 */
interface What3WordsService {

    /**
     * Callers can omit clipToCountry, because Retrofit leaves a null query value out of the
     * request URL.
     */
    @GET("autosuggest")
    fun autoSuggestion(@Query("input") input: String, @Query("focus") focus: String,
                       @Query("clip-to-country") clipToCountry: String? = null, @Query("key") key: String): Call<What3WordsSuggestions>

    @GET("convert-to-coordinates")
    fun getPlaceCoordinates(@Query("words") input: String, @Query("format") focus: String = "json", @Query("key") key: String): Call<What3WordsPlaceCoordinates>
}
