package com.ixtatia.ris.enterprise.mymap.persistence.model

/**
 * A place of the search history as it is stored (as JSON in the shared preferences).
 */
data class PoiDetailDb(
    var id: String?,
    var name: String?,
    var latitude: Double,
    var longitude: Double,
    var category: String?,
    var address: String?
)
