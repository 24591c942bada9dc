/*
 * Holds the state shared by the service activation screens. On creation it loads the vehicle image
 * and watches the user's vehicles; subclasses call fetchServices to load the services. A requested
 * change goes through the precondition process, which may stop to ask for the service terms or an
 * identity check. The screen's answer comes back through updateAgreementsResult or
 * updateIxrerexResult and either continues the checks or cancels them. Once the process finalizes,
 * the desires are sent and the result becomes an event; progress is shown at each start and hidden
 * when each of these paths ends.
 */
package com.ixtatia.mbappfamily.serviceactivation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractor
import com.ixtatia.mbappfamily.preferences.ixrerex.IdentityVerificationSettings
import com.ixtatia.mbappfamily.serviceactivation.interactor.GetServicesInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.ServiceStatusDesireInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.VehicleUpdateInteractor
import com.ixtatia.mbappfamily.serviceactivation.precondition.ServiceActivationCheck
import com.ixtatia.mbappfamily.serviceactivation.precondition.ServicePreconditionListener
import com.ixtatia.mbappfamily.serviceactivation.precondition.ServicePreconditionProcess
import com.ixtatia.mbappfamily.serviceactivation.precondition.SoeAcceptanceCheck
import com.ixtatia.mbappfamily.utils.brand
import com.ixtatia.mbcarkit.business.model.services.ServiceActivationStatus
import com.ixtatia.mbcarkit.business.model.services.ServiceGroup
import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.image.background.Brand
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch

/**
 * The vehicle's services and their activation: loads them, and sends the user's wishes once the
 * preconditions (service terms, identity check) are met.
 */
abstract class BaseServiceActivationViewModel(
    val vehicle: VehicleInfo,
    val isRegistration: Boolean,
    private val vehicleUpdateInteractor: VehicleUpdateInteractor,
    private val getServicesInteractor: GetServicesInteractor,
    private val serviceStatusDesireInteractor: ServiceStatusDesireInteractor,
    vehicleImageInteractor: VehicleImageInteractor,
    protected val cpdStringProvider: StringProvider,
    protected val errorMessageProvider: ErrorMessageProvider
) : ViewModel(), ServicePreconditionListener {

    val progressVisible = MutableLiveData(false)
    val carImage = MutableLiveData<ByteArray>()
    val brand = MutableLiveData<Brand>(vehicle.brand)
    /**
     * The vehicle's model name, or its FIN or VIN when the model is unknown.
     */
    val vehicleModel = MutableLiveData(vehicle.model ?: vehicle.finOrVin)
    val errorEvent = MutableLiveEvent<String>()
    val showIxrerexEvent = MutableLiveUnitEvent()
    val showAgreementsEvent = MutableLiveUnitEvent()
    val finishEvent = MutableLiveEvent<String>()
    val serviceActivationSentEvent = MutableLiveEvent<List<ServiceStatusDesire>>()

    /** The services were loaded once. */
    protected var servicesLoaded = false
        private set

    /**
     * One process per view model; it is destroyed when the view model is cleared and also when a
     * check is cancelled.
     */
    private val preconditionProcess = ServicePreconditionProcess(
        ServiceActivationCheck(SoeAcceptanceCheck, MBIngressKit.userService(), IdentityVerificationSettings(MBAppFamily.config().context))
    )

    init {
        vehicleImageInteractor.loadVehicleImage(vehicle.finOrVin)
            .onComplete { carImage.postValue(it) }
        // Every vehicle update calls onUserVehiclesChanged, which does nothing unless a subclass
        // overrides it.
        vehicleUpdateInteractor.observeVehicle(object : VehicleUpdateInteractor.VehicleUpdateCallback {
            override fun onVehicleUpdated(vehicles: List<VehicleInfo>) = onUserVehiclesChanged()
        })
    }

    override fun onCleared() {
        super.onCleared()
        vehicleUpdateInteractor.dispose()
        preconditionProcess.destroy()
    }

    protected fun fetchServices() {
        showProgress()
        viewModelScope.launch {
            when (val result = getServicesInteractor.loadServices(vehicle.finOrVin, false)) {
                is AsyncResult.Success -> {
                    // Set before the groups reach the subclass, so onServicesLoadSuccess already
                    // sees it as true.
                    servicesLoaded = true
                    onServicesLoadSuccess(result.value)
                }
                is AsyncResult.Error -> onServicesLoadFailed(result.error)
            }
            // Runs after either branch, so progress ends on success and on error.
            hideProgress()
        }
    }

    /** Activates or deactivates services as the user wishes, after the preconditions. */
    protected fun requestServiceActivation(desires: List<ServiceStatusDesire>) {
        // Progress stays visible until the process reports an error, finalizes, or is cancelled
        // through continueOrCancel. It also stays on while the user reads the terms or verifies
        // their identity.
        showProgress()
        preconditionProcess.checkPreconditions(desires, MBAppFamily.userLocale(), vehicle, this)
    }

    /** Activates every service of the vehicle. */
    protected fun requestActivateAll() {
        showProgress()
        viewModelScope.launch {
            when (val result = serviceStatusDesireInteractor.activateAllServices(vehicle.finOrVin)) {
                is AsyncResult.Success -> serviceActivationSentEvent.sendEvent(emptyList())
                is AsyncResult.Error -> errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
            }
            hideProgress()
        }
    }

    fun updateAgreementsResult(mandatoryAccepted: Boolean) = continueOrCancel(mandatoryAccepted)

    fun updateIxrerexResult(verified: Boolean) = continueOrCancel(verified)

    /**
     * On false, progress ends and the subclass gets a copy of the process's desires, taken before
     * destroy is called.
     */
    private fun continueOrCancel(resolved: Boolean) {
        if (resolved) {
            preconditionProcess.continueChecks()
        } else {
            hideProgress()
            onServiceActivationCancelled(preconditionProcess.statusDesires.toList())
            preconditionProcess.destroy()
        }
    }

    override fun onPreconditionCheckError(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>) {
        hideProgress()
        onPreconditionCheckFailed(desires, error)
    }

    override fun onPreconditionsFinalized(desires: List<ServiceStatusDesire>) {
        // A copy is reported and sent, so the subclass and the event see the same list.
        val sent = desires.toList()
        // The subclass hears of the checked desires before the request starts.
        onPreconditionsChecked(sent)
        viewModelScope.launch {
            when (val result = serviceStatusDesireInteractor.requestServiceStatusDesire(vehicle.finOrVin, sent)) {
                is AsyncResult.Success -> serviceActivationSentEvent.sendEvent(sent)
                is AsyncResult.Error -> onServiceActivationError(sent, result.error)
            }
            hideProgress()
        }
    }

    override fun onShowAgreements() = showAgreementsEvent.sendEvent()

    override fun onShowIdentityCheck() = showIxrerexEvent.sendEvent()

    fun finishServiceActivation() = finishEvent.sendEvent(vehicle.finOrVin)

    /**
     * Posted, so these can be called from any thread; the new value lands later.
     */
    fun showProgress() = progressVisible.postValue(true)

    fun hideProgress() = progressVisible.postValue(false)

    /** The hint beside a service: what its activation state means. */
    fun getServiceHintForActivationState(status: ServiceActivationStatus): String? = when (status) {
        // Only the pending states and the active state have a hint; every other state gets null.
        ServiceActivationStatus.ACTIVATION_PENDING -> cpdStringProvider.getString(R.string.service_status_activation_pending)
        ServiceActivationStatus.DEACTIVATION_PENDING -> cpdStringProvider.getString(R.string.service_status_deactivation_pending)
        ServiceActivationStatus.ACTIVE -> cpdStringProvider.getString(R.string.service_status_active)
        else -> null
    }

    /** The user's vehicles changed; the services may have too. */
    open fun onUserVehiclesChanged() = Unit

    /**
     * Hooks the subclasses fill in: load results, precondition outcomes, cancellation and send
     * errors, each with the desires concerned.
     */
    protected abstract fun onServicesLoadSuccess(services: List<ServiceGroup>)
    protected abstract fun onServicesLoadFailed(error: ResponseError<out RequestError>?)
    protected abstract fun onPreconditionCheckFailed(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>?)
    protected abstract fun onPreconditionsChecked(desires: List<ServiceStatusDesire>)
    protected abstract fun onServiceActivationCancelled(desires: List<ServiceStatusDesire>)
    protected abstract fun onServiceActivationError(desires: List<ServiceStatusDesire>, error: ResponseError<out RequestError>?)
}
