/*
 * Loads the theft case for the current vehicle and publishes model, licence plate and paint for
 * the third confirmation step. It then fires an event that lets the screen report completion.
 * Model and plate come from the selected car. Paint prefers the car's own description and falls
 * back to the theft case's vehicle.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.launch

class ConfirmationStepThreeViewModel(
    val viewMapper: ConfirmationStepThreeViewMapper,
    val myCarProvider: MyCarProvider,
    private val stolenVehicleHelpRepository: StolenVehicleHelpRepository
) : BaseStolenVehicleHelpPollingViewModel(myCarProvider), ViewModelScope {
    val viewState = MutableLiveData<ConfirmationStepThreeViewState>()
    val confirmButtonActivated = MutableLiveEvent<Unit>()
    /**
     * Captured once at construction, so model and plate follow this snapshot while paint is read
     * from the provider at load time.
     */
    var selectedCar: VehicleInfo? = myCarProvider.selectedCar

    override fun loadSvhData() {
        val sdkPaint = myCarProvider.selectedCar?.paint
        // True only for a non-null, non-blank description; a description of only spaces counts as
        // unavailable, so the theft-case paint is used.
        val sdkColorAvailable = !sdkPaint?.description.isNullOrBlank()

        val vin = getVehicleNumber()
        // With no vehicle number, or when loadTheftCase returns null, neither a state nor the
        // confirm event is sent.
        if (vin != null) {
            launch {
                stolenVehicleHelpRepository.loadTheftCase(vin)?.also {
                    val vehicleModel = selectedCar?.model
                    val licencePlate = selectedCar?.licensePlate
                    val color = if (sdkColorAvailable) sdkPaint?.description else it.vehicle?.paint?.description
                    viewState.value = ConfirmationStepThreeViewState(
                        vehicleModel = vehicleModel,
                        licensePlate = licencePlate,
                        paint = color
                    )

                    confirmButtonActivated.sendEvent(Unit)
                }
            }
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // NO-OP
    }
}
