package com.ixtatia.mbsupportkit.common

/**
 * The outcome of a bot question, support mail or feedback: the bot's answer, or what failed.
 */
data class MessageAnswer(
    val type: MessageAnswerType,
    val answer: String?,
    val errorDescription: String?
)
