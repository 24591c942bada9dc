/*
 * Gson response model that holds the ISO codes of supported countries, as a nullable list, so
 * callers must handle null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class SupportedCountriesResponse(
        @SerializedName("supportedCountriesIsoCodes")
        val countriesIsoCode: List<String>?

)
