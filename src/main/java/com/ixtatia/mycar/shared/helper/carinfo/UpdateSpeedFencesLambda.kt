/*
 * Wraps a speed fence update as a function of a Token, so it can run once a token is available;
 * each call sends token.accessToken, finOrVin and the fences, then settles the caller's
 * taskObject.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class UpdateSpeedFencesLambda(
    private val taskObject: TaskObject<Unit, ResponseError<out RequestError>>,
    private val finOrVin: String,
    private val speedFences: List<SpeedFence>
) : Function1<Token, Unit> {

    override fun invoke(token: Token) {
        // The whole speedFences list given at construction goes out in this one request, and later
        // calls reuse that same list.
        MBCarKit.speedfencingService().updateSpeedFences(
            token.accessToken,
            finOrVin,
            speedFences
        ).onComplete {
            taskObject.complete(it)
        }.onFailure {
            taskObject.fail(it)
        }
    }
}
