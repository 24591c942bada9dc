/*
 * Serializable point of interest in which only the coordinate is required to be non-null.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

import java.io.Serializable

class PoiDetail(
    val id: String?,
    val name: String?,
    val coordinate: GeoCoordinate,
    val category: String?,
    val address: String? = null
) : Serializable {

    /**
     * Delegates with a null id, so the category ends up an empty string and the address null.
     */
    constructor(name: String?, coordinate: GeoCoordinate) : this(null, name, coordinate)
    /**
     * Fills category with an empty string, where the primary constructor needs it passed.
     */
    constructor(id: String?, name: String?, coordinate: GeoCoordinate) : this(id, name, coordinate, "", null)
}
