/*
 * Drives the read-only services information screen. On creation it shows progress and schedules a
 * service fetch 3000 ms later on the ActionQueue. onUserVehiclesChanged can trigger the same fetch
 * earlier, and fetchData drops any pending delayed call. The loading flag and the base class's
 * servicesLoaded stop the fetch from running twice. A successful load flattens the service groups
 * into one list of header, separator and info items. The activation-precondition callbacks are
 * ignored, because this screen only displays services.
 */
package com.ixtatia.mbappfamily.serviceactivation

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.business.ActionQueue
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.GetServicesInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.ServiceStatusDesireInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.VehicleUpdateInteractor
import com.ixtatia.mbcarkit.business.model.services.ServiceGroup
import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

/**
 * ViewModel for the service activation information screen.
 *
 */
class ServiceInformationViewModel (
    vehicle: VehicleInfo,
    private val actionQueue: ActionQueue,
    initial: Boolean,
    vehicleUpdateInteractor: VehicleUpdateInteractor,
    getServicesInteractor: GetServicesInteractor,
    serviceStatusDesireInteractor: ServiceStatusDesireInteractor,
    vehicleImageInteractor: VehicleImageInteractor,
    cpdStringProvider: StringProvider,
    errorMessageProvider: ErrorMessageProvider
) : BaseServiceActivationViewModel(vehicle, false, vehicleUpdateInteractor, getServicesInteractor, serviceStatusDesireInteractor, vehicleImageInteractor, cpdStringProvider, errorMessageProvider) {

    /**
     * True while a fetch is in flight. Both the success and the failure callback reset it.
     */
    private var loading = false

    val legalEvent = MutableLiveUnitEvent()

    val serviceItems = MutableLiveArrayList<BaseServiceItem>()

    val servicesLoading = MutableLiveData<Boolean>(true)

    /**
     * Both flags start from `initial`, while the base class is always given false.
     */
    val pairingInfoVisible = MutableLiveData<Boolean>(initial)

    val buttonContainerVisible = MutableLiveData<Boolean>(initial)

    init {
        initServiceLoading()
    }

    override fun onCleared() {
        super.onCleared()
        // Drops any delayed fetch still queued, so it cannot run after the ViewModel is cleared.
        actionQueue.dispose()
    }

    fun onNextClicked() {
        finishServiceActivation()
    }

    fun onLegalClicked() {
        legalEvent.sendEvent()
    }

    override fun onServicesLoadSuccess(services: List<ServiceGroup>) {
        val serviceItems = mutableListOf<BaseServiceItem>()
        // For example, groups A with two services and B with one service give six items: category
        // A, info, info(last), separator, category B, info(last).
        services.forEachIndexed { groupIndex, group ->
            val lastServiceIndex = group.services.lastIndex
            // Separators go only between groups, never before the first one.
            if (groupIndex > 0) {
                serviceItems += ServiceElevatedSeparatorItem()
            }
            serviceItems += ServiceCategoryItem(
                group.group
            )
            serviceItems += group.services.mapIndexed { index, service ->
                ServiceInfoItem(
                    service,
                    index == lastServiceIndex,
                    getServiceHintForActivationState(service.activationStatus)
                )
            }
        }
        // The list contents are replaced in place and observers are notified once through
        // dispatchChange, rather than once per item.
        this.serviceItems.apply {
            value.clear()
            value += serviceItems
            dispatchChange()
        }
        // postValue may be called from any thread, and the value is applied later on the main
        // thread.
        servicesLoading.postValue(false)
        loading = false
    }

    override fun onServicesLoadFailed(error: ResponseError<out RequestError>?) {
        servicesLoading.postValue(false)
        // A null error is passed to defaultErrorMessage as it is.
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
        loading = false
    }

    override fun onUserVehiclesChanged() {
        super.onUserVehiclesChanged()
        // This can run before the delayed fetch; fetchData then cancels the pending call.
        fetchData()
    }

    override fun onPreconditionCheckFailed(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>?) {
        // NO-OP
    }

    override fun onPreconditionsChecked(desires: List<ServiceStatusDesire>) {
        // NO-OP
    }

    override fun onServiceActivationCancelled(desires: List<ServiceStatusDesire>) {
        // NO-OP
    }

    override fun onServiceActivationError(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>?) {
        // NO-OP
    }

    private fun initServiceLoading() {
        showProgress()
        // The fetch runs after MAX_FETCH_DELAY_MILLIS unless fetchData has already been called,
        // because fetchData disposes the queue.
        actionQueue.post({
            fetchData()
        }, MAX_FETCH_DELAY_MILLIS)
    }

    private fun fetchData() {
        // Disposing the queue first cancels the delayed call even when the fetch is then skipped.
        actionQueue.dispose()
        // Skips the fetch while a request is running or once the base class reports services as
        // loaded.
        if (!loading && !servicesLoaded) {
            loading = true
            fetchServices()
        }
    }

    private companion object {
        private const val MAX_FETCH_DELAY_MILLIS = 3000L
    }
}
