/*
 * Looks up a charging point for the typed connector id and drives the view model's loading, error
 * and success state around the request. Only one request runs at a time.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual

import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.ChargingStationFinder
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import java.util.Locale
import kotlinx.coroutines.launch

class GlobalEnterCodeManuallyHandler : EnterCodeManuallyHandler, ViewModelScope {

    override fun mapToConfirmButtonTextRes(): Int {
        return R.string.mystar_qr_code_manual_evseId_input_evse_check_id_text
    }

    override fun checkConnectorId(manualInputViewModel: ManualInputViewModel) {
        // A pending lookup makes repeat taps do nothing; isLoading must already hold a value, or
        // the !! throws.
        if (!manualInputViewModel.isLoading.value!!) {
            manualInputViewModel.isLoading.value = true
            manualInputViewModel.onError.value = false
            launch {

                // Upper-cased with Locale.ROOT, so "ab*1" is sent as "AB*1" whatever the device
                // language.
                ChargingStationFinder.fetch(
                    manualInputViewModel.connectorId.value!!.toUpperCase(Locale.ROOT)
                ) { chargingPointData ->
                    manualInputViewModel.isLoading.value = false
                    if (chargingPointData != null) {
                        manualInputViewModel.onQrCodeSuccess.sendEvent(chargingPointData)
                    } else {
                        manualInputViewModel.onError.value = true
                    }
                }

            }
        }
    }

}
