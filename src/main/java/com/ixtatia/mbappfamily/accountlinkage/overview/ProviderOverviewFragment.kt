/*
 * Shows the linked-account providers for one vehicle, identified by FIN or VIN. Each companion
 * newInstance overload stores the vehicle id, an optional redirect URI and one of a group, an
 * account type or a service id as arguments, and createViewModel unpacks them into
 * ProviderOverviewViewModelFactory. Once the binding exists, the fragment observes the view
 * model's group, selection and error streams. It passes the first two to the
 * BaseAccountLinkageFragment hooks and shows errors as text.
 */
package com.ixtatia.mbappfamily.accountlinkage.overview

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.BaseAccountLinkageFragment
import com.ixtatia.mbappfamily.accountlinkage.utils.createForAccountLinkage
import com.ixtatia.mbappfamily.databinding.FragmentProviderOverviewBinding
import com.ixtatia.mbappfamily.utils.LineDividerDecorator
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkageGroup
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

class ProviderOverviewFragment : BaseAccountLinkageFragment<FragmentProviderOverviewBinding,
    ProviderOverviewViewModel>() {

    /**
     * ViewModelProvider returns the instance already stored for this fragment if there is one, so
     * the factory and these arguments only matter on first creation.
     */
    override fun createViewModel(): ProviderOverviewViewModel {

        val finOrVin = arguments?.getString(ARG_FIN_OR_VIN)
        val redirectUri = arguments?.getString(ARG_REDIRECT_URI)

        val linkageGroup = arguments?.getParcelable<AccountLinkageGroup>(ARG_ACCOUNT_GROUP)
        // The as? cast yields null both when the key is missing and when the stored value is not
        // an AccountType.
        val accountType = arguments?.getSerializable(ARG_ACCOUNT_TYPE) as? AccountType
        // Bundle.getInt returns 0 for a missing key, so whenever arguments exist this is a
        // one-element list; a fragment built with the group overload gets listOf(0).
        val serviceIds = arguments?.getInt(ARG_SERVICE_ID)?.let { listOf(it) }

        // requireNotNull throws IllegalArgumentException when the FIN or VIN argument is absent,
        // so the fragment has to be created through newInstance.
        val factory =  ProviderOverviewViewModelFactory(requireContext(),
            linkageGroup,
            accountType,
            requireNotNull(finOrVin),
            serviceIds,
            redirectUri)

        return ViewModelProvider(this,
            factory)
            .get(ProviderOverviewViewModel::class.java)
    }

    override fun getLayoutRes() = R.layout.fragment_provider_overview

    override fun getModelId() = BR.model

    override fun onResume() {
        super.onResume()
        // Reports an already loaded group again when the fragment returns to the foreground,
        // because the observer set in onBindingCreated does not get an unchanged value twice;
        // before loading finishes the value is null and nothing happens.
        viewModel.accountGroup.value?.let { notifyAccountGroupShown(it) }
    }

    override fun onBindingCreated(binding: FragmentProviderOverviewBinding) {
        super.onBindingCreated(binding)

        context?.let {
            binding.recyclerItems.addItemDecoration(LineDividerDecorator.createForAccountLinkage(it))
        }

        // Observers are bound to viewLifecycleOwner, so they go away with the view and are set
        // again on the next binding.
        viewModel.accountGroup.observe(viewLifecycleOwner, onLinkageGroupLoaded())
        viewModel.showAccountEvent.observe(viewLifecycleOwner, onShowAccountEvent())
        viewModel.errorEvent.observe(viewLifecycleOwner, onErrorEvent())
    }

    private fun onLinkageGroupLoaded(): Observer<AccountLinkageGroup> = Observer {
        notifyAccountGroupShown(it)
    }

    private fun onShowAccountEvent(): LiveEventObserver<AccountLinkage> {
        // Null payloads are skipped; a selected account goes to the base class to show its
        // details.
        return LiveEventObserver { it?.let { account -> notifyShowAccountDetails(account) } }
    }

    private fun onErrorEvent(): LiveEventObserver<String> = simpleTextObserver(this)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.providers.overview.fin"
        private const val ARG_REDIRECT_URI = "arg.providers.overview.redirect.uri"
        private const val ARG_ACCOUNT_GROUP = "arg.providers.overview.group"
        private const val ARG_ACCOUNT_TYPE = "arg.providers.overview.type"
        private const val ARG_SERVICE_ID = "arg.providers.overview.service.id"

        fun newInstance(finOrVin : String, redirectUri: String?, group : AccountLinkageGroup) : ProviderOverviewFragment {
            val fragment = createWithBundle(finOrVin, redirectUri) { bundle ->
                bundle.putParcelable(ARG_ACCOUNT_GROUP, group)
            }
            return fragment
        }

        fun newInstance(finOrVin : String, redirectUri : String?, type : AccountType) : ProviderOverviewFragment {
            val fragment = createWithBundle(finOrVin, redirectUri) { bundle ->
                bundle.putSerializable(ARG_ACCOUNT_TYPE, type)
            }
            return fragment
        }

        fun newInstance(finOrVin : String, redirectUri : String?, serviceId: Int) : ProviderOverviewFragment {
            val fragment = createWithBundle(finOrVin, redirectUri) { bundle ->
                bundle.putInt(ARG_SERVICE_ID, serviceId)
            }
            return fragment
        }

        /**
         * Shared by the three newInstance overloads: it writes the common keys, then lets action
         * add the overload-specific key before the bundle becomes the fragment's arguments.
         */
        private fun createWithBundle(finOrVin : String, redirectUri : String?,
                                     action: (Bundle) -> Unit) : ProviderOverviewFragment {
            val fragment = ProviderOverviewFragment()
            val args = Bundle()
            args.putString(ARG_FIN_OR_VIN, finOrVin)
            args.putString(ARG_REDIRECT_URI, redirectUri)
            action.invoke(args)
            fragment.arguments = args
            return fragment
        }
    }
}
