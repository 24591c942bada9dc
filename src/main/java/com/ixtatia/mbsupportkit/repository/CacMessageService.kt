package com.ixtatia.mbsupportkit.repository

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageAnswer
import com.ixtatia.mbsupportkit.common.MessageQuestion

/**
 * Interface for the cac-message-service for bot, support mail and feedback
 */
interface CacMessageService {

    /**
     * Send a question to the bot, returns the future task of the MessageAnswer
     */
    fun sendBotMessage(
        jwtToken: String,
        messageQuestion: MessageQuestion
    ): FutureTask<MessageAnswer, ResponseError<out RequestError>>

    /**
     * Send a mail to the CAC partners
     */
    fun sendSupportMail(
        jwtToken: String,
        messageQuestion: MessageQuestion
    ): FutureTask<MessageAnswer, ResponseError<out RequestError>>

    /**
     * Send feedback to the backend
     */
    fun sendFeedback(
        jwtToken: String,
        feedbackDto: FeedbackDto
    ): FutureTask<MessageAnswer, ResponseError<out RequestError>>
}
