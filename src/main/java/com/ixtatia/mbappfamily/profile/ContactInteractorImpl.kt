/*
 * Performs the update by first requesting a token. UpdateUserCallback then sends the request and
 * reports to the caller's callback.
 */
package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbnetworkkit.common.TokenProvider

class ContactInteractorImpl(
    private val tokenProvider: TokenProvider
) : ContactInteractor {

    override fun updateUser(user: User, callback: ContactInteractor.Callback) {
        tokenProvider.requestToken(UpdateUserCallback(user, callback))
    }
}
