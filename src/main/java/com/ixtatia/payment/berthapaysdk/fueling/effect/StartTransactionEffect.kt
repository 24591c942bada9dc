/*
 * Starts a fuel prepayment and maps the outcome to a FuelingAction. On success, the returned pump
 * state decides the next step: an already verified payment succeeds at once, a state that needs
 * verification runs 3DS through the injected ThreeDSEffect, and any other state is an internal
 * error. Before 3DS starts, the transaction id is stored against the fueling id.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingEffect
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingData
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.PumpnGoRepository
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.Result
import com.ixtatia.payment.berthapaysdk.fueling.repository.TransactionIdRepository
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSResult

class StartTransactionEffect(
    private val repository: PumpnGoRepository,
    private val transactionIdRepository: TransactionIdRepository,
    private val threeDSEffect: ThreeDSEffect
) {
    suspend fun execute(effect: FuelingEffect.StartTransaction): FuelingAction {

        val response = repository.prePayment(
            pump = effect.pump,
            amount = effect.amount,
            poiId = effect.station.id.toString()
        )

        // A successful Result is cast to FuelingDataResponse, so any other payload type throws
        // ClassCastException.
        return when (response) {
            is Result.Success -> onSuccessfulRequest((response.data as FuelingDataResponse).data, effect)
            is Result.Error -> FuelingAction.ErrorInternalAction
        }
    }

    private suspend fun onSuccessfulRequest(
        fuelingData: FuelingData,
        effect: FuelingEffect.StartTransaction
    ): FuelingAction {
        // A missing pump state is handled like a failed request.
        val pumpState = fuelingData.fuelingStatus.pumpnGoState
            ?: return FuelingAction.ErrorInternalAction

        return when (pumpState) {
            // An already verified payment skips 3DS entirely.
            PumpnGoState.payment_verified -> {
                threeDSSucessResult(effect)
            }
            PumpnGoState.fueling_process_initiated,
            PumpnGoState.payment_verification -> {
                // These states need a transaction id; without one, error() throws
                // IllegalStateException instead of returning an action.
                val transactionId = fuelingData.fuelingStatus.paymentTransactionId
                    ?: error("We should have a transaction id")
                // The id is saved before 3DS runs, so it stays stored even if verification fails.
                transactionIdRepository.save(fuelingData.id, transactionId)
                executeThreeDSEffect(effect, transactionId)
            }
            else -> FuelingAction.ErrorInternalAction
        }
    }

    private suspend fun executeThreeDSEffect(
        effect: FuelingEffect.StartTransaction,
        transactionId: String
    ) = when (threeDSEffect.execute(effect.executor, transactionId)) {
        // 3DS failure maps to ThreeDSError, which is separate from the ErrorInternalAction used
        // for request and state problems.
        ThreeDSResult.Failure -> FuelingAction.ThreeDSError
        ThreeDSResult.Success -> threeDSSucessResult(effect)
    }

    /**
     * Carries the request's pump, amount and station forward into the success action.
     */
    private fun threeDSSucessResult(effect: FuelingEffect.StartTransaction) =
        FuelingAction.ThreeDSSuccess(effect.pump, effect.amount, effect.station)
}
