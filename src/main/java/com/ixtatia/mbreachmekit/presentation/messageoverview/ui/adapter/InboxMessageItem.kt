package com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixtatia.mbreachmekit.BR
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.network.InternetStatus
import com.ixtatia.mbreachmekit.utils.extensions.smartTimeFormat
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

class InboxMessageItem(
    private var message: Message,
    private val internetStatus: InternetStatus,
    private val listener: MessageActionListener,
) : MBBaseRecyclerItem() {
    val sender = ObservableField<String>()
    val content = ObservableField<String>()
    val title = ObservableField<String>()
    val read = ObservableBoolean()
    val time = ObservableField<String>()
    val attachments = ObservableArrayList<AttachmentItem>()
    val extraAttachmentsSize = ObservableInt()
    val attachmentsCount = ObservableField<String>()

    init {
        bind(message)
    }

    /**
     * Only the first two attachments get rows.
     */
    private fun buildAttachmentItems() = message.attachments.take(2).map { AttachmentItem(it, internetStatus, listener) }

    private fun bind(message: Message) {
        sender.set(message.sender)
        content.set(message.content)
        title.set(message.title)
        read.set(message.read)
        time.set(message.smartTimeFormat())

        // Clear first so binding again does not append duplicates.
        attachments.clear()
        attachments.addAll(buildAttachmentItems())

        // The overflow label counts what take(2) left out, e.g. 5 attachments give 3 and "+3".
        extraAttachmentsSize.set(message.attachments.size - 2)
        attachmentsCount.set("+${extraAttachmentsSize.get()}")
    }

    // True when the connection state changed and some attachment is not cached yet
    private fun needsAttachmentRefresh(status: InternetStatus) = status != internetStatus && message.attachments.any { !it.isCached() } &&
        message.attachments.size > 0

    /**
     * Used by DiffUtil as the content check. Two items with the same message still differ when the
     * status changed and an uncached attachment's alpha would change, so that row is rebound.
     */
    override fun equals(other: Any?): Boolean = (other as? InboxMessageItem)?.let { message == it.message && !needsAttachmentRefresh(it.internetStatus) } ?: false

    val messageKey: String get() = message.key

    override fun getModelId(): Int = BR.item
    override fun getLayoutRes(): Int = R.layout.item_inbox_message

    /**
     * Depends only on message. This stays consistent with equals, because equal items always hold
     * equal messages.
     */
    override fun hashCode(): Int = message.hashCode()

    fun message() = message.copy()

    fun onSelect() = listener.onMessageSelected(message)

    companion object
}
