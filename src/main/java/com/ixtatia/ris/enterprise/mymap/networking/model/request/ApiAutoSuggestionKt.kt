@file:JvmName("ApiAutoSuggestionKt")

package com.ixtatia.ris.enterprise.mymap.networking.model.request

import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionQuery

/**
 * Transform AutoSuggestionQuery to ApiAutoSuggestion model
 */
internal fun AutoSuggestionQuery.transformToApiModel() = ApiAutoSuggestion(
        latitude = this.latitude.toString(),
        longitude = this.longitude.toString(),
        text = this.text
)
