/*
 * Converts coordinates both ways between the app's type and the HERE SDK type, copying only
 * latitude and longitude.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.extension

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

fun GeoCoordinate.convertTo(): com.here.android.mpa.common.GeoCoordinate {
    return com.here.android.mpa.common.GeoCoordinate(latitude,longitude)
}

fun com.here.android.mpa.common.GeoCoordinate.convertTo(): GeoCoordinate {
    return GeoCoordinate(latitude,longitude)
}
