/*
 * Lets the service activation screens hand navigation and titles to their host; only the internet
 * and payment settings calls have empty defaults.
 */
package com.ixtatia.mbappfamily.serviceactivation

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo

/** The host of the service activation screens. */
interface ServiceActivationCallback {
    fun onSetServicesTitle(title: String)
    fun onShowOverview(vehicleInfo: VehicleInfo)
    fun onShowInternetInTheCarSettings() {}
    fun onShowPaymentInformationSettings() {}
    fun onShowServicesLegal()
    fun onCancelServiceActivation(finOrVin: String)
    fun onFinishServiceActivation(finOrVin: String)
}
