/*
 * Receives a token and uses its access token to accept an automated valet parking drive for one
 * vehicle and booking, then settles the stored task.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class AcceptAvpDriveTokenHandler(
    private val task: TaskObject<Unit, ResponseError<out RequestError>>,
    private val finOrVin: String,
    private val bookingId: String,
    private val startDrive: Boolean
) : (Token) -> Unit {
    override fun invoke(token: Token) {
        // Success completes the task and failure fails it, so the task's owner learns the outcome.
        MBCarKit.automatedValetParkingService().acceptAVPDrive(token.accessToken, finOrVin, bookingId, startDrive)
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
