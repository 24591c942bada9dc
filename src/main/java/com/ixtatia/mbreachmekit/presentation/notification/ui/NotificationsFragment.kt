package com.ixtatia.mbreachmekit.presentation.notification.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbreachmekit.BR
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.databinding.FragmentNotificationsBinding
import com.ixtatia.mbreachmekit.presentation.ReachMeFragment
import com.ixtatia.mbreachmekit.presentation.messageoverview.business.UnreadCountListener
import com.ixtatia.mbreachmekit.presentation.notification.business.NotificationsViewModel
import com.ixtatia.mbreachmekit.presentation.notification.business.NotificationsViewModelFactory
import com.ixtatia.mbreachmekit.presentation.notification.business.state.NotificationState
import com.ixtatia.mbreachmekit.presentation.notification.business.state.NotificationStatus
import com.ixtatia.mbreachmekit.utils.extensions.unreadCount

class NotificationsFragment : ReachMeFragment<NotificationsViewModel>() {

    companion object {
        fun newInstance() = NotificationsFragment()
    }

    override val layoutRes = R.layout.fragment_notifications
    override val modelId = BR.viewModel

    private lateinit var notificationAdapterManager: NotificationAdapterManager

    override fun createViewModel(): NotificationsViewModel =
            ViewModelProvider(this, NotificationsViewModelFactory()).get(NotificationsViewModel::class.java)

    override fun onBindingCreated(binding: ViewDataBinding) {
        binding as FragmentNotificationsBinding
        createAdapterManager(binding)
        observeState(binding)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshNotifications()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun createAdapterManager(binding: FragmentNotificationsBinding) {
        notificationAdapterManager = NotificationAdapterManager().apply {
            attachToRecyclerView(binding.rvNotifications)
        }
    }

    private fun observeState(binding: FragmentNotificationsBinding) {

        viewModel.state().observe(this, Observer {
            (activity as? UnreadCountListener)?.onUnreadNotificationsCount(it.notifications.unreadCount())

            updateAdapterItems(it, binding)
            updateEmptyState(it, binding)
        })
    }

    private fun updateEmptyState(state: NotificationState, binding: FragmentNotificationsBinding) {
        binding.vErrorState.run {
            visibility = if (state.isLoadedAndEmpty()) {
                setTitle(getString(R.string.inbox__empty_title))
                setMessage(getString(R.string.inbox__empty_notifications_description_mobile))
                setIcon(R.drawable.ic_thumbs_up)
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun NotificationState.isLoadedAndEmpty(): Boolean {
        return status == NotificationStatus.LOADED && notifications.isEmpty()
    }

    private fun updateAdapterItems(
            state: NotificationState,
            binding: FragmentNotificationsBinding
    ) = notificationAdapterManager.updateItems(state.notifications)
}
