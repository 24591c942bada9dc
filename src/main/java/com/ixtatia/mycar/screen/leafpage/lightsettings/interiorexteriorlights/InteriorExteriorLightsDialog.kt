/*
 * Shows the surround lighting, exterior light and interior light controls and builds each one from
 * state pushed by the view model. Two streams drive it. settingObserver receives the setting and
 * shows the surround switch only when that value is non-null. The view state observed in
 * onViewCreated rebuilds the exterior and interior sections on each non-null emission. Each
 * section is drawn as either a slider or a switch according to isSlider, and every user change
 * goes to a listener held by the view model.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.MBCompoundSeekBar
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * A dialog for setting the interior & exterior lights
 */
class InteriorExteriorLightsDialog :
    BaseRcpDialogFragment<InteriorExteriorLightsSetting, InteriorExteriorLightsViewModel>() {

    @StringRes
    override val titleRes = R.string.mystar_leafpage_interior_exterior_lights_title

    /**
     * When surroundLighting is null nothing is done, so the surround switch keeps its current
     * visibility and any earlier value.
     */
    override val settingObserver: LiveEventObserver<InteriorExteriorLightsSetting> =
        LiveEventObserver {
            it.surroundLighting?.let(::setupSurroundLighting)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop with the view; null states are dropped before
        // this lambda runs.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
            setupExteriorLights(it.exteriorLightState)
            setupInteriorLights(it.interiorLightState)
        }
    }

    private fun setupSurroundLighting(value: Boolean) {
        // This only ever makes the switch visible and never hides it, which the divider check in
        // setupExteriorLights relies on.
        requireView().findViewById<MBSwitch>(R.id.switch_surround_lighting).run {
            visibility = View.VISIBLE
            isChecked = value
            setOnCheckedChangeListener(viewModel.surroundLightingSwitchListener)
        }
    }

    /**
     * A null state hides the whole exterior group; otherwise the group is shown and its controls
     * are filled.
     */
    private fun setupExteriorLights(exteriorLightsState: LightsState?) {
        if (exteriorLightsState != null) {
            requireView().findViewById<Group>(R.id.view_exterior_lights).visibility = View.VISIBLE
            //setup either as a slider or switch
            if (exteriorLightsState.isSlider) {
                setupExteriorLightsSlider(exteriorLightsState)
            } else {
                setupExteriorLightsSwitch(exteriorLightsState)
            }
            // Exactly one control stays visible: isSlider true shows the slider group and hides
            // the switch, false does the reverse.
            requireView()
                .findViewById<Group>(R.id.view_slider_exterior_lights).visibility =
                if (exteriorLightsState.isSlider) View.VISIBLE else View.GONE
            requireView()
                .findViewById<MBSwitch>(R.id.switch_exterior_lights).visibility =
                if (exteriorLightsState.isSlider) View.GONE else View.VISIBLE
            // The divider appears only when the surround switch is visible at this moment and
            // exterior lights use a switch. For example, surround visible with a slider gives
            // GONE. The result therefore depends on whether settingObserver has already shown the
            // surround switch.
            requireView().findViewById<View>(R.id.divider_1).visibility =
                if (requireView().findViewById<MBSwitch>(R.id.switch_surround_lighting).visibility == View.VISIBLE
                    && exteriorLightsState.isSlider.not()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            requireView().findViewById<Group>(R.id.view_exterior_lights).visibility = View.GONE
        }
    }

    private fun setupExteriorLightsSwitch(exteriorLightsState: LightsState) {
        // Any non-zero selected value counts as on: 0 leaves it unchecked, while 1 or 5 checks it.
        requireView().findViewById<MBSwitch>(R.id.switch_exterior_lights)
            .isChecked = exteriorLightsState.selectedValue != 0
        requireView().findViewById<MBSwitch>(R.id.switch_exterior_lights)
            .setText(exteriorLightsState.duoOptionText)
        requireView().findViewById<MBSwitch>(R.id.switch_exterior_lights)
            .setOnCheckedChangeListener(viewModel.exteriorLightsSwitchListener)
    }

    private fun setupExteriorLightsSlider(exteriorLightsState: LightsState) {
        // Each call re-applies every property and replaces the listener, so repeated view states
        // do not pile up listeners.
        requireView().findViewById<MBCompoundSeekBar>(R.id.exterior_light_slider_with_marker)
            .run {
                max = exteriorLightsState.maxValue
                markers = exteriorLightsState.markers
                progress = exteriorLightsState.selectedValue
                seekBarChangeListener = viewModel.exteriorLightSliderListener
                minMarkerLabel = exteriorLightsState.minLabel
                maxMarkerLabel = exteriorLightsState.maxLabel
                // The label lambda returns the state's fixed progressLabel whatever position the
                // slider is at.
                progressLabelTransformation = { exteriorLightsState.progressLabel }
            }
        requireView()
            .findViewById<Group>(R.id.view_slider_exterior_lights).visibility = View.VISIBLE
    }

    /**
     * Mirrors setupExteriorLights for the interior section, with no divider to manage.
     */
    private fun setupInteriorLights(interiorLightsState: LightsState?) {
        if (interiorLightsState != null) {
            requireView().findViewById<Group>(R.id.view_interior_light).visibility = View.VISIBLE
            //setup either as a slider or switch
            if (interiorLightsState.isSlider) {
                setupInteriorLightsSlider(interiorLightsState)
            } else {
                setupInteriorLightsSwitch(interiorLightsState)
            }
            requireView()
                .findViewById<Group>(R.id.view_slider_interior_lights).visibility =
                if (interiorLightsState.isSlider) View.VISIBLE else View.GONE
            requireView()
                .findViewById<MBSwitch>(R.id.switch_interior_lights).visibility =
                if (interiorLightsState.isSlider) View.GONE else View.VISIBLE
        } else {
            requireView().findViewById<Group>(R.id.view_interior_light).visibility = View.GONE
        }
    }

    private fun setupInteriorLightsSlider(interiorLightsState: LightsState) {
        requireView().findViewById<MBCompoundSeekBar>(R.id.interior_light_slider_with_marker)
            .run {
                markers = interiorLightsState.markers
                max = interiorLightsState.maxValue
                progress = interiorLightsState.selectedValue
                seekBarChangeListener = viewModel.interiorLightSliderListener
                minMarkerLabel = interiorLightsState.minLabel
                maxMarkerLabel = interiorLightsState.maxLabel
                progressLabelTransformation = { interiorLightsState.progressLabel }
            }
    }

    private fun setupInteriorLightsSwitch(interiorLightsState: LightsState) {
        // Same on/off rule as the exterior switch: only a selected value of 0 gives unchecked.
        requireView().findViewById<MBSwitch>(R.id.switch_interior_lights)
            .isChecked = interiorLightsState.selectedValue != 0
        requireView().findViewById<MBSwitch>(R.id.switch_interior_lights)
            .setText(interiorLightsState.duoOptionText)
        requireView().findViewById<MBSwitch>(R.id.switch_interior_lights)
            .setOnCheckedChangeListener(viewModel.interiorLightsSwitchListener)
    }

    /**
     * Resolved through Koin's fragment getViewModel, which the base class calls to obtain
     * viewModel.
     */
    override fun createViewModel(): InteriorExteriorLightsViewModel =
        getViewModel()

    /**
     * This layout must contain every view id looked up by the setup methods, or findViewById
     * returns null here.
     */
    @get:LayoutRes
    override val layoutRes: Int get() = R.layout.dialog_interior_exterior_lights_settings

}
