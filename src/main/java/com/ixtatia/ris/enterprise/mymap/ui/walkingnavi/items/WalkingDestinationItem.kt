/*
 * A destination row in the walking route list that can fill in its name from a reverse-geocoded
 * address. When `withAddress` is set, construction starts a coroutine in the item's own scope.
 * After a short wait it asks the repository for the waypoint's address. The callback then writes
 * the address into the inherited `info` value.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items

import android.content.ContentValues.TAG
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.route.items.WayPointItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WalkingDestinationItem(
        info: RouteWayPoint,
        clickListener: WayPointItem.ItemClickListener,
        withAddress: Boolean = false,
        private val addressRepository: AddressRepository? = null
) : WayPointItem(info, clickListener), ViewModelScope {

    /**
     * Runs once, at construction. With `withAddress` false, or with no repository, the displayed
     * value keeps whatever `info` already held.
     */
    init {
        if (withAddress) {
            createLocationRequest(info.coordinate)
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_route_walking_navi_destination

    /**
     * The returned Job is discarded by the caller. The lookup starts 500 ms after construction,
     * and a null repository makes it a no-op.
     */
    private fun createLocationRequest(geoCoordinate: GeoCoordinate): Job = launch {
        delay(500)
        addressRepository?.getAddress(geoCoordinate, handleAddressResponse())
    }

    /**
     * The repository reports its result as `Any?`. Only an `Address` updates the item. Null or any
     * other type just logs a warning.
     */
    private fun handleAddressResponse(): (Any?) -> Unit = {
        if (it is Address) {
            // Copies the current value with the short address text as its first argument. If the
            // value is null, it stays null.
            info.value = info.value?.copy(it.shortText)
        } else {
            MBLoggerKit.w(TAG, "Cannot load address")
        }
    }
}
