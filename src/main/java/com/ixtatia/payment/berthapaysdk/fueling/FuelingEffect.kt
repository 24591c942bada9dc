/*
 * Lists the side effects a fueling step can request, each carrying the ids, pump, station, amount
 * or executor that effect needs.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationDetails
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.threeds.ThreeDSExecutor
import java.util.UUID

sealed class FuelingEffect {
    /**
     * None stands for a step that requests no side effect.
     */
    object None : FuelingEffect()
    data class RetrieveStationData(val id: UUID) : FuelingEffect()
    data class RetrieveFuelingToken(val id: UUID) : FuelingEffect()
    data class StartTransaction(
        val amount: Int,
        val pump: FillingStationPump,
        val station: FillingStationDetails,
        val executor: ThreeDSExecutor
    ) : FuelingEffect()
    /**
     * This holds only pump and station; unlike StartTransaction, it has no amount.
     */
    data class PollPaymentStatus(val pump: FillingStationPump, val station: FillingStationDetails) : FuelingEffect()
}
