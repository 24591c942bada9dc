/*
 * Tags a MessageAnswer as a bot answer, a sent mail or an error kind.
 */
package com.ixtatia.mbsupportkit.common

enum class MessageAnswerType {
    BOT_ANSWER,
    CAC_MAIL_SEND,
    FEEDBACK_MAIL_SEND,
    ERROR,
    ERROR_REQUEST,
    ERROR_NETWORK,
    ERROR_MALWARE
}
