package com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter

import androidx.databinding.ObservableField
import com.ixtatia.mbreachmekit.BR
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.network.InternetStatus
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/**
 * Row model for one attachment chip. Title and alpha are fixed at construction, so a change in
 * connection state needs a new item.
 */
class AttachmentItem(
    private var attachment: Attachment,
    private val internetStatus: InternetStatus,
    private val listener: MessageActionListener,
) : MBBaseRecyclerItem() {
    val title = ObservableField<String>()
    val alpha = ObservableField<Float>()

    /**
     * Must stay below the title and alpha declarations, or bindAttachment would run before those
     * fields are initialised.
     */
    init {
        bindAttachment(attachment)
    }

    override fun getModelId(): Int = BR.item
    override fun getLayoutRes(): Int = R.layout.item_inbox_attachment

    /**
     * Full opacity when online or when the attachment is cached, otherwise 0.25.
     */
    @Suppress("MagicNumber")
    private fun resolveAlpha(): Float = internetStatus.takeIf { it == InternetStatus.Connected || attachment.isCached() }?.let { 1.0f } ?: 0.25f

    private fun bindAttachment(attachment: Attachment) {
        title.set(attachment.title)
        alpha.set(resolveAlpha())
    }

    fun onSelect() = listener.onMessageAttachmentClicked(attachment)
}
