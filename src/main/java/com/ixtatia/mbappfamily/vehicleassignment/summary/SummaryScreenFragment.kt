/*
 * Shows the summary of vehicle setup steps and hands navigation to the host. The view model is
 * built from the fragment arguments. Each row tap arrives as a one-shot event from the view model.
 * The matching handler forwards it to the host context, but only if that context implements
 * SummaryScreenActionCallback. State observers do two things: they enable or disable rows by
 * whether vehicle pairing is complete, and they ask the view model to recompute the service
 * activation value. onResume refreshes all state each time the screen comes back.
 */
package com.ixtatia.mbappfamily.vehicleassignment.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentSummaryScreenBinding
import com.ixtatia.mbappfamily.utils.extensions.getApplication
import com.ixtatia.mbappfamily.vehicleassignment.BaseAssignVehicleFragment
import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItem
import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemState
import com.ixtatia.mbappfamily.vehiclestage.StageConfig
import com.ixtatia.mbappfamily.views.MBDetailedLinkoutListItemView
import com.ixtatia.mbingresskit.common.User
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver

class SummaryScreenFragment : BaseAssignVehicleFragment<FragmentSummaryScreenBinding, SummaryScreenViewModel>() {

    companion object {
        private const val ARG_VIN = "arg.summary.vin"
        private const val ARG_STAGE_CONFIG = "arg.summary.stage.config"
        private const val ARG_IS_REGISTRATION = "arg.summary.is.registration"

        /**
         * Stores the values in the arguments bundle so they survive fragment recreation;
         * createViewModel reads them back under the same keys.
         */
        fun newInstance(vin: String?, stageConfig: StageConfig? = null, isRegistration: Boolean = false) = SummaryScreenFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_VIN, vin)
                putParcelable(ARG_STAGE_CONFIG, stageConfig)
                putBoolean(ARG_IS_REGISTRATION, isRegistration)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_summary_screen

    override fun getModelId() = BR.model

    /**
     * ViewModelProvider scoped to this fragment returns the existing view model if one is already
     * stored, so the factory's arguments only matter on first creation.
     */
    override fun createViewModel(): SummaryScreenViewModel {
        val factory = SummaryScreenViewModelFactory(
            getApplication(),
            arguments?.getString(ARG_VIN),
            arguments?.getParcelable<StageConfig>(ARG_STAGE_CONFIG),
            arguments?.getBoolean(ARG_IS_REGISTRATION) ?: false
        )
        return ViewModelProvider(this, factory).get(SummaryScreenViewModel::class.java)
    }

    /**
     * Non-null only while attached to a host implementing the interface; every handler calls it
     * with ?., so without such a host taps do nothing.
     */
    private var callback: SummaryScreenActionCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SummaryScreenActionCallback) {
            callback = context
        }
    }

    /**
     * Cleared before super so the fragment no longer holds the detached host.
     */
    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onBindingCreated(binding: FragmentSummaryScreenBinding) {
        super.onBindingCreated(binding)

        // One-shot events, one per row, each routed to the matching handler below.
        viewModel.vehiclePairingItemEvent.observe(this, onVehiclePairingSelected())
        viewModel.serviceActivationItemEvent.observe(this, onServiceActivationSelected())
        viewModel.termsAndConditionsItemEvent.observe(this, onTermsAndConditionsSelected())
        viewModel.identityCheckItemEvent.observe(this, onIdentityCheckSelected())
        viewModel.contactChannelItemEvent.observe(this, onContactChannelSelected())
        viewModel.mercedesMePinItemEvent.observe(this, onMercedesMePinSelected())
        viewModel.internetInTheCarItemEvent.observe(this, onInternetInTheCarSelected())
        viewModel.accountLinkageItemEvent.observe(this, onAccountLinkageSelected())
        viewModel.paymentInformationItemEvent.observe(this, onPaymentInformationSelected())

        // The pairing item's state gates whether the other rows are enabled.
        viewModel.vehiclePairingItem.observe(this, recalculateEnablementStates())
        // Any change in these five items triggers the same recomputation; the emitted value itself
        // is ignored.
        viewModel.termsAndConditionsItem.observe(this, recalculateServiceActivationSummaryItem())
        viewModel.identityCheckItem.observe(this, recalculateServiceActivationSummaryItem())
        viewModel.contactChannelItem.observe(this, recalculateServiceActivationSummaryItem())
        viewModel.mercedesMePinItem.observe(this, recalculateServiceActivationSummaryItem())
        viewModel.accountLinkageItem.observe(this, recalculateServiceActivationSummaryItem())

        viewModel.legalEvent.observe(this, onLegalSelected())
        viewModel.completedEvent.observe(this, onCompleteSelected())
    }

    override fun onResume() {
        super.onResume()
        // Steps opened through the callback may have changed state while this screen was hidden,
        // so it is reloaded on every resume.
        viewModel.updateState()
    }

    private fun recalculateServiceActivationSummaryItem() = Observer<SummaryItem> { viewModel.calculateServiceActivationValue() }

    /**
     * Example: a pairing item in COMPLETED gives enabled = true for all eight rows; any other
     * state disables all eight. requireView throws if the fragment has no view at that moment.
     */
    private fun recalculateEnablementStates() = Observer<SummaryItem> { item ->
        val enabled = item.state == SummaryItemState.COMPLETED
        requireView().findViewById<MBDetailedLinkoutListItemView>(R.id.list_item_service_activation).isEnabled = enabled
        requireView().findViewById<MBDetailedLinkoutListItemView>(R.id.list_item_terms_and_conditions).isEnabled = enabled
        requireView().findViewById<MBDetailedLinkoutListItemView>(R.id.list_item_identity_check).isEnabled = enabled
        requireView().findViewById<MBDetailedLinkoutListItemView>(R.id.list_item_contact_channel).isEnabled = enabled
        requireView().findViewById<MBDetailedLinkoutListItemView>(R.id.list_item_mercedes_me_pin).isEnabled = enabled
        requireView().findViewById<MBDetailedLinkoutListItemView>(R.id.list_item_internet_in_the_car).isEnabled = enabled
        requireView().findViewById<MBDetailedLinkoutListItemView>(R.id.list_item_online_music).isEnabled = enabled
        requireView().findViewById<MBDetailedLinkoutListItemView>(R.id.list_item_additional).isEnabled = enabled
    }

    private fun onVehiclePairingSelected() = LiveEventObserver<Unit> {
        callback?.onShowVehicleAssignment()
    }

    /**
     * Toggles the row using its current flag. If expanded was false, the row becomes expanded and
     * both the divider and the sub-item list become VISIBLE. If it was true, the row collapses and
     * both are set to GONE.
     */
    private fun onServiceActivationSelected() = LiveEventObserver<Unit> {
        val expanded = requireView().findViewById<MBDetailedLinkoutListItemView>(R.id.list_item_service_activation).expanded
        requireView().findViewById<MBDetailedLinkoutListItemView>(R.id.list_item_service_activation).expanded = !expanded
        requireView().findViewById<View>(R.id.divider_31).visibility = if (expanded) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.service_activation_subitems).visibility = if (expanded) View.GONE else View.VISIBLE
    }

    private fun onTermsAndConditionsSelected() = LiveEventObserver<Unit> {
        callback?.onShowTermsAndConditions()
    }

    private fun onIdentityCheckSelected() = LiveEventObserver<Unit> {
        // The host receives a callback; whatever it passes back is given to
        // viewModel.onIdentityCheckCompleted.
        callback?.onShowIdentityCheck { viewModel.onIdentityCheckCompleted(it) }
    }

    private fun onContactChannelSelected() = LiveEventObserver<User> { user ->
        callback?.onShowContactChannelSettings(user)
    }

    private fun onMercedesMePinSelected() = LiveEventObserver<Unit> {
        callback?.onShowMercedesMePinSettings()
    }

    private fun onInternetInTheCarSelected() = LiveEventObserver<Unit> {
        callback?.onShowInternetInTheCarSettings()
    }

    private fun onAccountLinkageSelected() = LiveEventObserver<SummaryScreenViewModel.AccountLinkageEvent> {
        // The event carries the FIN or VIN and the linkage type; both are passed straight through
        // to the host.
        callback?.onShowAccountLinkage(it.finOrVin, it.type)
    }

    private fun onPaymentInformationSelected() = LiveEventObserver<Unit> {
        callback?.onShowPaymentInformationSettings()
    }

    private fun onLegalSelected() = LiveEventObserver<Unit> {
        callback?.onShowLegalForSummary()
    }

    private fun onCompleteSelected() = LiveEventObserver<Unit> {
        callback?.onFinishSummary()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
