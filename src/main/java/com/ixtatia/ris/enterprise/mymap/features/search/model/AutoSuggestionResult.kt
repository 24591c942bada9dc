package com.ixtatia.ris.enterprise.mymap.features.search.model

/**
 * One suggestion of a place search. resultType tells places from categories and chains ("category",
 * "chain"); it is the category's id where the search names one.
 */
data class AutoSuggestionResult(
    val latitude: Double,
    val longitude: Double,
    val id: String?,
    val name: String?,
    val mainAddressLocation: String?,
    val additionalAddressLocation: String?,
    val category: String?,
    val zip: String?,
    val country: String?
) {
    val resultType: String?
        get() = category

    /** The second line of a result: its address. */
    val additionalInfo: String?
        get() = listOfNotNull(mainAddressLocation, additionalAddressLocation)
            .filter { it.isNotBlank() }.joinToString(", ")
}
