package com.ixtatia.mbreachmekit.domain.model

/**
 * The rendered body of a message, with the version of the render engine its page loads, if any.
 */
data class MessageDetail(
    val key: String,
    val baseUrl: String,
    val body: String,
    val renderEngineVersion: String?
)
