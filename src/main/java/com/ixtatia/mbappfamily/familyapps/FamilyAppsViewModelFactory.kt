/*
 * Creates a FamilyAppsViewModel for an optional vehicle, building new collaborators on each create
 * call. The apps interactor combines a token provider, the deep-link kit's app service and the
 * user's country code. The image interactor gets a PngBitmapConverter and a placeholder loader.
 */
package com.ixtatia.mbappfamily.familyapps

import android.content.Context
import android.graphics.BitmapFactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.familyapps.interactor.FamilyAppsInteractorImpl
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractorImpl
import com.ixtatia.mbappfamily.utils.PngBitmapConverter
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbdeeplinkkit.MBDeepLinkKit

/**
 * The suppression covers the cast to T in create. modelClass is never checked, so the result is
 * always a FamilyAppsViewModel.
 */
@Suppress("UNCHECKED_CAST")
class FamilyAppsViewModelFactory(
    private val vehicle: VehicleInfo?,
    private val context: Context
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Every collaborator built here draws on the application context rather than the context
        // passed in.
        val applicationContext = context.applicationContext
        val stringProvider = AndroidStringProvider(applicationContext.resources)
        val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        val tokenProvider = IngressKitTokenProvider()
        val appFamilyService = MBDeepLinkKit.appService()
        val countryCode = MBAppFamily.userLocaleSettings().countryCode
        val appsInteractor = FamilyAppsInteractorImpl(tokenProvider, appFamilyService, countryCode)
        val vehicleImageInteractor = VehicleImageInteractorImpl(
            PngBitmapConverter()
        ) { BitmapFactory.decodeResource(applicationContext.resources, R.drawable.placeholder_bdd) }
        return FamilyAppsViewModel(
            vehicle,
            errorMessageProvider,
            appsInteractor,
            stringProvider,
            vehicleImageInteractor
        ) as T
    }
}
