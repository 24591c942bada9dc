/*
 * Lets the user choose a location for one stop of the route being edited, and writes it into the
 * shared CurrentRoute way-point list at wayPointIndex. Search results overwrite the way point
 * already at that index. Device, vehicle and list picks go through addWayPointAt. Each path then
 * closes the screen through navigator.handleBackPressed. addPlacesList rebuilds the list shown
 * before typing, and picks from search results, plus list picks when requested, are saved to
 * search history.
 */
package com.ixtatia.ris.enterprise.mymap.ui.routesearch

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute
import com.ixtatia.ris.enterprise.mymap.domain.CurrentRoute.WayPointType
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.predictive.isPredictiveNavigationAvailable
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationClusterProvider
import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.search.model.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.features.search.model.SearchApi
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.items.ShadowGabItem
import com.ixtatia.ris.enterprise.mymap.ui.routesearch.items.RouteSearchResultItem

import org.koin.core.KoinComponent

class RouteSearchViewModel(
    private val context: Context,
    addressRepository: AddressRepository,
    apiRepository: SearchApi,
    private val searchHistoryRepository: SearchHistoryRepository,
    predictiveNavigationClusterProvider: PredictiveNavigationClusterProvider,
    locationProvider: LocationProvider,
    vehicleDataProvider: VehicleDataProvider,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : BaseSearchViewModel(
    context,
    addressRepository,
    searchHistoryRepository,
    predictiveNavigationClusterProvider,
    apiRepository,
    locationProvider,
    vehicleDataProvider
), KoinComponent {
    companion object {
        /**
         * Index 0 is treated as the route's origin, which decides which pin icon a chosen location
         * gets.
         */
        private const val ORIGIN_INDEX = 0
    }

    // keeps track, where entered location should be added
    var wayPointIndex = -1

    /**
     * The clicked callback edits the existing way point in place rather than inserting one, so
     * wayPointIndex must already point at a way point. Out of range, the edit is skipped, but the
     * history save and screen close still happen.
     */
    override fun createResultItem(result: AutoSuggestionResult): RouteSearchResultItem = RouteSearchResultItem(result,
            clicked = {
                // updating the way point at wayPointIndex with the selected result
                CurrentRoute.wayPoints.getOrNull(wayPointIndex)?.let { wayPoint ->
                    wayPoint.run {
                        // A result without a name leaves an empty title.
                        title = it.name ?: ""
                        address = it.additionalInfo

                        // Search results use the shadowless pin for the origin, while
                        // onLocationItemClicked uses ic_location_pin for the same slot.
                        icon = if (wayPointIndex == ORIGIN_INDEX) {
                            R.drawable.ic_location_pin_no_shadow
                        } else R.drawable.ic_waypoint_destination

                        coordinate = GeoCoordinate(it.latitude, it.longitude)
                    }
                }

                searchHistoryRepository.saveData(
                    PoiDetail(
                        it.id,
                        it.name,
                        GeoCoordinate(it.latitude, it.longitude),
                        it.category,
                        it.additionalInfo
                    )
                )

                navigator.closeKeyboard()
                navigator.handleBackPressed()
            },
            autoFillTextClicked = {
                result.name?.let { autoFillSearchText(it) }
            })

    /**
     * Clearing after the super call means the list starts empty whatever super added. The order of
     * the add calls sets the display order: vehicle, device, a spacer item, history, then
     * predictive destinations when that feature is enabled.
     */
    override fun addPlacesList() {
        super.addPlacesList()

        initialList.clear()

        addVehicleLocation()

        addDeviceLocation()

        addItemInitial(ShadowGabItem())

        addHistoryLocations(searchHistoryRepository.loadHistory())

        if (featureVisibilityCheckerAbstraction.isPredictiveNavigationAvailable()) {
            addPredictiveNavigationLocations(predictiveNavigationClusterProvider.getNavigationDestinations())
        }
    }

    override var currentScreenState: BottomSheetState = BottomSheetState.COLLAPSED

    /**
     * Runs the base back handling, then also pops this screen.
     */
    override fun onBackClicked() {
        super.onBackClicked()
        navigator.handleBackPressed()
    }

    /**
     * Device and vehicle picks build a fresh way point through createWayPoint, tagged DEVICE here,
     * so its icon comes from there rather than from this class.
     */
    override fun onDeviceItemClicked(poiDetail: PoiDetail) {
        CurrentRoute.addWayPointAt(
            wayPointIndex,
            CurrentRoute.createWayPoint(context,
                poiDetail.coordinate,
                WayPointType.DEVICE,
                poiDetail.name,
                poiDetail.address
            )
        )

        navigator.handleBackPressed()
    }

    /**
     * Built the same way as the device pick but tagged VEHICLE.
     */
    override fun onVehicleItemClicked(poiDetail: PoiDetail, updatedAt: Long?) {
        CurrentRoute.addWayPointAt(
            wayPointIndex,
            CurrentRoute.createWayPoint(context,
                poiDetail.coordinate,
                WayPointType.VEHICLE,
                poiDetail.name,
                poiDetail.address
            )
        )

        navigator.handleBackPressed()
    }

    /**
     * Builds the way point directly; copy() gives the route its own coordinate instance instead of
     * sharing the PoiDetail's.
     */
    override fun onLocationItemClicked(poiDetail: PoiDetail, saveHistory: Boolean) {
        CurrentRoute.addWayPointAt(wayPointIndex,
            RouteWayPoint(poiDetail.name.orEmpty(),
                poiDetail.address,
                poiDetail.coordinate.copy(),
                if (wayPointIndex == ORIGIN_INDEX) R.drawable.ic_location_pin else R.drawable.ic_waypoint_destination
            )
        )

        navigator.handleBackPressed()

        // History is written only when the caller asks for it, and after the back navigation has
        // been requested.
        if (saveHistory)
            searchHistoryRepository.saveData(poiDetail)
    }
}
