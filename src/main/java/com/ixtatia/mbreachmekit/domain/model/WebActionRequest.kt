/*
 * Asks that the given answer be sent for the message with this key.
 */
package com.ixtatia.mbreachmekit.domain.model

data class WebActionRequest(val messageKey: String, val action: MessageAction)
