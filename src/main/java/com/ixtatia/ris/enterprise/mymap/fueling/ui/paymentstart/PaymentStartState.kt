/*
 * Immutable snapshot of the pre-payment screen; each with-function returns a copy changing one
 * field and keeps the rest. The default plannedAmount of 20 equals MIN_AMOUNT, which is the
 * slider's value at step 0.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump

data class PaymentStartState(
    val poiId: String? = null,
    val selectedPump: FillingStationPump? = null,
    val plannedAmount: Int = 20,
    val fuelingInProgress: Boolean = false,
    val loadingData: Boolean = true,
    val stationDetails: FillingStationDetails? = null
) {
    companion object {
        fun initial() = PaymentStartState()
    }

    fun withPumpSelected(pump: FillingStationPump) = copy(selectedPump = pump)
    fun withPlannedAmount(amount: Int) = copy(plannedAmount = amount)
    fun withStationDetails(stationDetails: FillingStationDetails) =
        copy(stationDetails = stationDetails)
}
