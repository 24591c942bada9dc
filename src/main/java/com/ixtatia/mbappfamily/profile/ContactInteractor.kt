/*
 * Contract for submitting an updated User. The outcome comes back through Callback as either the
 * updated user or an error, split into user-input and default cases.
 */
package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface ContactInteractor {

    interface Callback {

        fun notifyUpdated(user: User)

        fun notifyUserInputError(error: ResponseError<out RequestError>?)

        fun notifyDefaultError(error: ResponseError<out RequestError>?)

    }

    fun updateUser(user: User, callback: Callback)

}
