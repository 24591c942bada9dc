/*
 * Deletes one speed alert violation for a vehicle with the token's access token, then completes or
 * fails the stored task with the outcome.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class DeleteSpeedAlertViolationTokenHandler(
    private val task: TaskObject<Unit, ResponseError<out RequestError>>,
    private val finOrVin: String,
    private val violationId: String
) : (Token) -> Unit {
    override fun invoke(token: Token) {
        // The handler keeps no result of its own, so callers observe only the task.
        MBCarKit.speedAlertService().deleteViolation(token.accessToken, finOrVin, violationId)
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
