/*
 * Shows the departure-time settings: a list bound to the view model's items, a
 * preconditioning-at-departure control, and an EV Assistant row with tips and status text.
 * onViewCreated wires the list, observes the view state and the too-many-profiles event, then asks
 * the view model for the EV Assistant status. Each non-null state goes through renderState. The EV
 * Assistant row is refreshed from a state only while the shared flag in
 * DepartureTimeEvAssistantHelper is true. Rendering clears that flag, so later states leave the
 * row alone until the flag is set to true again.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.screen.shared.binding.textOrGoneWhenItMayEmpty
import com.ixtatia.mycar.screen.shared.recyclerview.attacheDynamicListAdapterForVerticalLayout
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class DepartureTimeDialog : BaseSaveActionDialogFragment<DepartureTimeViewModel>() {

    /**
     * No legal-info overlay title or text is given for this dialog.
     */
    override fun getOverlayLegalInfoTitle(): Int? = null
    override fun getOverlayLegalInfoText(): Int? = null

    @StringRes
    override val titleRes: Int = R.string.mystar_leafpage_zev_departuretime_title

    @LayoutRes
    override val layoutRes = R.layout.dialog_zev_departuretime

    override val forceActionViewDividerShadow: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdditionalControl(R.layout.layout_departure_time_additional_control)

        // List
        view.findViewById<RecyclerView>(com.ixtatia.ris.enterprise.core.R.id.itemList)?.attacheDynamicListAdapterForVerticalLayout(
            viewLifecycleOwner,
            viewModel.getItems()
        )

        viewModel.getViewState().observeFilterNotNull(this) { renderState(it) }
        // The popup appears only when the event still yields content that has not been handled.
        viewModel.getToManyProfilesEvent().observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { showTooManyProfilesPopUp() }
        }
        // This runs after both observers are registered, so any state it produces is delivered to
        // renderState.
        viewModel.getEvAssistantStatus()
    }

    /**
     * Visibility is recomputed for every state, but the EV Assistant row's contents change only in
     * the flag-guarded step.
     */
    private fun renderState(viewState: DepartureTimeViewState) {
        // 1. Setup states.
        viewState.precondAtDepartureControlConfig?.let {
            requireView().findViewById<AdditionalControlView>(R.id.additional_control).setup(it)
        }

        // 2. ev assistant
        viewState.evAssistantControlConfig?.let { evAssistantControlConfig ->
            if (DepartureTimeEvAssistantHelper.evAssistantStatusCanUpdate) {
                // The flag is cleared before the update, so a single set flag allows exactly one
                // refresh of the row.
                DepartureTimeEvAssistantHelper.evAssistantStatusCanUpdate = false
                updateEvAssistantControlConfig(viewState, evAssistantControlConfig)
            }
        }

        // 3. Setup view states.

        // 3.1.EV Assistant
        requireView().findViewById<DepartureTimeEvAssistantAdditionalControlView>(R.id.additional_control_departure_time_ev_assistant).isVisible =
            viewModel.isEvAssistantAvailable()
        // Both EV Assistant views follow the view model's availability check, not the view state.
        requireView().findViewById<TextView>(R.id.txt_departure_time_ev_assistant_tips).isVisible =
            viewModel.isEvAssistantAvailable()

        // 3.2 PreCond at Departure
        requireView().findViewById<AdditionalControlView>(R.id.additional_control).isVisible =
            viewState.precondAtDepartureControlConfig != null
    }

    /**
     * Pushes the config and error text into the EV Assistant row. It also writes the error text to
     * txt_ev_assistant_status, looked up from the dialog root. The row's own setter writes to that
     * same id.
     */
    private fun updateEvAssistantControlConfig(
        viewState: DepartureTimeViewState,
        evAssistantControlConfig: AdditionalControlConfig
    ) {
        requireView().findViewById<DepartureTimeEvAssistantAdditionalControlView>(R.id.additional_control_departure_time_ev_assistant)
            .setup(evAssistantControlConfig)

        val errorContent = viewState.evAssistantErrorContent
        requireView().findViewById<DepartureTimeEvAssistantAdditionalControlView>(R.id.additional_control_departure_time_ev_assistant)
            .setEvAssistantErrorText(errorContent)

        requireView().findViewById<TextView>(R.id.txt_ev_assistant_status).textOrGoneWhenItMayEmpty(errorContent)

        // Update the switch status unless EV Assistant is disabled.
        if (!evAssistantControlConfig.isDisabled) {
            // The view model gets the row itself to set its switch. A disabled config gets no
            // switch update.
            viewModel.updateEvAssistantSwitchStatus(requireView().findViewById(R.id.additional_control_departure_time_ev_assistant))
        }
    }

    /**
     * The popup has only an OK button and is shown on the parent fragment manager with no tag.
     */
    private fun showTooManyProfilesPopUp() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_zev_departuretime_add_profile_error_popup_title))
            withMessage(getString(R.string.mystar_leafpage_zev_departuretime_add_profile_error_popup_message))
            withPositiveButton(getString(R.string.okay))
        }
            .build()
            .show(parentFragmentManager, null)
    }

    /**
     * Koin resolves the view model from the requested return type.
     */
    override fun createViewModel(): DepartureTimeViewModel {
        return getViewModel()
    }
}
