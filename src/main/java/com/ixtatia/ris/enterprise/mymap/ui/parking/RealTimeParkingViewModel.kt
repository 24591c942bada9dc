/*
 * Specialises the shared parking detail view model for real-time parking points. It passes every
 * dependency up to ParkingDetailViewModel and adds a real-time title, a marker refresh and a
 * slot-count text on top of the base summary update. The same parkingMapManager instance goes to
 * the base class and is used here, so marker calls from either side act on one map state.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState

class RealTimeParkingViewModel(
    sendToCarRepository: SendToCarRepository,
    routeRepository: RouteRepository,
    screenStateHandler: MapScreenStateHandler,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val realTimeViewMapper: ParkingDetailsViewMapper,
    private val navigator: MapNavigator,
    private val parkingMapManager: ParkingMapManager
) : ParkingDetailViewModel(realTimeViewMapper, sendToCarRepository, routeRepository, navigator, parkingMapManager, screenStateHandler, featureVisibilityCheckerAbstraction) {

    companion object {
        val SCREEN_TAG: String = RealTimeParkingDetailFragment::class.java.simpleName
    }

    val parkingSlotText = MutableLiveData<String>()

    var currentScreenState: BottomSheetState = BottomSheetState.COLLAPSED

    /**
     * Runs the base summary update first and sets title after it, so the real-time title is what
     * remains if the base call also sets one. parkingSlotText is written only when both
     * realTimeParkingPoint and its parkingSize are non-null; otherwise it keeps its previous
     * value.
     */
    override fun updateParkingSummary(parkingPoint: ParkingPoint) {
        super.updateParkingSummary(parkingPoint)
        title.value = realTimeViewMapper.getRealTimeParkingTitle()
        parkingMapManager.showAllNonSelectedMarkers()
        parkingPoint.realTimeParkingPoint?.let {
            it.parkingSize?.let {
                parkingSlotText.value = realTimeViewMapper.getRealTimeSlotText(it)
            }
        }

    }

    override fun getScreenTag(): String {
        return SCREEN_TAG
    }

    /**
     * Hands the back press to the navigator first, then clears the marker selection passing false.
     * resetSelectedMarkers below calls the manager without an argument instead.
     */
    fun onBackPress() {
        navigator.handleBackPressed()
        parkingMapManager.resetSelectedMarkers(false)
    }

    fun resetSelectedMarkers() {
        parkingMapManager.resetSelectedMarkers()
    }
}
