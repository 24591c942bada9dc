/*
 * Contract for loading the current user in one suspend call, together with the contact channel,
 * PIN and identity check item states derived from that user, or else a response error.
 */
package com.ixtatia.mbappfamily.vehicleassignment.summary.interactor

import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemState
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface UserItemStateInteractor {

    data class UserStateResult(
        val user: User,
        val contactChannelState: SummaryItemState,
        val mercedesMePinState: SummaryItemState,
        val identityCheckState: SummaryItemState
    )

    suspend fun loadAllResults(): AsyncResult<UserStateResult, ResponseError<out RequestError>>
}
