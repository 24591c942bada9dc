/*
 * Turns a delete-identifier view model into dialogs and callbacks to the host screen. The view
 * model is built from the user and edit-mode arguments that newInstance puts in the bundle. A
 * click in the view model sends deleteTriggered, which opens a confirmation dialog whose action
 * calls deleteIdentifier. That call then ends in deletionFinished or deleteFailed. The host
 * callback is bound in onAttach and cleared in onDetach, so events that arrive while detached
 * reach no host.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentDeleteIdentifierBinding
import com.ixtatia.mbappfamily.utils.extensions.boldText
import com.ixtatia.mbappfamily.utils.extensions.canShowDialog
import com.ixtatia.mbappfamily.utils.extensions.showOkayDialog
import com.ixtatia.mbappfamily.utils.extensions.showSimpleTextDialog
import com.ixtatia.mbappfamily.utils.extensions.showUrbanAlertDialog
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

/**
 * Fragment used for deleting an e-mail or phone identifier.
 */
class DeleteIdentifierFragment : MBBaseViewModelFragment<FragmentDeleteIdentifierBinding, DeleteIdentifierViewModel>() {

    override fun createViewModel(): DeleteIdentifierViewModel {
        val user: User? = arguments?.getParcelable(ARG_USER)
        val editMode: ProfileEditMode? = arguments?.getParcelable(ARG_EDIT_MODE)
        // requireNotNull throws if the fragment was not created through newInstance, because both
        // arguments are then missing; the edit mode decides whether the factory builds phone or
        // e-mail deletion parts.
        val factory = DeleteIdentifierViewModelFactory(requireContext(), requireNotNull(user), requireNotNull(editMode))
        return ViewModelProvider(this, factory).get(DeleteIdentifierViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_delete_identifier

    override fun getModelId(): Int = BR.model

    private var callback: DeleteIdentifierCallback? = null

    companion object {
        private const val ARG_USER = "arg.profile.delete.user"
        private const val ARG_EDIT_MODE = "arg.profile.dynamic.edit.mode"

        fun newInstance(user: User, editMode: ProfileEditMode): DeleteIdentifierFragment {
            return DeleteIdentifierFragment().apply {
                arguments = bundleOf(
                    ARG_USER to user,
                    ARG_EDIT_MODE to editMode
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves callback null, and every later
        // callback?. call is skipped.
        callback = context as? DeleteIdentifierCallback
        if (callback == null) {
            MBLoggerKit.w("Host does not implement DeleteIdentifierCallback!")
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onBindingCreated(binding: FragmentDeleteIdentifierBinding) {
        super.onBindingCreated(binding)
        // The observers are tied to the fragment's lifecycle, not the view's, and are registered
        // again each time a binding is created.
        viewModel.deleteTriggered.observe(this, onDeleteTriggered())
        viewModel.deletionFinished.observe(this, onDeletionFinished())
        viewModel.deleteFailed.observe(this, onDeleteFailed())
        viewModel.contactChannelSetErrorEvent.observe(this, onContactChannelSetError())
    }

    fun disableDeleteButton(){
        // This writes false directly, while enableDeleteButton re-checks the interactor's rule, so
        // the button may stay disabled after it.
        viewModel.deleteButtonEnabled.value = false
    }

    fun enableDeleteButton(){
        viewModel.enableDisableButton()
    }
    private fun onDeleteTriggered() = LiveEventObserver<String> { message ->
        val user = arguments?.getParcelable<User>(ARG_USER)
        // If the user argument is missing, the title is null; only the left action starts
        // deletion, and the right one just closes the dialog.
        requireContext().showUrbanAlertDialog(
            title = user?.let { highlightUserIdentifiers(message, it) },
            ctaLeft = requireContext().getString(R.string.alert_inactivate),
            ctaLeftCallback = { viewModel.deleteIdentifier() },
            ctaRight = requireContext().getString(R.string.common_label_cancel)
        )
    }

    private fun onContactChannelSetError() = LiveEventObserver<String> { message ->
        showOkayDialog(message)
    }

    /**
     * The host learns of success only when this dialog is dismissed, not when the deletion
     * completes.
     */
    private fun onDeletionFinished() = LiveEventObserver<DeleteIdentifierViewModel.DeletionFinishedEvent> { event ->
        showUrbanAlertDialog(
            title = highlightUserIdentifiers(event.deletionMessage, event.user),
            ctaRight = requireContext().getString(R.string.common_label_ok),
            dismissCallback = {
                callback?.onDeletionFinished()
            }
        )
    }

    @VisibleForTesting
    internal fun highlightUserIdentifiers(message: String, user: User): SpannableStringBuilder {
        return SpannableStringBuilder(message)
            .apply {
                boldText(this, message, user.email)
                boldText(this, message, user.mobilePhone)
            }
    }

    private fun onDeleteFailed() = LiveEventObserver<String> { message ->
        callback?.onDeletionFailed()
        if (canShowDialog()) {
            showSimpleTextDialog(message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
