/*
 * Data classes for the inbox back end's JSON. A list reply holds flat ApiMessages. A single
 * message reply instead splits the same data between the message part and a metadata part. Small
 * request and response wrappers cover the count, the read flag and the actions.
 */
package com.ixtatia.mbreachmekit.network.model

import com.ixtatia.mbnetworkkit.networking.RequestError

/**
 * The inbox back end's JSON. Every field the back end may leave out is nullable.
 */
internal data class MessageListResponse(val messages: List<ApiMessage>)

/**
 * createdAt is kept as the back end's string; turning it into a time is left to the code that maps
 * it.
 */
internal data class ApiMessage(
    val key: String,
    val subject: String?,
    val sender: String?,
    val description: String?,
    val preview: String?,
    val createdAt: String?,
    val read: Boolean?,
    val attachments: List<ApiAttachment>?,
    val folder: ApiMessageFolder?
)

/**
 * The size may be missing, so the domain Attachment keeps it nullable.
 */
internal data class ApiAttachment(val key: String, val filename: String, val contentType: ContentType?, val size: Long?) {
    enum class ContentType {
        JPEG,
        PNG,
        MS_WORD,
        PDF
    }
}

internal enum class ApiMessageFolder {
    INBOX,
    ARCHIVE,
    TRASH
}

/**
 * The key sits at the top level, while subject and content sit under message and createdAt, read
 * and folder under metadata.
 */
internal data class ApiMessageDetailResponse(val key: String, val message: ApiMessageDetail, val metadata: ApiMessageMetadata)

internal data class ApiMessageDetail(
    val subject: String?,
    val sender: String?,
    val description: String?,
    val preview: String?,
    val content: ApiMessageContent
)

internal data class ApiMessageContent(val attachments: List<ApiAttachment>?)

internal data class ApiMessageMetadata(val createdAt: String?, val read: Boolean?, val folder: ApiMessageFolder?)

/**
 * result is the number of matching messages.
 */
internal data class ApiMessageCountResponse(val result: Int)

internal data class ApiReadRequest(val read: Boolean)

/**
 * The names match MessageAction one for one.
 */
internal enum class ApiActionKey {
    OTR_ACCEPT,
    OTR_CONTACT
}

internal data class ActionRequestBody(val action: ApiActionKey)

/**
 * The back end's answer to an action it refused.
 */
internal data class ActionResponseError(val code: String?, val message: String?) : RequestError
