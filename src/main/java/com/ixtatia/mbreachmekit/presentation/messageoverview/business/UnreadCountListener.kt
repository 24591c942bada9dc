package com.ixtatia.mbreachmekit.presentation.messageoverview.business

/**
 * Implemented by the activity that shows the unread count of the inbox.
 */
interface UnreadCountListener {
    fun onUnreadNotificationsCount(count: Int)
}
