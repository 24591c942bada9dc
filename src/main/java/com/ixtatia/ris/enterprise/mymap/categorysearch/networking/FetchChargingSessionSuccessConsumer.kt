/*
 * Converts a ChargingSessionResult with convertTo and hands the converted value to onSuccess. Any
 * Exception along the way is diverted to onError.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.features.charging.convertTo
import com.rallerio.mmcharge.common.chargingSession.ChargingSessionResult
import io.reactivex.functions.Consumer

internal class FetchChargingSessionSuccessConsumer<in T>(
    private val onSuccess: (result: Any) -> Unit,
    private val onError: (result: Any) -> Unit
) :
    Consumer<ChargingSessionResult> {

    override fun accept(response: ChargingSessionResult) {
        // The try also covers onSuccess itself, so an Exception thrown inside that callback lands
        // in onError after onSuccess has already begun. Throwables that are not Exceptions are not
        // caught.
        try {
            onSuccess(response.convertTo())
        } catch (ex: Exception) {
            onError(ex)
        }
    }
}
