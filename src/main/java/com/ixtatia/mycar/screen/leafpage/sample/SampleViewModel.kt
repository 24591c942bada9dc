/*
 * Takes vehicle status updates from the base dialog view model and publishes a SampleViewState for
 * the dialog to observe. Each update goes to the base class first, then the vehicle time property
 * is mapped, and its kind decides which mapper string fills the state.
 */
package com.ixtatia.mycar.screen.leafpage.sample

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.toProperty

class SampleViewModel(
    private val viewMapper: SampleViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    val viewState = MutableLiveData<SampleViewState>()

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        viewState.value = getViewState(status)
    }

    private fun getViewState(status: VehicleStatus) =
        status.vehicle.time.toProperty().let {
            // A ValidNoUnit time yields the app name text, NoValue yields the placeholder text,
            // and any other property kind yields the default empty text.
            when (it) {
                is VehicleProperty.ValidNoUnit -> {
                    SampleViewState(
                        sampleText = viewMapper.mapToSampleText()
                    )
                }
                is VehicleProperty.NoValue -> {
                    SampleViewState(
                        sampleText = viewMapper.mapToNoValueSampleText()
                    )
                }
                else -> SampleViewState()
            }
        }
}
