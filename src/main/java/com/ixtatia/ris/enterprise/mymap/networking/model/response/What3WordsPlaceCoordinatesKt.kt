@file:JvmName("What3WordsPlaceCoordinatesKt")

package com.ixtatia.ris.enterprise.mymap.networking.model.response

import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionResult

/**
 * Any default values that may be used for What3WordsPlaceCoordinates
 */

private const val DEFAULT_VALUE = ""
/**
 * Missing coordinates fall back to 0.0, so a result without coordinates is indistinguishable from
 * a real location at latitude and longitude zero.
 */
private const val DEFAULT_COORDINATES = 0.0
/**
 * Prefixed to the words to build the result's id, marking it as coming from What3Words.
 */
private const val POI_ID_W3W = "w3w:"

/**
 * Extension function to transform What3WordsPlaceCoordinates to AutoSuggestionResult object
 * @return AutoSuggestionResult
 */
fun What3WordsPlaceCoordinates.convertTo(): AutoSuggestionResult {
    return AutoSuggestionResult(
            coordinates?.lat ?: DEFAULT_COORDINATES,
            coordinates?.lng ?: DEFAULT_COORDINATES,
            POI_ID_W3W + words,
            words,
            DEFAULT_VALUE,
            nearestPlace,
            DEFAULT_VALUE,
            DEFAULT_VALUE,
            DEFAULT_VALUE
    )
}
