/*
 * Shows the final screen of the link invitation flow for one contact. The contact string travels
 * from getInstance through the fragment arguments into the view model factory. The view model's
 * close event is relayed to the hosting activity, which must implement LinkInvitationCallback for
 * the flow to finish.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.linkinvitation.fragments

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentInvitationCompleteBinding
import com.ixtatia.mbappfamily.vehicleprofilelist.linkinvitation.LinkInvitationCallback
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

internal class InvitationCompleteFragment : MBBaseViewModelFragment<FragmentInvitationCompleteBinding, InvitationCompleteViewModel>() {
    companion object {
        private const val ARG_CONTACT = "arg.invitationcomplete.contact"

        /**
         * Pass the contact here rather than through a constructor, because fragment arguments are
         * restored when the framework recreates the fragment.
         */
        fun getInstance(contact: String): InvitationCompleteFragment {
            return InvitationCompleteFragment().apply {
                arguments = Bundle().apply { putString(ARG_CONTACT, contact) }
            }
        }
    }

    private var callback: LinkInvitationCallback? = null

    override fun getLayoutRes() = R.layout.fragment_invitation_complete

    override fun getModelId() = BR.model

    override fun createViewModel(): InvitationCompleteViewModel {
        // A missing argument becomes an empty contact instead of failing.
        val contact = arguments?.getString(ARG_CONTACT).orEmpty()
        val viewModelFactory = InvitationCompleteViewModelFactory(contact)
        return ViewModelProvider(this, viewModelFactory).get(InvitationCompleteViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback is only logged, and the close event is then
        // silently ignored.
        callback = context as? LinkInvitationCallback
        if (callback == null) MBLoggerKit.e("$context must implement LinkInvitationCallback")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here so the fragment holds no reference to the host after it is destroyed.
        callback = null
    }

    override fun onBindingCreated(binding: FragmentInvitationCompleteBinding) {
        super.onBindingCreated(binding)
        viewModel.closeEvent.observe(this, onCloseEvent())
    }

    private fun onCloseEvent() = LiveEventObserver<Unit> {
        callback?.onFinish()
    }
}
