package com.ixtatia.mbreachmekit.presentation.notification.business.state

import com.ixtatia.mbreachmekit.domain.model.Message

/**
 * The notifications last loaded; they stay while a refresh loads or fails.
 */
data class NotificationState(
    val status: NotificationStatus,
    val notifications: List<Message>
)
