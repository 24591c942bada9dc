/*
 * Adapts a UserTask into a failure callback that fails the task with null, discarding the error.
 */
package com.ixtatia.mbappfamily.logic

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class UserTaskRequestUserFailure(
    private val userTask: UserTask
) : (ResponseError<out RequestError>) -> Unit {

    override fun invoke(error: ResponseError<out RequestError>) {
        userTask.fail(null)
    }
}
