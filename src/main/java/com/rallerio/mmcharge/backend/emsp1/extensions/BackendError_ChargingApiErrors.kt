/*
 * Maps a charging API failure, given as an HTTP status plus the backend's numeric error code, back
 * to a BackendError.ChargingApi value. The two private when tables give each value its status and
 * error code, and from() scans the values from getAllValues() for the one matching both. A pair
 * that appears in neither table yields null, not an error.
 */
package com.rallerio.mmcharge.backend.emsp1.extensions

import com.rallerio.mmcharge.backend.error.BackendError

/**
 * Backend returns always a constant http code and error code if the same [BackendError.ChargingApi]
 * happens, so we can create a unique key with those 2 codes.
 */
internal fun BackendError.ChargingApi.Companion.from(
    httpCode: Int,
    errorCode: Int
): BackendError.ChargingApi? {
    // find returns the first value whose two codes both equal the inputs, or null when none does;
    // for example (422, 318) yields LockedEvcoId, while (500, 318) yields null because the status
    // disagrees.
    return getAllValues().find { chargingApiError ->
        chargingApiError.httpCode() == httpCode && chargingApiError.errorCode() == errorCode
    }
}

/**
 * The HTTP status each error arrives with; most errors share 422, so the status alone cannot pick
 * an error and from() also needs the error code. The when has no else branch, so each new
 * ChargingApi value needs a row here before the code compiles.
 */
private fun BackendError.ChargingApi.httpCode(): Int = when(this) {
    BackendError.ChargingApi.UnauthorizedAccess -> 401
    BackendError.ChargingApi.InvalidEvcoId -> 403
    BackendError.ChargingApi.LockedEvcoId -> 422
    BackendError.ChargingApi.ExpiredEvcoId -> 422
    BackendError.ChargingApi.UnknownEvseId -> 422
    BackendError.ChargingApi.ResourceNotFound -> 404
    BackendError.ChargingApi.RequestTimedOut -> 408
    BackendError.ChargingApi.InvalidSessionId -> 422
    BackendError.ChargingApi.CPOError -> 422
    BackendError.ChargingApi.EVSEAlreadyInUse -> 422
    BackendError.ChargingApi.EVSEOutOfService -> 422
    BackendError.ChargingApi.InternalServerError -> 500
    BackendError.ChargingApi.PaymentError -> 422
    BackendError.ChargingApi.StationReservedForOtherUser -> 422
    BackendError.ChargingApi.InvalidProviderId -> 422
    BackendError.ChargingApi.FailedToStart -> 422
    BackendError.ChargingApi.CustomerNotRegistered -> 422
    BackendError.ChargingApi.OtherActiveSession -> 422
    BackendError.ChargingApi.UnknownMarket -> 422
    BackendError.ChargingApi.VehicleNotConnected -> 422
    BackendError.ChargingApi.UnknownProviderError -> 500
    BackendError.ChargingApi.BMSError -> 422
    BackendError.ChargingApi.EmergencyButtonPressed -> 422
    BackendError.ChargingApi.InvalidDate -> 422
    BackendError.ChargingApi.PreviousUnpaidBills -> 422
    BackendError.ChargingApi.UserAlreadyRegistered -> 422
    BackendError.ChargingApi.RemoteStopDisabled -> 422
    BackendError.ChargingApi.PreviousStartStillOngoing -> 422
}

/**
 * The backend error code for each value; every code in this table is distinct, so it alone tells
 * the values apart, and the status check in from() only rejects a mismatching response. For
 * example InternalServerError is (500, 350) and UnknownProviderError is (500, 500).
 */
private fun BackendError.ChargingApi.errorCode(): Int = when(this) {
    BackendError.ChargingApi.UnauthorizedAccess -> 302
    BackendError.ChargingApi.InvalidEvcoId -> 303
    BackendError.ChargingApi.LockedEvcoId -> 318
    BackendError.ChargingApi.ExpiredEvcoId -> 319
    BackendError.ChargingApi.UnknownEvseId -> 306
    BackendError.ChargingApi.ResourceNotFound -> 304
    BackendError.ChargingApi.RequestTimedOut -> 305
    BackendError.ChargingApi.InvalidSessionId -> 307
    BackendError.ChargingApi.CPOError -> 308
    BackendError.ChargingApi.EVSEAlreadyInUse -> 309
    BackendError.ChargingApi.EVSEOutOfService -> 310
    BackendError.ChargingApi.InternalServerError -> 350
    BackendError.ChargingApi.PaymentError -> 312
    BackendError.ChargingApi.StationReservedForOtherUser -> 313
    BackendError.ChargingApi.InvalidProviderId -> 314
    BackendError.ChargingApi.FailedToStart -> 315
    BackendError.ChargingApi.CustomerNotRegistered -> 316
    BackendError.ChargingApi.OtherActiveSession -> 317
    BackendError.ChargingApi.UnknownMarket -> 320
    BackendError.ChargingApi.VehicleNotConnected -> 321
    BackendError.ChargingApi.UnknownProviderError -> 500
    BackendError.ChargingApi.BMSError -> 323
    BackendError.ChargingApi.EmergencyButtonPressed -> 324
    BackendError.ChargingApi.InvalidDate -> 325
    BackendError.ChargingApi.PreviousUnpaidBills -> 326
    BackendError.ChargingApi.UserAlreadyRegistered -> 327
    BackendError.ChargingApi.RemoteStopDisabled -> 328
    BackendError.ChargingApi.PreviousStartStillOngoing -> 329
}
