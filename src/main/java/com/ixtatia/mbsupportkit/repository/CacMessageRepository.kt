package com.ixtatia.mbsupportkit.repository

import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.Task
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageAnswer
import com.ixtatia.mbsupportkit.common.MessageAnswerType
import com.ixtatia.mbsupportkit.common.MessageQuestion
import com.ixtatia.mbsupportkit.network.BotService
import com.ixtatia.mbsupportkit.network.SupportApiService

/**
 * Default implementation of CacMessageService
 */
class CacMessageRepository(
    private val supportApiService: SupportApiService,
    private val botService: BotService
) : CacMessageService {

    /**
     * Communicates with the bot-api to send a question to the bot. It returns the Task of [MessageAnswer]
     * If the answer was successful it completes the Task with [MessageAnswerType.BOT_ANSWER] and the
     * answer string. If the answer isn't successful it completes the Task with [MessageAnswerType.ERROR]
     */
    override fun sendBotMessage(
        jwtToken: String,
        messageQuestion: MessageQuestion
    ): FutureTask<MessageAnswer, ResponseError<out RequestError>> {
        val sendMessageTask = TaskObject<MessageAnswer, ResponseError<out RequestError>>()
        botService.fetchBotAnswer(jwtToken, messageQuestion.question, messageQuestion.locale)
            .onComplete { answer -> botAnswerSuccess(sendMessageTask, answer) }
            .onFailure { botAnswerFail(sendMessageTask) }
        return sendMessageTask
    }

    /**
     * Communicates with the call-a-car-support-api to send a support-mail. It returns the Task of
     * [MessageAnswer]
     * If the mail was sent successfully it completes the Task with [MessageAnswerType.CAC_MAIL_SEND]
     * and null for the answer and errorDescription. Otherwise it completes the Task with an error
     * answer type.
     */
    override fun sendSupportMail(
        jwtToken: String,
        messageQuestion: MessageQuestion
    ): FutureTask<MessageAnswer, ResponseError<out RequestError>> {
        val sendMailTask = TaskObject<MessageAnswer, ResponseError<out RequestError>>()
        supportApiService.sendSupportMail(jwtToken, messageQuestion)
            .onComplete { success -> mailAnswerSuccess(sendMailTask, success) }
            .onFailure { e -> mailAnswerFail(sendMailTask, e) }
        return sendMailTask
    }

    /**
     * Communicates with the call-a-car-support-api to send a feedback-mail. It returns the Task of
     * [MessageAnswer]
     * If the mail was sent successfully it completes the Task with
     * [MessageAnswerType.FEEDBACK_MAIL_SEND] and null for the answer and errorDescription.
     * Otherwise it completes the Task with an error answer type.
     */
    override fun sendFeedback(
        jwtToken: String,
        feedbackDto: FeedbackDto
    ): FutureTask<MessageAnswer, ResponseError<out RequestError>> {
        val sendFeedbackTask = TaskObject<MessageAnswer, ResponseError<out RequestError>>()
        supportApiService.sendFeedback(jwtToken, feedbackDto)
            .onComplete { success -> feedbackAnswerSuccess(sendFeedbackTask, success) }
            .onFailure { e -> mailAnswerFail(sendFeedbackTask, e) }
        return sendFeedbackTask
    }

    private fun botAnswerSuccess(
        sendMessageTask: Task<MessageAnswer, ResponseError<out RequestError>>,
        answer: String
    ) {
        sendMessageTask.complete(MessageAnswer(MessageAnswerType.BOT_ANSWER, answer, null))
    }

    /**
     * The fixed description is the only error detail a failed bot call passes on.
     */
    private fun botAnswerFail(sendMessageTask: Task<MessageAnswer, ResponseError<out RequestError>>) {
        sendMessageTask.complete(
            MessageAnswer(
                MessageAnswerType.ERROR,
                null,
                "Error occured while connecting to bot"
            )
        )
    }

    private fun mailAnswerSuccess(
        sendMailTask: Task<MessageAnswer, ResponseError<out RequestError>>,
        success: Boolean
    ) {
        answerSuccess(sendMailTask, MessageAnswerType.CAC_MAIL_SEND, success)
    }

    private fun feedbackAnswerSuccess(
        sendMailTask: Task<MessageAnswer, ResponseError<out RequestError>>,
        success: Boolean
    ) {
        answerSuccess(sendMailTask, MessageAnswerType.FEEDBACK_MAIL_SEND, success)
    }

    private fun answerSuccess(
        sendMailTask: Task<MessageAnswer, ResponseError<out RequestError>>,
        successType: MessageAnswerType,
        success: Boolean
    ) {
        if (success) {
            sendMailTask.complete(MessageAnswer(successType, null, null))
        } else {
            // A false result from the api still completes the task, as ERROR with no description,
            // so it cannot be told apart from other failures by text.
            sendMailTask.complete(MessageAnswer(MessageAnswerType.ERROR, null, null))
        }
    }

    /**
     * Maps the response error to an error answer type and description.
     */
    private fun mailAnswerFail(
        sendMailTask: Task<MessageAnswer, ResponseError<out RequestError>>,
        error: ResponseError<out RequestError>?
    ) {
        val requestError = error?.requestError
        var errorDescription = ""
        val messageAnswerType: MessageAnswerType
        // Kotlin's toString() on a null reference returns "null", so this check treats a missing
        // requestError as absent and falls through to the network-error branch.
        if (requestError.toString().isNotEmpty() && requestError.toString() != "null") {
            if (requestError is HttpError) {
                errorDescription = requestError.description.rawError ?: ""
            }
            // Only an HttpError carries a raw error text. A body containing "failed
            // security-check" maps to ERROR_MALWARE. Any other request error, including a non-HTTP
            // one with an empty description, maps to ERROR_REQUEST.
            messageAnswerType = if (errorDescription.contains("failed security-check")) {
                MessageAnswerType.ERROR_MALWARE
            } else {
                MessageAnswerType.ERROR_REQUEST
            }
        } else if (error?.networkError.toString().isNotEmpty() &&
            error?.networkError.toString() != "null"
        ) {
            // The networkError text becomes the description, so callers can show it.
            errorDescription = error?.networkError.toString()
            messageAnswerType = MessageAnswerType.ERROR_NETWORK
        } else {
            // With neither a request nor a network error, the answer is a plain ERROR and the
            // description stays an empty string, not null.
            messageAnswerType = MessageAnswerType.ERROR
        }
        // The answer text is always null here. Only the type and the description tell callers what
        // failed.
        sendMailTask.complete(
            MessageAnswer(messageAnswerType, null, errorDescription)
        )
    }
}
