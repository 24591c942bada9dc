/*
 * Loads and shows the address of a selected map destination and handles its send-to-car, route,
 * share and close actions. requestAddress stores the coordinate and asks AddressRepository for the
 * address. The callback routes an Address to showAddress and anything else to handleError, which
 * fill the address LiveData either with category-dependent text or a printout of the coordinate.
 * Send-to-car and routing read destinationCoordinates, title and the last Address, so they do
 * nothing until requestAddress has run with a non-null coordinate. Sharing instead needs non-empty
 * title and address texts.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.content.ContentValues
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.ui.items.ActionButtonsItem
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import java.text.MessageFormat

/**
 * Holds observables and functions for displaying/handling the address
 */
open class AddressViewModel(
    private val context: Context,
    private val addressRepository: AddressRepository,
    private val sendToCarRepository: SendToCarRepository,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : ViewModel() {

    /**
     * Both feature flags are read once, when the view model is created.
     */
    val isRoutePlanningVisible = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mycar-poi-route-button")
    val isShareButtonVisible = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-poi-detail-share-button")

    /**
     * Coordinates of the currently selected destination
     */
    var destinationCoordinates: GeoCoordinate? = null

    /**
     * The whole address object
     */
    private var addressData: Address? = null

    /**
     * Set through setNavigateToCarCallback. Until then onNavigateToCarClicked does nothing.
     */
    private var onNavigateToCarClickedCallback: (() -> Unit)? = null

    /**
     * Starts true so loading shows before the first response. showAddress or handleError sets it
     * back to false.
     */
    val loadingAddress = NonNullableLiveData(true)
    val loadingSendToCar = NonNullableLiveData(false)
    val address: NonNullableLiveData<String> = NonNullableLiveData("")
    val poiDetail = MutableLiveData<PoiDetail>()
    val lastUpdatedTime = NonNullableLiveData("")
    val onCloseEvent = MutableLiveEvent<Unit>()
    /**
     * This is the repository's own LiveData object, so send-to-car visibility follows the
     * repository state.
     */
    val send2CarEnabled: NonNullableLiveData<Boolean> =
        sendToCarRepository.send2CarEnableEvent
    val title = NonNullableLiveData("")
    val sendToCarSuccessEvent = MutableLiveEvent<Unit>()
    val sendToCarErrorEvent = MutableLiveEvent<Unit>()
    val startRoutingToDestinationEvent =
        MutableLiveEvent<PoiDetail>()

    /**
     * The buttons hold the loading and visibility LiveData objects themselves, so they update as
     * those values change.
     */
    open val actionButtons = ActionButtonsItem(
        isRouteVisible = isRoutePlanningVisible,
        isShareVisible = isShareButtonVisible,
        sharedClicked = { shareIntent() },
        send2CarClicked = { onSendToCarClicked() },
        routeClicked = { onStartRoutingToDestinationClicked() },
        isSend2CarLoading = loadingSendToCar,
        isSend2CarVisible = send2CarEnabled
    )

    /**
     * These strings are compared with the PoiDetail category in setAddress to pick how much of the
     * address to show.
     */
    enum class PoiCategory(val category: String) {
        CITY("city-town-village"),
        STREET("street-square"),
        BUILDING("building"),
    }

    /**
     * Call this method if you want to request a new address.
     * @param coordinate The geoCoordinate which describes the destination
     */
    fun requestAddress(coordinate: GeoCoordinate?) {
        // A null coordinate is ignored entirely: no loading state, no stored destination, no
        // request.
        coordinate?.let {

            // A placeholder detail is created only when none exists, so an existing detail and its
            // category are kept.
            if (poiDetail.value == null) {
                poiDetail.value = PoiDetail(null, null, it)
            }

            // The loading flag is raised only while no address text is shown yet, so a refresh
            // keeps the old text visible.
            if (address.value.isEmpty()) {
                loadingAddress.value = true
            }
            destinationCoordinates = it
            // Each call passes a new callback. A response for an earlier coordinate still updates
            // the address, so the last response to arrive wins.
            addressRepository.getAddress(it, handleAddressResponse())
        }
    }

    fun onSendToCarClicked() {
        destinationCoordinates?.let {
            val title = title.value
            // The loading flag and both result events are handed to the repository, which reports
            // progress and outcome through them.
            loadingSendToCar.postValue(true)
            val waypoint = sendToCarRepository.createSendToCarWaypoint(
                title,
                it,
                addressData
            )
            sendToCarRepository.sendToCar(
                waypoint,
                loadingSendToCar,
                sendToCarSuccessEvent,
                sendToCarErrorEvent
            )
        }
    }

    fun onStartRoutingToDestinationClicked() {
        // The routing event carries a new PoiDetail with the current title and coordinate, an
        // empty string, and the formatted address, or null if none has loaded.
        destinationCoordinates?.let {
            startRoutingToDestinationEvent.sendEvent(
                PoiDetail(
                    null,
                    title.value,
                    it,
                    "",
                    addressData?.getFormatted()
                )
            )
        }
    }

    fun setNavigateToCarCallback(callback: () -> Unit) {
        onNavigateToCarClickedCallback = callback
    }

    fun onNavigateToCarClicked() {
        onNavigateToCarClickedCallback?.invoke()
    }

    /**
     * Handles the response of the getAddress - method
     */
    private fun handleAddressResponse(): (result: Any?) -> Unit = { result ->
        when (result) {
            is Address -> showAddress(result)
            else -> handleError()
        }
    }

    /**
     * Shows the address
     */
    fun showAddress(address: Address) {
        loadingAddress.value = false
        setAddress(address)
    }

    /**
     * Shows the received new address
     */
    private fun setAddress(address: Address) {
        addressData = address
        // A city-town-village detail shows only the country. Building and street details show
        // city, postal code and country. Any other category, or no detail at all, shows the full
        // formatted address.
        val category = poiDetail.value?.category
        when (category) {
            PoiCategory.CITY.category -> this.address.postValue(address.countryName)
            PoiCategory.BUILDING.category, PoiCategory.STREET.category -> {
                this.address.postValue(address.cityPostalAndCountry)
            }
            else -> this.address.postValue(address.getFormatted())
        }
    }

    /**
     * Shows the destination coordinates if the address could not be loaded
     */
    fun handleError() {
        loadingAddress.value = false
        // With no destination stored, only the loading flag changes and the previous address text
        // stays.
        destinationCoordinates?.let { address.postValue(it.printCoordinate(context)) }
    }

    fun shareIntent() {
        // Both texts must be non-empty. For example, an empty title only logs a warning and
        // nothing is shared.
        if (title.value.isNotEmpty() && address.value.isNotEmpty()) {
            ShareIntentHandler.shareAsText(context, formatAddress())
        } else {
            MBLoggerKit.w(ContentValues.TAG, "Address is blank")
        }
    }

    fun onCloseClicked() {
        onCloseEvent.sendEvent(Unit)
    }

    private fun formatAddress(): String {
        // The first entry of link_options is the MessageFormat pattern. The title is argument 0
        // and the address is argument 1.
        return MessageFormat.format(
            context.resources.getStringArray(R.array.link_options)[0],
            title.value,
            address.value
        )
    }
}
