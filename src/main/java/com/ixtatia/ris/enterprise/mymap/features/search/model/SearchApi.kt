/*
 * General auto-suggestions arrive through a callback, while the What3Words variant returns its
 * list directly.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.model

interface SearchApi {
    fun getAutoSearchSuggestion(autoSuggestion: AutoSuggestionQuery, result: (List<AutoSuggestionResult>) -> Unit)
    fun getWhat3WordsAutoSearchSuggestion(autoSuggestion: AutoSuggestionQuery): List<AutoSuggestionResult>
}
