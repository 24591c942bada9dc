/*
 * Holds the fragment's arguments and builds the selector ViewModel, adding a string provider.
 */
package com.ixtatia.mbrs.sendtocar.vehicleselector

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities

class VehicleSelectorViewModelFactory(
    private val context: Context,
    private val selectedVin: String,
    private val vehicles: List<VehicleWithCapabilities>
) : ViewModelProvider.Factory {

    /**
     * The result is cast to T without a check; the fragment requests only
     * VehicleSelectorViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>) = VehicleSelectorViewModel(
        stringProvider = context.applicationContext.resources.let { AndroidStringProvider(it) },
        vehicles = vehicles,
        selectedVin = selectedVin
    ) as T

}
