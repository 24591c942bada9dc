/*
 * Polls a transaction's fueling status until it finishes, fails or runs out of attempts, and
 * converts the outcome into a FuelingAction. Each execute call resets the attempt counter, sends
 * the first request at once, then waits with a growing delay before each later request. The
 * counter is instance state, so overlapping execute calls on one instance share it.
 */
package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction.ErrorInternalAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction.PaymentPollingResultInternalAction
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingData
import com.ixtatia.payment.berthapaysdk.fueling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.PumpnGoRepository
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.Result
import com.ixtatia.payment.berthapaysdk.fueling.mapper.FuelingSummaryMapper
import com.ixtatia.payment.berthapaysdk.fueling.model.PaymentMethod
import kotlinx.coroutines.delay

class PollingEffect(
    private val repository: PumpnGoRepository,
    private val summaryMapper: FuelingSummaryMapper = FuelingSummaryMapper(),
) {

    companion object {
        // Initial delay for the first poll attempt (in milliseconds).
        private const val INITIAL_DELAY_MS = 100L

        /**
         * Maximum attempts per execute call. Because the counter starts at 1, up to 50 status
         * requests are sent.
         */
        private const val NUMBER_OF_RETRIES = 50
    }

    private var attemptNumber = 0

    suspend fun execute(
        transactionId: String,
        fillingStationDetails: FillingStationDetails,
        pump: FillingStationPump,
    ): FuelingAction {
        var delayTime = INITIAL_DELAY_MS
        resetAttempt()
        if (!shouldContinuePolling()) return ErrorInternalAction
        var response = repository.fuelingStatus(transactionId)
        while (true) {
            if (response is Result.Success) {
                // A non-null action from the state check ends polling. Null means fueling is still
                // in progress, so the loop waits and asks again.
                onSuccessfulRequest(response.data.data, fillingStationDetails, pump)
                    ?.let { return it }
            } else if (response is Result.Error) {
                // A failed request ends polling at once, with no retry.
                return ErrorInternalAction
            }
            delay(delayTime)
            // Each wait uses the current delay and then multiplies it by 1.2, giving 100, 120,
            // 144, 172 ms and so on, up to 2200 ms.
            delayTime = delayWithExponentialBackoff(delayTime)
            attemptNumber++
            if (!shouldContinuePolling()) return ErrorInternalAction
            response = repository.fuelingStatus(transactionId)
        }
    }

    private fun onSuccessfulRequest(
        fuelingData: FuelingData,
        fillingStationDetails: FillingStationDetails,
        pump: FillingStationPump
    ): FuelingAction? = when (fuelingData.fuelingStatus.pumpnGoState) {
        // Unknown is treated as a failure, together with the two error states.
        PumpnGoState.unknown, PumpnGoState.pumping_error, PumpnGoState.payment_error -> ErrorInternalAction
        // Only a finished fueling produces a summary, which is mapped with a default
        // PaymentMethod.
        PumpnGoState.fueling_done -> PaymentPollingResultInternalAction(
            summaryMapper.map(
                fuelingData.fuelingStatus,
                fillingStationDetails,
                pump.id,
                PaymentMethod(),
            )
        )

        else -> null
    }

    private fun resetAttempt() {
        attemptNumber = 1
    }

    private fun shouldContinuePolling(): Boolean = attemptNumber <= NUMBER_OF_RETRIES

    private fun delayWithExponentialBackoff(
        currentDelay: Long,
        maxDelay: Long = 2200L,
        multiplier: Double = 1.2,
    ): Long {
        // Conversion to Long truncates, so 144 * 1.2 = 172.8 becomes 172.
        val nextDelay = (currentDelay * multiplier).toLong()
        return nextDelay.coerceAtMost(maxDelay)
    }
}
