/*
 * Shows the details of one linked account for a vehicle. newInstance stores the FIN or VIN and the
 * linkage in the fragment arguments, and createViewModel reads them back to build the view model
 * through its factory. Once the binding exists, the fragment fills in the name and description and
 * observes the view model's events. It turns each event into a base-class notification, a
 * confirmation or success dialog, or an external browser launch.
 */
package com.ixtatia.mbappfamily.accountlinkage.detail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.BaseAccountLinkageFragment
import com.ixtatia.mbappfamily.databinding.FragmentAccountDetailBinding
import com.ixtatia.mbappfamily.utils.LinkOut
import com.ixtatia.mbappfamily.utils.extensions.showOkayDialog
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/**
 * Screen displaying details for a linked account.
 */
class AccountDetailFragment :
    BaseAccountLinkageFragment<FragmentAccountDetailBinding, AccountDetailViewModel>() {

    /**
     * Both arguments are required, so requireNotNull throws IllegalArgumentException if the
     * fragment was created without newInstance. Because the provider is scoped to this fragment,
     * an existing view model is returned on recreation and the factory is used only when none
     * exists yet.
     */
    override fun createViewModel(): AccountDetailViewModel {
        val finOrVin = arguments?.getString(ARG_FIN_OR_VIN)
        val linkage = arguments?.getParcelable<AccountLinkage>(ARG_LINKAGE)
        requireNotNull(finOrVin)
        requireNotNull(linkage)
        return ViewModelProvider(
            this,
            AccountDetailViewModelFactory(
                requireContext(),
                finOrVin,
                linkage
            )
        ).get(AccountDetailViewModel::class.java)

    }

    override fun getLayoutRes() = R.layout.fragment_account_detail

    override fun getModelId() = BR.model

    override fun onBindingCreated(binding: FragmentAccountDetailBinding) {
        super.onBindingCreated(binding)
        // This notification is sent each time this callback runs, not only once per fragment
        // instance.
        notifyAccountDetailsShown(viewModel.linkage)
        binding.root.findViewById<TextView>(R.id.tv_account_name).text = viewModel.linkage.vendorDisplayName
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        // LinkMovementMethod makes any links in the description text clickable.
        viewModel.actionsDescription.observe(viewLifecycleOwner) { description ->
            binding.root.findViewById<TextView>(R.id.tv_account_description).apply {
                text = description
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // Each event is observed through a LiveEventObserver built by the matching private method
        // below.
        viewModel.connectAccountEvent.observe(viewLifecycleOwner, onConnectAccountEvent())
        viewModel.deleteAccountEvent.observe(viewLifecycleOwner, onDeleteAccountEvent())
        viewModel.accountDeletedEvent.observe(viewLifecycleOwner, onAccountDeletedEvent())
        viewModel.showUrlEvent.observe(viewLifecycleOwner, onShowUrlEvent())
    }

    private fun onConnectAccountEvent() = LiveEventObserver<AccountDetailViewModel.ConnectAccountEvent> {
        notifyConnectAccount(it.linkage, it.url)
    }

    // Asks the user to confirm the removal before deleting the account.
    private fun onDeleteAccountEvent() = LiveEventObserver<String> { message ->
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.continueAccountDeletion() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The base class is notified of the removed linkage before the success dialog is shown.
     */
    private fun onAccountDeletedEvent() = LiveEventObserver<AccountLinkage> {
        notifyAccountRemoved(it)
        showOkayDialog(getString(R.string.account_linkage_remove_account_success_message))
    }

    /**
     * The URL is opened with the EXTERNAL LinkOut method and not inside this screen.
     */
    private fun onShowUrlEvent() = LiveEventObserver<String> {
        startActivity(LinkOut(it, LinkOut.Method.EXTERNAL).intent)
    }

    companion object {

        /**
         * These keys must match between newInstance, which writes the Bundle, and createViewModel,
         * which reads it.
         */
        private const val ARG_FIN_OR_VIN = "arg.account.detail.fin.or.vin"
        private const val ARG_LINKAGE = "arg.account.detail.linkage"

        /**
         * Creates a new instance of [AccountDetailFragment].
         * @param finOrVin The FIN or VIN of the vehicle.
         * @param linkage The linkage details to be displayed.
         * @return A new configured instance.
         */
        fun newInstance(finOrVin: String, linkage: AccountLinkage) = AccountDetailFragment().apply {
            // Values go into the arguments Bundle because Android restores fragment arguments when
            // it recreates a fragment, and constructor parameters would be lost.
            arguments = Bundle().apply {
                putString(ARG_FIN_OR_VIN, finOrVin)
                putParcelable(ARG_LINKAGE, linkage)
            }
        }
    }
}
