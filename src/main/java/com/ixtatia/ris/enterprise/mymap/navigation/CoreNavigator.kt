/*
 * Turns map-screen navigation requests into fragments, dialogs and bottom-sheet changes inside a
 * MapFragment's child FragmentManager. Each screen comes from a feature object looked up in
 * MyMapFeatureManager.map by its class and cast to that type. Full screens go through addFragment,
 * which tags both the fragment and its back-stack entry with the fragment's canonical class name.
 * The tag lookups then read those names so that show methods can pop a same-class screen before
 * pushing a new one. Leaf pages and dialogs are shown through their own show calls and do not go
 * on that back stack. Every UI action goes through mapFragment, so nothing happens until a host
 * assigns it.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.mymap.features.PoIDetails
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchFeature
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.SearchInThisAreaHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.QrScanResultHandler
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingFeature
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.route.RouteFeature
import com.ixtatia.ris.enterprise.mymap.features.search.InitialSearchState
import com.ixtatia.ris.enterprise.mymap.features.search.Search
import com.ixtatia.ris.enterprise.mymap.features.settings.Settings
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowContainer
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.ui.map.MapFragment
import com.ixtatia.ris.enterprise.mymap.ui.parking.BookingLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingDetailFragment
import com.ixtatia.ris.enterprise.shared.ui.NavigationEvent
import com.ixtatia.ris.enterprise.shared.ui.NavigationEventHub

/**
 * Only the feature manager is required. With no visibility checker, showChargingPointFragment
 * always opens the leaf page. With no screenStateHandler, the area-based showCategorySearchWith
 * does nothing.
 */
class CoreNavigator(
    private val myMapFeatureManager: MyMapFeatureManager,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction? = null,
    private val chargingMapManager: ChargingMapManager? = null,
    private val screenStateHandler: MapScreenStateHandler? = null
) : MapNavigator {
    /**
     * Fired by resetBottomSheet after the back stack has been cleared, so observers see an empty
     * stack.
     */
    override val resetEvent = MutableLiveEvent<Unit>()

    /**
     * Host of the fragment container and the bottom sheet. It must be set from outside; while it
     * is null, the show methods do nothing and handleBackPressed returns false.
     */
    var mapFragment: MapFragment? = null

    override fun showSearchFragment() {
        val fragment = (myMapFeatureManager.map[Search::class] as Search).getContentFragment()
        addFragment(fragment)
    }

    /**
     * The returned name is the same canonical class name that addFragment uses as the back-stack
     * tag, so a caller can compare it with getTagForCurrentFragment later. Clearing first leaves
     * the address screen as the only entry.
     */
    override fun showDeviceAddressFragment(coordinate: GeoCoordinate): String {
        val poiDetail = myMapFeatureManager.map[PoIDetails::class] as PoIDetails
        val fragment = poiDetail.getDeviceAddressFragment(coordinate)
        clearBackStack()
        addFragment(fragment)
        cancelFullScreen()
        return fragment::class.java.canonicalName
    }

    override fun showVehicleAddressFragment(coordinate: GeoCoordinate, updatedAt: Long?) {
        clearBackStack()
        val poiDetail = myMapFeatureManager.map[PoIDetails::class] as PoIDetails
        addFragment(poiDetail.getVehicleAddressFragment(coordinate, updatedAt))
        cancelFullScreen()
    }

    override fun showSettingsFragment() {
        showLeafPage((myMapFeatureManager.map[Settings::class] as Settings).settingsLeafPage)
    }

    override fun showEqRouteSettingsFragment() {
        showLeafPage((myMapFeatureManager.map[Settings::class] as Settings).eqRouteSettingsLeafPage)
    }

    override fun showPoiDetailFragment(poiDetail: PoiDetail, showBackButton: Boolean) {
        addFragment((myMapFeatureManager.map[PoIDetails::class] as PoIDetails).getPoiDetailFragment(poiDetail, showBackButton))
        cancelFullScreen()
    }

    override fun showChargingDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData?,
        clearMarkersOnRemove: Boolean
    ) {
        val bottomSheetFragment = (myMapFeatureManager.map[PoIDetails::class] as PoIDetails)
            .getChargingDetailFragment(chargingPoint, preSelectedEvse, clearMarkersOnRemove)

        // If a charging detail screen of the same class is already on top, it is popped first so
        // that opening another station replaces it instead of stacking a second copy. For example,
        // tapping two stations in a row leaves one entry, not two.
        if (getTagForCurrentFragment() == bottomSheetFragment::class.java.canonicalName) {
            handleBackPressed()
        }

        // The LeaveMapMarkers argument is handed to each OnRemoveFragmentEvent fragment's onRemove
        // while the stack is emptied.
        if (clearMarkersOnRemove) {
            clearBackStack(RemoveArgument.LeaveMapMarkers)
        }

        addFragment(bottomSheetFragment)
    }

    override fun openChargingDetailFilterLeafPage() {
        val fragment =
            (myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature).getFilterFragment()
        showLeafPage(fragment)
        cancelFullScreen()
    }

    override fun openCreateReviewLeafPage(
        poolId: String,
        currentComment: String?,
        commentId: String?,
        currentRating: Int?,
        ratingId: String?,
        reviewChangedListener: ((Boolean) -> Unit)
    ) {
        // The wrapper passes true only when updated is exactly true; false, or null if the type
        // allows it, reaches the caller's listener as false.
        val feature = (myMapFeatureManager.map[PoIDetails::class] as PoIDetails)
        showLeafPage(
            feature.getCreateReviewLeafPage(
                poolId,
                currentComment,
                commentId,
                currentRating,
                ratingId,
                { updated -> reviewChangedListener(updated == true) }
            )
        )
        cancelFullScreen()
    }

    override fun openAllReviewsLeafPage(
        poolId: String,
        customerFeedback: ChargingCustomerFeedback,
        isRatingEnabled: Boolean
    ) {
        val feature = (myMapFeatureManager.map[PoIDetails::class] as PoIDetails)
        showLeafPage(feature.getAllReviewLeafPage(poolId, customerFeedback, isRatingEnabled))
        cancelFullScreen()
    }

    override fun showQrCodeLeafPage(resultListener: OnQrCodeDialogResult, fromBattery: Boolean) {
        // Without an attached activity, nothing happens and no listener is registered.
        mapFragment?.activity?.let { activity ->
            QrScanResultHandler.addQrCodeDialogResultListener(resultListener)
            val feature = (myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature)
            val qrCodeLeafPage = feature.getQrCodeLeafPage(activity, fromBattery).apply {
                lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        QrScanResultHandler.removeQrCodeDialogResultListener(resultListener)
                    }
                })
            }
            showLeafPage(qrCodeLeafPage)
        }
    }

    override fun showStreetParkingDetailFragment(parkingPoint: ParkingPoint) {
        val detailsFragment = (myMapFeatureManager.map[PoIDetails::class] as PoIDetails)
            .getStreetParkingDetailFragment(parkingPoint)

        // A street-parking screen replaces either a street-parking or a real-time parking screen
        // on top. The real-time variant below only replaces its own kind, so switching from street
        // to real-time stacks both.
        if (getTagForCurrentFragment() == detailsFragment::class.java.canonicalName ||
            getTagForCurrentFragment() == RealTimeParkingDetailFragment::class.java.canonicalName
        )
            handleBackPressed()


        addFragment(detailsFragment)
    }

    override fun showRealTimeParkingDetailFragment(parkingPoint: ParkingPoint) {
        val detailsFragment = (myMapFeatureManager.map[PoIDetails::class] as PoIDetails)
            .getRealTimeParkingDetailFragment(parkingPoint)

        if (getTagForCurrentFragment() == detailsFragment::class.java.canonicalName)
            handleBackPressed()

        addFragment(detailsFragment)
    }

    override fun showParkingBookingFragment(parkingPoint: ParkingPoint) {
        showLeafPage(BookingLeafPage.newInstance(parkingPoint))
    }

    override fun showChargingPointFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData?,
        dismissEvent: (() -> Unit)?
    ) {
        // The toggle is read on each call. If the checker is null, the comparison with true yields
        // false and the leaf-page branch runs.
        val listenToBackendResponse = (
            featureVisibilityCheckerAbstraction?.isFeatureVisible(
                "ris-mystar-emsp-backend-toggle"
            ) == true
            )
        if (listenToBackendResponse) {
            // The map tab is requested before the marker is set up, so the marker appears on the
            // map screen.
            NavigationEventHub.navigationEvent.sendEvent(NavigationEvent.MapTabNavigationEvent)
            // If chargingMapManager is null, only the tab event and dismissEvent happen.
            chargingMapManager?.let { chargingMapManager ->
                if (chargingMapManager.isMapInitialized()) {
                    setupChargingStationMarker(chargingMapManager, chargingPoint, preSelectedEvse)
                } else {
                    // If the map is not ready yet, marker setup is deferred until initialisation
                    // finishes.
                    mapFragment?.doAfterMapInitialisation {
                        setupChargingStationMarker(chargingMapManager, chargingPoint, preSelectedEvse)
                    }
                }
            }
            // This is invoked right away, even when marker setup is still waiting for map
            // initialisation.
            dismissEvent?.invoke()
        } else {
            val nextFragment = ChargingPointLeafPage.newInstance(chargingPoint, preSelectedEvse)
            showLeafPage(nextFragment)
        }
    }

    private fun setupChargingStationMarker(
        chargingMapManager: ChargingMapManager,
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData? = null
    ) {
        // All existing charging markers are dropped, so afterwards the map shows only this
        // station. It is then looked up by identifier and clicked programmatically with the
        // pre-selected EVSE. If no marker exists under that identifier, the click is skipped.
        chargingMapManager.removeChargingMarkers()
        chargingMapManager.createChargingMarker(listOf(chargingPoint))
        chargingMapManager.chargingStationMarkers[chargingPoint.identifier]?.onChargingMarkerClicked(true, preSelectedEvse)
    }

    override fun expandBottomSheet() {
        mapFragment?.expandBottomSheet()
    }

    override fun halfExpandBottomSheet() {
        mapFragment?.halfExpandBottomSheet()
    }

    override fun collapseBottomSheet() {
        mapFragment?.collapseBottomSheet()
    }

    override fun collapseOnGoingParkingToast() {
        mapFragment?.collapseParkingNotification()
    }

    override fun expandOnGoingParkingToast() {
        mapFragment?.expandParkingNotification()
    }

    override fun hideVehiclePopoutMenu() {
        mapFragment?.hideVehiclePopoutMenu()
    }

    override fun closeKeyboard() {
        mapFragment?.closeKeyboard()
    }

    override fun openKeyboard(view: View) {
        mapFragment?.openKeyboard(view)
    }

    /**
     * The top fragment gets the remove event before anything is popped. If the stack has entries,
     * one is popped, the sticky buttons and the overlay are cleared, and the method returns true.
     * Otherwise an expanded sheet is collapsed. A false result means nothing was handled here, so
     * the caller can deal with the back press. popBackStack is queued rather than run immediately.
     */
    override fun handleBackPressed(vararg removeArguments: RemoveArgument): Boolean {
        mapFragment?.let {
            it.childFragmentManager.performRemoveEventForTopFragment(*removeArguments)
            if (it.childFragmentManager.backStackEntryCount > 0) {
                it.childFragmentManager.popBackStack()
                it.setBottomActionButtons(null)
                it.setMapOverlay(null)
                return true
            } else if (it.bottomSheetState?.value == BottomSheetState.EXPANDED) {
                it.collapseBottomSheet()
                return true
            }
        }
        return false
    }

    /**
     * With an empty stack the index is -1, which yields null.
     */
    override fun getTagForCurrentFragment(): String? {
        return mapFragment?.childFragmentManager?.let { getTagForFragmentAtIndex(it.backStackEntryCount - 1) }
    }

    /**
     * count minus 2: with only one entry this is -1, so the result is null.
     */
    override fun getTagForPreviousFragment(): String? {
        return mapFragment?.childFragmentManager?.let { getTagForFragmentAtIndex(it.backStackEntryCount - 2) }
    }

    /**
     * Only the lower bound is checked. Both callers derive the index from backStackEntryCount, so
     * it never exceeds the last entry.
     */
    private fun getTagForFragmentAtIndex(index: Int): String? {
        return mapFragment?.childFragmentManager?.let { fragmentManager ->
            if (index >= 0) {
                fragmentManager.getBackStackEntryAt(index).name
            } else {
                null
            }
        }
    }

    /**
     * Null while no map fragment is attached.
     */
    override val bottomSheetState get() = mapFragment?.bottomSheetState

    override fun resetBottomSheet() {
        // This shared state is reset first, so the next search screen starts collapsed.
        InitialSearchState.initialSearchScreenState = BottomSheetState.COLLAPSED
        clearBackStack()
        resetEvent.sendEvent(Unit)
        setStickyBottomContent(null)
        setMapOverLayView(null)
    }

    /**
     * Clearing happens before the route fragment is built and added, so the route screen ends up
     * as the only entry.
     */
    override fun showRouteFragment(destination: PoiDetail?, clearBackStack: Boolean) {
        if (clearBackStack) {
            this.clearBackStack()
        }
        val fragment = (myMapFeatureManager.map[RouteFeature::class] as RouteFeature).getRouteFragment(destination)
        addFragment(fragment)
    }

    override fun showFirstMileNavigationFragment() {
        val fragment = (myMapFeatureManager.map[RouteFeature::class] as RouteFeature).getFirstMileNavigationFragment()
        addFragment(fragment)
    }

    override fun showRouteSearchFragment(index: Int) {
        val fragment = (myMapFeatureManager.map[RouteFeature::class] as RouteFeature).getRouteSearchFragment(index)
        addFragment(fragment)
    }

    override fun showLastMileFragment(vehicleCoordinate: GeoCoordinate, destination: GeoCoordinate) {
        val fragment = (myMapFeatureManager.map[RouteFeature::class] as RouteFeature).getLastMileFragment(
            vehicleCoordinate,
            destination
        )
        addFragment(fragment)
    }

    /**
     * Optional clearing, as in showRouteFragment. Otherwise the geofencing screen is pushed on top
     * of the current stack.
     */
    override fun showGeofencingFragment(clearBackstack: Boolean) {
        if (clearBackstack) {
            clearBackStack()
        }
        addFragment((myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature).getGeofencingFragment())
    }

    override fun showMyChargingStationsFragment() {
        addFragment((myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature).getMyChargingStationsFragment())
    }

    override fun showMyChargingStationFormFragment(station: MyChargingStation?) {
        addFragment((myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature).getMyChargingStationFormFragment(station))
    }

    override fun showNewAreaLocationFragment() {
        addFragment((myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature).getNewAreaLocationFragment())
    }

    override fun showNewAreaBehaviourFragment() {
        addFragment((myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature).getNewAreaBehaviourFragment())
    }

    override fun showViolationsListFragment() {
        addFragment((myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature).getViolationsListFragment())
    }

    override fun showViolationDetailsFragment() {
        addFragment((myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature).getViolationDetailsFragment())
    }

    override fun showCategorySearchWith(category: Categories) {
        // A plain category search turns the shared search-in-this-area flag on. The area-based
        // overload below turns it off.
        SearchInThisAreaHandler.isEnabled = true
        val feature = (myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature)
        addFragment(feature.getContentFragment(category))
    }

    override fun showCategorySearchWith(category: Categories, aroundPoi: GeoCoordinate, withZoomLevel: Double) {
        SearchInThisAreaHandler.isEnabled = false
        // Does nothing when no screen-state handler was injected.
        screenStateHandler?.let {
            // When the category screen is already shown, its existing fragment is reused to zoom
            // and search, and no new entry is pushed. If that fragment is gone or of another
            // class, nothing happens.
            if (screenStateHandler.isScreenShown(category.screenTag)) {
                // The category search screen is already shown, so search in the new area there
                val screenDetails = screenStateHandler.getScreenDetails(category.screenTag)
                (screenDetails as CategorySearchScreen?)?.categorySearchFragment?.get()?.let { fragment ->
                    (fragment as? CategorySearchFragment)?.zoomInAreaAndSearch(category, aroundPoi, withZoomLevel)
                }
            } else {
                // Otherwise a new category screen is pushed with the coordinate and zoom level as
                // its starting area.
                val feature = (myMapFeatureManager.map[CategorySearchFeature::class] as CategorySearchFeature)
                addFragment(feature.getContentFragment(category, aroundPoi, withZoomLevel))
            }
        }
    }

    /**
     * The dialog is tagged with the map fragment's class name and is not added to the back stack.
     */
    override fun showTutorialDialogFragment() {
        mapFragment?.also {
            (myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature).getTutorialDialogFragment().show(
                it.childFragmentManager,
                it.javaClass.name
            )
        }
    }

    override fun showGeofencingDetailFragment() {
        addFragment((myMapFeatureManager.map[GeofencingFeature::class] as GeofencingFeature).getGeofencingDetailFragment())
    }

    /**
     * The canonical class name is the key for all back-stack logic. It tags the fragment for
     * findFragmentByTag in clearBackStack and names the entry that getTagForFragmentAtIndex
     * returns. Following the map, the keyboard and the sticky bottom content are reset before each
     * screen change.
     */
    private fun addFragment(fragment: Fragment) {
        val tag = fragment::class.java.canonicalName
        MBLoggerKit.d("Add $fragment to $mapFragment")
        mapFragment?.resetFollowOnMap()
        mapFragment?.closeKeyboard()
        setStickyBottomContent(null)
        // replace removes the current container fragment, and addToBackStack lets a pop restore
        // it. commitAllowingStateLoss lets the commit go through after the host's state is saved,
        // but the change may then be lost if that state is restored.
        mapFragment?.childFragmentManager?.beginTransaction()?.replace(R.id.fragment_container, fragment, tag)
            ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            ?.addToBackStack(tag)
            ?.commitAllowingStateLoss()
    }

    private fun cancelFullScreen() {
        mapFragment?.cancelFullScreen()
    }

    /**
     * Entries are visited from top to bottom, so fragments get onRemove in the reverse of the
     * order they were pushed, each with the same removeArguments. Popping with a null name and
     * POP_BACK_STACK_INCLUSIVE then removes every entry. An empty stack skips the loop. Any
     * exception from the pop is logged and not rethrown.
     */
    internal fun clearBackStack(vararg removeArguments: RemoveArgument) {
        mapFragment?.resetFollowOnMap()
        mapFragment?.childFragmentManager?.let {
            for (i in it.backStackEntryCount - 1 downTo 0) {
                val backStackEntryName = it.getBackStackEntryAt(i).name
                val fragment = it.findFragmentByTag(backStackEntryName)
                if (fragment is OnRemoveFragmentEvent) {
                    fragment.onRemove(*removeArguments)
                }
            }
            try {
                it.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (exception: Exception) {
                MBLoggerKit.e("clearBackStack: ", "CoreNavigator", exception)
            }
        }
    }

    /**
     * The page is shown through page.show on the child manager, not through addFragment. It
     * therefore gets no tagged back-stack entry, and the tag lookups do not see it. Its tag is the
     * Java class name, not the canonical name.
     */
    override fun showLeafPage(page: LeafPage) {
        mapFragment?.resetFollowOnMap()
        mapFragment?.childFragmentManager?.also { page.show(it, page::class.java.name) }
    }

    override fun showTopButton(textRes: Int, onClick: (() -> Unit)?) {
        mapFragment?.showTopButton(textRes, onClick)
    }

    override fun removeTopButton() {
        mapFragment?.removeTopButton()
    }

    /**
     * Null while no map fragment is attached.
     */
    override val zoomInClickEvent get() = mapFragment?.getZoomInClickEvent()

    /**
     * Passing null removes the current sticky content. addFragment and resetBottomSheet rely on
     * this.
     */
    override fun setStickyBottomContent(actionButtons: View?) {
        mapFragment?.setBottomActionButtons(actionButtons)
    }

    override fun setMapOverLayView(overlay: View?) {
        mapFragment?.setMapOverlay(overlay)
    }

    override fun getSnackBarContainer(): ViewGroup? {
        return mapFragment?.getSnackBarContainer()
    }

    /**
     * A new fueling container is shown with no tag each time, so repeated calls can stack several
     * instances.
     */
    override fun startFuelingFlow() {
        mapFragment?.also {
            FuelingFlowContainer()
                .show(it.childFragmentManager, null)
        }
    }
}
