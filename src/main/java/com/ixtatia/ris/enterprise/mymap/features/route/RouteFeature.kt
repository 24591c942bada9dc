/*
 * Declares the route feature's contract, which supplies fragments for route display, route search,
 * first-mile navigation and last-mile guidance. It also answers whether last mile is active for a
 * Context, and handles Bluetooth-driven last-mile events by taking car and navigation coordinates
 * plus a RouteLastMileNotification to show.
 */
package com.ixtatia.ris.enterprise.mymap.features.route

import android.content.Context

import androidx.fragment.app.Fragment

import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

import kotlin.ranges.IntRange

interface RouteFeature {
    fun getRouteFragment(destination: PoiDetail?): Fragment
    fun getRouteSearchFragment(index: Int): Fragment
    fun isLastMileActive(context: Context): Boolean
    fun getFirstMileNavigationFragment(): Fragment
    fun getLastMileFragment(vehicleCoordinate: GeoCoordinate, destination: GeoCoordinate): Fragment
    fun handleLastMileBluetoothEvent(
        carCoordinate: GeoCoordinate,
        naviCoordinate: GeoCoordinate,
        lastMileNotification: RouteLastMileNotification,
        context: Context
    )

    /**
     * The return type is nullable, so callers must handle a missing range; when present, both
     * IntRange bounds are inclusive.
     */
    fun getLastMileRangeInMeters(): IntRange?
}
