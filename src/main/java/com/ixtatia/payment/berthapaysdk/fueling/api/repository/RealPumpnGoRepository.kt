/*
 * Implements the repository by wrapping each PumpnGoApi call in apiCall, which turns the Retrofit
 * response into a Result. The methods share only the injected API and keep no state of their own,
 * so they can be called in any order. UUID ids are converted to strings before they are sent.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.repository

import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoApi
import com.ixtatia.payment.berthapaysdk.fueling.api.PumpnGoEnvironment
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationPump
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.FuelingDataResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.model.TokenResponse
import com.ixtatia.payment.berthapaysdk.fueling.api.request.FuelingTokenRequest
import com.ixtatia.payment.berthapaysdk.fueling.api.request.TransactionRequest
import com.ixtatia.payment.berthapaysdk.fueling.di.PumpngoApiProvider
import java.util.UUID

class RealPumpnGoRepository(
    val pumpnGoApi: PumpnGoApi = PumpngoApiProvider.provide(PumpnGoEnvironment.QA),
) : PumpnGoRepository {

    override suspend fun fuelingToken(
        poiId: UUID
    ): Result<TokenResponse> = apiCall {
        // The POI id goes in the request body as its string form.
        pumpnGoApi.fuelingToken(request = FuelingTokenRequest(poiId = poiId.toString()))
    }

    override suspend fun stationDetail(
        poiId: UUID
    ): Result<FillingStationResponse> = apiCall {
        // Here the same id goes as a plain string argument rather than in a body.
        pumpnGoApi.stationDetail(poiId = poiId.toString())
    }

    override suspend fun prePayment(
        pump: FillingStationPump,
        amount: Int,
        poiId: String
    ): Result<FuelingDataResponse> = apiCall {
        // The request carries the amount and the pump's id; poiId is passed as the transactionId
        // argument.
        pumpnGoApi.prePayment(
            request = TransactionRequest(amount, pump.id),
            transactionId = poiId
        )
    }

    override suspend fun fuelingStatus(
        transactionId: String
    ): Result<FuelingDataResponse> = apiCall {
        pumpnGoApi.fuelingStatus(transactionId = transactionId)
    }
}
