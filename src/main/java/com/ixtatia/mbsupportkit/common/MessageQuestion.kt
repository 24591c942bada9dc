package com.ixtatia.mbsupportkit.common

/**
 * A question for the bot or the text of a support mail, in the user's locale.
 */
data class MessageQuestion(val question: String, val locale: String)
