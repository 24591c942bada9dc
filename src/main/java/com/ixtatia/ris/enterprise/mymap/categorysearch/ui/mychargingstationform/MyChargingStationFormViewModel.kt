/*
 * Backs a form for creating or editing a personal charging station. Three recycler rows (address,
 * plug types, additional settings) hold the editable values and share one blocking flag. update()
 * loads an existing station into them, or leaves the form in create mode when given null.
 * saveStation() and deleteStation() work on a background dispatcher and report progress through
 * whichever button config was last fetched, so the config getters must run first for loading
 * indicators to show. Both return to the previous screen on the main thread when they finish.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import androidx.lifecycle.ViewModel

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationRepo
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AdditionalSettingsItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.AddressItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items.PlugTypesItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.local.DoubleActionButtonConfig
import com.ixtatia.ris.enterprise.mymap.data.local.SimpleActionButtonConfig
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyStationAddress
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyChargingStationFormViewModel(
    private val myStationsRepo: MyChargingStationRepo,
    private val mapObjectHandler: MyChargingStationsMapObjectHandler,
    val navigator: MapNavigator
) : ViewModel(), ViewModelScope {

    /**
     * Becomes true only when update() receives a non-null station; the UI can use it to choose
     * between the double and single action layouts.
     */
    val isInEditMode = NonNullableLiveData(false)

    /**
     * All three rows receive this same instance; it is set to true by save and delete, and nothing
     * in this class resets it.
     */
    val isBlocking = NonNullableLiveData(false)

    val deleteEvent = MutableLiveEvent<Unit>()

    val mandatoryEvent = MutableLiveEvent<Unit>()

    private val addressItem = AddressItem(isBlocking, navigator)

    private val plugTypeItem =
        PlugTypesItem(isBlocking)

    private val additionalSettingsItem = AdditionalSettingsItem(isBlocking)

    /**
     * Replaced wholesale by update(); saveStation copies only the form fields onto it, so other
     * properties, such as the first constructor argument, carry over from the loaded station.
     */
    private var myChargingStation = MyChargingStation(null, "", GeoCoordinate(), MyStationAddress())

    /**
     * Only updateCoordinate() writes this; saving uses it instead of the coordinate inside
     * myChargingStation.
     */
    private var currentCoordinate = GeoCoordinate(0.0, 0.0)

    // Set in edit mode, where the map is centered on the station being edited
    var willCentering = false

    /**
     * List order sets row order: address first, then plug types, then additional settings.
     */
    val items = MutableLiveArrayList<MultipleRecyclerItem>().apply {
        addAllAndDispatch(listOf(addressItem, plugTypeItem, additionalSettingsItem))
    }

    fun update(station: MyChargingStation?) {
        if (station != null) {
            myChargingStation = station
            isInEditMode.value = true

            // Apply the updates to the UI
            addressItem.update(station)
            plugTypeItem.update(station)

            // Seeds the coordinate from the loaded station so a save without any map change keeps
            // its position.
            updateCoordinate(station.coordinate)

            additionalSettingsItem.update(station)

            // Raised before centering so map callbacks triggered by center() can tell the move
            // came from here.
            willCentering = true
            mapObjectHandler.center(station)
        } else {
            isInEditMode.value = false
        }
    }

    fun updateAddress(address: MyStationAddress) {
        addressItem.updateAddress(address)
    }

    fun updateCoordinate(coordinate: GeoCoordinate) {
        currentCoordinate = coordinate
    }

    fun onBackClicked(): Boolean = navigator.handleBackPressed()

    fun onCloseClicked() {
        navigator.resetBottomSheet()
    }

    var doubleActionConfig: DoubleActionButtonConfig? = null

    /**
     * Builds the station from the rows, then validates it; only a valid station is saved, after
     * which its marker is shown and navigation goes back.
     */
    fun saveStation() {
        launch(Dispatchers.IO) {
            // Update the MyChargingStation locally with the current observed values.
            myChargingStation = myChargingStation.copy(
                name = addressItem.name.value,
                coordinate = currentCoordinate,
                address = MyStationAddress(
                    addressItem.street.value,
                    addressItem.houseNumber.value,
                    addressItem.postalCode.value,
                    addressItem.city.value
                ),
                chargingSpeed = addressItem.chargingSpeed.value.toIntOrNull(),
                plugTypes = plugTypeItem.items.value
                    .filter { it.active.value }
                    .map { it.element.value },
                showOnMap = additionalSettingsItem.showOnMap.value
            )

            // On failure nothing is saved, blocking and loading stay unchanged, and the form stays
            // open.
            if (validateCurrentStation()) {
                // UI should be disabled
                isBlocking.postValue(true)
                doubleActionConfig?.isPrimaryLoading?.postValue(true)
                simpleActionConfig?.isPrimaryLoading?.postValue(true)

                // The repo result replaces the local copy, so the marker shown next and any later
                // delete use the returned station.
                myChargingStation = myStationsRepo.saveOrUpdateNewChargingStation(myChargingStation)

                doubleActionConfig?.isPrimaryLoading?.postValue(false)
                simpleActionConfig?.isPrimaryLoading?.postValue(false)

                showMarker()
                // Navigation touches UI state, so it switches to the main dispatcher.
                withContext(Dispatchers.Main) {
                    navigator.handleBackPressed()
                }
            }
        }
    }

    /**
     * Only the name and the four address parts are mandatory; charging speed and plug types may be
     * absent.
     */
    private fun validateCurrentStation(): Boolean {
        val isValid =
            myChargingStation.name.isNotEmpty() &&
                    myChargingStation.address.street.isNotEmpty() &&
                    myChargingStation.address.houseNumber.isNotEmpty() &&
                    myChargingStation.address.postalCode.isNotEmpty() &&
                    myChargingStation.address.city.isNotEmpty()

        if (!isValid) {
            // Posted rather than set because saveStation calls this from the IO dispatcher.
            addressItem.showErrors.postValue(true)
            mandatoryEvent.sendEvent(Unit)
        }

        return isValid
    }

    fun deleteStation() {
        // Set with value before launching, so this must be called on the main thread and the UI
        // blocks at once.
        isBlocking.value = true

        launch(Dispatchers.IO) {
            doubleActionConfig?.isSecondLoading?.postValue(true)
            myStationsRepo.deleteMyChargingStation(myChargingStation)
            // The map object is removed only after the repo delete returns.
            mapObjectHandler.delete(myChargingStation)
            doubleActionConfig?.isSecondLoading?.postValue(false)

            withContext(Dispatchers.Main) {
                // The argument passes along that a station was deleted when going back.
                navigator.handleBackPressed(RemoveArgument.DontShowDeletedChargingStation)
            }
        }
    }

    fun hideMapMarker() {
        mapObjectHandler.hide(myChargingStation)
    }

    fun showMarker() {
        mapObjectHandler.show(myChargingStation)
    }

    var simpleActionConfig: SimpleActionButtonConfig? = null

    /**
     * Each call creates a new config and overwrites the stored one; its delete action only emits
     * deleteEvent, so deleteStation runs only if an observer calls it.
     */
    fun getDoubleActionButtonConfig(): DoubleActionButtonConfig =
        DoubleActionButtonConfig(
            R.string.mystar_emsp_my_charging_stations_delete_simple,
            R.string.mystar_emsp_my_charging_stations_save_simple,
            { deleteEvent.sendEvent(Unit) },
            { saveStation() }
        ).also {
            doubleActionConfig = it
        }

    fun getSingleActionButtonConfig(): SimpleActionButtonConfig =
        SimpleActionButtonConfig(
            R.string.mystar_emsp_my_charging_stations_save,
            { saveStation() }
        ).also {
            simpleActionConfig = it
        }

}
