/*
 * Declares an auto-suggest lookup: a query goes in, and the matches come back through a callback
 * instead of a return value, so implementations may deliver them later.
 */
package com.ixtatia.ris.enterprise.mymap.features.search

import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionQuery
import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionResult

interface SearchAutoSuggestApi {

    fun getSearchSuggestion(autoSuggestion: AutoSuggestionQuery, result: (List<AutoSuggestionResult>) -> Unit)
}
