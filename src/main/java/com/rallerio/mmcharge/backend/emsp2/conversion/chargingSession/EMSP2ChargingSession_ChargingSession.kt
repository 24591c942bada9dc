package com.rallerio.mmcharge.backend.emsp2.conversion.chargingSession

import com.rallerio.mmcharge.backend.dateFormatter.DateFormatterUtil
import com.rallerio.mmcharge.backend.emsp2.isNotFoundHttpException
import com.rallerio.mmcharge.backend.emsp2.conversion.pool.asProvider
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2ChargingSession
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2ChargingSessionState
import com.rallerio.mmcharge.backend.emsp2.model.chargingSession.EMSP2Property
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.Currency
import com.rallerio.mmcharge.common.chargingSession.ChargingSession
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionActivity
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionId
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionProperty
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionState
import com.rallerio.mmcharge.common.chargingStation.CiamId
import com.rallerio.mmcharge.common.chargingStation.CpoEvseId
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.chargingStation.StationId
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The back end answers 404 when the user has no session: that is [ChargingSessionResult.NoActiveChargingSession].
 */
fun Single<EMSP2ChargingSession>.asChargingSessionResult(): Observable<ChargingSessionResult> =
    map<ChargingSessionResult> { ChargingSessionResult.Result(it.asChargingSession()) }
        .onErrorResumeNext { error: Throwable ->
            if (error.isNotFoundHttpException()) Single.just(ChargingSessionResult.NoActiveChargingSession)
            else Single.error(error)
        }
        .toObservable()

/**
 * The current state is the recent activity; the history stays with the back end.
 */
fun EMSP2ChargingSession.asChargingSession(): ChargingSession = ChargingSession(
    identifier = ChargingSessionId(identifier),
    ciamId = CiamId(ciamId),
    cpoEvseId = cpoEvseId?.let { CpoEvseId(it) },
    poolId = PoolId(cspoolId),
    stationId = StationId(stationId),
    chargingProviderType = chargingProviderName.asProvider(),
    providerSessionId = providerSessionId,
    properties = properties.map { it.asChargingSessionProperty() },
    recentActivity = currentState.asChargingSessionActivity()
)

/**
 * A state or time stamp that can't be read fails the conversion.
 */
fun EMSP2ChargingSessionState.asChargingSessionActivity(): ChargingSessionActivity = ChargingSessionActivity(
    state = state.asChargingSessionState(),
    timestamp = DateFormatterUtil.parseInternetDate(timestampUTC)
        ?: throw BackendError.General.Parse("timestampUTC $timestampUTC is no date"),
    message = message,
    code = code
)

private fun GenericEnum<out EMSP2ChargingSessionState.State>.asChargingSessionState(): ChargingSessionState =
    when (this) {
        is GenericEnum.Some -> when (value) {
            EMSP2ChargingSessionState.State.Pending -> ChargingSessionState.Pending
            EMSP2ChargingSessionState.State.Failed -> ChargingSessionState.Failed
            EMSP2ChargingSessionState.State.Active -> ChargingSessionState.Active
            EMSP2ChargingSessionState.State.Stopping -> ChargingSessionState.Stopping
            EMSP2ChargingSessionState.State.Stopped -> ChargingSessionState.Stopped
            EMSP2ChargingSessionState.State.Completed -> ChargingSessionState.Completed
            EMSP2ChargingSessionState.State.WaitingForUser -> ChargingSessionState.WaitingForUser
        }
        is GenericEnum.Missing -> throw BackendError.createMissingError(EMSP2ChargingSessionState.State::class.java)
        is GenericEnum.Unmapped ->
            throw BackendError.createUnmappedError(EMSP2ChargingSessionState.State::class.java, rawString)
        is GenericEnum.Unparseable -> throw BackendError.createUnparseableError(EMSP2ChargingSessionState.State::class.java)
    }

/**
 * Energy, price and currency get their own cases when their values can be read; all else is kept
 * as [ChargingSessionProperty.Other].
 */
private fun EMSP2Property.asChargingSessionProperty(): ChargingSessionProperty = when (key) {
    "totalConsumedEnergy" -> value.toFloatOrNull()?.let { ChargingSessionProperty.TotalConsumedEnergy(it) }
    "totalPrice" -> value.toFloatOrNull()?.let { ChargingSessionProperty.TotalPrice(it) }
    "currency" -> Currency.values().find { it.name == value }?.let { ChargingSessionProperty.Currency(it) }
    else -> null
} ?: ChargingSessionProperty.Other(key, value)
