/*
 * Holds the address text fields of one result as plain non-null strings.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

data class HereAddress(
    val suiteNumberOrName: String,
    val houseNumber: String,
    val street: String,
    val city: String,
    val country: String,
    val state: String,
    val countryCode: String,
    val countryName: String
)
