/*
 * Shows the new-version agreements screen and turns its view model's one-shot events into host
 * actions. The hosting context must implement NewVersionAgreementsCallback; the reference is taken
 * in onAttach and cleared in onDetach, so events handled while detached reach no host. Observers
 * are registered in onBindingCreated: legal clicks and completion go to the host, errors appear as
 * an okay dialog, and read-terms events open the given path in a PDF viewer. On completion the
 * stored pending new-version agreements are emptied before the host is told.
 */
package com.ixtatia.mbappfamily.tou.newversion

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.databinding.FragmentNewVersionAgreementsBinding
import com.ixtatia.mbappfamily.utils.AgreementsFileProvider
import com.ixtatia.mbappfamily.utils.extensions.canShowDialog
import com.ixtatia.mbappfamily.utils.extensions.getApplication
import com.ixtatia.mbappfamily.utils.extensions.showOkayDialog
import com.ixtatia.mblegal.common.UserAgreementUpdates
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

class NewVersionAgreementsPickFragment : MBBaseViewModelFragment<FragmentNewVersionAgreementsBinding, NewVersionAgreementsPickViewModel>() {

    companion object {
        fun newInstance(): NewVersionAgreementsPickFragment {
            return NewVersionAgreementsPickFragment()
        }
    }

    private var callback: NewVersionAgreementsCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails on attach when the host lacks the callback, rather than silently dropping events
        // later.
        callback = context as? NewVersionAgreementsCallback ?: throw IllegalArgumentException(
            "Host must implement NewVersionAgreementsCallback!")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host can be notified more than once per screen.
        callback?.onNewVersionAgreementsShown()
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun createViewModel(): NewVersionAgreementsPickViewModel =
        ViewModelProvider(this, NewVersionAgreementsPickViewModelFactory(getApplication())).get(
            NewVersionAgreementsPickViewModel::class.java)

    @LayoutRes
    override fun getLayoutRes() = R.layout.fragment_new_version_agreements

    override fun getModelId() = BR.model

    override fun onBindingCreated(binding: FragmentNewVersionAgreementsBinding) {
        super.onBindingCreated(binding)

        viewModel.legalClickedEvent.observe(this, onShowLegal())
        viewModel.errorEvent.observe(this, onError())
        viewModel.agreementsFinishedEvent.observe(this, onAgreementsFinished())
        viewModel.readTermsEvent.observe(this, onReadSoeEvent())
    }

    /**
     * A null intent from getPdfIntent leads to the no-PDF-reader dialog; with no context the event
     * is ignored.
     */
    private fun onReadSoeEvent() = LiveEventObserver { path: String ->
        context?.let { ctx ->
            AgreementsFileProvider.getPdfIntent(ctx, path)?.let {
                startActivity(it)
            } ?: showNoPdfReaderError()
        }
    }

    private fun showNoPdfReaderError() {
        if (canShowDialog()) {
            activity?.apply {
                showOkayDialog(getString(R.string.agreements_error_no_pdf_reader))
            }
        }
    }

    private fun onAgreementsFinished() = LiveEventObserver<Unit> {
        // reset pending agreements
        resetPendingAgreements()
        // The storage is reset first, so the host reacts only after the pending list is already
        // empty.
        callback?.onNewVersionFinished()
    }

    private fun onShowLegal() = LiveEventObserver<Unit> {
        callback?.onLegalShown()
    }

    private fun onError() = LiveEventObserver<String> { error ->
        if (canShowDialog()) {
            activity?.showOkayDialog(error)
        }
    }

    private fun resetPendingAgreements() {
        // Only the list is cleared; the country code read here is written back unchanged.
        val countryCode = MBAppFamily.pendingAgreementsStorage().pendingNewVersionAgreements.get().countryCode
        MBAppFamily.pendingAgreementsStorage().pendingNewVersionAgreements.set(
            UserAgreementUpdates(countryCode, emptyList()))
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
