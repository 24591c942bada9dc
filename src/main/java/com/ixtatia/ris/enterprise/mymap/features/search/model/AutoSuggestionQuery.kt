/*
 * Value holding auto-suggestion search text plus a latitude and longitude.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.model

data class AutoSuggestionQuery(
        val latitude: Double,
        val longitude: Double,
        val text: String
)
