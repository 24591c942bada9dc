/*
 * Gson model holding the isolines. The repository reads only the first one.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap.response

data class Response (
    val isoline: List<IsoLine>
)
