/*
 * Deletes a batch of speed fence violations, identified by integer ids, for one vehicle and passes
 * the service's completion or failure to the stored task.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class DeleteSpeedFenceViolationTokenHandler(
    private val task: TaskObject<Unit, ResponseError<out RequestError>>,
    private val finOrVin: String,
    private val ids: List<Int>
) : (Token) -> Unit {
    override fun invoke(token: Token) {
        // All ids go unchanged into a single request.
        MBCarKit.speedfencingService()
            .deleteSpeedFenceViolations(token.accessToken, finOrVin, ids)
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
