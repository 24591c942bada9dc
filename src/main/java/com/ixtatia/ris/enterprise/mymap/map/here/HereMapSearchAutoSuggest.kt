/*
 * Fetches place suggestions for typed text from the HERE places auto-suggest endpoint and hands
 * them to a callback as AutoSuggestionResult values. A Retrofit client with Gson conversion is
 * created lazily on first use and then reused. getSearchSuggestion runs the request synchronously
 * with execute(), so the calling thread blocks until the reply arrives, and any unsuccessful reply
 * or missing body yields an empty list.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import com.ixtatia.ris.enterprise.mymap.features.search.SearchAutoSuggestApi
import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionQuery
import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.map.here.network.HereSearchService
import com.ixtatia.ris.enterprise.mymap.map.here.network.model.ItemsItem
import java.util.Locale
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HereMapSearchAutoSuggest : SearchAutoSuggestApi {
  /**
   * The base URL comes from the mymap.placesUrl system property when it is set, otherwise from the
   * built-in default.
   */
  private val hereSearchService: HereSearchService by lazy {
    // Connect to Here Places Api
    val retrofit = Retrofit.Builder()
      .baseUrl(System.getProperty("mymap.placesUrl") ?: "https://places.cit.cc.api.heremaps.kr/")
      .addConverterFactory(GsonConverterFactory.create())
      .build()
    retrofit.create(HereSearchService::class.java)
  }

  /**
   * Focus is sent as "latitude,longitude", so 48.1 and 11.5 give "48.1,11.5"; the language is the
   * default locale's, and at most MAX_RESULTS items are requested.
   */
  override fun getSearchSuggestion(
    autoSuggestion: AutoSuggestionQuery,
    result: (List<AutoSuggestionResult>) -> Unit
  ) {
    // Connect to Here Auto Suggestion API
    val response = hereSearchService.suggestion(
      preferredLanguage = Locale.getDefault().language,
      query = autoSuggestion.text,
      size = MAX_RESULTS,
      focus = "${autoSuggestion.latitude},${autoSuggestion.longitude}"
    ).execute()

    if (response.isSuccessful) {
      // Null items are skipped, and a null body, results or items falls back to an empty list
      // below.
      val suggestions = response.body()?.results?.items?.filterNotNull()
        ?.map { it.convertTo() }
      result(suggestions ?: emptyList())
    } else {
      result(emptyList())
    }
  }

  /**
   * The first position value is taken as latitude and the last as longitude, so an empty position
   * gives 0.0 for both and a single value is used for both; address parts not in the item are set
   * to an empty string.
   */
  fun ItemsItem.convertTo() = AutoSuggestionResult(
    latitude = this.position.firstOrNull() ?: DEFAULT_COORDINATE,
    longitude = position.lastOrNull() ?: DEFAULT_COORDINATE,
    id = this.id,
    name = this.title,
    mainAddressLocation = DEFAULT_VALUE,
    additionalAddressLocation = this.vicinity,
    category = this.category?.id,
    zip = DEFAULT_VALUE,
    country = DEFAULT_VALUE
  )

  internal companion object {
    private const val DEFAULT_COORDINATE = 0.0
    private const val DEFAULT_VALUE = ""

    private const val MAX_RESULTS = 10
  }
}
