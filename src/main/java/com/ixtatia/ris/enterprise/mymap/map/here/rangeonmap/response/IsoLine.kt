/*
 * Gson model for one isoline: its range and its polygon components.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap.response

data class IsoLine (
    val range: Int,
    val component: List<Component>
)
