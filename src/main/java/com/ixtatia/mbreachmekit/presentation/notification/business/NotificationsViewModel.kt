/*
 * Keeps the notifications screen's state in one LiveData, which starts as LOADING with an empty
 * list. A refresh first marks the state LOADING and keeps the current list. It then replaces the
 * state with LOADED and the fetched messages, or keeps the list and marks ERROR. showNotifications
 * swaps the list and leaves the status as it is.
 */
package com.ixtatia.mbreachmekit.presentation.notification.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.model.FolderFilter
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.model.MessageFilterOption
import com.ixtatia.mbreachmekit.domain.model.MessagesRequestConfig
import com.ixtatia.mbreachmekit.presentation.notification.business.state.NotificationState
import com.ixtatia.mbreachmekit.presentation.notification.business.state.NotificationStatus

/**
 * Loads the messages of the inbox folder as the notifications.
 */
class NotificationsViewModel(private val inboxService: InternalMessageService) : ViewModel() {

    private val state = MutableLiveData(NotificationState(NotificationStatus.LOADING, emptyList()))

    fun state(): LiveData<NotificationState> = state

    fun refreshNotifications() {
        // Set through value, so refreshNotifications must be called on the main thread. The
        // callbacks below use postValue, which works from any thread.
        state.value = currentState().copy(status = NotificationStatus.LOADING)
        // Only the inbox folder is requested. Page number and size are left null, so the service's
        // defaults apply.
        inboxService.fetchMessages(MessagesRequestConfig(filters = listOf(MessageFilterOption.Folder(FolderFilter.INBOX))))
            .onComplete { state.postValue(NotificationState(NotificationStatus.LOADED, it.messages)) }
            .onFailure { state.postValue(currentState().copy(status = NotificationStatus.ERROR)) }
    }

    /** Shows the notifications as the user left them (a deleted one taken out). */
    fun showNotifications(notifications: List<Message>) {
        // Only the list changes, so a LOADING or ERROR status stays while the user edits the list.
        state.value = currentState().copy(notifications = notifications)
    }

    /**
     * The state is set at construction; this fallback repeats the initial state.
     */
    private fun currentState() = state.value ?: NotificationState(NotificationStatus.LOADING, emptyList())
}
