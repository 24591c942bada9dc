/*
 * The support page hosts two child fragments: one shows the support phone number and calls it, the
 * other takes a written question. The holder inflates its layout, sets its title and adds both
 * children on first creation only; after a restore, the child fragment manager brings them back.
 * The phone fragment fills its number from the view model's LiveData and starts the call from its
 * button.
 */
package com.ixtatia.mbappfamily.support.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentSupportPhoneBinding
import com.ixtatia.mbappfamily.support.viewmodels.SupportCommonPhoneViewModel

/** Calls the customer assistance centre. */
class SupportPhoneFragment : SupportCommonPhoneFragment<FragmentSupportPhoneBinding, SupportCommonPhoneViewModel>() {

    /**
     * Uses the Android view model factory, so the view model gets the application and its default
     * phone service.
     */
    override fun createViewModel(): SupportCommonPhoneViewModel =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(SupportCommonPhoneViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_support_phone

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentSupportPhoneBinding) {
        super.onBindingCreated(binding)
        // The text follows each posted number, including the fallback or empty string that the
        // view model posts when fetching fails.
        viewModel.cacPhoneNumber.observe(this) { binding.tvSupportPhone.text = it }
        binding.btnSupportCall.setOnClickListener { callCac() }
    }

    /**
     * Nothing extra happens when a call starts.
     */
    override fun onCallCacStarted() = Unit

    companion object {
        fun newInstance() = SupportPhoneFragment()
    }
}

/** The support page: the phone number of the support and a question to it. */
class SupportHolderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_support_holder, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_support_title).setText(R.string.menu_support)
        // Children are added only when there is no saved state; doing so after a restore would
        // replace the restored children with fresh ones.
        if (savedInstanceState == null) {
            // commitNow applies the transaction before onViewCreated returns, so both children
            // exist once the view is set up.
            childFragmentManager.beginTransaction()
                .replace(R.id.support_phone_container, SupportPhoneFragment.newInstance())
                .replace(R.id.support_message_container, SupportFeedbackFragment.newInstance())
                .commitNow()
        }
    }

    companion object {
        fun newInstance() = SupportHolderFragment()
    }
}
