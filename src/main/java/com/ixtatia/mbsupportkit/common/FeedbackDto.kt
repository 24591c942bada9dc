package com.ixtatia.mbsupportkit.common

/**
 * The user's feedback on the app.
 */
data class FeedbackDto(val message: String, val locale: String)
