/*
 * Loads the individual consumption data of one vehicle with the caller's access token, and
 * completes or fails the given task with the response.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class LoadIndividualConsumptionCallback(
    private val task: TaskObject<Consumption, ResponseError<out RequestError>>,
    private val finOrVin: String
) : (Token) -> Unit {

    /**
     * The task is settled only inside the service callbacks, so it stays open until the request
     * ends.
     */
    override fun invoke(token: Token) {
        MBCarKit.vehicleService().fetchIndividualConsumption(
            token.accessToken,
            finOrVin
        )
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
