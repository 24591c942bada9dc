/*
 * Shows a vehicle climate dialog whose content is driven by the view model's LiveData: a top-view
 * car image, a zone tab of temperature controls and a seat tab of toggles. Each new view state
 * hides every zone, seat and extra control, then sets up only those for the current tab, so views
 * from the other tab stay hidden. A separate blocking-state stream turns those controls on or off.
 * A zone click opens the one shared picker dialog, and seat toggles are passed back to the view
 * model through the listener this class implements.
 */
package com.ixtatia.mycar.screen.leafpage.zev.temperature

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.TemperatureZone
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseSaveActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.getViewModel

class TemperatureDialog : BaseSaveActionDialogFragment<TemperatureViewModel>(),
    TemperatureSeatView.OnSeatToggledListener {

    /**
     * A single picker is built once and reused for every zone; each call to showTemperaturePicker
     * replaces its config and callbacks.
     */
    private lateinit var dialog: PickerDialog
    /**
     * Both lists are filled in onViewCreated before any observer is registered, because
     * setUiEnabled and hideZonesAndSeats read them from those observers.
     */
    private lateinit var zonesList: List<TemperatureZoneView>
    private lateinit var seatsList: List<TemperatureSeatView>

    override val titleRes: Int = R.string.mystar_leafpage_temperature_settings_title
    override val layoutRes: Int = R.layout.dialog_temperature
    override fun getOverlayLegalInfoTitle(): Int? = null
    override fun getOverlayLegalInfoText(): Int? = null
    override var hasShadowUnderStatusLine: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zonesList = listOf(
            requireView().findViewById(R.id.zone_front_left_center),
            requireView().findViewById(R.id.zone_front_right),
            requireView().findViewById(R.id.zone_rear_left_center),
            requireView().findViewById(R.id.zone_rear_right),
            requireView().findViewById(R.id.zone_rear2_left_center),
            requireView().findViewById(R.id.zone_rear2_right)
        )
        seatsList = listOf(
            requireView().findViewById(R.id.seat_front_left),
            requireView().findViewById(R.id.seat_front_right),
            requireView().findViewById(R.id.seat_rear_left),
            requireView().findViewById(R.id.seat_rear_right)
        )

        dialog = PickerDialog(view.context)

        // The spinner is shown only when the loader reports an asynchronous load, and it is hidden
        // again on either success or failure.
        viewModel.topViewState.observeFilterNotNull(this) {
            TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageService())
                .load(view.context.applicationContext, it.vehicleNumber, it.vehicleConfig)
                .withAsynchronousLoadingListener {
                    requireView().findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)
                        ?.visibility = View.VISIBLE
                }
                .withFailureListener {
                    view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility =
                        View.GONE
                }
                .withSuccessListener {
                    view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility =
                        View.GONE
                }
                .into(requireView().findViewById(R.id.vehicle_top_view))
        }

        // Views are looked up on every emission rather than cached, so each state fully overwrites
        // visibility, setup and footnote text.
        viewModel.viewState.observeFilterNotNull(this) {

            requireView().findViewById<View>(R.id.divider_tabs).visibility =
                if (it.isSeatConfigEnabled) View.VISIBLE else View.GONE

            requireView().findViewById<AdditionalControlView>(R.id.entire_vehicle)
                .setup(it.entireVehicleControlConfig)

            requireView().findViewById<AdditionalControlView>(R.id.driver_seat_only)
                .setup(it.driverSeatControlConfig)

            requireView().findViewById<TextView>(R.id.txt_footnote).text = it.importantInfoText

            val tabs = requireView().findViewById<TabLayout>(R.id.tabs)
            tabs.visibility = if (!it.isSeatConfigEnabled) View.GONE else View.VISIBLE

            // Hiding everything first means any zone, seat or extra control that the current tab
            // does not set up stays GONE.
            hideZonesAndSeats()
            if (TemperatureViewState.Tab.ZONE == it.tab) {
                showZones(it.zoneConfigs, it.temperatureValues)
            } else {
                showSeats(viewModel.isNtg7(), it.seatConfigs)
            }
            // This must run after showZones, which sets entire_vehicle visible when the vehicle is
            // capable; here that is overridden back to GONE.
            if (viewModel.shouldDisableUiForNtg7()) {
                requireView().findViewById<AdditionalControlView>(R.id.entire_vehicle).visibility = View.GONE
            }
        }

        // The flag passed on is the blocking state, so true here turns the controls off.
        viewModel.getHasBlockingStateLiveData().observeFilterNotNull(this) { hasBlockingState ->
            setUiEnabled(hasBlockingState)
        }
        requireView().findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                // No tab index is passed, so any selection, whichever tab it is, makes the same
                // switchTab call.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.switchTab()
                }
            })
    }

    /**
     * Zones and the two extra controls are clickable only when the vehicle can configure
     * temperature and nothing is blocking. For example, capable = true and blocking = false give
     * clickable; blocking = true disables them whatever the capability.
     */
    private fun setUiEnabled(enabled: Boolean) {
        val isClickable = viewModel.isTemperatureConfigureCapable() && !enabled
        val uiElements = zonesList + seatsList
        for (uiElement in uiElements) {
            // The list is checked by type because zones and seats take their enabled state
            // differently.
            if (uiElement is TemperatureZoneView) {
                if (viewModel.shouldDisableUiForNtg7()) {
                    // Zones are never editable when the NTG7 UI is disabled
                    uiElement.isEnabled = false
                } else {
                    uiElement.isEnabled = isClickable
                    // The click listener is set again on every blocking-state change and replaces
                    // the earlier one; it is not removed when the zone is disabled.
                    uiElement.setOnClickListener { showTemperaturePicker(uiElement) }
                }
            }
            // Seats ignore the configure capability and follow only the blocking flag.
            if (uiElement is TemperatureSeatView) uiElement.setUiEnabled(!enabled)
        }
        requireView().findViewById<AdditionalControlView>(R.id.entire_vehicle).isEnabled =
            isClickable
        requireView().findViewById<AdditionalControlView>(R.id.driver_seat_only).isEnabled =
            isClickable
    }

    /**
     * Each left-hand view serves either the LEFT or the CENTER zone of its row. If the map has a
     * non-null LEFT config, LEFT is used; otherwise the view is set up as CENTER with that entry's
     * config, which may itself be null. Right-hand views always receive their own entry, null
     * included.
     */
    private fun showZones(
        zoneResourceConfigs: Map<TemperatureZone, TemperatureZoneConfig?>,
        temperatureValues: List<Double>
    ) {
        zoneResourceConfigs[TemperatureZone.FRONT_LEFT]?.let {
            requireView().findViewById<TemperatureZoneView>(R.id.zone_front_left_center)
                .setup(TemperatureZone.FRONT_LEFT, it, temperatureValues)
        } ?: requireView().findViewById<TemperatureZoneView>(R.id.zone_front_left_center).setup(
            TemperatureZone.FRONT_CENTER, zoneResourceConfigs[TemperatureZone.FRONT_CENTER], temperatureValues
        )
        zoneResourceConfigs[TemperatureZone.REAR_LEFT]?.let {
            requireView().findViewById<TemperatureZoneView>(R.id.zone_rear_left_center)
                .setup(TemperatureZone.REAR_LEFT, it, temperatureValues)
        } ?: requireView().findViewById<TemperatureZoneView>(R.id.zone_rear_left_center).setup(
            TemperatureZone.REAR_CENTER, zoneResourceConfigs[TemperatureZone.REAR_CENTER], temperatureValues
        )
        zoneResourceConfigs[TemperatureZone.REAR_2_LEFT]?.let {
            requireView().findViewById<TemperatureZoneView>(R.id.zone_rear2_left_center)
                .setup(TemperatureZone.REAR_2_LEFT, it, temperatureValues)
        } ?: requireView().findViewById<TemperatureZoneView>(R.id.zone_rear2_left_center).setup(
            TemperatureZone.REAR_2_CENTER, zoneResourceConfigs[TemperatureZone.REAR_2_CENTER], temperatureValues
        )
        requireView().findViewById<TemperatureZoneView>(R.id.zone_front_right).setup(
            TemperatureZone.FRONT_RIGHT, zoneResourceConfigs[TemperatureZone.FRONT_RIGHT], temperatureValues
        )
        requireView().findViewById<TemperatureZoneView>(R.id.zone_rear_right).setup(
            TemperatureZone.REAR_RIGHT, zoneResourceConfigs[TemperatureZone.REAR_RIGHT], temperatureValues
        )
        requireView().findViewById<TemperatureZoneView>(R.id.zone_rear2_right).setup(
            TemperatureZone.REAR_2_RIGHT, zoneResourceConfigs[TemperatureZone.REAR_2_RIGHT], temperatureValues
        )
        requireView().findViewById<AdditionalControlView>(R.id.entire_vehicle).visibility =
            if (viewModel.isTemperatureConfigureCapable()) View.VISIBLE else View.GONE
        // A null command-running value counts as not running, so the control is enabled until the
        // LiveData reports true.
        requireView().findViewById<AdditionalControlView>(R.id.entire_vehicle).isEnabled =
            viewModel.isCommandRunningLiveData.value != true
    }

    /**
     * Every seat view gets this dialog as its toggle listener, so seat changes come back through
     * onSeatToggled.
     */
    private fun showSeats(
        isNtg7: Boolean,
        seatResourceConfigs: Map<TemperatureViewState.Seat, TemperatureSeatConfig?>
    ) {
        requireView().findViewById<TemperatureSeatView>(R.id.seat_front_left).setup(
            isNtg7, Pair(TemperatureViewState.Seat.FRONT_LEFT, seatResourceConfigs[TemperatureViewState.Seat.FRONT_LEFT]), this
        )
        requireView().findViewById<TemperatureSeatView>(R.id.seat_front_right).setup(
            isNtg7, Pair(TemperatureViewState.Seat.FRONT_RIGHT, seatResourceConfigs[TemperatureViewState.Seat.FRONT_RIGHT]), this
        )
        requireView().findViewById<TemperatureSeatView>(R.id.seat_rear_left).setup(
            isNtg7, Pair(TemperatureViewState.Seat.REAR_LEFT, seatResourceConfigs[TemperatureViewState.Seat.REAR_LEFT]), this
        )
        requireView().findViewById<TemperatureSeatView>(R.id.seat_rear_right).setup(
            isNtg7, Pair(TemperatureViewState.Seat.REAR_RIGHT, seatResourceConfigs[TemperatureViewState.Seat.REAR_RIGHT]), this
        )
        // The driver-seat-only control is shown only for capable vehicles that are not NTG7.
        requireView().findViewById<AdditionalControlView>(R.id.driver_seat_only).visibility =
            if (viewModel.isTemperatureConfigureCapable() && !isNtg7) View.VISIBLE else View.GONE
        requireView().findViewById<AdditionalControlView>(R.id.driver_seat_only).isEnabled =
            viewModel.isCommandRunningLiveData.value != true
    }

    /**
     * Sets the six zones, four seats and both extra controls to GONE in one pass.
     */
    private fun hideZonesAndSeats() {
        (zonesList + seatsList + listOf(
            requireView().findViewById<AdditionalControlView>(R.id.entire_vehicle),
            requireView().findViewById<AdditionalControlView>(R.id.driver_seat_only)
        )).forEach { uiElement ->
            uiElement.visibility = View.GONE
        }
    }

    private fun showTemperaturePicker(zoneView: TemperatureZoneView) {
        // When the NTG7 UI is disabled, clicks open no picker at all, which matches zones being
        // set disabled in setUiEnabled.
        if (viewModel.shouldDisableUiForNtg7()) {
            return
        }
        // The zone stays marked selected while the picker is open; the last callback clears the
        // mark, and the save callback passes the chosen temperature to the zone.
        zoneView.isSelected = true
        dialog.setup(zoneView.getDialogConfig(),
            { temperature ->
                zoneView.onSave(temperature)
            }) {
            zoneView.isSelected = false
        }
        // The picker opens on the zone's current value index, so the current value is shown first.
        dialog.showOnPosition(zoneView.getValueIndex())
    }

    override fun createViewModel(): TemperatureViewModel = getViewModel()
    /**
     * Seat toggles go straight to the NTG7 update in the view model; this dialog keeps no seat
     * state of its own.
     */
    override fun onSeatToggled(seat: TemperatureViewState.Seat, isToggled: Boolean) {
        viewModel.updateSeatStateNtg7(seat, isToggled)
    }
}
