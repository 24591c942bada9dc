/*
 * Serves search suggestions from two sources: ordinary queries pass straight to the injected
 * SearchAutoSuggestApi along with the callback, while three-word-address queries go through a
 * lazily built Retrofit client. For those, one autosuggest request returns word suggestions, then
 * a second request per suggestion resolves each into an AutoSuggestionResult, so n suggestions
 * cost n + 1 calls. All of these requests run synchronously with execute(), and an unsuccessful
 * response or missing body ends in NetworkErrorException.
 */
package com.ixtatia.ris.enterprise.mymap.networking

import android.accounts.NetworkErrorException

import com.ixtatia.ris.enterprise.mymap.features.search.SearchAutoSuggestApi
import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionQuery
import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.features.search.model.SearchApi
import com.ixtatia.ris.enterprise.mymap.networking.model.response.convertTo
import com.ixtatia.ris.enterprise.mymap.networking.retrofit.What3WordsService
import com.ixtatia.ris.enterprise.shared.utils.BuildConfigDecoder

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiRepository(private val searchApi: SearchAutoSuggestApi) : SearchApi {

    /**
     * Built on first use and then reused for both the autosuggest and the coordinate requests.
     */
    private val word3WordsService: What3WordsService by lazy {
        Retrofit.Builder()
            .baseUrl("https://w3w-api.example/v3/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(What3WordsService::class.java)
    }

    private val buildConfigDecoder = BuildConfigDecoder()

    override fun getAutoSearchSuggestion(
        autoSuggestion: AutoSuggestionQuery,
        result: (List<AutoSuggestionResult>) -> Unit
    ) {
        searchApi.getSearchSuggestion(autoSuggestion, result)
    }

    override fun getWhat3WordsAutoSearchSuggestion(autoSuggestion: AutoSuggestionQuery): List<AutoSuggestionResult> {
        // The focus point is sent as one "lat, lng" string, e.g. latitude 48.1 and longitude 11.5
        // become "48.1, 11.5".
        val response =
            word3WordsService.autoSuggestion(autoSuggestion.text,
                "${autoSuggestion.latitude}, ${autoSuggestion.longitude}",
                key = buildConfigDecoder.decode("MjBaOVJDV2Z1dFVWYw=="))
                .execute()
        if (response.isSuccessful) {
            response.body()?.suggestions?.let {
                // If any single coordinate lookup fails, including one whose words value is null,
                // it throws and the whole list is discarded rather than returned in part.
                return it.map { fetchCoordinatesFromWhat3Words(it.words) }
            } ?: run {
                throw NetworkErrorException("request failed")
            }
        }
        throw NetworkErrorException("request failed")
    }

    @Throws(NetworkErrorException::class)
    private fun fetchCoordinatesFromWhat3Words(words: String?): AutoSuggestionResult {
        words?.let {
            val response =
                word3WordsService.getPlaceCoordinates(words, key = buildConfigDecoder.decode(
                    "MjBaOVJDV2Z1dFVWYw=="
                )).execute()
            if (response.isSuccessful) {
                response.body()?.let { placeCords ->
                    placeCords.convertTo()?.let { return@fetchCoordinatesFromWhat3Words it}
                }
            }
        }
        throw NetworkErrorException("request failed")
    }
}
