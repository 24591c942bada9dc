/*
 * Shows the support message screen, bound to a SupportFeedbackViewModel that the layout sees under
 * BR.model.
 */
package com.ixtatia.mbappfamily.support.fragments

import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentSupportMessageBinding
import com.ixtatia.mbappfamily.support.viewmodels.SupportFeedbackViewModel
import com.ixtatia.mbappfamily.support.viewmodels.SupportFeedbackViewModelFactory
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment

class SupportFeedbackFragment : MBBaseViewModelFragment<FragmentSupportMessageBinding, SupportFeedbackViewModel>() {

    companion object {
        fun newInstance(): SupportFeedbackFragment = SupportFeedbackFragment()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_support_message
    }

    override fun getModelId(): Int {
        return BR.model
    }

    override fun createViewModel(): SupportFeedbackViewModel {
        // The factory receives the activity's Application, so requireActivity throws if the
        // fragment is not attached when the view model is created.
        val factory = SupportFeedbackViewModelFactory(requireActivity().application)
        // Scoped to this fragment, the provider returns the same instance across configuration
        // changes and builds a new one only on the first request.
        return ViewModelProvider(this, factory).get(SupportFeedbackViewModel::class.java)
    }
}
