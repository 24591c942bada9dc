package com.ixtatia.mbreachmekit.domain.model

/**
 * One inbox message; time is in milliseconds since the epoch, 0 when unknown.
 */
data class Message(
    val key: String,
    val title: String?,
    val sender: String?,
    val content: String,
    val time: Long,
    val read: Boolean,
    val attachments: List<Attachment>,
    val folder: FolderType
)
