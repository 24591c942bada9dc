package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.login.model.UserVerificationResult
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Pending state must outlive an interrupted flow, so a later start can still redirect to
 * verification.
 */
interface CheckVerificationInteractor {

    /**
     * Only tells whether the check should run at all. The result of checkVerifications can still
     * be NONE for a given user.
     */
    val shouldCheckVerification: Boolean

    /**
     * returns whether a verification is pending
     */
    fun getPendingVerification(): Boolean

    /**
     * loads user & starts check
     */
    fun loadUserAndCheckVerifications(): FutureTask<UserVerificationResult, ResponseError<out RequestError>>

    /**
     * checks the verifications of the given user and returns the resulting action
     */
    fun checkVerifications(user: User): UserVerificationResult

    /**
     * marks a verification as pending
     */
    fun verificationStarted()

    /**
     * clears the pending verification
     */
    fun verificationFinished()

    /**
     * resets
     */
    fun clearPendingState()
}
