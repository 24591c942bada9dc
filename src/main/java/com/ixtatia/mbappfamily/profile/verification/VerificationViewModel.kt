/*
 * Fetches the current user after a mail address or mobile phone number has been verified, then
 * publishes either the user with a confirmation text or an error. fetchUserData first asks the
 * token provider for a token and then loads the user with it. Each outcome goes to one of two
 * one-shot events that a screen can observe. getUserSavedMessage picks the text from which
 * identifier was verified and whether the other one is already verified too.
 */
package com.ixtatia.mbappfamily.profile.verification

import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbingresskit.login.UserService
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

class VerificationViewModel(
    private val tokenProvider: TokenProvider,
    private val userService: UserService,
    private val stringProvider: StringProvider
) : ViewModel() {

    val userLoadedEvent = MutableLiveEvent<UserVerification>()
    val errorEvent = MutableLiveEvent<ResponseError<out RequestError>>()

    fun fetchUserData(savedIdentifier: String, isMailVerification: Boolean) {
        // Loading the user needs a token, so it only starts inside the token callback. A failed
        // token request and a failed user load both end in errorEvent, so observers handle errors
        // in one place.
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                userService.loadUser(token)
                    .onComplete {
                        userLoadedEvent.sendEvent(
                            UserVerification(it, getUserSavedMessage(it, savedIdentifier, isMailVerification))
                        )
                    }
                    .onFailure {
                        errorEvent.sendEvent(it)
                    }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>) {
                errorEvent.sendEvent(error)
            }
        })
    }

    /**
     * Branch order matters: the first two cases cover every mail verification, which leaves the
     * last two for phone. For example, a mail verification where mobileVerified is true fills the
     * two-identifier mail text with savedIdentifier and then user.mobilePhone.
     */
    internal fun getUserSavedMessage(user: User, savedIdentifier: String, isMailVerification: Boolean) = when {
        isMailVerification && user.mobileVerified -> String.format(stringProvider.getString(R.string.profile_email_verification_successful_two_identifier), savedIdentifier, user.mobilePhone)
        isMailVerification -> String.format(stringProvider.getString(R.string.profile_email_verification_successful_one_identifier), savedIdentifier)
        isMailVerification.not() && user.emailVerified -> String.format(stringProvider.getString(R.string.profile_mobile_phone_verification_successful_two_identifier), savedIdentifier, user.email)
        else -> String.format(stringProvider.getString(R.string.profile_mobile_phone_verification_successful_one_identifier), savedIdentifier)
    }

    data class UserVerification(
        val user: User,
        val userSavedMessage: String
    )
}
