/*
 * Implements the message service over HTTP. Each public operation creates a pending task and asks
 * the token provider for a token. Once the token arrives, it enqueues a Retrofit call whose
 * success or failure settles that task, and returns the task's future right away. Private mappers
 * turn the network models into the domain models Inbox, Message, MessageDetail and MessageCount.
 * The Retrofit API is built lazily on first use, and every request carries a bearer token, the api
 * key and a fresh random request id.
 */
package com.ixtatia.mbreachmekit.network.implementation

import android.content.Context
import android.net.ConnectivityManager
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbnetworkkit.networking.ConnectivityInterceptor
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.networking.RetrofitTask
import com.ixtatia.mbnetworkkit.networking.createHttpLoggingInterceptor
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbreachmekit.config.MBReachMeKitStage
import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import com.ixtatia.mbreachmekit.domain.api.TokenProviderCallback
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.FolderFilter
import com.ixtatia.mbreachmekit.domain.model.FolderType
import com.ixtatia.mbreachmekit.domain.model.Inbox
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageAction
import com.ixtatia.mbreachmekit.domain.model.MessageCount
import com.ixtatia.mbreachmekit.domain.model.MessageCountConfig
import com.ixtatia.mbreachmekit.domain.model.MessageDetail
import com.ixtatia.mbreachmekit.domain.model.MessageFilterOption
import com.ixtatia.mbreachmekit.domain.model.MessagesRequestConfig
import com.ixtatia.mbreachmekit.domain.model.WebActionRequest
import com.ixtatia.mbreachmekit.network.DevInterceptor
import com.ixtatia.mbreachmekit.network.InboxApi
import com.ixtatia.mbreachmekit.network.model.ActionRequestBody
import com.ixtatia.mbreachmekit.network.model.ActionResponseError
import com.ixtatia.mbreachmekit.network.model.ApiActionKey
import com.ixtatia.mbreachmekit.network.model.ApiAttachment
import com.ixtatia.mbreachmekit.network.model.ApiMessageCountResponse
import com.ixtatia.mbreachmekit.network.model.ApiMessageDetailResponse
import com.ixtatia.mbreachmekit.network.model.ApiMessageFolder
import com.ixtatia.mbreachmekit.network.model.ApiReadRequest
import com.ixtatia.mbreachmekit.network.model.MessageListResponse
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The context is only read when the HTTP client is built, to obtain the connectivity manager. The
 * stage decides whether the dev interceptor is installed.
 */
internal class RetrofitService(
    private val context: Context,
    private val baseUrl: String,
    internal val apiKey: String,
    private val tokenProvider: TokenProvider,
    private val stage: MBReachMeKitStage
) : InternalMessageService {

    /**
     * The first access builds the OkHttp client and Retrofit instance; every later access reuses
     * the same InboxApi proxy.
     */
    internal val api: InboxApi
        get() = apiLazy.value

    /**
     * The scalars factory is registered before Gson because Retrofit uses the first factory that
     * accepts a type and Gson accepts any type. Without this order, the String body from
     * fetchDetails would go through Gson.
     */
    private val apiLazy = lazy {
        Retrofit.Builder()
            .client(createHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(InboxApi::class.java)
    }

    /**
     * Shared by markAsSeen and markAsUnseen, which differ only in the read flag sent in the
     * request body. If the token request fails, the task fails with the provider's error and no
     * call is made.
     */
    private fun updateReadState(messageKey: String, read: Boolean): FutureTask<Unit, ResponseError<out RequestError>> {
        val markAsReadTask = TaskObject<Unit, ResponseError<out RequestError>>()

        withTokenOrFail(markAsReadTask) {
            val markAsReadCall = api.markAsRead(it.asBearerToken(), apiKey, newRequestId(), messageKey, ApiReadRequest(read))
            // A failed call is translated by defaultErrorMapping before it fails the task, so
            // callers only ever see a ResponseError.
            markAsReadCall.enqueue(HttpNoContentRetrofitTask<Unit>()
                .onComplete { markAsReadTask.complete(it) }
                .onFailure { markAsReadTask.fail(defaultErrorMapping(it)) })
        }

        return markAsReadTask.futureTask()
    }

    /**
     * A missing content type maps to UNKNOWN, and JPEG and PNG both map to IMAGE. Because the when
     * has no else branch, a new ApiAttachment.ContentType constant will not compile until it is
     * mapped here.
     */
    private fun mapAttachmentType(attachmentType: ApiAttachment.ContentType?): Attachment.Type =
        when (attachmentType) {
            null -> Attachment.Type.UNKNOWN
            ApiAttachment.ContentType.JPEG, ApiAttachment.ContentType.PNG -> Attachment.Type.IMAGE
            ApiAttachment.ContentType.MS_WORD -> Attachment.Type.DOC
            ApiAttachment.ContentType.PDF -> Attachment.Type.PDF
        }

    /**
     * As with attachments, null maps to UNKNOWN and the exhaustive when forces every
     * ApiMessageFolder constant to be handled.
     */
    private fun mapFolderType(apiType: ApiMessageFolder?): FolderType =
            when (apiType) {
                null -> FolderType.UNKNOWN
                ApiMessageFolder.INBOX -> FolderType.INBOX
                ApiMessageFolder.ARCHIVE -> FolderType.ARCHIVE
                ApiMessageFolder.TRASH -> FolderType.TRASH
            }

    /**
     * Every optional API field gets a default here: missing createdAt or an unparsable one becomes
     * 0, missing read becomes false, and missing attachments become an empty list. Each attachment
     * is given its parent message's key and false for the last constructor argument.
     */
    private fun mapApiInbox(apiMessagesResponse: MessageListResponse): Inbox {
        val messages = apiMessagesResponse.messages.map { message ->
            Message(
                message.key,
                message.subject,
                message.sender,
                message.description?.let {
                    // An empty description counts as missing, so the preview is used next, then
                    // "". For example, description "" with preview "Hi" gives "Hi", and both null
                    // gives "".
                    if (it.isEmpty()) null else it
                } ?: message.preview ?: "",
                message.createdAt?.let { mapInboxTime(it) } ?: 0,
                message.read ?: false,
                message.attachments?.map { attachment ->
                    Attachment(attachment.filename, mapAttachmentType(attachment.contentType), attachment.key, message.key,
                            attachment.size, false)
                } ?: emptyList(),
                mapFolderType(message.folder)
            )
        }

        return Inbox(messages)
    }

    /**
     * Applies the same defaults as mapApiInbox, but the fields come from three places. The key is
     * top level, subject, sender, text and attachments come from message, and time, read state and
     * folder come from metadata.
     */
    private fun mapApiMessageDetails(apiMessageDetailsResponse: ApiMessageDetailResponse): Message {
        return Message(
            apiMessageDetailsResponse.key,
            apiMessageDetailsResponse.message.subject,
            apiMessageDetailsResponse.message.sender,
            apiMessageDetailsResponse.message.description?.let {
                if (it.isEmpty()) null else it
            } ?: apiMessageDetailsResponse.message.preview ?: "",
            apiMessageDetailsResponse.metadata.createdAt?.let { mapInboxTime(it) } ?: 0,
            apiMessageDetailsResponse.metadata.read ?: false,
            apiMessageDetailsResponse.message.content.attachments?.map { attachment ->
                Attachment(attachment.filename, mapAttachmentType(attachment.contentType), attachment.key, apiMessageDetailsResponse.key,
                    attachment.size, false)
            } ?: emptyList(),
            mapFolderType(apiMessageDetailsResponse.metadata.folder)
        )
    }

    private fun ApiMessageCountResponse.toMessageCount(): MessageCount {
        return MessageCount(result)
    }

    /**
     * The second argument is always empty and the raw response body is stored unchanged. The last
     * value is the version captured by RENDER_ENGINE_REGEX, or null when the body has no match.
     * For example, a body containing "render-engine/rmware-2.10.js" yields "2.10".
     */
    private fun mapMessageDetail(key: String, response: String): MessageDetail {
        return MessageDetail(key, "", response, RENDER_ENGINE_REGEX.toRegex().find(response)?.groupValues?.takeIf { it.size > 1 }?.get(1))
    }

    private fun mapMessageAction(action: MessageAction): ApiActionKey {
        return when (action) {
            MessageAction.OTR_ACCEPT -> ApiActionKey.OTR_ACCEPT
            MessageAction.OTR_CONTACT -> ApiActionKey.OTR_CONTACT
        }
    }

    /**
     * "abc" becomes "Bearer abc", while "Bearer abc" is left as is. The check looks for the prefix
     * anywhere in the string, so any token containing "Bearer" is sent unchanged.
     */
    private fun String.asBearerToken(): String =
            if (!contains(TOKEN_PREFIX)) {
                "$TOKEN_PREFIX $this"
            } else {
                this
            }

    /**
     * The action runs inside the provider's callback, so the API call starts only after a token is
     * delivered. On failure, the deferred task fails directly with the provider's error.
     */
    private fun withTokenOrFail(deferredTask: TaskObject<*, ResponseError<out RequestError>>, action: (String) -> Unit) {
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) = action(token)

            override fun onRequestFailed(error: ResponseError<out RequestError>) = deferredTask.fail(error)
        })
    }

    /**
     * A new random UUID for every call, so no two requests share an id.
     */
    fun newRequestId() = UUID.randomUUID().toString()

    /**
     * OkHttp runs application interceptors in the order they are added. The connectivity check
     * runs first, the dev interceptor only in the DEV stage, and the logger last so it logs each
     * request after the other interceptors have run. Logging covers headers only, not bodies.
     */
    private fun createHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
        val devInterceptor = DevInterceptor()
        val connectivityInterceptor = ConnectivityInterceptor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        return OkHttpClient.Builder().apply {
            addInterceptor(connectivityInterceptor)
            if (stage == MBReachMeKitStage.DEV) {
                addInterceptor(devInterceptor)
            }
            addInterceptor(httpLoggingInterceptor)
        }.build()
    }

    /**
     * Follows the same token-then-enqueue pattern as updateReadState, with a body-less success
     * result.
     */
    override fun deleteMessage(messageKey: String): FutureTask<Unit, ResponseError<out RequestError>> {
        val deleteTask = TaskObject<Unit, ResponseError<out RequestError>>()

        withTokenOrFail(deleteTask) {
            val deleteMessageCall = api.deleteMessage(it.asBearerToken(), apiKey, newRequestId(), messageKey)
            deleteMessageCall.enqueue(HttpNoContentRetrofitTask<Unit>()
                .onComplete { deleteTask.complete(it) }
                .onFailure { deleteTask.fail(defaultErrorMapping(it)) })
        }

        return deleteTask.futureTask()
    }

    /**
     * The only operation that passes ActionResponseError's class to defaultErrorMapping; all the
     * others use the default mapping.
     */
    override fun doAction(actionRequest: WebActionRequest): FutureTask<Unit, ResponseError<out RequestError>> {
        val actionTask = TaskObject<Unit, ResponseError<out RequestError>>()

        withTokenOrFail(actionTask) {
            val actionCall = api.doAction(it.asBearerToken(), apiKey, newRequestId(), actionRequest.messageKey,
                    ActionRequestBody(mapMessageAction(actionRequest.action)))

            // The domain action is converted to an ApiActionKey by mapMessageAction before it is
            // sent.
            actionCall.enqueue(HttpNoContentRetrofitTask<Unit>()
                    .onComplete { actionTask.complete(it) }
                    .onFailure { actionTask.fail(defaultErrorMapping(it, ActionResponseError::class.java)) })
        }

        return actionTask.futureTask()
    }

    /**
     * The message key and attachment key stored on the Attachment address the download. The whole
     * response body is read into memory with bytes() before the task completes.
     */
    override fun downloadAttachment(attachment: Attachment): FutureTask<ByteArray, ResponseError<out RequestError>> {
        val downloadTask = TaskObject<ByteArray, ResponseError<out RequestError>>()

        withTokenOrFail(downloadTask) {
            val downloadCall = api.downloadAttachment(it.asBearerToken(), apiKey, newRequestId(), attachment.messageKey, attachment.key)
            downloadCall.enqueue(RetrofitTask<ResponseBody>()
                .onComplete { downloadTask.complete(it.bytes()) }
                .onFailure { downloadTask.fail(defaultErrorMapping(it)) })
        }

        return downloadTask.futureTask()
    }

    override fun fetchMessage(messageKey: String): FutureTask<Message, ResponseError<out RequestError>> {
        val fetchMessageTask = TaskObject<Message, ResponseError<out RequestError>>()

        withTokenOrFail(fetchMessageTask) {
            val fetchMessageDetailsCall = api.fetchMessage(it.asBearerToken(), apiKey, newRequestId(), messageKey = messageKey)
            fetchMessageDetailsCall.enqueue(RetrofitTask<ApiMessageDetailResponse>()
                    .onComplete { fetchMessageTask.complete(mapApiMessageDetails(it)) }
                    .onFailure { fetchMessageTask.fail(defaultErrorMapping(it)) })
        }

        return fetchMessageTask.futureTask()
    }

    /**
     * fetchDetails returns a String, which the scalars converter produces. The body is passed as
     * raw text to mapMessageDetail together with the key that was requested.
     */
    override fun fetchMessageBody(messageKey: String): FutureTask<MessageDetail, ResponseError<out RequestError>> {
        val fetchMessageTask = TaskObject<MessageDetail, ResponseError<out RequestError>>()

        withTokenOrFail(fetchMessageTask) {
            val fetchMessageBodyCall = api.fetchDetails(it.asBearerToken(), apiKey, newRequestId(), messageKey = messageKey)
            fetchMessageBodyCall.enqueue(RetrofitTask<String>()
                    .onComplete { fetchMessageTask.complete(mapMessageDetail(messageKey, it)) }
                    .onFailure { fetchMessageTask.fail(defaultErrorMapping(it)) })
        }

        return fetchMessageTask.futureTask()
    }

    /**
     * A null config, or a null page field, falls back to page 0 and page size 200. The filter
     * string may be null when config or its filters are absent, and "KC" is always sent as is.
     */
    override fun fetchMessages(config: MessagesRequestConfig?): FutureTask<Inbox, ResponseError<out RequestError>> {
        val fetchInboxTask = TaskObject<Inbox, ResponseError<out RequestError>>()

        withTokenOrFail(fetchInboxTask) {
            val pageNumber = config?.pageNumber ?: 0
            val pageSize = config?.pageSize ?: 200
            val fetchInboxCall = api.fetchList(it.asBearerToken(), apiKey, newRequestId(), pageNumber, pageSize, "KC",
                    config?.filterValues())
            fetchInboxCall.enqueue(RetrofitTask<MessageListResponse>()
                    .onComplete { fetchInboxTask.complete(mapApiInbox(it)) }
                    .onFailure { fetchInboxTask.fail(defaultErrorMapping(it)) })
        }

        return fetchInboxTask.futureTask()
    }

    /**
     * A new SimpleDateFormat is created on each call, so no formatter instance is shared. Any
     * parse error is logged and returns 0L rather than throwing.
     */
    fun mapInboxTime(formattedTime: String): Long {
        return try {
            // Pattern letter Z expects an offset such as "+0000", so every "Z" in the input is
            // replaced with "+0000" before parsing. A timestamp ending in "Z" therefore parses as
            // UTC.
            SimpleDateFormat(INBOX_MESSAGE_DATE_PATTERN, Locale.getDefault())
                    .parse(formattedTime.replace("Z", "+0000")).time
        } catch (e: Exception) {
            MBLoggerKit.d("Failed to parse date from reachme backend: $formattedTime")
            0L
        }
    }

    override fun markAsSeen(messageKey: String): FutureTask<Unit, ResponseError<out RequestError>> = updateReadState(messageKey, true)

    override fun markAsUnseen(messageKey: String): FutureTask<Unit, ResponseError<out RequestError>> = updateReadState(messageKey, false)

    /**
     * Counts only messages in the inbox folder whose read state matches the argument. If the built
     * config yields no filter string, an empty string is sent instead.
     */
    override fun messageCount(read: Boolean): FutureTask<MessageCount, ResponseError<out RequestError>> {
        val config = MessageCountConfig.Builder()
                .addFilter(MessageFilterOption.Folder(FolderFilter.INBOX))
                .addFilter(MessageFilterOption.Read(read))
                .build()
        val fetchMessageTask = TaskObject<MessageCount, ResponseError<out RequestError>>()

        withTokenOrFail(fetchMessageTask) {
            val fetchMessagesCountCall = api.messagesCount(it.asBearerToken(), apiKey, newRequestId(), config.filterValues() ?: "")
            fetchMessagesCountCall.enqueue(RetrofitTask<ApiMessageCountResponse>()
                .onComplete { fetchMessageTask.complete(it.toMessageCount()) }
                .onFailure { fetchMessageTask.fail(defaultErrorMapping(it)) })
        }

        return fetchMessageTask.futureTask()
    }

    /**
     * TOKEN_PREFIX is used both to detect and to add the bearer prefix. The regex's single capture
     * group holds the render engine version.
     */
    companion object {
        const val INBOX_MESSAGE_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        const val RENDER_ENGINE_REGEX = "render-engine/rmware-(\\d[.\\d]+).js"
        const val TOKEN_PREFIX = "Bearer"
    }
}
