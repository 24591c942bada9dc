/*
 * Supplies the navigation drawer's user data. loadUser adapts UserTask's result into a task that
 * fails with a Throwable, loadProfilePicture fetches picture bytes from UserService, and
 * swapUserForFeatureToggling hands the user to FeatureService.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbappfamily.logic.UserTaskResult
import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mbappfamily.utils.extensions.toUserContext
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * Default implementation of [UserInteractor].
 */
internal class UserInteractorImpl(private val tokenProvider: TokenProvider,
                                  private val userService: UserService,
                                  private val featureService: FeatureService) : UserInteractor {

    override fun loadUser(): FutureTask<UserTaskResult, Throwable> {
        val taskObject = TaskObject<UserTaskResult, Throwable>()
        // A failure that arrives with a null error is replaced by an IllegalStateException, so the
        // returned task always fails with a non-null Throwable.
        UserTask().fetchUser()
                .onComplete { taskObject.complete(it) }
                .onFailure { taskObject.fail(it ?: IllegalStateException("The user could not be loaded.")) }

        return taskObject.futureTask()
    }

    override fun loadProfilePicture(): FutureTask<ByteArray, ResponseError<RequestError>> {
        // The request uses the access token passed into this lambda by executeOrResponseError, and
        // that call's task is returned directly.
        return tokenProvider.executeOrResponseError { accessToken ->
            userService.fetchProfilePictureBytes(accessToken)
        }
    }

    override fun swapUserForFeatureToggling(user: User) {
        // Fire-and-forget: both callbacks are empty, so the caller gets no signal about whether
        // the swap succeeded.
        featureService
                .swapUserContext(user.toUserContext())
                .onComplete { }
                .onFailure { }
    }
}
