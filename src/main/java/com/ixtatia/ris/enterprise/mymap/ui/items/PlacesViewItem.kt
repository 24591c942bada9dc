/*
 * Holds the bound state of one place row in a recycler list, and fills in the address later from
 * the address repository when none was given. The constructor wraps each display value in
 * LiveData. If placeAddress is null, init launches a coroutine that waits DEBOUNCE_REQUEST
 * milliseconds and then asks the repository for the address of geoCoordinate. The repository gets
 * a callback that writes the formatted result into placeAddress. toPoiDetail reads the current
 * LiveData values, so it carries a null address until that callback has set one.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import android.content.ContentValues.TAG
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlacesViewItem(
    imageRes: Int,
    private val addressRepository: AddressRepository,
    placeName: String?,
    placeAddress: String?,
    val geoCoordinate: GeoCoordinate,
    val addressWithLineBreak: Boolean = true,
    highlight: Boolean = false,
    additionalInfo: String? = null,
    val swipeDelete: (() -> Unit)? = null,
    var clicked: (() -> Unit)? = null
) : MultipleRecyclerItem(), ViewModelScope {

    companion object {
        /**
         * Delay in milliseconds, here 500, before the address lookup starts.
         */
        const val DEBOUNCE_REQUEST = 500L
    }

    val imageRes = MutableLiveData<Int>(imageRes)
    val placeName = MutableLiveData<String?>(placeName)
    val placeAddress = MutableLiveData<String?>(placeAddress)
    /**
     * A null additionalInfo becomes an empty string, so the bound value starts non-null.
     */
    val additionalInfo = MutableLiveData<String?>(additionalInfo ?: "")
    val highlight = MutableLiveData<Boolean>(highlight)

    init {
        // create location request to get the address of a place, when the place address already was
        // set, than nothing will be to do
        if (placeAddress == null) {
            createLocationRequest(geoCoordinate)
        }
    }

    private fun createLocationRequest(coordinate: GeoCoordinate): Job = launch {
        delay(DEBOUNCE_REQUEST)
        // The result comes back through the callback built by handleAddressResponse, not as a
        // return value.
        addressRepository.getAddress(coordinate, handleAddressResponse())
    }

    private fun handleAddressResponse(): (Any?) -> Unit {
        return { any ->
            when (any) {
                is Address -> {
                    // Only an Address result updates the row; any other value, null included,
                    // leaves the address unchanged and logs a warning.
                    placeAddress.value = any.getFormatted(addressWithLineBreak)
                }
                else -> Log.w(TAG, "Cannot load address")
            }
        }
    }

    @Suppress("UNUSED")
    fun onClickItem() = clicked?.invoke()

    override fun getLayoutRes(): Int = R.layout.item_suggested_location
    override fun getModelId(): Int = BR.item
}

/**
 * The id is null and the category empty because the row holds neither.
 */
fun PlacesViewItem.toPoiDetail(): PoiDetail = PoiDetail(
    id = null,
    name = placeName.value,
    coordinate = geoCoordinate,
    category = "",
    address = placeAddress.value
)
