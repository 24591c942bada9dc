/*
 * Drives the map's search screen: it builds the starting list of places, turns text suggestions
 * into clickable rows, and shows category shortcuts for the features the vehicle supports. Three
 * LiveData flags hold the charging, parking and fuelling visibility. updateCategoryButtons turns
 * these flags into category rows at construction and again after updateFeatureSet. addPlacesList
 * rebuilds the starting list in a fixed order, and the three place click handlers close the
 * keyboard before asking the navigator for the next screen.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.charging.isChargingFeatureAvailable
import com.ixtatia.ris.enterprise.mymap.features.fueling.isFuelingFeatureAvailable
import com.ixtatia.ris.enterprise.mymap.features.parking.isParkingFeatureAvailable
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationClusterProvider
import com.ixtatia.ris.enterprise.mymap.features.predictive.isPredictiveNavigationAvailable
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem
import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.features.search.model.SearchApi
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.ui.items.SearchResultItem
import com.ixtatia.ris.enterprise.mymap.ui.items.ShadowGabItem

/**
 * The map's search: places by text, the vehicle's and device's positions, recent and predicted
 * destinations, and the category rows (charging, parking, fuelling) the user's features allow.
 */
class SearchViewModel(
    context: Context,
    addressRepository: AddressRepository,
    apiRepository: SearchApi,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    predictiveNavigationClusterProvider: PredictiveNavigationClusterProvider,
    locationProvider: LocationProvider,
    val vehicleDataProvider: VehicleDataProvider,
    private val searchHistoryRepository: SearchHistoryRepository
) : BaseSearchViewModel(
    context,
    addressRepository,
    searchHistoryRepository,
    predictiveNavigationClusterProvider,
    apiRepository,
    locationProvider,
    vehicleDataProvider
) {

    /**
     * Read from the feature checker at construction and again in updateFeatureSet.
     */
    val chargingVisible = NonNullableLiveData(featureVisibilityCheckerAbstraction.isChargingFeatureAvailable())
    val parkingVisible = NonNullableLiveData(featureVisibilityCheckerAbstraction.isParkingFeatureAvailable())
    val fuelingVisible = NonNullableLiveData(featureVisibilityCheckerAbstraction.isFuelingFeatureAvailable())

    /**
     * Kotlin runs initializers in declaration order, so this block sees the three flags above
     * already set; moved above them, it would read them before they exist.
     */
    init {
        updateCategoryButtons()
    }

    fun isChargingVisible() = chargingVisible.value

    fun isParkingVisible() = parkingVisible.value

    fun isFuelingVisible() = fuelingVisible.value

    /** The vehicle's features may have changed: the category rows follow them. */
    fun updateFeatureSet() {
        chargingVisible.value = featureVisibilityCheckerAbstraction.isChargingFeatureAvailable()
        parkingVisible.value = featureVisibilityCheckerAbstraction.isParkingFeatureAvailable()
        fuelingVisible.value = featureVisibilityCheckerAbstraction.isFuelingFeatureAvailable()
        updateCategoryButtons()
    }

    /** One row per category whose feature is visible; the list shows while it has any. */
    private fun updateCategoryButtons() {
        // listOfNotNull drops the rows of hidden features and keeps the order charging, parking,
        // fuelling. For example, with only charging and fuelling visible, the list has two rows,
        // charging first.
        val buttons = listOfNotNull(
            if (isChargingVisible()) CategoryButtonItem(R.drawable.ic_chargingstation_mini_0, Categories.CHARGING_STATION.titleRes) { onChargingClicked() } else null,
            if (isParkingVisible()) CategoryButtonItem(R.drawable.ic_parking_onstreet_spot, Categories.PARKING.titleRes) { onParkingClicked() } else null,
            if (isFuelingVisible()) CategoryButtonItem(R.drawable.ic_gas, Categories.FUELING_STATION.titleRes) { onFuelingClicked() } else null
        )
        // Cleared first so that repeated calls replace the rows instead of appending duplicates.
        poiCategoryButtons.clearAndDispatch()
        poiCategoryButtons.addAllAndDispatch(buttons)
        // Hides the whole list when no feature is visible, rather than showing it empty.
        isCategoryListVisible.value = buttons.isNotEmpty()
    }

    fun onChargingClicked() = navigator.showCategorySearchWith(Categories.CHARGING_STATION)

    fun onParkingClicked() = navigator.showCategorySearchWith(Categories.PARKING)

    fun onFuelingClicked() = navigator.showCategorySearchWith(Categories.FUELING_STATION)

    fun onRouteClicked() = navigator.showRouteFragment()

    override fun addPlacesList() {
        // The base work runs first. initialList is then cleared, so the entries below are added
        // afresh in this order: vehicle, device, a ShadowGabItem, history, then predicted
        // destinations.
        super.addPlacesList()
        initialList.clear()
        addVehicleLocation()
        addDeviceLocation()
        addItemInitial(ShadowGabItem())
        addHistoryLocations(searchHistoryRepository.loadHistory())
        // Predicted destinations are added only when the checker reports predictive navigation as
        // available.
        if (featureVisibilityCheckerAbstraction.isPredictiveNavigationAvailable()) {
            addPredictiveNavigationLocations(predictiveNavigationClusterProvider.getNavigationDestinations())
        }
    }

    /**
     * The PoiDetail is built from the result's fields only when the row is clicked, and the call
     * to onLocationItemClicked uses the saveHistory default declared in the base class. Autofill
     * does nothing for a result with a null name.
     */
    override fun createResultItem(result: AutoSuggestionResult) = SearchResultItem(
        result,
        clicked = {
            onLocationItemClicked(
                PoiDetail(
                    result.id,
                    result.name,
                    GeoCoordinate(result.latitude, result.longitude),
                    result.category,
                    result.additionalInfo
                )
            )
        },
        autoFillTextClicked = { result.name?.let { autoFillSearchText(it) } }
    )

    override fun onDeviceItemClicked(poiDetail: PoiDetail) {
        // Closes the keyboard first, as do the other two place handlers below.
        navigator.closeKeyboard()
        navigator.showDeviceAddressFragment(poiDetail.coordinate)
    }

    override fun onVehicleItemClicked(poiDetail: PoiDetail, updatedAt: Long?) {
        navigator.closeKeyboard()
        // updatedAt may be null and is passed on unchanged.
        navigator.showVehicleAddressFragment(poiDetail.coordinate, updatedAt)
    }

    override fun onLocationItemClicked(poiDetail: PoiDetail, saveHistory: Boolean) {
        navigator.closeKeyboard()
        // History is written before the detail screen opens, and only when saveHistory is true.
        if (saveHistory) searchHistoryRepository.saveData(poiDetail)
        navigator.showPoiDetailFragment(poiDetail)
    }
}
