/*
 * Builds an OverviewViewModel from the fragment's arguments, supplying the car kit's send-to-car
 * service, the ingress kit and a string provider.
 */
package com.ixtatia.mbrs.sendtocar.overview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbrs.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities

internal class OverviewViewModelFactory(
        private val context: Context,
        private val selectedVin: String,
        private val vehicles: List<VehicleWithCapabilities>,
        private val location: ShareableSendToCarWaypoint
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: whatever class is requested, an OverviewViewModel is returned through
     * an unchecked cast. The location description is computed once here from the context and then
     * stays fixed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return OverviewViewModel(
                MBCarKit.sendToCarService(),
                MBIngressKit,
                AndroidStringProvider(context.applicationContext.resources),
                vehicles,
                selectedVin,
                location,
                location.getTitleOrCoordinates(context)) as T
    }
}
