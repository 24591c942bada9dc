/*
 * Whatever the task state, result or error, this callback logs out by tearing down MBAppFamily and
 * then opens the session-expired redirect activity.
 */
package com.ixtatia.mbappfamily.app

import android.content.Context
import android.content.Intent
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskState

internal class LogoutAndShowLoginCallback(private val context: Context) :
    Function3<TaskState, Unit?, ResponseError<out RequestError>?, Unit> {

    override fun invoke(
        state: TaskState,
        unit: Unit?,
        error: ResponseError<out RequestError>?
    ) {
        MBAppFamily.destroyAfterLogout()
        val intent =
            Intent(context, LogoutSessionExpiredHandler.redirectActivityClass)
        // CLEAR_TASK together with NEW_TASK replaces the whole back stack, so Back cannot return
        // to screens of the ended session.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

}
