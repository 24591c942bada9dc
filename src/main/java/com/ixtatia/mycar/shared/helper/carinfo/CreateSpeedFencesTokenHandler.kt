/*
 * Creates speed fences for one vehicle with the token's access token and settles the stored task
 * with the service's result.
 */
package com.ixtatia.mycar.shared.helper.carinfo

import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject

internal class CreateSpeedFencesTokenHandler(
    private val task: TaskObject<Unit, ResponseError<out RequestError>>,
    private val finOrVin: String,
    private val speedFences: List<*>
) : (Token) -> Unit {
    /**
     * The cast checks no element types, so the list must already hold what the service expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(token: Token) {
        // The list is handed through untyped, as the caller built it.
        MBCarKit.speedfencingService()
            .createSpeedfences(token.accessToken, finOrVin, speedFences as List<Nothing>)
            .onComplete { task.complete(it) }
            .onFailure { task.fail(it) }
    }
}
