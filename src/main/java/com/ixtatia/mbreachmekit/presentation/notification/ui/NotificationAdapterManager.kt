/*
 * Connects the notifications list to the back end. attachToRecyclerView must run first, because
 * context, recyclerView and messagesAdapterManager are lateinit, and updateItems and every
 * callback use them. The manager keeps its own copy of the list. A read change edits that copy and
 * pushes it to the adapter at once. A delete goes through the screen's view model. Each back-end
 * call runs after the local change; a failure is only logged, and the change on screen is not
 * undone.
 */
package com.ixtatia.mbreachmekit.presentation.notification.ui

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbreachmekit.cache.AttachmentFileProvider
import com.ixtatia.mbreachmekit.config.MBReachMeKit
import com.ixtatia.mbreachmekit.domain.model.Attachment
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.network.InternetStatus
import com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.MessageActionListener
import com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter.MessagesAdapterManager
import com.ixtatia.mbreachmekit.presentation.notification.business.NotificationsViewModel
import com.ixtatia.mbreachmekit.presentation.notification.business.NotificationsViewModelFactory

/**
 * Shows the notifications in the list and carries out what the user does with them: a swiped away
 * message is deleted, a swiped or opened one changes its read state, in the list at once and on the
 * back end; a tapped attachment is downloaded and opened.
 */
class NotificationAdapterManager : MessageActionListener {

    private lateinit var context: Context
    private lateinit var recyclerView: RecyclerView
    private lateinit var messagesAdapterManager: MessagesAdapterManager
    /**
     * The list as last shown, from which every local edit is made.
     */
    private var notifications: List<Message> = emptyList()

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
        this.recyclerView = recyclerView
        messagesAdapterManager = MessagesAdapterManager(context, this).apply { attachToRecyclerView(recyclerView) }
    }

    fun updateItems(notifications: List<Message>) {
        this.notifications = notifications
        // The connection is checked again on each update and passed to the adapter with the items.
        messagesAdapterManager.updateItems(notifications, InternetStatus.of(context))
    }

    override fun onMessageSelected(message: Message) {
        // Opening an unread message marks it read; opening one that is already read sends nothing.
        if (!message.read) onMessageMarkedAsRead(message)
    }

    override fun onMessageAttachmentClicked(attachment: Attachment) {
        MBReachMeKit.inboxService().downloadAttachment(attachment)
            .onComplete { content ->
                try {
                    // The downloaded content is handed to AttachmentFileProvider to build the view
                    // intent. If no installed app can show the file, startActivity throws, and the
                    // error is only logged.
                    context.startActivity(AttachmentFileProvider.viewIntent(context, attachment, content))
                } catch (e: ActivityNotFoundException) {
                    MBLoggerKit.e("No app shows attachment ${attachment.key}: $e")
                }
            }
            .onFailure { MBLoggerKit.e("Failed to download attachment ${attachment.key}: $it") }
    }

    override fun onMessageDeleted(message: Message) {
        // Through the screen's state, which shows the empty view once the last message is gone.
        ViewModelProvider(FragmentManager.findFragment<Fragment>(recyclerView), NotificationsViewModelFactory())
            .get(NotificationsViewModel::class.java).showNotifications(notifications.filter { it.key != message.key })
        // The message is gone from the screen before the back end answers; if deletion fails, it
        // stays out of the list until the next refresh.
        MBReachMeKit.inboxService().deleteMessage(message.key)
            .onFailure { MBLoggerKit.e("Failed to delete message ${message.key}: $it") }
    }

    override fun onMessageMarkedAsRead(message: Message) {
        // The row changes before the request, so the user does not wait for the back end.
        updateReadState(message, true)
        MBReachMeKit.inboxService().markAsSeen(message.key)
            .onFailure { MBLoggerKit.e("Failed to mark message ${message.key} as read: $it") }
    }

    override fun onMessageMarkedAsUnread(message: Message) {
        updateReadState(message, false)
        MBReachMeKit.inboxService().markAsUnseen(message.key)
            .onFailure { MBLoggerKit.e("Failed to mark message ${message.key} as unread: $it") }
    }

    /**
     * Rebuilds the list with only the matching key changed. For example, [a unread, b] with a
     * marked read becomes [a read, b]; an unknown key leaves the items as they are but still
     * pushes them.
     */
    private fun updateReadState(message: Message, read: Boolean) =
        updateItems(notifications.map { if (it.key == message.key) it.copy(read = read) else it })
}
