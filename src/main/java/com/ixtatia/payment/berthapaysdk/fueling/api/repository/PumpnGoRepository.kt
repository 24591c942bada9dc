/*
 * Declares the fueling operations as suspend calls that report their outcome as a Result instead
 * of throwing, so callers branch on Success or Error.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.repository

import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.TokenResponse
import java.util.UUID

interface PumpnGoRepository {
    suspend fun fuelingToken(poiId: UUID): Result<TokenResponse>
    suspend fun stationDetail(poiId: UUID): Result<FillingStationResponse>
    /**
     * The real implementation sends the amount with only the pump's id and passes poiId as the
     * transaction id.
     */
    suspend fun prePayment(pump: FillingStationPump, amount: Int, poiId: String): Result<FuelingDataResponse>
    suspend fun fuelingStatus(transactionId: String): Result<FuelingDataResponse>
}
