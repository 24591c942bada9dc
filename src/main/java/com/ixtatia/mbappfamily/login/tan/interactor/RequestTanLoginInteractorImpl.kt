/*
 * Requests a login TAN by asking the user service to send one, and adapts the service's callbacks
 * into a new task that is returned immediately.
 */
package com.ixtatia.mbappfamily.login.tan.interactor

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class RequestTanLoginInteractorImpl(private val userService: UserService, private val countryCodeProvider: () -> String) : RequestTanInteractor {
    override fun requestTan(userName: String): FutureTask<Unit, ResponseError<out RequestError>> {
        // Completion maps to Unit; a failure is logged and forwarded to the task unchanged.
        val task: TaskObject<Unit, ResponseError<out RequestError>> = TaskObject()

        // The country code is read from the provider on each request rather than captured at
        // construction.
        userService.sendTan(userName = userName, countryCode = countryCodeProvider())
                .onComplete {
                    task.complete(Unit)
                }
                .onFailure { error ->
                    MBLoggerKit.re("Failed to request TAN.", error)
                    task.fail(error)
                }

        return task.futureTask()
    }
}
