package com.ixtatia.mbappfamily.logic

import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * The logged-in user; [wasRequested] tells a user just loaded from the user service from the
 * cached one.
 */
data class UserTaskResult(val user: User, val wasRequested: Boolean = true)

/**
 * Loads the logged-in user: [fetchUser] from the user service with a fresh token, [cachedUser]
 * the one loaded last (fetching it when none was loaded yet). The task fails with the error of
 * the token refresh, or with [UserTaskRequestUserFailure]'s when the user service fails.
 */
class UserTask : TaskObject<UserTaskResult, Throwable?>() {

    fun fetchUser(): FutureTask<UserTaskResult, Throwable?> {
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                MBIngressKit.userService().loadUser(token.accessToken)
                    .onComplete { user ->
                        lastUser = user
                        complete(UserTaskResult(user))
                    }
                    .onFailure(UserTaskRequestUserFailure(this))
            }
            .onFailure { fail(it) }
        return futureTask()
    }

    val cachedUser: FutureTask<UserTaskResult, Throwable?>
        get() = getCachedUser()

    @JvmName("loadCachedUser")
    fun getCachedUser(): FutureTask<UserTaskResult, Throwable?> =
        lastUser?.let { complete(UserTaskResult(it, false)); futureTask() } ?: fetchUser()

    companion object {
        @Volatile
        private var lastUser: User? = null

        /** Forgets the cached user, at logout. */
        fun clearCache() {
            lastUser = null
        }
    }
}
