/*
 * Builds the WLTP dialog's view state from the latest stored individual consumption of the current
 * vehicle. loadWltpInfo picks the consumption record, getViewState turns it into strings through
 * the mapper, and the result goes into viewState for the dialog to observe. Blocking checks are
 * turned off.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider

class WltpInfoViewModel(
    private val viewMapper: WltpInfoViewMapper,
    myCarProvider: MyCarProvider,
    private val carExtraDataRepository: CarExtraDataRepository
) : BaseDialogViewModel(myCarProvider) {

    val viewState = MutableLiveData<WltpInfoViewState>()

    /**
     * A null vehicle number leads to getViewState(null). Otherwise the first element of the
     * repository's pair is used, and it may itself be null.
     */
    fun loadWltpInfo() {
        viewState.value = getVehicleNumber()?.let {
            getViewState(carExtraDataRepository.getLatestIndividualConsumption(it).first)
        } ?: getViewState(null)
    }

    private fun getViewState(consumption: Consumption?): WltpInfoViewState {

        // A null consumption or a null wltpCombined both fall through to the placeholder text, so
        // the combined line is never left empty.
        val wltpCombined = consumption?.wltpCombined?.let {
            viewMapper.mapToWltpCombinedText(it.value, it.unit)
        } ?: viewMapper.mapToNoValueText()

        val wltpInfo = viewMapper.getWltpInfoText()

        val disclaimer = viewMapper.getWltpDisclaimer()

        return WltpInfoViewState(wltpCombined, wltpInfo, disclaimer)
    }

    /**
     * Returns null for every status, so this dialog never reports a blocking state.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}
