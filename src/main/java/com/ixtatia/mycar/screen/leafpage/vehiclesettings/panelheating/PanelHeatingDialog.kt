/*
 * Shows a dialog of panel heating switches built from a parcelled list of items, keeping an "all"
 * switch, the per-panel rows and an animated preview in step. newInstance packs the items into the
 * arguments, and onViewCreated reads them back, asks the view model for the starting states and
 * adapter rows, then wires the row callback and the view-state observer. A single row toggle goes
 * to the view model first, then the all switch is recomputed from the adapter and the preview from
 * the updated item list. A non-null allSwitchToggled in the view state sets every row through the
 * adapter and sets the all switch to match.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewModel
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class PanelHeatingDialog :
    BaseScopedDialogFragment<VehicleSetting, VehicleSettingsViewModel>() {

    /**
     * Records that the waves animation was started, so repeated calls to setPreviewState with true
     * do not restart it.
     */
    private var animationRunning: Boolean = false

    companion object {
        private const val ARG_PANEL_HEATING_ITEMS = "PANEL_HEATING_ITEMS"

        fun newInstance(panelHeatingItems: List<PanelHeatingItem>): PanelHeatingDialog {
            return PanelHeatingDialog().apply {
                arguments = Bundle().apply {
                    // The items are copied into an ArrayList because putParcelableArrayList only
                    // accepts that type.
                    putParcelableArrayList(
                        ARG_PANEL_HEATING_ITEMS,
                        ArrayList<PanelHeatingItem>(panelHeatingItems)
                    )
                }
            }
        }
    }

    override val titleRes: Int = R.string.mystar_leafpage_panel_heating_title

    override val layoutRes: Int = R.layout.dialog_vehicle_settings_panel_heating
    override val hasTopShadowDivider = true
    override val scopeId = "id_vehicle_settings_scope"
    override val scopeName = "VehicleSettingsScope"
    override val isSubScopedLeafPage: Boolean = true

    /**
     * Koin reuses an existing scope with this id and only creates one when none exists yet.
     */
    override fun createViewModel(): VehicleSettingsViewModel =
        getKoin().getOrCreateScope(scopeId, named(scopeName)).get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no list was passed, none of the setup below runs and the switches stay unwired.
        arguments?.getParcelableArrayList<PanelHeatingItem>(ARG_PANEL_HEATING_ITEMS)?.let { panelHeatingItems ->
            setPreviewState(viewModel.getAnyChecked(panelHeatingItems))

            val allSwitch = requireView().findViewById<MBSwitch>(R.id.switch_all_heating_panels)
            allSwitch.setChecked(viewModel.getAllCheckedStatus(panelHeatingItems))

            val mappedList = viewModel.getListForAdapter(panelHeatingItems)
            val rv_switch_panel_heating = requireView().findViewById<RecyclerView>(R.id.rv_switch_panel_heating)
            rv_switch_panel_heating.adapter =
                PanelHeatingSwitchAdapter(mappedList) { switchListItem ->
                    viewModel.panelHeatingSwitchListener(switchListItem)
                    val allSwitchItem = requireView().findViewById<MBSwitch>(R.id.switch_all_heating_panels)
                    // For example, with four rows and one turned off, areAllSwitchedOn returns
                    // false and the all switch unchecks.
                    allSwitchItem.setChecked((rv_switch_panel_heating.adapter as PanelHeatingSwitchAdapter).areAllSwitchedOn())
                    // The matching item is updated by type so that the preview check below sees
                    // the new state; an unmatched type leaves the list unchanged.
                    val item = panelHeatingItems.find { it.type == switchListItem.type }
                    item?.enabled = switchListItem.enabled
                    setPreviewState(viewModel.getAnyChecked(panelHeatingItems))
                }

            rv_switch_panel_heating.layoutManager =
                LinearLayoutManager(rv_switch_panel_heating.context)

            viewModel.viewState.observeFilterNotNull(this) { viewState ->
                val allSwitchToggle = viewState.panelHeatingViewState?.allSwitchToggled

                // toggleAll calls the row callback for each item, so each panel is reported to the
                // view model and the preview is recomputed once per item.
                allSwitchToggle?.let { toggled ->
                    val rv_switch_panel_heating = requireView().findViewById<RecyclerView>(R.id.rv_switch_panel_heating)
                    // The nullable cast tolerates a missing adapter, in which case only the all
                    // switch is set.
                    val adapter = rv_switch_panel_heating.adapter as PanelHeatingSwitchAdapter?
                    adapter?.toggleAll(toggled)

                    val switch = requireView().findViewById<MBSwitch>(R.id.switch_all_heating_panels)
                    switch.setChecked(toggled)
                }
            }

            val allPanelHeatingSwitch =
                requireView().findViewById<MBSwitch>(R.id.switch_all_heating_panels)
            allPanelHeatingSwitch.setOnClickListener(viewModel.switchAllListener)
        }
    }


    /**
     * Turning on while idle starts the waves and darkens the icon; a repeated on call changes
     * nothing but visibility; off always stops the waves and greys the icon.
     */
    fun setPreviewState(isOn: Boolean) {
        if (isOn && !animationRunning) {
            animationRunning = true
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).start()
            requireView().findViewById<ImageView>(R.id.iv_static_icon)
                .setTintColor(R.color.mb_black)
        } else {
            if (!isOn) {
                animationRunning = false
                requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).stop()
                requireView().findViewById<ImageView>(R.id.iv_static_icon)
                    .setTintColor(R.color.bg_grey_disabled)
            }
        }
        // The preview container is made visible in every branch.
        requireView().findViewById<FrameLayout>(R.id.fl_static_preview).visibility = View.VISIBLE
    }

}
