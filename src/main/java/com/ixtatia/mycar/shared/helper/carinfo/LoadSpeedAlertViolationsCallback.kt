/*
 * Loads the speed alert violations for one vehicle from the speed alert service, and hands the
 * resulting list or the response error to the task.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.speedalert.SpeedAlertViolation
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Implements a function of Token, so an instance can be passed anywhere such a token consumer is
 * expected.
 */
internal class LoadSpeedAlertViolationsCallback(
    private val task: TaskObject<List<SpeedAlertViolation>, ResponseError<out RequestError>>,
    private val finOrVin: String
) : (Token) -> Unit {

    override fun invoke(token: Token) {
        MBCarKit.speedAlertService()
            .loadViolations(
                token.accessToken,
                finOrVin
            )
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
