package com.ixtatia.ris.enterprise.mymap.navigation

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

/**
 * Navigation contract for the map screen: the bottom sheet, overlays, the keyboard, and the
 * fragments and leaf pages shown on the map.
 */
interface MapNavigator {

    //BottomSheetState
    val bottomSheetState: MutableLiveData<BottomSheetState>?

    //region Floating Action buttons
    /**
     * Shows button permanent or above the current bottom sheet position.
     * Button stays until it is removed.
     *
     * @param textRes
     * @param onClick callback
     */
    fun showTopButton(@StringRes textRes: Int, onClick: (() -> Unit)? = null)

    /**
     * Removes the top button.
     */
    fun removeTopButton()

    fun expandBottomSheet()

    fun collapseBottomSheet()

    fun halfExpandBottomSheet()

    /**
     * An event rather than plain state, so each reset is delivered to observers once.
     */
    val resetEvent: MutableLiveEvent<Unit>

    /**
     * Resets the current shows bottom sheet position to its default position.
     */
    fun resetBottomSheet()

    /**
     * Sets the view visible in the overlay area of the map outside of bottom sheet.
     *
     * @param overlay is optional view. If null the current overlay is hidden.
     */
    fun setMapOverLayView(overlay: View? = null)

    /**
     *  for "On-going Parking Spot" widget, UI will change based on
     * current top most leaf page.
     */
    fun collapseOnGoingParkingToast()
    fun expandOnGoingParkingToast()

    fun getSnackBarContainer(): ViewGroup?

    /**
     * Sets the buttons at sticky to be always visible.
     *
     * @param actionButtons to be visible
     */
    fun setStickyBottomContent(actionButtons: View? = null)

    /**
     * An event rather than plain state, so each zoom-in click is delivered to observers once.
     */
    val zoomInClickEvent: MutableLiveEvent<Unit>?

    /**
     * Nullable return: callers must handle the case where no tag is available.
     */
    fun getTagForCurrentFragment(): String?

    fun getTagForPreviousFragment(): String?
    //endregion

    //region show and navigation of SavedCharging Station
    fun showLeafPage(page: LeafPage)

    fun showLastMileFragment(vehicleCoordinate: GeoCoordinate, destination: GeoCoordinate)

    fun showFirstMileNavigationFragment()

    fun showSettingsFragment()

    fun showSearchFragment()

    /**
     * Unlike the other show methods, this one returns a String to the caller.
     */
    fun showDeviceAddressFragment(coordinate: GeoCoordinate): String

    fun showVehicleAddressFragment(coordinate: GeoCoordinate, updatedAt: Long? = null)

    fun showMyChargingStationsFragment()

    fun showViolationsListFragment()

    fun showViolationDetailsFragment()

    fun showMyChargingStationFormFragment(station: MyChargingStation? = null)

    /**
     * Shows the [ChargingDetailFragment]. Use the [newInstance] to create the Fragment.
     */
    fun showChargingDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData? = null,
        clearMarkersOnRemove: Boolean = false
    )

    fun showChargingPointFragment(chargingPoint: ChargingPoint, preSelectedEvse: ChargingEvseData? = null, dismissEvent: (() -> Unit)? = null)

    fun showPoiDetailFragment(poiDetail: PoiDetail, showBackButton: Boolean = false)

    fun showStreetParkingDetailFragment(parkingPoint: ParkingPoint)

    fun showParkingBookingFragment(parkingPoint: ParkingPoint)

    fun showRealTimeParkingDetailFragment(parkingPoint: ParkingPoint)

    fun showGeofencingFragment(clearBackstack: Boolean = false)

    fun showNewAreaLocationFragment()

    fun showNewAreaBehaviourFragment()

    /**
     * Returns a Boolean and takes any number of RemoveArgument flags, which may be empty.
     */
    fun handleBackPressed(vararg removeArguments: RemoveArgument): Boolean

    fun showTutorialDialogFragment()

    fun showRouteFragment(destination: PoiDetail? = null, clearBackStack: Boolean = false)

    fun showRouteSearchFragment(index: Int)

    fun showGeofencingDetailFragment()

    fun showEqRouteSettingsFragment()

    fun closeKeyboard()

    fun openKeyboard(view: View)

    fun showQrCodeLeafPage(resultListener: OnQrCodeDialogResult, fromBattery: Boolean = false)

    /**
     * Two overloads: the second adds a centre coordinate and a zoom level for the search.
     */
    fun showCategorySearchWith(category: Categories)

    fun showCategorySearchWith(category: Categories, aroundPoi: GeoCoordinate, withZoomLevel: Double)

    fun openChargingDetailFilterLeafPage()

    fun openCreateReviewLeafPage(
        poolId: String, currentComment: String?, commentId: String?,
        currentRating: Int?, ratingId: String?, reviewChangedListener: (Boolean) -> Unit
    )

    fun openAllReviewsLeafPage(poolId: String, customerFeedback: ChargingCustomerFeedback, isRatingEnabled: Boolean)

    fun startFuelingFlow()

    fun hideVehiclePopoutMenu()
}
