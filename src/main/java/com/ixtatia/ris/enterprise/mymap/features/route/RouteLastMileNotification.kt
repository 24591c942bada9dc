/*
 * Defines a callback that shows a last-mile notice for a vehicle position and destination, using
 * an Android Context.
 */
package com.ixtatia.ris.enterprise.mymap.features.route

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

interface RouteLastMileNotification {
    fun show(context: Context, vehiclePosition: GeoCoordinate, destination: GeoCoordinate)
}
