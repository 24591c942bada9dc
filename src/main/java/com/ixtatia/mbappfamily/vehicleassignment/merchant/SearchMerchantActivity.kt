/*
 * Hosts the dealer search. SearchMerchantActivity reads the registration flag, vehicle id and
 * dealer role from its start intent and passes them to a SearchMerchantFragment under the same
 * keys. The fragment reads them back from its arguments to build its view model through
 * SearchMerchantViewModelFactory. It then turns the view model's events into UI: a dealer action
 * dialog for a picked dealer, the legal texts on the back stack, closing the activity, and error
 * texts.
 */
package com.ixtatia.mbappfamily.vehicleassignment.merchant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentSearchMerchantBinding
import com.ixtatia.mbappfamily.dialogs.DealerActionDialog
import com.ixtatia.mbappfamily.legal.LegalFragment
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbcarkit.business.model.vehicle.DealerRole
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/** The dealer search: type a name or place, pick a dealer. */
class SearchMerchantFragment : MBBaseViewModelFragment<FragmentSearchMerchantBinding, SearchMerchantViewModel>() {

    /**
     * requireArguments throws if the fragment was created without arguments; a role that is
     * missing or of another type becomes null through the safe cast.
     */
    override fun createViewModel(): SearchMerchantViewModel {
        val args = requireArguments()
        return ViewModelProvider(this, SearchMerchantViewModelFactory(
            requireActivity().application,
            args.getBoolean(ARG_REGISTRATION),
            args.getString(ARG_FIN_OR_VIN),
            args.getSerializable(ARG_ROLE) as? DealerRole
        )).get(SearchMerchantViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_search_merchant

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentSearchMerchantBinding) {
        super.onBindingCreated(binding)
        // The dialog gets the vehicle id, the dealer id and legal name, and the role as its enum
        // name, or null when there is no role.
        viewModel.dealerActionDialogShowEvent.observe(this, LiveEventObserver { event ->
            DealerActionDialog.newInstance(event.finOrVin, event.merchant.id, event.merchant.legalName, event.dealerRole?.name)
                .show(parentFragmentManager, null)
        })
        viewModel.legalClickedEvent.observe(this, LiveEventObserver {
            // Replaces the container this fragment sits in (its own id) with the legal texts, on
            // the back stack so that Back returns to the search.
            parentFragmentManager.beginTransaction().replace(id, LegalFragment.newInstance()).addToBackStack(null).commit()
        })
        // Closing finishes the whole host activity, not just this fragment.
        viewModel.closeClickedEvent.observe(this, LiveEventObserver { activity?.finish() })
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    companion object {
        internal const val ARG_REGISTRATION = "arg.merchant.registration"
        internal const val ARG_FIN_OR_VIN = "arg.merchant.finorvin"
        internal const val ARG_ROLE = "arg.merchant.role"

        /**
         * Stores the arguments that createViewModel reads back; a null vehicle id or role is
         * stored as null.
         */
        fun newInstance(isRegistration: Boolean, finOrVin: String?, dealerRole: DealerRole?) = SearchMerchantFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_REGISTRATION, isRegistration)
                putString(ARG_FIN_OR_VIN, finOrVin)
                putSerializable(ARG_ROLE, dealerRole)
            }
        }
    }
}

class SearchMerchantActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_merchant)
        // Only on a fresh start; after recreation the restored fragment keeps its arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.merchant_container,
                SearchMerchantFragment.newInstance(
                    intent.getBooleanExtra(SearchMerchantFragment.ARG_REGISTRATION, false),
                    intent.getStringExtra(SearchMerchantFragment.ARG_FIN_OR_VIN),
                    intent.getSerializableExtra(SearchMerchantFragment.ARG_ROLE) as? DealerRole
                )
            ).commitAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Uses the fragment's argument keys as extra keys, so onCreate can forward the values
         * unchanged; finOrVin and dealerRole default to null.
         */
        fun getStartIntent(context: Context, isRegistration: Boolean, finOrVin: String? = null, dealerRole: DealerRole? = null): Intent =
            Intent(context, SearchMerchantActivity::class.java)
                .putExtra(SearchMerchantFragment.ARG_REGISTRATION, isRegistration)
                .putExtra(SearchMerchantFragment.ARG_FIN_OR_VIN, finOrVin)
                .putExtra(SearchMerchantFragment.ARG_ROLE, dealerRole)
    }
}
