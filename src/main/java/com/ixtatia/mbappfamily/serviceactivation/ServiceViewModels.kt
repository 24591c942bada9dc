/*
 * Builds the view models of the service activation screens. ServiceViewModelFactory creates a
 * fresh ServiceDependencies for each view model, and that object builds the interactors and text
 * providers for one vehicle. The view models pass them to BaseServiceActivationViewModel. Its
 * fetchServices, requestActivateAll, requestServiceActivation and finishServiceActivation do the
 * work and report back through the overridden callbacks. Both screens start loading in init. The
 * overview turns the loaded groups into rows and reloads after every failure or cancellation. The
 * pre-activation screen only records whether any service exists and can save a typed licence
 * plate.
 */
package com.ixtatia.mbappfamily.serviceactivation

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.CpdStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.menu.interactor.BddVehicleImageInteractor
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.GetServicesInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.GetServicesInteractorImpl
import com.ixtatia.mbappfamily.serviceactivation.interactor.ServiceStatusDesireInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.ServiceStatusDesireInteractorImpl
import com.ixtatia.mbappfamily.serviceactivation.interactor.VehicleUpdateInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.VehicleUpdateInteractorImpl
import com.ixtatia.mbappfamily.utils.extensions.tokenOrNull
import com.ixtatia.mbappfamily.vehiclestage.StageConfig
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.services.ServiceGroup
import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch

/** The view model of the service activation activity: it has no state of its own. */
class ServiceViewModel : ViewModel()

/** What every service screen works with, for one vehicle. */
internal class ServiceDependencies(val app: Application, val vehicle: VehicleInfo) {
    /**
     * Vehicle updates are watched for this vehicle's finOrVin only.
     */
    val vehicleUpdateInteractor: VehicleUpdateInteractor =
        VehicleUpdateInteractorImpl(IngressKitTokenProvider(), MBCarKit, MBCarKit.vehicleService(), vehicle.finOrVin)
    /**
     * The locale settings are passed as a lambda, so they are read whenever the interactor calls
     * it rather than once here.
     */
    val getServicesInteractor: GetServicesInteractor = GetServicesInteractorImpl(
        IngressKitTokenProvider(), MBCarKit, MBCarKit.serviceService(), MBAppFamily.accountLinkageUrlProvider(app)
    ) { MBAppFamily.userLocaleSettings() }
    val serviceStatusDesireInteractor: ServiceStatusDesireInteractor =
        ServiceStatusDesireInteractorImpl(IngressKitTokenProvider(), MBCarKit.serviceService())
    val vehicleImageInteractor: VehicleImageInteractor = BddVehicleImageInteractor(app)
    val cpdStringProvider: StringProvider = CpdStringProvider(app)
    /**
     * Error messages come from the Android resources, while the screen texts come from
     * cpdStringProvider.
     */
    val errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(app.resources))
}

/**
 * All services of the vehicle, each with a switch; "activate all" and "next" (which ends the
 * activation).
 */
class ServiceOverviewViewModel internal constructor(dependencies: ServiceDependencies, isRegistration: Boolean) :
    BaseServiceActivationViewModel(
        dependencies.vehicle, isRegistration, dependencies.vehicleUpdateInteractor, dependencies.getServicesInteractor,
        dependencies.serviceStatusDesireInteractor, dependencies.vehicleImageInteractor, dependencies.cpdStringProvider,
        dependencies.errorMessageProvider
    ), ServiceItem.Events {

    /**
     * The texts are read once, when the view model is built.
     */
    val titleText: String = cpdStringProvider.getString(R.string.service_overview_title)
    val descriptionText: String = cpdStringProvider.getString(R.string.service_overview_description)
    val activateAllButtonText: String = cpdStringProvider.getString(R.string.service_activate_all)
    val nextButtonText: String = cpdStringProvider.getString(R.string.service_next)
    /**
     * The list is changed in place through its value and announced afterwards with dispatchChange.
     */
    val serviceItems = MutableLiveArrayList<BaseServiceItem>(arrayListOf())
    val servicesAvailable = MediatorLiveData<Boolean>().apply { value = false }
    /**
     * Activation is possible only while services exist and no progress is showing. Each source
     * recomputes from the other's current value, so the order of updates does not matter. Example:
     * available true and progress true give false; when progress turns false, the result becomes
     * true.
     */
    val servicesActivatable = MediatorLiveData<Boolean>().apply {
        addSource(progressVisible) { value = servicesAvailable.value == true && it != true }
        addSource(servicesAvailable) { value = it == true && progressVisible.value != true }
    }
    /**
     * Carries the id of the tapped service to the detail screen.
     */
    internal val showDetailEvent = MutableLiveEvent<Int>()

    init {
        fetchServices()
    }

    fun onActivateAllClicked() = requestActivateAll()

    fun onNextClicked() = finishServiceActivation()

    /**
     * One switch turns into a single desire: the service id and whether it should be on.
     */
    override fun onServiceSwitched(item: ServiceItem, activate: Boolean) =
        requestServiceActivation(listOf(ServiceStatusDesire(item.service.id, activate)))

    override fun onServiceClicked(item: ServiceItem) = showDetailEvent.sendEvent(item.service.id)

    /** The wish was sent: the list shows the services as the back end has them now. */
    fun onServiceActivationSent() = fetchServices()

    /**
     * Rebuilds all rows. Example: group A with two services and group B with one give category A,
     * two service rows, a separator, category B and one service row, six rows in all. A separator
     * appears only before groups after the first.
     */
    override fun onServicesLoadSuccess(services: List<ServiceGroup>) {
        serviceItems.value.clear()
        services.forEachIndexed { index, group ->
            if (index > 0) serviceItems.value.add(ServiceElevatedSeparatorItem())
            serviceItems.value.add(ServiceCategoryItem(group.group))
            group.services.forEach { serviceItems.value.add(ServiceItem(it, getServiceHintForActivationState(it.activationStatus), this)) }
        }
        // Announces the rebuilt list to its observers after all rows are in.
        serviceItems.dispatchChange()
        // True only if at least one group holds a service; an empty list, or groups that are all
        // empty, give false.
        servicesAvailable.value = services.any { it.services.isNotEmpty() }
    }

    override fun onServicesLoadFailed(error: ResponseError<out RequestError>?) =
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))

    /**
     * An assigned or updated vehicle can change the services, so the list is loaded again.
     */
    override fun onUserVehiclesChanged() = fetchServices()

    /**
     * The user's tap has already flipped the switch, so after the error the list is reloaded to
     * show the real state again.
     */
    override fun onPreconditionCheckFailed(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>?) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
        fetchServices()
    }

    /**
     * Nothing to do here; the result arrives through the other callbacks.
     */
    override fun onPreconditionsChecked(desires: List<ServiceStatusDesire>) = Unit

    /** The wish was not sent: the list shows the services as they are again. */
    override fun onServiceActivationCancelled(desires: List<ServiceStatusDesire>) = fetchServices()

    /**
     * As with a failed precondition check, reloading resets any switch that shows a wish that
     * never reached the back end.
     */
    override fun onServiceActivationError(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>?) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
        fetchServices()
    }
}

/**
 * The screen before the services after an assignment: the vehicle's licence plate, and whether to
 * activate all services, choose them one by one, or do it later.
 */
class PreServiceActivationViewModel internal constructor(
    dependencies: ServiceDependencies,
    val stageConfig: StageConfig?
) : BaseServiceActivationViewModel(
    dependencies.vehicle, true, dependencies.vehicleUpdateInteractor, dependencies.getServicesInteractor,
    dependencies.serviceStatusDesireInteractor, dependencies.vehicleImageInteractor, dependencies.cpdStringProvider,
    dependencies.errorMessageProvider
) {
    /**
     * Starts with the vehicle's stored plate, or an empty string if it has none.
     */
    val licensePlate = MutableLiveData(vehicle.licensePlate.orEmpty())
    /**
     * Always set together with servicesAvailable in onServicesLoadSuccess.
     */
    val activateAllAllowed = MutableLiveData(false)
    /**
     * No sources are added, so this changes only where onServicesLoadSuccess sets it.
     */
    val servicesAvailable = MediatorLiveData<Boolean>().apply { value = false }
    val showOverviewEvent = MutableLiveUnitEvent()
    val legalEvent = MutableLiveUnitEvent()

    init {
        // Loading starts as soon as the provider creates the view model.
        fetchServices()
    }

    fun onActivateAllClicked() = requestActivateAll()

    /**
     * Only signals the screen; this view model does nothing else on this choice.
     */
    fun onChooseIndividuallyClicked() = showOverviewEvent.sendEvent()

    fun onLaterClicked() = finishServiceActivation()

    fun onLegalClicked() = legalEvent.sendEvent()

    /** Saves the licence plate that the user typed. */
    fun onLicensePlateEntered() {
        // Surrounding spaces are dropped, and a null value becomes empty.
        val plate = licensePlate.value?.trim().orEmpty()
        // Nothing is sent for an empty plate or one equal to the stored plate. Example: " AB 123 "
        // against a stored "AB 123" trims to the same text and returns here.
        if (plate.isEmpty() || plate == vehicle.licensePlate) return
        // The progress shown here is hidden on every path below: when there is no token, and in
        // onAlways after the request.
        showProgress()
        viewModelScope.launch {
            // Without a token the request is dropped quietly: progress is hidden and no error is
            // shown.
            val token = IngressKitTokenProvider().tokenOrNull()
            if (token == null) {
                hideProgress()
                return@launch
            }
            // The plate is saved with the country code of the user's locale settings. onAlways
            // runs after both success and failure, so progress ends either way.
            MBCarKit.vehicleService().updateLicensePlate(token, MBAppFamily.userLocaleSettings().countryCode, vehicle.finOrVin, plate)
                .onFailure { errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(it)) }
                .onAlways { _, _, _ -> hideProgress() }
        }
    }

    /**
     * This screen shows no list: one check decides both flags.
     */
    override fun onServicesLoadSuccess(services: List<ServiceGroup>) {
        val available = services.any { it.services.isNotEmpty() }
        servicesAvailable.value = available
        activateAllAllowed.value = available
    }

    override fun onServicesLoadFailed(error: ResponseError<out RequestError>?) =
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))

    override fun onPreconditionCheckFailed(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>?) =
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))

    override fun onPreconditionsChecked(desires: List<ServiceStatusDesire>) = Unit

    /**
     * This screen shows no switches, so there is nothing to put back.
     */
    override fun onServiceActivationCancelled(desires: List<ServiceStatusDesire>) = Unit

    override fun onServiceActivationError(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>?) =
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
}

/** Builds the service screens' view models for a vehicle. */
internal class ServiceViewModelFactory(
    private val app: Application,
    private val vehicle: VehicleInfo,
    private val isRegistration: Boolean = false,
    private val stageConfig: StageConfig? = null
) : ViewModelProvider.Factory {
    /**
     * Any class other than PreServiceActivationViewModel, ServiceViewModel included, gets a
     * ServiceOverviewViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = when (modelClass) {
        // Each view model gets its own ServiceDependencies, so no two share interactors.
        PreServiceActivationViewModel::class.java -> PreServiceActivationViewModel(ServiceDependencies(app, vehicle), stageConfig)
        else -> ServiceOverviewViewModel(ServiceDependencies(app, vehicle), isRegistration)
    } as T
}
