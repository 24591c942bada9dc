package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.model.FuelingSummary
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSExecutor
import java.util.UUID

/**
 * What is sent to the fuelling state machine: the screens' actions, and the internal ones that
 * the machine and its effects send on.
 */
sealed class FuelingAction {
    /** Starts the flow for the filling station with this point-of-interest id. */
    data class Init(val id: UUID) : FuelingAction()
    data class RetrieveStationData(val id: UUID) : FuelingAction()
    data class StationDataInternalAction(val data: FillingStationDetails) : FuelingAction()

    /** The user picked a pump and an amount; the station comes from the machine's state. */
    data class ConfirmPrePayment(
        val selectedPump: FillingStationPump,
        val plannedAmount: Int,
        val threeDSExecutor: ThreeDSExecutor
    ) : FuelingAction()

    data class StartPrePaymentInternalAction(
        val pump: FillingStationPump,
        val amount: Int,
        val station: FillingStationDetails,
        val executor: ThreeDSExecutor
    ) : FuelingAction()

    data class ThreeDSSuccess(
        val pump: FillingStationPump,
        val amount: Int,
        val station: FillingStationDetails
    ) : FuelingAction()

    object ThreeDSError : FuelingAction()

    /** The user has finished pumping. */
    object DonePumping : FuelingAction()

    data class StartPaymentProcessingInternalAction(
        val pump: FillingStationPump,
        val amount: Int,
        val station: FillingStationDetails
    ) : FuelingAction()

    data class PaymentPollingResultInternalAction(val summary: FuelingSummary) : FuelingAction()

    object ErrorInternalAction : FuelingAction()
}
