/*
 * Declares the inbox back-end calls. Each call returns a FutureTask that ends with either a result
 * or a ResponseError. Single messages are addressed by messageKey. MBReachMeKit.inboxService
 * returns the instance held in its config.
 */
package com.ixtatia.mbreachmekit.domain.api

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageCount
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.model.MessagesRequestConfig
import com.ixtatia.mbreachmekit.domain.model.WebActionRequest

/**
 * The inbox back end.
 */
interface InternalMessageService {

    /**
     * config defaults to null, so callers may fetch without request options.
     */
    fun fetchMessages(config: MessagesRequestConfig? = null): FutureTask<Inbox, ResponseError<out RequestError>>

    fun fetchMessage(messageKey: String): FutureTask<Message, ResponseError<out RequestError>>

    fun fetchMessageBody(messageKey: String): FutureTask<MessageDetail, ResponseError<out RequestError>>

    fun messageCount(read: Boolean): FutureTask<MessageCount, ResponseError<out RequestError>>

    fun markAsSeen(messageKey: String): FutureTask<Unit, ResponseError<out RequestError>>

    fun markAsUnseen(messageKey: String): FutureTask<Unit, ResponseError<out RequestError>>

    fun deleteMessage(messageKey: String): FutureTask<Unit, ResponseError<out RequestError>>

    fun doAction(actionRequest: WebActionRequest): FutureTask<Unit, ResponseError<out RequestError>>

    /**
     * Yields the attachment's raw bytes, the same form AttachmentFileProvider.viewIntent takes and
     * writes to the cache.
     */
    fun downloadAttachment(attachment: Attachment): FutureTask<ByteArray, ResponseError<out RequestError>>
}
