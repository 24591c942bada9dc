/*
 * Sends a list of favorites items under the JSON key "value", reusing the item type nested in the
 * response model ApiFavoritesEntry.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.ixtatia.ris.enterprise.rcp.networking.model.response.ApiFavoritesEntry
import com.squareup.moshi.Json

data class ApiFavoritesRequestBody(@field:Json(name = "value") val value: List<ApiFavoritesEntry.ApiFavoritesItem>)
