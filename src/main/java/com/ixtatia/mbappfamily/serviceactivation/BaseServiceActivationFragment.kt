/*
 * Base fragment for service activation screens that reports navigation to a host implementing
 * ServiceActivationCallback. It also turns view model events into activities started for a result.
 * The host callback is captured in onAttach and cleared in onDetach, and each notify method does
 * nothing when the host does not implement the interface. Identity check and agreements results
 * come back through onActivityResult, keyed by the two request codes, and are passed to the view
 * model as booleans.
 */
package com.ixtatia.mbappfamily.serviceactivation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.ixrerex.identitycheckhint.IdentityCheckHintActivity
import com.ixtatia.mbappfamily.tou.AgreementsActivity
import com.ixtatia.mbappfamily.utils.extensions.getStringForCPDLocale
import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbuikit.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

abstract class BaseServiceActivationFragment<B : ViewDataBinding, T : BaseServiceActivationViewModel> :
    MBBaseViewModelFragment<B, T>() {

    companion object {
        private const val SOE_REQUEST_CODE = 1
        private const val IXREREX_REQUEST_CODE = 2
    }

    /**
     * Null while the fragment is detached, or when the hosting context is not a
     * ServiceActivationCallback.
     */
    private var callback: ServiceActivationCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? ServiceActivationCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    protected fun notifySetServicesTitle(title: String) {
        callback?.onSetServicesTitle(title)
    }

    protected fun notifyShowOverview(vehicleInfo: VehicleInfo) {
        callback?.onShowOverview(vehicleInfo)
    }

    protected fun notifyShowLegal() {
        callback?.onShowServicesLegal()
    }

    protected fun notifyCancelServiceActivation(finOrVin: String) {
        callback?.onCancelServiceActivation(finOrVin)
    }

    protected fun notifyFinishServiceActivation(finOrVin: String) {
        callback?.onFinishServiceActivation(finOrVin)
    }

    override fun onBindingCreated(binding: B) {
        super.onBindingCreated(binding)
        // The title is resolved with the CPD locale and is sent only while the fragment still has
        // a context.
        context?.let { notifySetServicesTitle(it.getStringForCPDLocale(R.string.activate_services_title)) }
        // Observers use the fragment as lifecycle owner, so they stop receiving events once it is
        // destroyed.
        viewModel.showIxrerexEvent.observe(this, onShowIxrerex())
        viewModel.showAgreementsEvent.observe(this, onShowAgreements())
        viewModel.finishEvent.observe(this, onFinishEvent())
        viewModel.serviceActivationSentEvent.observe(this, onServiceActivationSent())
    }

    private fun onServiceActivationSent() =
        LiveEventObserver<List<ServiceStatusDesire>> { handleServiceActivationSent(it) }

    /**
     * Called once the service activation request has been sent.
     */
    protected open fun handleServiceActivationSent(desires: List<ServiceStatusDesire>) = Unit

    private fun onShowIxrerex() = LiveEventObserver<Unit> {
        // Without a context nothing is launched, and the view model receives no result for this
        // event.
        context?.run {
            startActivityForResult(IdentityCheckHintActivity.getIdentityCheckIntent(this), IXREREX_REQUEST_CODE)
        }
    }

    private fun onShowAgreements() = LiveEventObserver<Unit> {
        context?.run {
            startActivityForResult(AgreementsActivity.getStartIntent(this, AgreementsActivity.Type.SOE), SOE_REQUEST_CODE)
        }
    }

    private fun onFinishEvent() = LiveEventObserver<String> { notifyFinishServiceActivation(it) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SOE_REQUEST_CODE -> {
                // A missing result intent or a missing extra counts as not accepted, for example
                // when the agreements screen returns no data.
                val mandatoryAgreementsAccepted = data?.getBooleanExtra(
                    "arg.result.agreements.mandatory.accepted",
                    false
                ) ?: false
                viewModel.updateAgreementsResult(mandatoryAgreementsAccepted)
            }
            IXREREX_REQUEST_CODE -> {
                // Only RESULT_OK counts as a passed identity check; cancellation or any other
                // result code reports false.
                viewModel.updateIxrerexResult(resultCode == Activity.RESULT_OK)
            }
            else -> {
                // Request codes other than the two above are left to the superclass handling.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
