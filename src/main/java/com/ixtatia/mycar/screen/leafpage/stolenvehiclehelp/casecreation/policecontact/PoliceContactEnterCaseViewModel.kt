/*
 * Supplies the enter-case screen with its footnote: loadSvhData publishes one view state built by
 * the mapper. Vehicle status updates from the polling base class are ignored, so nothing here
 * rewrites that state once it is set.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

class PoliceContactEnterCaseViewModel(
    val viewMapper: PoliceContactEnterCaseViewMapper,
    myCarProvider: MyCarProvider
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider) {

    val viewState = MutableLiveData<PoliceContactEnterCaseViewState>()

    override fun loadSvhData() {
        viewState.value = PoliceContactEnterCaseViewState(footnote = viewMapper.getFootnoteText())
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // no op
    }
}
