/*
 * Hosts the PIN screen for one PinCategory and forwards the view model's one-shot events to the
 * enclosing activity, which must implement UserPinCallback to hear them. The category travels in
 * the fragment arguments, so instances must come from newInstance.
 */
package com.ixtatia.mbappfamily.pin

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentUserPinBinding
import com.ixtatia.mbappfamily.utils.extensions.simpleTextObserver
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/** Sets, changes or resets the user's PIN; the host hears the outcome. */
class UserPinFragment : MBBaseViewModelFragment<FragmentUserPinBinding, UserPinViewModel>() {

    private var callback: UserPinCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement UserPinCallback leaves this null, and every event is then
        // dropped.
        callback = context as? UserPinCallback
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    /**
     * requireArguments and the cast fail if the fragment was not built through newInstance.
     */
    override fun createViewModel(): UserPinViewModel = ViewModelProvider(
        this,
        UserPinViewModelFactory(requireActivity().application, requireArguments().getSerializable(ARG_PIN_CATEGORY) as PinCategory)
    ).get(UserPinViewModel::class.java)

    override fun getLayoutRes(): Int = R.layout.fragment_user_pin

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentUserPinBinding) {
        super.onBindingCreated(binding)
        // The title is sent to the host each time a binding is created.
        callback?.onSetUserPinTitle(viewModel.title)
        viewModel.pinSetEvent.observe(this, LiveEventObserver { callback?.onPinSet() })
        viewModel.pinChangedEvent.observe(this, LiveEventObserver { callback?.onPinChanged() })
        // A reset reaches the host as onPinChanged, the same as a changed PIN.
        viewModel.pinResetEvent.observe(this, LiveEventObserver { callback?.onPinChanged() })
        viewModel.cancelEvent.observe(this, LiveEventObserver { callback?.onUserPinCancelled() })
        viewModel.errorEvent.observe(this, simpleTextObserver())
    }

    companion object {
        private const val ARG_PIN_CATEGORY = "arg.user.pin.category"

        fun newInstance(pinCategory: PinCategory) = UserPinFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PIN_CATEGORY, pinCategory) }
        }
    }
}
