/*
 * Builds an AssignmentCodeVinViewModel with freshly made dependencies on every create call,
 * whatever class is requested. The string provider feeds both the view model and the error message
 * provider, and the interactor is built from a token provider and the MBCarKit assignment service.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VinVacAssignmentInteractor
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VinVacAssignmentInteractorImpl
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbnetworkkit.common.TokenProvider

class AssignmentCodeVinViewModelFactory(private val context: Context)
    : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so this factory must only be asked for AssignmentCodeVinViewModel, or
     * the caller fails when it uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Takes resources from the application context so the provider does not keep the given
        // context, which may be an activity that the ViewModel outlives.
        val stringProvider: StringProvider = AndroidStringProvider(context.applicationContext.resources)
        val tokenProvider: TokenProvider = IngressKitTokenProvider()
        val assignVehicleService = MBCarKit.assignmentService()
        val vinVacAssignmentInteractor: VinVacAssignmentInteractor = VinVacAssignmentInteractorImpl(tokenProvider, assignVehicleService)
        val errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(stringProvider)

        return AssignmentCodeVinViewModel(vinVacAssignmentInteractor, stringProvider, errorMessageProvider) as T
    }
}
