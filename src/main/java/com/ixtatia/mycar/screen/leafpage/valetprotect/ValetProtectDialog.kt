/*
 * Shows a dialog for the valet-protect feature: the latest violation with its looked-up address,
 * the ignition and radius controls, and a radius selector. After the base class creates the view,
 * onViewCreated starts the location observers, starts map engine initialization if needed, and
 * wires setupValetProtectArea, whose viewState observer redraws the whole screen on each emission.
 * Address lookup in showLastViolation is skipped until the map engine is initialized. Radio group
 * enabling is written in several places (checkPreviewOnMap, the viewState observer, the
 * isRadiusEditable observer), so the last writer in a given pass decides the final state.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolationType
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.mycar.shared.extension.isValid
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.data.local.LocationServiceEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Dialog with the Valet-Protect Status
 */
class ValetProtectDialog : BaseButtonActionDialogFragment<ValetProtectViewModel>() {

    /**
     * Both dependencies are resolved lazily through Koin on first access.
     */
    private val mapManager: MapManager by inject()
    private val addressRepository: AddressRepository by inject()

    override val titleRes: Int
        get() = R.string.mystar_leafpage_valet_protect_title

    /**
     * The Nothing? return type means this override can only ever yield null.
     */
    override fun getOverlayLegalInfoTitle(): Nothing? = null

    override fun getOverlayLegalInfoText(): Nothing? = null

    /**
     * The view model instance comes from Koin's view model support.
     */
    override fun createViewModel() = getViewModel<ValetProtectViewModel>()

    override val layoutRes = R.layout.dialog_valet_protect

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the viewState observer in setupValetProtectArea, so
        // location events are handled from the start.
        updateDevicePosition()

        // Address lookup in showLastViolation does nothing while the map engine is uninitialized.
        // After initialization completes, the view state is dispatched through the extension. With
        // no context, initialization is not started.
        if (!mapManager.isMapEngineInitialized()) {
            context?.let {
                mapManager.initMapEngine(it).onComplete {
                    viewModel.viewState.dispatch()
                }
            }
        }

        setupValetProtectArea()
        view.findViewById<Button>(R.id.btn_hide_violation).setOnClickListener {
            viewModel.hideViolations()
        }
    }

    private fun setupValetProtectArea() {
        // Each non-null view state redraws every section. Nothing is kept between emissions except
        // what the views themselves hold.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            requireView().findViewById<AdditionalControlView>(R.id.show_last_violations).setup(null)
            requireView().findViewById<TextView>(R.id.txt_car_violation_time).text = viewState.valetProtectViolationsViewState.carLeftTime
            requireView().findViewById<TextView>(R.id.txt_valet_protect_violation_state).text = viewState.valetProtectViolationsViewState.violationStateText
            requireView().findViewById<TextView>(R.id.txt_car_violation_title).text = viewState.valetProtectViolationsViewState.violationHeaderText
            requireView().findViewById<Button>(R.id.btn_hide_violation).isVisible = viewState.valetProtectViolationsViewState.showLastViolation
            requireView().findViewById<ConstraintLayout>(R.id.car_violation_layout).isVisible = viewState.valetProtectViolationsViewState.showLastViolation

            // The let block returns Unit, so hideLastViolation runs only when the violation list
            // is empty. Only the first violation in the list is shown.
            viewState.valetProtectViolationsViewState.violations.firstOrNull()?.let {
                showLastViolation(it)
            } ?: hideLastViolation()

            requireView().findViewById<AdditionalControlView>(R.id.valetprotect_ignition_on_toggle).setup(viewState.valetProtectItemViewState.ignitionOnConfig)
            requireView().findViewById<AdditionalControlView>(R.id.valetprotect_ignition_off_toggle).setup(viewState.valetProtectItemViewState.ignitionOffConfig)
            requireView().findViewById<AdditionalControlView>(R.id.valetprotect_radius_toggle).setup(viewState.valetProtectItemViewState.vehicleRadiusConfig)
            updateUiColors(viewState)
            requireView().findViewById<AdditionalControlView>(R.id.valetprotect_preview_on_map).setup(viewState.valetProtectItemViewState.previewOnMapConfig)

            // With radio buttons, the raw value control gets a null config and the selector
            // becomes visible. Otherwise the raw radius control gets its config and the selector
            // is hidden.
            if (viewState.valetProtectItemViewState.showRadioButtons) {
                requireView().findViewById<LinearLayout>(R.id.radius_selector_layout).isVisible = true
                requireView().findViewById<AdditionalControlView>(R.id.valetprotect_radius_raw_value).setup(null)
                initRadioButtons(viewState.valetProtectItemViewState.radioButtonValues)

                requireView().findViewById<RadioGroup>(R.id.radio_group_radius).setOnCheckedChangeListener { _, checkedId ->
                    viewModel.setRadiusByRadioButtonId(checkedId)
                }
                // The listener is attached first, so when check changes the selection, the id is
                // also reported to setRadiusByRadioButtonId.
                requireView().findViewById<RadioGroup>(R.id.radio_group_radius).check(viewState.valetProtectItemViewState.valetProtectRadius.toRadioButtonId())
            } else {
                requireView().findViewById<AdditionalControlView>(R.id.valetprotect_radius_raw_value).setup(viewState.valetProtectItemViewState.rawRadiusValueConfig)
                requireView().findViewById<LinearLayout>(R.id.radius_selector_layout).isVisible = false
            }
            // The preview toggle is adjusted only when the location state reports neither location
            // as missing. Its checked flag is whether violationTypes contains FENCE.
            if (!viewState.valetProtectLocationState.vehicleORDeviceLocationMissing()) {
                checkPreviewOnMap(viewState.valetProtectItemViewState.previewOnMapConfig, viewModel.violationTypes.contains(ValetprotectViolationType.FENCE))
            }
            viewModel.setupStatusLine(viewState.statusLineConfig)
            // This runs after checkPreviewOnMap in the same pass, so its value wins. The group is
            // enabled only when protect is not active and FENCE is among the violation types.
            requireView().findViewById<RadioGroup>(R.id.radio_group_radius).isEnabled = !(viewState.valetProtectItemViewState.isValidProtectActive) && viewModel.violationTypes.contains(ValetprotectViolationType.FENCE)
        }

        requireView().findViewById<Button>(R.id.btn_hide_violation).setOnClickListener {
            viewModel.hideViolations()
        }

        // Runs on each non-null editability value, reapplying the preview toggle with that value
        // as its checked flag.
        viewModel.isRadiusEditable.observeFilterNotNull(this) {
            viewModel.viewState.value?.valetProtectItemViewState?.previewOnMapConfig?.let { config ->
                checkPreviewOnMap(config, it)
            }
            // Any one condition grays out the radius. For example, with editable true, no location
            // missing and protect active, setGrayout is true. A null location state or null view
            // state counts as false for that condition.
            val setGrayout = viewModel.locationStateLiveData.value?.vehicleORDeviceLocationMissing() == true || !it || viewModel.viewState.value?.valetProtectItemViewState?.isValidProtectActive == true
            setRadiusTextColors(setGrayout)
        }
    }

    internal fun hideLastViolation() {
        requireView().findViewById<ConstraintLayout>(R.id.layout_last_violation).isVisible = false
    }

    /**
     * With no context attached, neither colors nor enabled states change. Gray mode uses the
     * tertiary emphasis color and disables all three radio buttons.
     */
    private fun setRadiusTextColors(setGrayout: Boolean) {
        context?.let {
            val color = ContextCompat.getColor(
                it,
                if (setGrayout) R.color.ris_emphasis_tertiary else R.color.ris_emphasis_secondary
            )
            requireView().findViewById<TextView>(R.id.txt_radius).setTextColor(color)

            requireView().findViewById<MBRadioButton>(R.id.radio_radius_first).isEnabled = !setGrayout
            requireView().findViewById<MBRadioButton>(R.id.radio_radius_second).isEnabled = !setGrayout
            requireView().findViewById<MBRadioButton>(R.id.radio_radius_third).isEnabled = !setGrayout
        }
    }

    internal fun showLastViolation(valetProtectViolation: ValetprotectViolation) {
        // The click listener is cleared and the next indicator hidden first, so a listener from an
        // earlier violation cannot remain. Both are restored only once the lookup confirms a valid
        // coordinate.
        requireView().findViewById<ConstraintLayout>(R.id.layout_last_violation).setOnClickListener(null)
        requireView().findViewById<ConstraintLayout>(R.id.layout_last_violation).isVisible = true
        requireView().findViewById<View>(R.id.divider_location).isVisible = true
        requireView().findViewById<ImageView>(R.id.img_next_indicator).isVisible = false

        if (mapManager.isMapEngineInitialized()) {
            addressRepository.getAddress(valetProtectViolation.coordinate) {
                // The callback can arrive after the fragment has been removed. Returning early
                // avoids requireView on a detached fragment.
                if (!isAdded) {
                    return@getAddress
                }
                when {
                    // The address is used only when the result is an Address with non-blank
                    // shortText. Any other result, or a blank one, falls through to
                    // displayNoAddress.
                    it is Address && it.shortText.isNotBlank() -> {
                        displayAddress(it)
                    }
                    else -> displayNoAddress(valetProtectViolation.violationtype)
                }
                // The coordinate check runs whether or not an address was found. A valid
                // coordinate makes the row clickable so the violation can be shown on the map.
                if (valetProtectViolation.coordinate.isValid()) {
                    GeoCoordinate(valetProtectViolation.coordinate.latitude!!, valetProtectViolation.coordinate.longitude!!)
                    requireView().findViewById<ImageView>(R.id.img_next_indicator).isVisible = true
                    requireView().findViewById<ConstraintLayout>(R.id.layout_last_violation).setOnClickListener {
                        viewModel.showLastViolationOnMap(valetProtectViolation)
                    }
                }
            }
        }
    }

    /**
     * Each line is hidden when its text is blank, so an address without a street shows only the
     * city row.
     */
    internal fun displayAddress(address: Address) {
        requireView().findViewById<TextView>(R.id.tv_valet_protect_speed_violation_street).apply {
            text = address.streetAndNumber
            isVisible = text.isNotBlank()
        }
        requireView().findViewById<TextView>(R.id.tv_valet_protect_speed_violation_city).apply {
            text = address.cityAndPostalCode
            isVisible = text.isNotBlank()
        }
    }

    /**
     * For FENCE violations, an unknown-location text replaces the street and the city row is
     * cleared and hidden. For every other type, the whole last-violation block and its divider are
     * hidden.
     */
    internal fun displayNoAddress(violationType: ValetprotectViolationType?) {
        if (violationType == ValetprotectViolationType.FENCE) {
            requireView().findViewById<TextView>(R.id.tv_valet_protect_speed_violation_street).setTextResource(R.string.mystar_leafpage_speed_alert_unknown_location)
            requireView().findViewById<TextView>(R.id.tv_valet_protect_speed_violation_city).text = null
            requireView().findViewById<TextView>(R.id.tv_valet_protect_speed_violation_city).isVisible = false
        } else {
            // The city row is made visible, but its enclosing layout is hidden on the next line.
            requireView().findViewById<TextView>(R.id.tv_valet_protect_speed_violation_city).isVisible = true
            requireView().findViewById<ConstraintLayout>(R.id.layout_last_violation).isVisible = false
            requireView().findViewById<View>(R.id.divider_location).isVisible = false
        }
    }

    /**
     * The radio group's enabled state follows isChecked, and the preview control gets a copy of
     * the config with isDisabled set to the opposite. All other config fields are kept unchanged.
     */
    internal fun checkPreviewOnMap(additionalControlConfig: AdditionalControlConfig, isChecked: Boolean) {
        if (isChecked) {
            requireView().findViewById<RadioGroup>(R.id.radio_group_radius).isEnabled = true
            requireView().findViewById<AdditionalControlView>(R.id.valetprotect_preview_on_map).setup(
                additionalControlConfig.copy(isDisabled = false)
            )
        } else {
            requireView().findViewById<RadioGroup>(R.id.radio_group_radius).isEnabled = false
            requireView().findViewById<AdditionalControlView>(R.id.valetprotect_preview_on_map).setup(
                additionalControlConfig.copy(isDisabled = true)
            )
        }
    }

    private fun updateDevicePosition() {
        // The empty observer keeps the LiveData active for as long as the view lifecycle is
        // started. Its values are not used here.
        viewModel.devicePositionLiveData.observe(this.viewLifecycleOwner, Observer { })

        // Only event content that has not yet been handled is passed on, so a single event is not
        // acted on twice.
        viewModel.locationErrorEvent.observe(this.viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { handleLocationServiceEvent(it) }
        }

        viewModel.vehicleLocationMissingEvent.observe(this.viewLifecycleOwner) {
            // A fresh info dialog is built and shown on the parent fragment manager each time this
            // event emits.
            MBDialogFragment.Builder().apply {
                withTitle(getString(R.string.mystar_leafpage_valet_protect_info_popup_vehicle_location_message_title))
                withMessage(getString(R.string.mystar_leafpage_valet_protect_info_popup_vehicle_location_message_text))
                withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
            }.build().show(parentFragmentManager, null)
        }
    }

    private fun handleLocationServiceEvent(locationServiceEvent: LocationServiceEvent) {
        // Without an attached activity, the event is dropped.
        val activity = activity ?: return
        locationServiceEvent.onEvent(
            parentFragmentManager,
            activity,
            config = viewModel.getLocationServiceDialogConfig()
        )
    }

    /**
     * Both the text color and the icon are resource ids taken from the violations view state.
     * Nothing changes when no context is attached.
     */
    internal fun updateUiColors(viewState: ValetProtectViewState) {
        context?.let {
            requireView().findViewById<TextView>(R.id.txt_valet_protect_violation_state).setTextColor(
                ContextCompat.getColor(it, viewState.valetProtectViolationsViewState.valetProtectTextColor)
            )
            requireView().findViewById<ImageView>(R.id.img_violation_state)
                .setImageResource(viewState.valetProtectViolationsViewState.violationIcon)
        }
    }

    /**
     * A null triple leaves the current labels untouched. Only each value is shown, not its unit.
     */
    internal fun initRadioButtons(radioButtonValues: Triple<ValueWithUnit, ValueWithUnit, ValueWithUnit>?) {
        radioButtonValues?.apply {
            requireView().findViewById<MBRadioButton>(R.id.radio_radius_first).text = first.value
            requireView().findViewById<MBRadioButton>(R.id.radio_radius_second).text = second.value
            requireView().findViewById<MBRadioButton>(R.id.radio_radius_third).text = third.value
        }
    }
}
