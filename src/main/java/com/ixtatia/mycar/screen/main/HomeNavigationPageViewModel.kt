/*
 * Backs the home page with three LiveData values for the selected tab, whether a vehicle is
 * selected, and the brand background pattern. These react to callbacks from the base view model:
 * resuming or changing the vehicle recomputes the background from the selected car, and losing the
 * selection clears vehicle availability. Status updates refresh the shared units before they reach
 * the map delegate, and refreshVehicleTab fetches valet and software data for the current vehicle
 * in a coroutine.
 */
package com.ixtatia.mycar.screen.main

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.utils.toVehicleBrand
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.image.background.Brand
import com.ixtatia.mbuikit.utils.extensions.mutableLiveDataOf
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.shared.view.BaseViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlinx.coroutines.launch

class HomeNavigationPageViewModel(
    private val myCarProvider: MyCarProvider,
    private val vehicleStatusDelegate: VehicleStatusDelegate,
    val valetProtectRepository: ValetProtectRepository,
    val softwareUpdateRepository: RemoteSoftwareUpdateRepository
) : BaseViewModel(myCarProvider), ViewModelScope {

    val tabItem = mutableLiveDataOf<HomeNavigationPage.TabItem?>(null)
    val isVehicleAvailable = mutableLiveDataOf(true)
    val carBrandBackgroundPattern = MutableLiveData<Brand>()

    override fun onResumed() {
        super.onResumed()
        refreshBrandBackground()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // Units are updated before the delegate sees the status, so anything it triggers already
        // works with the new units.
        UnitProvider.updateUnits(status)
        vehicleStatusDelegate.onVehicleStatusUpdate(status)
    }

    override fun onVehicleNotSelected() {
        super.onVehicleNotSelected()
        isVehicleAvailable.value = false
    }

    override fun onVehicleChanged() {
        super.onVehicleChanged()
        isVehicleAvailable.value = true
        refreshBrandBackground()
    }

    fun refreshVehicleTab() {
        // Without a vehicle number, nothing is launched and both repositories keep their previous
        // data.
        val vehicleId = vehicleNumber ?: return
        launch {
            // Both fetches run in one coroutine, so the software update request starts only after
            // the violation fetch returns.
            valetProtectRepository.fetchValetProtectViolations(vehicleId)
            softwareUpdateRepository.fetchRemoteSoftwareUpdateInformation(vehicleId)
        }
    }

    fun refreshBrandBackground() {
        // This is null when no car is selected or it has no segment. Setting value directly
        // requires the main thread.
        carBrandBackgroundPattern.value = myCarProvider.selectedCar?.vehicleSegment?.toVehicleBrand()
    }
}
