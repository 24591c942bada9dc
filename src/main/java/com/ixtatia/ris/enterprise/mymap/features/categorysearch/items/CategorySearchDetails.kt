/*
 * Holds one search result's point, vehicle and optional map-center coordinates, its name, address
 * and availability counts, for the list items that display it.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.items

import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

data class CategorySearchDetails(
    val poiCoordinate: GeoCoordinate?,
    val carCoordinate: GeoCoordinate?,
    val poiName: String?,
    val address: Address?,
    val availablePoi: Int,
    val totalPoi: Int?,
    val mapCenterCoordinate: GeoCoordinate? = null
)
