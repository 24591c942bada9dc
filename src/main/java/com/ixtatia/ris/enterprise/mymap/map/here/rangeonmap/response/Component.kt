/*
 * Gson model for one isoline component: an id and its shape strings.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.rangeonmap.response

data class Component (
    val id: Int,
    val shape: List<String>
)
