/*
 * Decides whether a logged-in user must add or verify a mobile phone, and keeps a
 * pending-verification flag in userSettings so an interrupted verification can be resumed.
 * loadUserAndCheckVerifications fetches the user with a token from tokenProvider and hands it to
 * checkVerifications, which maps the user's phone fields to a VerificationAction. Callers are
 * expected to call verificationStarted before redirecting, then verificationFinished or
 * clearPendingState afterwards. Both of those only reset the stored flag.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.app.Region
import com.ixtatia.mbappfamily.featuretoggling.isCountryWhitelistedForForcePhoneVerification
import com.ixtatia.mbappfamily.login.model.UserVerificationResult
import com.ixtatia.mbappfamily.preferences.user.UserSettings
import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class CheckPhoneVerificationInteractor(
        private val region: Region,
        private val tokenProvider: TokenProvider,
        private val ingressKit: MBIngressKit,
        private val userSettings: UserSettings,
        private val alwaysRequireVerification: Boolean)
    : CheckVerificationInteractor {

    /**
     * Uses the configured region, not the user's country. A CN-region user whose country code is
     * not whitelisted passes this check but still gets NONE from getVerificationAction unless
     * alwaysRequireVerification is set.
     */
    override val shouldCheckVerification: Boolean
        get() = alwaysRequireVerification || region == Region.CN

    override fun getPendingVerification(): Boolean {
        return pending
    }

    /**
     * set pending verification -  ensure if process is interrupted we know we have to redirect to verification
     */
    override fun verificationStarted() {
        pending = true
    }

    override fun verificationFinished() {
        pending = false
    }

    override fun clearPendingState() {
        pending = false
    }

    override fun loadUserAndCheckVerifications(): FutureTask<UserVerificationResult, ResponseError<out RequestError>> = tokenProvider.executeOrResponseError { token ->
        val taskObject = TaskObject<UserVerificationResult, ResponseError<out RequestError>>()
        // The future is returned at once. It completes later from the loadUser callbacks, either
        // with the verification result or with the error passed on unchanged.
        ingressKit.userService().loadUser(token)
                .onComplete { user ->
                    taskObject.complete(checkVerifications(user))
                }
                .onFailure { error ->
                    MBLoggerKit.re("Failed to load user when checking phone verification.", error)
                    taskObject.fail(error)
                }

        taskObject.futureTask()
    }

    override fun checkVerifications(user: User): UserVerificationResult {
        val verificationAction = getVerificationAction(user)
        return UserVerificationResult(user, verificationAction)
    }

    private var pending: Boolean
        get() {
            // The !! throws if the stored preference yields null.
            return userSettings.pendingPhoneVerification.get()!!
        }
        set(value) {
            userSettings.pendingPhoneVerification.set(value)
        }

    private fun getVerificationAction(user: User): UserVerificationResult.VerificationAction {
        // A null or whitespace-only number counts as missing.
        val hasMobilePhone = user.mobilePhone != null && user.mobilePhone!!.isNotBlank()
        val mobilePhoneVerified = user.mobileVerified
        // Example: with alwaysRequireVerification false, a whitelisted country, mobileVerified
        // false and a blank mobilePhone, the result is ENTER_MOBILE_PHONE_AND_VERIFY. The same
        // user with a non-blank number gets VERIFY_MOBILE_PHONE. A verified phone always gives
        // NONE.
        if ((alwaysRequireVerification || isCountryWhitelistedForForcePhoneVerification(user.countryCode)) && !mobilePhoneVerified) {
            return if (hasMobilePhone) {
                UserVerificationResult.VerificationAction.VERIFY_MOBILE_PHONE
            } else {
                UserVerificationResult.VerificationAction.ENTER_MOBILE_PHONE_AND_VERIFY
            }
        }
        return UserVerificationResult.VerificationAction.NONE
    }
}
