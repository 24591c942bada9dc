/*
 * Shows a point of interest's title and address. updateAddress stores the detail, posts the title,
 * then chooses how to fill the address. An uncategorised entry whose id equals POI_ID_W3W uses its
 * stored address. Other uncategorised entries are reverse-looked-up from their coordinate through
 * requestAddress. Categorised entries go to the place-details repository when the map manager
 * allows it, and otherwise take the same coordinate lookup. The title, address, loadingAddress and
 * destinationCoordinates state is inherited from AddressViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.ui.poi

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.networking.PlaceDetailsRepository
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import kotlinx.coroutines.launch

class PoiDetailViewModel(
    context: Context,
    addressRepository: AddressRepository,
    sendToCarRepository: SendToCarRepository,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val navigator: MapNavigator,
    private val placeDetailsRepository: PlaceDetailsRepository,
    private val mapManager: MapManager
    ) : AddressViewModel(context, addressRepository, sendToCarRepository, featureVisibilityCheckerAbstraction),
    ViewModelScope {

    val isBackVisible = MutableLiveData(false)

    fun updateAddress(poiDetail: PoiDetail) {
        this.poiDetail.value = poiDetail
        handleTitle(poiDetail)
        handleAddress(poiDetail)
    }

    private fun handleTitle(poiDetail: PoiDetail) {
        val name = poiDetail.name
        // The prefix is added only when the id is exactly "w3w:". A name "a.b.c" is then posted as
        // "/// a.b.c".
        title.postValue(if (poiDetail.id != null && poiDetail.id == POI_ID_W3W) "/// $name" else name)
    }

    private fun handleAddress(poiDetail: PoiDetail) {
        // This is set before branching, so every path keeps the coordinate even while the address
        // is still loading.
        destinationCoordinates = poiDetail.coordinate
        if (poiDetail.category.isNullOrEmpty()) {
            if (!poiDetail.id.isNullOrEmpty() && poiDetail.id == POI_ID_W3W) {
                // No lookup runs on this path, so loading is cleared here; routeButtonVisibility
                // reads this flag.
                loadingAddress.value = false
                address.postValue(poiDetail.address)
            } else {
                requestAddress(poiDetail.coordinate)
            }
        } else {
            if (mapManager.usePoiDetailApi()) {
                loadDetails(poiDetail)
            } else {
                requestAddress(poiDetail.coordinate)
            }
        }
    }

    /**
     * Runs in ViewModelScope and passes the map's current center along with the detail. A success
     * shows the returned address, an error goes to handleError, and any other result is ignored.
     */
    private fun loadDetails(poiDetail: PoiDetail) = launch {
        val result = resultOf {
            placeDetailsRepository.getAddressOfPoi(
                poiDetail,
                mapManager.myMap.currentCenter
            )
        }

        if (result is OnSuccess) {
            showAddress(result.get())
        } else if (result is OnError) {
            handleError()
        }
    }

    fun onBackPressed() {
        navigator.handleBackPressed()
    }

    fun routeButtonVisibility(): Boolean {
        // This throws if loadingAddress holds null. Otherwise the button stays hidden while an
        // address is loading.
        return isRoutePlanningVisible && !loadingAddress.value!!
    }

    companion object {
        const val POI_ID_W3W = "w3w:"
    }
}
