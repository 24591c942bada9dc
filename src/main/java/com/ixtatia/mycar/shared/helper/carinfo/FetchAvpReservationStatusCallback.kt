/*
 * Passes an access token to the automated valet parking service to fetch reservation statuses for
 * one vehicle's booking ids, then settles the given task with the resulting list or the response
 * error.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.AvpReservationStatus
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class FetchAvpReservationStatusCallback(
    private val task: TaskObject<List<AvpReservationStatus>, ResponseError<out RequestError>>,
    private val finOrVin: String,
    private val bookingIds: List<String>
) : (Token) -> Unit {

    override fun invoke(token: Token) {
        // Only the token's access token string is sent; the vehicle id and booking ids are fixed
        // when the callback is built.
        MBCarKit.automatedValetParkingService()
            .fetchAVPVehicleReservationStatus(token.accessToken, finOrVin, bookingIds)
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
