/*
 * Requests one vehicle's speed fence violations from the speed fencing service using the token's
 * access token. It then completes the task with the list or fails it with the error.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFenceViolation
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class LoadSpeedFenceViolationsCallback(
    private val task: TaskObject<List<SpeedFenceViolation>, ResponseError<out RequestError>>,
    private val finOrVin: String
) : (Token) -> Unit {

    /**
     * Each invocation starts a new request, and the same task receives its outcome.
     */
    override fun invoke(token: Token) {
        MBCarKit.speedfencingService().loadSpeedFenceViolations(
            token.accessToken,
            finOrVin
        )
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
