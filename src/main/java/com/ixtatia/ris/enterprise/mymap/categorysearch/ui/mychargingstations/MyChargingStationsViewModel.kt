/*
 * Loads the user's charging stations from the repository into a recycler list and onto the map,
 * showing a loading placeholder until the result arrives. loadData clears the list, adds the
 * placeholder, then launches a coroutine that fetches stations, updates map markers, zooms on the
 * first completed load and replaces the placeholder with station items. A forever observer keeps
 * itemCount equal to the number of station entries. onRemove cancels the current load, clears the
 * map and detaches that observer.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import android.content.Context

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationRepo
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.LoadingItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyChargingStationsViewModel(
    private val myStationsRepo: MyChargingStationRepo,
    private val navigator: MapNavigator,
    val mapObjectHandler: MyChargingStationsMapObjectHandler,
    private val vehicleDataProvider: VehicleDataProvider,
    private val locationProvider: LocationProvider,
    private val context: Context
) : ViewModel(), ViewModelScope {

    /**
     * Reference to the most recently launched load, kept so onRemove can cancel it.
     */
    private var loadItemsJob: Job? = null

    val items = MutableLiveArrayList<MultipleRecyclerItem>()
    val maxItemCount = 10
    val itemCount = NonNullableLiveData(0)

    /**
     * Stays true until the first load completes, so the zoom to the stations happens once and
     * later reloads only refresh markers.
     */
    var initial = true

    // Counts only the station entries, ignoring the loading placeholder
    private val countUpdate = object : Observer<ArrayList<MultipleRecyclerItem>> {
        // Reads items.value rather than the argument; for example, a list holding only the
        // LoadingItem gives 0, and three stations give 3.
        override fun onChanged(list: ArrayList<MultipleRecyclerItem>?) {
            itemCount.postValue(
                items.value.filterIsInstance<MyChargingStationItem>().size
            )
        }
    }

    init {
        // A forever observer has no lifecycle owner, so it stays attached until onRemove removes
        // it.
        items.observeForever(countUpdate)
    }

    fun onBackClicked(): Boolean {
        return navigator.handleBackPressed()
    }

    fun onCloseClicked() {
        navigator.resetBottomSheet()
    }

    fun loadData() {
        // Clearing without a dispatch lets the following add notify observers once, with only the
        // placeholder present.
        items.value.clear()
        items.addAndDispatch(LoadingItem())

        loadItemsJob = launch {
            val stations = loadMyStations()
            mapObjectHandler.updateMapMarker(stations)
            if (initial) {
                mapObjectHandler.zoomToStations(stations)
                initial = false
            }

            // Clearing first drops the placeholder, so the list holds only station items after the
            // single dispatch below.
            items.value.clear()
            items.addAllAndDispatch(stations.map {
                // Car and device positions are read once here, when each item is built.
                MyChargingStationItem(
                    myStation = it,
                    context = context,
                    carLocation = vehicleDataProvider.positionIfValid,
                    deviceLocation = locationProvider.positionIfValid,
                    navigator = navigator
                )
            })
        }
    }

    fun onRemove() {
        loadItemsJob?.cancel()
        mapObjectHandler.clear()
        items.removeObserver(countUpdate)
    }

    private suspend fun loadMyStations(): List<MyChargingStation> {
        // An error or a cancellation becomes an empty list, so the coroutine still updates the map
        // and list instead of throwing.
        return when (val item = resultOf {
            myStationsRepo.getMyChargingStations()
        }) {
            is OnSuccess -> item.get()
            is OnError -> listOf()
            is OnCancelException -> listOf()
        }
    }

}
