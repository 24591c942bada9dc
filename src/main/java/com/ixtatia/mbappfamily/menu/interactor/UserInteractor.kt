package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.logic.UserTaskResult
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Performs the required operations to display the user details in the navigation drawer.
 */
interface UserInteractor {

    /**
     * Loads the current user.
     * @see [UserTask]
     * @return a task, completed with the [UserTaskResult] on success and failed with a [Throwable] otherwise.
     */
    fun loadUser(): FutureTask<UserTaskResult, Throwable>

    /**
     * Loads the picture of the current user.
     * @return a task, completed with a [ByteArray] on success and failed with a [ResponseError] otherwise.
     */
    fun loadProfilePicture(): FutureTask<ByteArray, ResponseError<RequestError>>

    /**
     * Swaps the user for feature toggling.
     */
    fun swapUserForFeatureToggling(user: User)
}
