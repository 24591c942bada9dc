/*
 * Builds a VehicleUserManagementViewModel for one vehicle identifier. It wires an interactor that
 * uses the car kit user management service, a loader for the owner's photo, and a string provider.
 * Each create call returns a new instance.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.utils.profilephotoloader.MasterUserProfilePhotoLoader
import com.ixtatia.mbappfamily.vehicleprofilelist.interactor.VehicleUserManagementInteractorImpl
import com.ixtatia.mbcarkit.MBCarKit

class VehicleUserManagementViewModelFactory(
    private val app: Application,
    private val finOrVin: String,
    private val context: Context
) : ViewModelProvider.Factory {

    /**
     * modelClass is not inspected; the cast assumes the caller asks for
     * VehicleUserManagementViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Section titles are resolved from the application context's resources.
        val stringProvider = AndroidStringProvider(context.applicationContext.resources)
        return VehicleUserManagementViewModel(
            app,
            VehicleUserManagementInteractorImpl(
                finOrVin,
                IngressKitTokenProvider(),
                MBCarKit.userManagementService()
            ),
            MasterUserProfilePhotoLoader(context),
            stringProvider
        ) as T
    }
}
