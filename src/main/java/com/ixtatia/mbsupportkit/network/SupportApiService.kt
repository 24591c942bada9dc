package com.ixtatia.mbsupportkit.network

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbsupportkit.common.CompassDto
import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageQuestion

/**
 * Interface for CAC Support Api
 */
interface SupportApiService {

    /**
     * Fetches call a car phone numbers, depending on locale and app key
     */
    fun fetchPhoneNumbers(
        locale: String,
        appKey: String? = null
    ): FutureTask<String, ResponseError<out RequestError>>

    /**
     * Send a mail to the CAC partners
     */
    fun sendSupportMail(
        jwtToken: String?,
        messageQuestion: MessageQuestion
    ): FutureTask<Boolean, ResponseError<out RequestError>>

    /**
     * Send a feedback for the app
     */
    fun sendFeedback(
        jwtToken: String?,
        feedbackDto: FeedbackDto
    ): FutureTask<Boolean, ResponseError<out RequestError>>

    /**
     * Send call a car call data
     */
    fun sendCACCallData(
        jwtToken: String?,
        compassDto: CompassDto
    ): FutureTask<Boolean, ResponseError<out RequestError>>
}
