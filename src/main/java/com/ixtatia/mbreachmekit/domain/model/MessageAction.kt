package com.ixtatia.mbreachmekit.domain.model

/**
 * The answers a message offers to its reader.
 */
enum class MessageAction {
    OTR_ACCEPT,
    OTR_CONTACT
}
