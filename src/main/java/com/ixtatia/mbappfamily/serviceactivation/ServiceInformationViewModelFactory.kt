/*
 * Builds a ServiceInformationViewModel by wiring concrete implementations to the vehicle and
 * `initial` flag given to the factory. Each call to create makes fresh instances: its own
 * HandlerActionQueue, a new IngressKitTokenProvider per interactor, and providers bound to the
 * Application. The interactors get MBCarKit's vehicle and service services, and the update
 * interactor is fixed to this vehicle's finOrVin.
 */
package com.ixtatia.mbappfamily.serviceactivation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.CpdStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.implementation.HandlerActionQueue
import com.ixtatia.mbappfamily.menu.interactor.BddVehicleImageInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.GetServicesInteractorImpl
import com.ixtatia.mbappfamily.serviceactivation.interactor.ServiceStatusDesireInteractorImpl
import com.ixtatia.mbappfamily.serviceactivation.interactor.VehicleUpdateInteractorImpl
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo

/**
 * Factory for the [ServiceInformationViewModel] decoupling it from its dependencies.
 *
 */
internal class ServiceInformationViewModelFactory(
    private val app: Application,
    private val vehicle: VehicleInfo,
    private val initial: Boolean
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; every call returns a new ServiceInformationViewModel cast to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ServiceInformationViewModel(
            vehicle,
            HandlerActionQueue(),
            initial,
            VehicleUpdateInteractorImpl(
                IngressKitTokenProvider(),
                MBCarKit,
                MBCarKit.vehicleService(),
                vehicle.finOrVin
            ),
            GetServicesInteractorImpl(
                IngressKitTokenProvider(),
                MBCarKit,
                MBCarKit.serviceService(),
                MBAppFamily.accountLinkageUrlProvider(app)
            ) { MBAppFamily.userLocaleSettings() },
            ServiceStatusDesireInteractorImpl(
                IngressKitTokenProvider(),
                MBCarKit.serviceService()
            ),
            BddVehicleImageInteractor(app),
            CpdStringProvider(app),
            DefaultErrorMessageProvider(AndroidStringProvider(app.resources))
        ) as T
    }
}
