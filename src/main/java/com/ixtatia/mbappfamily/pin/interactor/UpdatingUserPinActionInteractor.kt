/*
 * Runs pin set, change and reset requests against `UserPinService`, each after getting an access
 * token from the `TokenProvider`. Results go back as `FutureTask`s backed by a `TaskObject` that
 * the service callbacks complete or fail later. A successful set reloads the user through
 * `UserService` before completing. A failed set in the `ASSIGNMENT` category reloads the user and
 * still succeeds if the loaded user reports a pin. Change failures are mapped from HTTP errors to
 * `ChangePinError` cases.
 */
package com.ixtatia.mbappfamily.pin.interactor

import com.ixtatia.mbappfamily.pin.PinCategory
import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbingresskit.common.isPinSet
import com.ixtatia.mbingresskit.login.UserPinService
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * An implementation of [UserPinActionInteractor] which automatically updates the current user's state after a successful pin action.
 *
 * @suppress
 */
internal class UpdatingUserPinActionInteractor(
    private val tokenProvider: TokenProvider,
    private val userService: UserService,
    internal val userPinService: UserPinService
): UserPinActionInteractor {

    override fun setPin(pin: String, pinCategory: PinCategory): FutureTask<Unit, ResponseError<out RequestError>> {
        // The block gets the token and must return the task's `FutureTask` straight away. The task
        // is settled later from the service callbacks.
        return tokenProvider.executeOrResponseError { token ->
            val task = createTask<Unit>()

            userPinService.setPin(token, pin)
                .onComplete {
                    // Success is reported only after the user reload ends. Because the reload uses
                    // `onAlways`, a failed reload still completes the task with `Unit`.
                    loadUserAndComplete(token, task)
                }
                .onFailure { error ->
                    MBLoggerKit.re("Failed to set pin.", error)

                    // Only `ASSIGNMENT` gets the recheck. Any other category fails at once with
                    // the service error.
                    if (pinCategory == PinCategory.ASSIGNMENT) {
                        // Re-fetch the user to check whether the pin is set despite the failure.
                        MBLoggerKit.d("In assignment. Fetching user to re-check pin state.")
                        loadUserAndCheckPinState(token, error, task)
                    } else {
                        task.fail(error)
                    }
                }

            task.futureTask()
        }
    }

    override fun changePin(
        oldPin: String,
        newPin: String
    ): FutureTask<Unit, UserPinActionInteractor.ChangePinError> {
        // This uses `requestToken` directly because its error type is `ChangePinError`, not
        // `ResponseError`. A token failure must therefore be wrapped by hand in `onRequestFailed`.
        val task = TaskObject<Unit, UserPinActionInteractor.ChangePinError>()

        tokenProvider.requestToken(object: TokenProviderCallback{
            override fun onTokenReceived(token: String) {
                userPinService.changePin(token, oldPin, newPin)
                    .onComplete {
                        task.complete(Unit)
                    }
                    .onFailure { error ->
                        MBLoggerKit.re("Failed to change pin.", error)

                        // `Forbidden` becomes `WrongPin` and `TooManyRequests` becomes
                        // `UserBlocked`. A null error or any other request error becomes
                        // `UnknownError`, which carries the error, possibly null.
                        val changePinError = when (error?.requestError) {
                            is HttpError.Forbidden -> UserPinActionInteractor.ChangePinError.WrongPin
                            is HttpError.TooManyRequests -> UserPinActionInteractor.ChangePinError.UserBlocked
                            else -> UserPinActionInteractor.ChangePinError.UnknownError(error)
                        }

                        task.fail(changePinError)
                    }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                MBLoggerKit.re("Failed to refresh token.", error)

                // A token refresh failure surfaces as `UnknownError` with the token error inside,
                // since `ChangePinError` has no separate case for it.
                task.fail(UserPinActionInteractor.ChangePinError.UnknownError(error))
            }
        })

        return task.futureTask()
    }

    override fun resetPin(): FutureTask<Unit, ResponseError<out RequestError>> {
        return tokenProvider.executeOrResponseError { token ->
            val task = createTask<Unit>()

            // Unlike `setPin`, a successful reset completes immediately without reloading the
            // user.
            userPinService.resetPin(token)
                .onComplete {
                    task.complete(Unit)
                }
                .onFailure { error ->
                    MBLoggerKit.re("Failed to reset pin.", error)

                    task.fail(error)
                }

            task.futureTask()
        }
    }

    /**
     * Loads current user's data from the [UserService] and completes the [task] after load is completed.
     */
    internal fun loadUserAndComplete(accessToken: String, task: TaskObject<Unit, ResponseError<out RequestError>>) {
        // The result and error of the load are ignored. The task always completes with `Unit` once
        // the load ends either way.
        userService.loadUser(accessToken)
            .onAlways { _,  _, _ ->
                task.complete(Unit)
            }
    }

    /**
     * Loads the current user's data from the [UserService] and verifies that the pin is set.
     *
     * If the loaded user data contains a pin the [task] is completed. If not the [originalError] is used to fail the [task].
     */
    internal fun loadUserAndCheckPinState(accessToken: String, originalError: ResponseError<out RequestError>, taskObject: TaskObject<Unit, ResponseError<out RequestError>>) {
        // Both a load failure and a user without a pin fail the task with `originalError`, so
        // callers see the set-pin error rather than the load error.
        userService.loadUser(accessToken)
            .onComplete { user ->
                if (user.isPinSet()) {
                    MBLoggerKit.d("Pin is set.")

                    taskObject.complete(Unit)
                } else {
                    MBLoggerKit.e("Pin is not set. Failing with original error.")

                    taskObject.fail(originalError)
                }
            }
            .onFailure { error ->
                MBLoggerKit.re("Failed to fetch user.", error)

                taskObject.fail(originalError)
            }
    }

    /**
     * Fixes the error type to `ResponseError<out RequestError>` so the set and reset blocks only
     * choose the value type.
     */
    internal fun <T> createTask(): TaskObject<T, ResponseError<out RequestError>> {
        return TaskObject()
    }
}
