/*
 * Lets the user enter a contact for a vehicle invitation; the vehicle is identified by FIN or VIN
 * plus an optional correlation id. Both values go from getInstance through the fragment arguments
 * into the view model factory. The view model drives two events: a request for more information,
 * answered here with a plain dialog, and a sent invitation, whose string is handed to the host's
 * onShowCompletion.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.linkinvitation.fragments

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentInvitationEnterContactBinding
import com.ixtatia.mbappfamily.utils.showInFragment
import com.ixtatia.mbappfamily.vehicleprofilelist.linkinvitation.LinkInvitationCallback
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

internal class InvitationEnterContactFragment : MBBaseViewModelFragment<FragmentInvitationEnterContactBinding, InvitationEnterContactViewModel>() {
    companion object {
        private const val ARG_FIN_OR_VIN = "arg.linkinvitation.finorvin"
        private const val ARG_CORRELATION_ID = "arg.linkinvitation.correlationid"

        /**
         * Arguments keep the FIN or VIN and the correlation id available after the framework
         * recreates the fragment.
         */
        fun getInstance(finOrVin: String, correlationId: String?): InvitationEnterContactFragment {
            return InvitationEnterContactFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FIN_OR_VIN, finOrVin)
                    putString(ARG_CORRELATION_ID, correlationId)
                }
            }
        }
    }

    private var callback: LinkInvitationCallback? = null

    override fun getLayoutRes() = R.layout.fragment_invitation_enter_contact

    override fun getModelId() = BR.model

    override fun createViewModel(): InvitationEnterContactViewModel {
        val finOrVin = arguments?.getString(ARG_FIN_OR_VIN).orEmpty()
        // A null correlation id reaches the factory as an empty string, so the view model sees no
        // difference between absent and empty.
        val correlationId = arguments?.getString(ARG_CORRELATION_ID).orEmpty()
        val viewModelFactory = InvitationEnterContactViewModelFactory(finOrVin, correlationId)
        return ViewModelProvider(this, viewModelFactory).get(InvitationEnterContactViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? LinkInvitationCallback
        // Without a callback host, the sent-invitation event has no effect beyond this log.
        if (callback == null) MBLoggerKit.e("$context must implement LinkInvitationCallback")
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
    }

    override fun onBindingCreated(binding: FragmentInvitationEnterContactBinding) {
        super.onBindingCreated(binding)
        viewModel.showMoreInfoEvent.observe(this, onShowMoreInfoEvent())
        viewModel.sendInvitationEvent.observe(this, onSendInvitationEvent())
    }

    private fun onSendInvitationEvent() = LiveEventObserver<String> {
        callback?.onShowCompletion(it)
    }

    private fun onShowMoreInfoEvent() = LiveEventObserver<Unit> {
        val moreInfoDialog = MBDialogFragment.Builder()
            .withTitle(getString(R.string.user_management_add_user))
            .withMessage(getString(R.string.link_invitation_more_info_message))
            .withPositiveButton(getString(R.string.general_ok))
            .build()
        // The dialog has only an OK button with no handler attached, so dismissing it triggers
        // nothing further.
        moreInfoDialog.showInFragment(activity, null)
    }
}
