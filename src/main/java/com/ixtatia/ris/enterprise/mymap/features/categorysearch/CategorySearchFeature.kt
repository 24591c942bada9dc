/*
 * Exposes the screens of the category search feature as fragments and leaf pages. Callers need it
 * for a category's result list, the filter page, a QR code page, and the screens that list and
 * edit the user's own charging stations.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

interface CategorySearchFeature {

    fun getContentFragment(category: Categories): Fragment

    /**
     * This overload also takes a coordinate and a zoom level, for opening a category around a
     * given point.
     */
    fun getContentFragment(category: Categories, aroundPoi: GeoCoordinate, withZoomLevel: Double): Fragment

    fun getFilterFragment() : LeafPage

    /**
     * fromBattery defaults to false, so callers can omit it.
     */
    fun getQrCodeLeafPage(activity: Activity, fromBattery: Boolean = false) : LeafPage

    fun getMyChargingStationsFragment(): Fragment

    fun getMyChargingStationFormFragment(station: MyChargingStation?): Fragment
}
