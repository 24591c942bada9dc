/*
 * Shows a full-screen send-to-car error and lets the host close the dialog. newInstance stores the
 * SendToCarError in the arguments bundle. createViewModel reads it back and passes it, with the
 * context, to FullErrorViewModelFactory, so the view model has the error before any binding. Once
 * the binding exists, the fragment observes closeEvent and forwards each event to the host's
 * SendToCarShareDialogCallback, which is held only between onAttach and onDetach.
 */
package com.ixtatia.mbrs.sendtocar.error

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbrs.sendtocar.SendToCarShareDialogCallback
import com.ixtatia.mbrs.sendtocar.model.SendToCarError
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarErrorBinding

class FullErrorFragment : MBBaseViewModelFragment<FragmentSendtocarErrorBinding, FullErrorViewModel>() {
    private var shareCallback: SendToCarShareDialogCallback? = null

    override fun createViewModel() = run {
        val context = requireContext()
        // A fragment built without newInstance has no error argument, so this throws
        // IllegalStateException instead of creating a view model with no error.
        val error = (arguments?.getSerializable(ARG_ERROR) ?: throw IllegalStateException("Required value was null.")) as SendToCarError
        val factory = FullErrorViewModelFactory(context, error)
        ViewModelProvider(this, factory).get(FullErrorViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_sendtocar_error

    override fun getModelId(): Int = BR.viewModel

    override fun onBindingCreated(binding: FragmentSendtocarErrorBinding) {
        super.onBindingCreated(binding)
        viewModel.closeEvent.observe(this, androidx.lifecycle.Observer {
            // If the host does not implement the callback, or the fragment is detached,
            // shareCallback is null and the close event is dropped.
            shareCallback?.onCloseDialog()
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        shareCallback = context as? SendToCarShareDialogCallback
    }

    override fun onDetach() {
        super.onDetach()
        shareCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ERROR = "arg.s2c.error"

        fun newInstance(error: SendToCarError): FullErrorFragment {
            val fragment = FullErrorFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_ERROR, error)
            }
            return fragment
        }
    }
}
