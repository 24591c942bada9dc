/*
 * Builds the view model for assigning a vehicle by QR code. It wires a token provider and the car
 * kit's assignment service into an assignment interactor, and adds an error message provider
 * backed by Android string resources.
 */
package com.ixtatia.mbappfamily.vehicleassignment.qr

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.vehicleassignment.interactor.QRAssignmentInteractorImpl
import com.ixtatia.mbcarkit.MBCarKit

internal class AssignVehicleQRViewModelFactory(
    private val context: Context,
    private val hintText: String?
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val hint = hintText
        val tokenProvider = IngressKitTokenProvider()
        val assignmentService = MBCarKit.assignmentService()
        val interactor = QRAssignmentInteractorImpl(tokenProvider, assignmentService)
        // Taking resources from the application context keeps the string provider independent of
        // the lifetime of the context passed in, which may be an activity.
        val stringProvider = AndroidStringProvider(context.applicationContext.resources)
        val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)

        return AssignVehicleQRViewModel(hint, interactor, errorMessageProvider) as T
    }

}
