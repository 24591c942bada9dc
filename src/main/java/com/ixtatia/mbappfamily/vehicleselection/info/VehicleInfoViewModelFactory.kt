/*
 * Builds a VehicleInfoViewModel for one vehicle by wiring concrete interactors. The license plate
 * interactor gets the ingress token provider, the car kit vehicle service and a lambda that reads
 * the user's country code. The image interactor gets a PNG converter and a lambda that loads a
 * placeholder bitmap. Error texts come from the default message provider over the application's
 * string resources.
 */
package com.ixtatia.mbappfamily.vehicleselection.info

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.app.IngressKitTokenProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbappfamily.implementation.DefaultErrorMessageProvider
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractorImpl
import com.ixtatia.mbappfamily.utils.PngBitmapConverter
import com.ixtatia.mbappfamily.vehicleselection.info.interactor.LicensePlateInteractorImpl
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo

/**
 * [ViewModelProvider.Factory] that provides a [VehicleInfoViewModel] built with the default interactors.
 * @property context The [Context] whose application resources are passed to the interactors.
 * @property vehicle The [VehicleInfo] of the vehicle shown by the view model.
 */
class VehicleInfoViewModelFactory(
    private val context: Context,
    private val vehicle: VehicleInfo
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast is needed because create is generic in T; modelClass is ignored and a
     * VehicleInfoViewModel is always returned, so this factory must only be asked for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Application resources are taken instead of the given context, so the placeholder lambda
        // captures only these resources.
        val appResources = context.applicationContext.resources
        // The country code and placeholder bitmap are passed as lambdas, so they are read only
        // when the interactors call them, not when the view model is built.
        return VehicleInfoViewModel(
            vehicle,
            LicensePlateInteractorImpl(
                IngressKitTokenProvider(),
                MBCarKit.vehicleService(),
                vehicle
            ) { com.ixtatia.mbappfamily.app.MBAppFamily.userLocaleSettings().countryCode },
            VehicleImageInteractorImpl(
                PngBitmapConverter()
            ) { android.graphics.BitmapFactory.decodeResource(appResources, com.ixtatia.mbappfamily.R.drawable.img_vehicle_placeholder) },
            DefaultErrorMessageProvider(AndroidStringProvider(appResources))
        ) as T
    }
}
