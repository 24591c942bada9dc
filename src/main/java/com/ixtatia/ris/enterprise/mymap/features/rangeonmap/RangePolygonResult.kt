/*
 * Pairs a range ring configuration with the polygons computed for it.
 */
package com.ixtatia.ris.enterprise.mymap.features.rangeonmap

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

class RangePolygonResult(val config: RangePolygonConfig, val polygons: List<List<GeoCoordinate>>)
