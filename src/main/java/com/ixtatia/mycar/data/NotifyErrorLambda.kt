/*
 * Packages a stored error result so that a suspend call can pass its exception to the error
 * callback.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError

private class NotifyErrorLambda(
    private val onError: (StolenVehicleError?) -> Unit,
    private val resultError: MBResult.Error
) {
    suspend operator fun invoke() {
        // An exception that is not a StolenVehicleError reaches the callback as null instead of
        // throwing.
        onError(resultError.exception as? StolenVehicleError)
    }
}
