package com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter

import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.Message

/**
 * What the user does with a message of the list: tap it or one of its attachments, or swipe it.
 */
interface MessageActionListener {
    fun onMessageSelected(message: Message)

    fun onMessageAttachmentClicked(attachment: Attachment)

    fun onMessageDeleted(message: Message)

    fun onMessageMarkedAsRead(message: Message)

    fun onMessageMarkedAsUnread(message: Message)
}
