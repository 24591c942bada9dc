/*
 * Lists the stages a fueling session can be in, from Idle through station loading, pre-payment and
 * pumping to a finished summary or Error.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.model.FuelingSummary

sealed class FuelingState {
    object Idle : FuelingState()
    object LoadingStationData : FuelingState()
    data class StationDataAvailable(val data: FillingStationDetails) : FuelingState()
    data class ProcessingPrePayment(
        val pump: FillingStationPump,
        val amount: Int,
        val station: FillingStationDetails
    ) : FuelingState()
    /**
     * This has the same fields as ProcessingPrePayment, while ProcessingPayment drops the amount.
     */
    data class WaitingForPumping(
        val pump: FillingStationPump,
        val amount: Int,
        val station: FillingStationDetails
    ) : FuelingState()

    data class ProcessingPayment(val pump: FillingStationPump, val station: FillingStationDetails) : FuelingState()
    data class FuelingFinished(val summary: FuelingSummary) : FuelingState()
    /**
     * Error has no fields, so it keeps no cause.
     */
    object Error : FuelingState()
}
