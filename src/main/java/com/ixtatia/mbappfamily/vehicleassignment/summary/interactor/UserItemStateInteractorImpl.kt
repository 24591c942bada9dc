/*
 * Fetches the current user through a new UserTask and derives the three user summary states from
 * it. suspendCoroutineForTask turns the task into a suspend call whose success value is the mapped
 * UserStateResult. The contact channel and PIN states are only ever COMPLETED or DEFAULT. The
 * identity check can also be PARTIAL when the account is not verified but the identity settings
 * hold a pending approval.
 */
package com.ixtatia.mbappfamily.vehicleassignment.summary.interactor

import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbappfamily.preferences.ixrerex.IdentityVerificationSettings
import com.ixtatia.mbappfamily.utils.extensions.anyContactChannelAllowed
import com.ixtatia.mbappfamily.utils.extensions.pinSet
import com.ixtatia.mbappfamily.utils.extensions.suspendCoroutineForTask
import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemState
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/**
 * Impl for [UserItemStateInteractor]
 */
class UserItemStateInteractorImpl(
        private val identitySettings: IdentityVerificationSettings
) : UserItemStateInteractor {

    override suspend fun loadAllResults(): AsyncResult<UserItemStateInteractor.UserStateResult, ResponseError<out RequestError>> =
        UserTask().fetchUser().suspendCoroutineForTask {
            UserItemStateInteractor.UserStateResult(
                it.user,
                contactChannelState(it.user),
                pinState(it.user),
                identityCheckState(it.user)
            )
        }

    private fun contactChannelState(user: User): SummaryItemState =
        if (user.anyContactChannelAllowed)
            SummaryItemState.COMPLETED else SummaryItemState.DEFAULT

    private fun pinState(user: User): SummaryItemState =
        if (user.pinSet) SummaryItemState.COMPLETED else SummaryItemState.DEFAULT

    private fun identityCheckState(user: User): SummaryItemState =
        when {
            // accountVerified is nullable, so false and null both fall through; a verified account
            // wins even while a pending-approval flag is still stored.
            user.accountVerified == true -> SummaryItemState.COMPLETED
            identitySettings.pendingApproval.get() -> SummaryItemState.PARTIAL
            else -> SummaryItemState.DEFAULT
        }

}
