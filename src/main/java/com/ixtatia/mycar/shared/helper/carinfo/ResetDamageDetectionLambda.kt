/*
 * Wraps deleting a vehicle's damage pictures as a function of a Token, so it can run once a token
 * is available; each call uses token.accessToken and finOrVin, then settles the caller's
 * taskObject.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class ResetDamageDetectionLambda(
    private val taskObject: TaskObject<Unit, ResponseError<out RequestError>>,
    private val finOrVin: String
) : Function1<Token, Unit> {

    override fun invoke(token: Token) {
        MBCarKit.vehicleService().deleteDamagePictures(
            token.accessToken,
            finOrVin
        ).onComplete {
            // Success and failure both land on the same taskObject, which the caller holds to
            // observe the outcome.
            taskObject.complete(it)
        }.onFailure {
            taskObject.fail(it)
        }
    }
}
