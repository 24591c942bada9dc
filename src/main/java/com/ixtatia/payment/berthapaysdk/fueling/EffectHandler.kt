/*
 * Turns each fueling effect into the next fueling action by calling repositories and helper
 * effects, suspending while they run. A token request stores the access token and then yields a
 * station-data request for the same id, so the two lookups chain through the returned actions.
 * Transaction start and payment polling go to separate effect objects, and they share one
 * transaction-id repository. Error results become an internal error action.
 */
package com.ixtatia.payment.berthapaysdk.fueling

import com.ixtatia.payment.berthapaysdk.fueling.api.TokenProvider
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.PumpnGoRepository
import com.ixtatia.payment.berthapaysdk.fueling.api.repository.Result
import com.ixtatia.payment.berthapaysdk.fueling.di.EffectProvider
import com.ixtatia.payment.berthapaysdk.fueling.di.PumpnGoDataProvider
import com.ixtatia.payment.berthapaysdk.fueling.di.PumpngoApiProvider
import com.ixtatia.payment.berthapaysdk.fueling.effect.PollingEffect
import com.ixtatia.payment.berthapaysdk.fueling.effect.StartTransactionEffect
import com.ixtatia.payment.berthapaysdk.fueling.repository.TransactionIdRepository

/**
 * By default the start-transaction effect gets this handler's own transactionIdRepository, which
 * is how polling later finds the id.
 */
class EffectHandler(
    private val repository: PumpnGoRepository = PumpnGoDataProvider.provideRepository(),
    private val tokenProvider: TokenProvider = PumpngoApiProvider.provideTokenProvider(),
    private val transactionIdRepository: TransactionIdRepository = TransactionIdRepository(),
    private val pollingEffect: PollingEffect = PollingEffect(repository),
    private val startTransactionEffect: StartTransactionEffect = StartTransactionEffect(
        PumpnGoDataProvider.provideRepository(),
        transactionIdRepository,
        EffectProvider.provide3DSEffect()
    )
) {
    /**
     * Returns null only for None.
     */
    suspend fun effect(effect: FuelingEffect): FuelingAction? {
        return when (effect) {
            FuelingEffect.None -> null
            is FuelingEffect.RetrieveFuelingToken -> {
                when (val tokenRes = repository.fuelingToken(effect.id)) {
                    is Result.Error -> FuelingAction.ErrorInternalAction
                    is Result.Success -> {
                        // The token is set before the next action is returned, so the station
                        // request is dispatched only after it is stored.
                        tokenProvider.setToken(tokenRes.data.access_token)
                        FuelingAction.RetrieveStationData(effect.id)
                    }
                }
            }
            is FuelingEffect.RetrieveStationData -> {
                when (val res = repository.stationDetail(effect.id)) {
                    is Result.Error -> FuelingAction.ErrorInternalAction
                    is Result.Success -> FuelingAction.StationDataInternalAction(res.data.data)
                }
            }
            is FuelingEffect.StartTransaction -> {
                startTransactionEffect.execute(effect)
            }
            is FuelingEffect.PollPaymentStatus -> {
                // With no stored transaction id, for example polling before any start, this yields
                // ErrorInternalAction.
                transactionIdRepository.transactionId()?.let {
                    pollingEffect.execute(
                        it.pumpngoTransactionId,
                        fillingStationDetails = effect.station,
                        pump = effect.pump
                    )
                } ?: FuelingAction.ErrorInternalAction
            }
        }
    }
}
