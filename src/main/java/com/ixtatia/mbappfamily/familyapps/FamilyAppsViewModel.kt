/*
 * Holds the state of a screen that lists family apps for an optional vehicle. On creation it
 * starts two loads: the vehicle image, whose bytes are sent as an event, and the app list, whose
 * flow results fill items or set an empty-screen message. Progress is shown before the app load
 * starts and hidden after each emitted result. Clicks on list items come back through one shared
 * events object and are forwarded as appSelectedEvent.
 */
package com.ixtatia.mbappfamily.familyapps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.familyapps.interactor.FamilyAppsInteractor
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractor
import com.ixtatia.mbappfamily.utils.brand
import com.ixtatia.mbappfamily.utils.extensions.createFromSource
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbdeeplinkkit.common.FamilyAppInfo
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.coroutines.RequestResult
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.image.background.Brand
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FamilyAppsViewModel(
    private val vehicle: VehicleInfo?,
    private val errorMessageProvider: ErrorMessageProvider,
    private val appsInteractor: FamilyAppsInteractor,
    private val stringProvider: StringProvider,
    private val vehicleImageInteractor: VehicleImageInteractor
) : ViewModel() {

    val items = MutableLiveArrayList<AppChooserItem>()

    val progressVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    val emptyScreenVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val emptyScreenValue: MutableLiveData<String> = MutableLiveData()

    /**
     * Without a vehicle, the model text falls back to a no-vehicle string, and the brand below
     * falls back to MERCEDES.
     */
    val vehicleModel: String =
        vehicle?.model ?: stringProvider.getString(R.string.app_family_no_vehicle_selected)

    val vehicleBrand: Brand = vehicle?.brand ?: Brand.MERCEDES

    internal val appSelectedEvent = MutableLiveEvent<FamilyAppInfo>()
    internal val vehicleImageLoadedEvent = MutableLiveEvent<ByteArray>()

    /**
     * One handler instance is shared by every list item created in onAppsLoaded.
     */
    private val events = object : AppChooserItem.Events {

        override fun onAppClicked(app: FamilyAppInfo) {
            appSelectedEvent.sendEvent(app)
        }
    }

    /**
     * The init block runs after the property initializers above it, so events and all live data
     * exist before either load can touch them.
     */
    init {
        loadVehicleImage()
        loadApps()
    }

    private fun loadVehicleImage() {
        // No image is requested when there is no vehicle or it has no finOrVin, and the image
        // event then never fires.
        vehicle?.finOrVin?.let {
            vehicleImageInteractor
                .loadVehicleImage(it, mode = VehicleImageInteractor.Mode.PERSPECTIVE)
                .onComplete {
                    vehicleImageLoadedEvent.sendEvent(it)
                }
        }
    }

    private fun loadApps() {
        onLoading()
        viewModelScope.launch(block = loadAppsBlock())
    }

    private fun onLoading() {
        progressVisible.value = true
    }

    private fun onLoadingFinished() {
        progressVisible.value = false
    }

    /**
     * An empty result shows the empty screen only while items is still empty. A later empty
     * emission therefore leaves an earlier non-empty list untouched.
     */
    private fun onAppsLoaded(apps: List<FamilyAppInfo>) {
        if (apps.isNotEmpty()) {
            items.createFromSource(list = apps) { AppChooserItem(item = it, events = events) }
        } else if (items.value.isEmpty()) {
            emptyScreenVisible.value = true
            emptyScreenValue.value =
                stringProvider.getString(R.string.deeplink_no_other_app_family_members_description)
        }
    }

    /**
     * Errors are also shown only while items is empty. Once apps have been listed, a later error
     * is ignored.
     */
    private fun onAppsError(error: ResponseError<out RequestError>) {
        if (items.value.isEmpty()) {
            notifyDefaultError(error)
        }
    }

    private fun notifyDefaultError(error: ResponseError<out RequestError>) {
        emptyScreenVisible.value = true
        emptyScreenValue.value = errorMessageProvider.defaultErrorMessage(error)
    }

    private fun loadAppsBlock(): suspend CoroutineScope.() -> Unit = {
        appsInteractor.loadApps(vehicle?.finOrVin.orEmpty()).collect {
            when (it) {
                is RequestResult.Success -> onAppsLoaded(it.body)
                is RequestResult.Error -> onAppsError(it.error)
            }
            // Runs after every emitted result, success or error. Progress is hidden on the first
            // emission and stays hidden for later ones.
            onLoadingFinished()
        }
    }
}
