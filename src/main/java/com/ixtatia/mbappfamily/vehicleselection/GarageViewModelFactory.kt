/*
 * Builds a GarageViewModel from concrete interactors wired to MBCarKit services,
 * IngressKitTokenProvider instances and the application's resources. Every create call constructs
 * a fresh set of interactors and a new view model, so nothing is shared between instances. The
 * image interactor gets a PNG converter and a lambda that decodes the placeholder vehicle
 * drawable. Error messages are resolved through string resources.
 */
package com.ixtatia.mbappfamily.vehicleselection

import android.app.Application
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractorImpl
import com.ixtatia.mbappfamily.menu.interactor.VehicleInteractorImpl
import com.ixtatia.mbappfamily.utils.PngBitmapConverter
import com.ixtatia.mbappfamily.vehicleselection.interactor.DeleteVehicleInteractorImpl
import com.ixtatia.mbappfamily.vehicleselection.interactor.GetRifabilityInteractorImpl
import com.ixtatia.mbappfamily.vehicleselection.interactor.PendingVehicleInteractorImpl
import com.ixtatia.mbcarkit.MBCarKit

class GarageViewModelFactory(private val app: Application) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted, so whatever type is requested, the result is a
     * GarageViewModel cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        // The placeholder is decoded from resources each time the interactor invokes this lambda.
        val imageLoader = VehicleImageInteractorImpl(PngBitmapConverter()) {
            BitmapFactory.decodeResource(app.resources, R.drawable.img_vehicle_placeholder)
        }

        // Each interactor below receives its own IngressKitTokenProvider instance.
        val vehicleInteractor = VehicleInteractorImpl(MBCarKit, IngressKitTokenProvider(), MBAppFamily.foregroundObservable(), MBCarKit.vehicleService())
        val pendingVehicleInteractor = PendingVehicleInteractorImpl(MBCarKit)
        val deleteInteractor = DeleteVehicleInteractorImpl(IngressKitTokenProvider(), MBCarKit.assignmentService())
        val rifabilityInteractor = GetRifabilityInteractorImpl(IngressKitTokenProvider(), MBCarKit.assignmentService())
        val errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(app.resources))

        return GarageViewModel(vehicleInteractor, imageLoader, pendingVehicleInteractor, deleteInteractor, rifabilityInteractor, errorMessageProvider) as T
    }
}
