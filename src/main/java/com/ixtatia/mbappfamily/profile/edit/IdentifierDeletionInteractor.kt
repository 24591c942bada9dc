/*
 * Deletes an identifier from the profile by first requesting a token and then sending the
 * subclass's altered user through the user service, reporting the outcome through a future task.
 * Subclasses supply the altered user through updateUser and answer the checks
 * isDeleteActionPossible and hasDependingCommunicationChannel. Within deleteIdentifier, updateUser
 * runs only after a token arrives. A failed token request and a failed update are both logged and
 * fail the task.
 */
package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

abstract class IdentifierDeletionInteractor(
        private val tokenProvider: TokenProvider,
        private val userService: UserService) {

    companion object {
        const val EMPTY_STRING = ""
    }

    abstract fun isDeleteActionPossible(): Boolean

    abstract fun updateUser(): User

    abstract fun hasDependingCommunicationChannel(): Boolean

    fun deleteIdentifier(): FutureTask<User, ResponseError<out RequestError>> {
        // The task is created before the token request and returned at once, then completed or
        // failed later from the callbacks, so callers must observe it rather than expect a result
        // now.
        val task = TaskObject<User, ResponseError<out RequestError>>()
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                userService.updateUser(token, updateUser())
                        .onComplete {
                            task.complete(it)
                        }
                        .onFailure { err ->
                            MBLoggerKit.re("Failed to delete identifier from profile.", err)
                            task.fail(err)
                        }
            }

            // A missing error becomes an unknown one.
            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                MBLoggerKit.re("Failed to refresh token.", error)
                task.fail(error ?: ResponseError.requestError(com.ixtatia.mbappfamily.utils.extensions.UnknownError()))
            }
        })
        return task.futureTask()
    }
}
