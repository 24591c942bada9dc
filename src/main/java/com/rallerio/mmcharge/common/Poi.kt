/*
 * A point of interest with an identifier, string-keyed titles, a location, an optional address and
 * details.
 */
package com.rallerio.mmcharge.common

data class Poi(
    val identifier: String,
    val title: Map<String, String>,
    val location: Location,
    val address: Address? = null,
    val details: PoiDetails
) {
    companion object
}
