/*
 * Builds every requested model as a NotificationsViewModel, whatever modelClass asks for.
 */
package com.ixtatia.mbreachmekit.presentation.notification.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbreachmekit.config.MBReachMeKit

/**
 * Creates the [NotificationsViewModel] on the kit's inbox service.
 */
class NotificationsViewModelFactory : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so asking for another class fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NotificationsViewModel(MBReachMeKit.inboxService()) as T
}
