/*
 * Wraps one country code string as a supported country.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

data class SupportedCountry (
        val countryCode: String
)
