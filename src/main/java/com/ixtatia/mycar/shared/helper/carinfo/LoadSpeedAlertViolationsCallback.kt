package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.speedalert.SpeedAlertViolation
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mycar.shared.extension.convert
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

internal class LoadSpeedAlertViolationsCallback(
    private val task: TaskObject<List<SpeedAlertViolation>, ResponseError<out RequestError>?>,
    private val finOrVin: String
) : (Token) -> Unit {

    /**
     * The speed unit is read when the token arrives, not at construction, so violations come back
     * in the unit selected at request time.
     */
    override fun invoke(token: Token) {
        MBCarKit.speedAlertService()
            .fetchViolations(
                token.accessToken,
                finOrVin,
                UnitProvider.getSpeedUnit().convert()
            )
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
