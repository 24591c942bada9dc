/*
 * Bundles one geocoding match: its location, match level, per-field quality scores and relevance.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

data class GeocodeResult(
    val location: Location?,
    val matchLevel: String?,
    val matchQuality: Map<String, Float>?,
    val relevance: Float?)
