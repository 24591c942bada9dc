/*
 * A start-point row in the walking route list that shows its reverse-geocoded address. Like the
 * destination item, it waits briefly after construction and then queries the repository, but only
 * when `withAddress` is set. The result goes into this item's own `address` LiveData and leaves
 * `info` untouched.
 */
package com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.items

import android.content.ContentValues.TAG
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.utils.extensions.mutableLiveDataOf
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

class WalkingStartItem(
        info: RouteWayPoint,
        clickListener: WayPointItem.ItemClickListener,
        withAddress: Boolean = false,
        private val addressRepository: AddressRepository? = null
) : WayPointItem(info, clickListener), ViewModelScope {

    /**
     * Starts as an empty string, and stays empty unless a lookup returns an `Address`.
     */
    val address: MutableLiveData<String> = mutableLiveDataOf("")

    init {
        if (withAddress) {
            createLocationRequest(info.coordinate)
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_route_walking_start

    /**
     * Runs in the scope this item provides through `ViewModelScope`, 500 ms after construction. A
     * null repository means no request is made.
     */
    private fun createLocationRequest(geoCoordinate: GeoCoordinate): Job = launch {
        delay(500)
        addressRepository?.getAddress(geoCoordinate, handleAddressResponse())
    }

    /**
     * Only an `Address` result is posted, as its short text. Null or any other value leaves
     * `address` unchanged and logs a warning under the `TAG` imported from `ContentValues`.
     */
    private fun handleAddressResponse(): (Any?) -> Unit = {
        if (it is Address) {
            address.postValue(it.shortText)
        } else {
            MBLoggerKit.w(TAG, "Cannot load address")
        }
    }
}
