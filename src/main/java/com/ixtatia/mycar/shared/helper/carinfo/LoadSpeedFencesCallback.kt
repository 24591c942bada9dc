/*
 * Loads the speed fences set up for one vehicle from the speed fencing service, the same service
 * the violations loader uses, and passes the list or the error to the task.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class LoadSpeedFencesCallback(
    private val task: TaskObject<List<SpeedFence>, ResponseError<out RequestError>>,
    private val finOrVin: String
) : (Token) -> Unit {

    /**
     * The vehicle id is fixed at construction; only the token varies between calls.
     */
    override fun invoke(token: Token) {
        MBCarKit.speedfencingService()
            .loadSpeedFences(
                token.accessToken,
                finOrVin
            )
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
