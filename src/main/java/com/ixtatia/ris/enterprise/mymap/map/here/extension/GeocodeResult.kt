/*
 * Maps a HERE geocode result to the app's type, converting location and copying match level,
 * quality and relevance.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeocodeResult

fun com.here.android.mpa.search.GeocodeResult.convertTo() = GeocodeResult(location.convertTo(),
        matchLevel, matchQuality, relevance)
