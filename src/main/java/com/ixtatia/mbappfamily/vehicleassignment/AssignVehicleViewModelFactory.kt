/*
 * Builds an AssignVehicleViewModel with concrete interactors, an error message provider and a
 * process creator, resolving the country code each time a view model is created.
 */
package com.ixtatia.mbappfamily.vehicleassignment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.vehicleassignment.interactor.AssignmentFulfilInteractorImpl
import com.ixtatia.mbappfamily.vehicleassignment.interactor.FallbackVehicleLoadingInteractor
import com.ixtatia.mbappfamily.vehicleassignment.process.VehicleAssignmentProcess
import com.ixtatia.mbcarkit.MBCarKit

class AssignVehicleViewModelFactory(
    private val context: Context,
    private val countryCode: String?
) : ViewModelProvider.Factory {

    /**
     * The result is always an AssignVehicleViewModel, whatever modelClass says, so callers must
     * request only that class; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // A country code given to the factory takes priority; otherwise the user's locale setting
        // is read when create runs.
        val assignCountryCode = countryCode ?: MBAppFamily.userLocaleSettings().countryCode
        val vehicleLoadingForAssignmentInteractor = FallbackVehicleLoadingInteractor(MBCarKit)
        val tokenProvider = IngressKitTokenProvider()
        val assignmentFulfilInteractor = AssignmentFulfilInteractorImpl(tokenProvider, MBCarKit)
        // Resources are taken from the application context rather than the passed one, so the
        // error message provider does not refer to a shorter-lived context.
        val resources = context.applicationContext.resources
        val errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(resources))
        // Each view model gets a new process, built by the lambda around that view model's own
        // action handler.
        return AssignVehicleViewModel(
            assignCountryCode,
            vehicleLoadingForAssignmentInteractor,
            assignmentFulfilInteractor,
            errorMessageProvider,
            processCreator = { actionHandler -> VehicleAssignmentProcess(actionHandler) }
        ) as T
    }
}
