/*
 * Shows the consent screen for one account linkage and turns the view model's events into calls on
 * the host callback. newInstance packs the vehicle identifier, account type and service id into
 * the arguments bundle, and createViewModel reads them back to build the view model through its
 * factory. onBindingCreated then reports the screen as shown and subscribes to the confirm, cancel
 * and error events for the lifetime of the view.
 */
package com.ixtatia.mbappfamily.accountlinkage.consent

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.BaseAccountLinkageFragment
import com.ixtatia.mbappfamily.databinding.FragmentAccountLinkageConsentBinding
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

class AccountLinkageConsentFragment : BaseAccountLinkageFragment<FragmentAccountLinkageConsentBinding, AccountLinkageConsentViewModel>() {

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.linkage.consent.fin.or.vin"
        private const val ARG_TYPE = "arg.linkage.consent.type"
        private const val ARG_SERVICE_ID = "arg.linkage.consent.service.id"

        /**
         * Build the fragment through this method, because createViewModel requires all three
         * arguments to be present.
         */
        fun newInstance(finOrVin: String, type: AccountType, serviceId: Int) = AccountLinkageConsentFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FIN_OR_VIN, finOrVin)
                putSerializable(ARG_TYPE, type)
                putInt(ARG_SERVICE_ID, serviceId)
            }
        }
    }


    override fun createViewModel(): AccountLinkageConsentViewModel {
        val finOrVin = arguments?.getString(ARG_FIN_OR_VIN)
        val type = arguments?.getSerializable(ARG_TYPE) as? AccountType
        val serviceId = arguments?.getInt(ARG_SERVICE_ID)
        // requireNotNull throws IllegalArgumentException if an argument is absent; serviceId is
        // null only when the whole bundle is missing, because getInt returns 0 for an absent key.
        requireNotNull(finOrVin)
        requireNotNull(type)
        requireNotNull(serviceId)
        val factory = AccountLinkageConsentViewModelFactory(requireContext(), finOrVin, serviceId, type)
        // The provider is scoped to this fragment, so a configuration change gets back the same
        // view model and does not start a new load.
        return ViewModelProvider(this, factory).get(AccountLinkageConsentViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_account_linkage_consent
    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentAccountLinkageConsentBinding) {
        super.onBindingCreated(binding)
        notifyConsentShown()
        viewModel.apply {
            // Observing with viewLifecycleOwner ends these subscriptions when the view is
            // destroyed, so events are not delivered to a binding that no longer exists.
            confirmEvent.observe(viewLifecycleOwner, onConfirmEvent())
            cancelEvent.observe(viewLifecycleOwner, onCancelEvent())
            errorEvent.observe(viewLifecycleOwner, onErrorEvent())
        }
    }

    private fun onCancelEvent() = LiveEventObserver<Unit> {
        notifyFinish()
    }

    private fun onErrorEvent() = simpleTextObserver()

    private fun onConfirmEvent() = LiveEventObserver<AccountLinkageConsentViewModel.ConfirmEvent> {
        // The host receives the linkage together with its connect URL and decides how to open it.
        notifyConnectAccount(it.linkage, it.connectUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
