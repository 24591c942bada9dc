/*
 * Shows the ambient lighting settings in a dialog and forwards every change to the view model.
 * Each setting event from the base class configures the colour section, the brightness section and
 * the effects list, and only sections whose data is present are made visible. User input goes back
 * through the view model's listeners and callbacks. The view model's viewState then updates the
 * slider thumb colour, switches between the per-zone brightness list and the overall slider, and
 * pushes the overall brightness into the zone rows. Every setup step uses requireView(), so events
 * must arrive only while the dialog's view exists.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectType
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectsTypeListAdapter
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.MBCompoundSeekBar
import com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio.MBExpandableRadioButton
import com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio.MBExpandableRadioGroup
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightColorProgramSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessZoneItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingEffectsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class AmbientLightingDialog :
    BaseScopedDialogFragment<AmbientLightingSetting, AmbientLightingViewModel>(),
    MBExpandableRadioGroup.OnCheckedChangeListener {

    override val titleRes: Int get() {
        return R.string.mystar_leafpage_ambient_lighting_title
    }

    /**
     * getOrCreateScope reuses a Koin scope already open under scopeId, otherwise it opens one with
     * the qualifier built from scopeName, and the view model is resolved from that scope.
     */
    override fun createViewModel(): AmbientLightingViewModel {
        val scope = getKoin().getOrCreateScope(scopeId, named(scopeName))
        return scope.get(AmbientLightingViewModel::class, null, null)
    }

    override val scopeId: String get() = "id_ambient_lighting_scope"

    override val scopeName: String get() = "AmbientLightingScope"

    override val layoutRes: Int get() {
        return R.layout.dialog_ambient_lighting
    }

    override val isSubScopedLeafPage: Boolean get() {
        return false
    }

    override val settingObserver: LiveEventObserver<AmbientLightingSetting> get() {
        return liveSettingObserver
    }

    /**
     * Zones are configured before the overall brightness setting, so the overall slider's max is
     * first set from the zones and then set again in setupBrightnessAllSetting.
     */
    private val liveSettingObserver =
        LiveEventObserver<AmbientLightingSetting> { lightingSetting ->
            setupColorViews(lightingSetting)
            lightingSetting.ambLightBrightnessZones?.let { setupBrightnessZones(it) }
            lightingSetting.ambLightEffects?.let { setupEffects(it) }
            lightingSetting.ambLightBrightnessAllSetting?.let {
                // read max brightness from brightness zones setting
                val maxBrightness = lightingSetting.ambLightBrightnessZones?.maxBrightness ?: 0
                setupBrightnessAllSetting(it, maxBrightness)
            }
            lightingSetting.ambLightBrightnessZoneEnabled?.let { setupBrightnessZonesSwitch(it) }
            // Attached only after the views are configured, so viewState updates find the slider
            // thumb, switch and zone adapter already in place.
            attachViewStateObserver()
        }

    /**
     * The single-colour slider and the multi-colour programs share one radio group; when either
     * setting is missing, hideRadioSelection leaves one option checked with no visible choice.
     */
    private fun setupColorViews(lightingSetting: AmbientLightingSetting) {
        requireView().findViewById<View>(R.id.divider_1).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.divider_radio_group).visibility = View.VISIBLE
        lightingSetting.ambLightColorProgram?.let {
            setupColorPrograms(it)
        }
        lightingSetting.ambLightMultiColorAnim?.let {
            setupMultiColorAnimation(it)
        }
        lightingSetting.ambLightMultiColor?.let {
            setupMultiColor(it)
        } ?: run {
            hideRadioSelection(requireView().findViewById(R.id.rb_amb_light_color))
        }
        val colorSetting = lightingSetting.ambLightColor
        val colors = lightingSetting.ambLightColorMap
        if (colorSetting != null && colors != null) {
            setupColorSetting(colorSetting.selectedColor, colors)
        } else {
            hideRadioSelection(requireView().findViewById(R.id.rb_amb_light_multi_color))
        }
    }

    /**
     * Checks the given button, hides its radio indicator and hides the divider under the group, so
     * the one remaining option shows without a selector.
     */
    private fun hideRadioSelection(rButton: MBExpandableRadioButton) {
        rButton.setChecked(true)
        rButton.hideRadioSelection()
        requireView().findViewById<View>(R.id.divider_radio_group).visibility = View.GONE
    }

    /**
     * The selected colour is an index into the map's iteration order, not a key. With five colours
     * the slider max is 4, and progress 2 picks the third parsed colour.
     */
    private fun setupColorSetting(selectedColor: Int, colors: Map<Int, String>) {
        val parsedColors = colors.map {
            Color.parseColor(it.value)
        }.toIntArray()
        // Draws the gradient behind the slider from the same parsed colours, so the slider
        // positions line up with the colours drawn under them.
        prepareColorSlider(parsedColors)
        requireView().findViewById<SeekBar>(R.id.slider_color).max = colors.size - 1
        // The listener is set before progress, so the view model is also notified of the initial
        // selection if the SeekBar reports it.
        requireView().findViewById<SeekBar>(R.id.slider_color).setOnSeekBarChangeListener(viewModel.onColorSliderChange)
        requireView().findViewById<SeekBar>(R.id.slider_color).progress = selectedColor
        requireView().findViewById<MBOverlineTextView>(R.id.tv_amb_light_color_title).visibility = View.VISIBLE
        requireView().findViewById<MBExpandableRadioButton>(R.id.rb_amb_light_color).visibility = View.VISIBLE
    }

    private fun setupColorPrograms(colorProgramSetting: AmbientLightColorProgramSetting) {
        // Only the map keys are shown; the list order comes from the map's iteration order, and
        // indexOf gives -1 when the selected program is not among the keys.
        val programs = colorProgramSetting.availableColorPrograms.keys.toList()
        val selectedProgramIndex = programs.indexOf(colorProgramSetting.selectedColorProgram)
        requireView().findViewById<RecyclerView>(R.id.rv_amb_light_multi_color_modes).apply {
            adapter = AmbientLightColorProgramAdapter(programs, selectedProgramIndex) {
                viewModel.onColorProgramChange(it)
            }
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false).apply {
                scrollToPosition(selectedProgramIndex)
            }
        }
    }

    /**
     * The switch state comes from the setting, and later changes come back through viewState in
     * attachViewStateObserver.
     */
    private fun setupBrightnessZonesSwitch(enabled: Boolean) {
        requireView().findViewById<MBSwitch>(R.id.switch_amb_light_brightness_zones).apply {
            isChecked = enabled
            setOnCheckedChangeListener(viewModel.onBrightnessZonesEnabled)
            visibility = View.VISIBLE
        }
    }

    private fun setupBrightnessZones(brightnessZonesSetting: AmbientLightingBrightnessSetting) {
        requireView().findViewById<Group>(R.id.view_amb_light_brightness).visibility = View.VISIBLE
        requireView().findViewById<MBCompoundSeekBar>(R.id.slider_brightness_all).apply {
            max = brightnessZonesSetting.maxBrightness
        }
        // With an empty zone list, no adapter is set, so the cast in attachViewStateObserver is
        // skipped because adapter is null.
        if (brightnessZonesSetting.brightnessZones.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_amb_light_brightness_zones).apply {
                adapter = AmbientLightBrightnessZoneSliderAdapter(
                    brightnessZonesSetting.brightnessZones,
                    brightnessZonesSetting.maxBrightness
                ) {
                    viewModel.onBrightnessChanged(it)
                }
                layoutManager = LinearLayoutManager(this.context)
            }
        }
    }

    private fun setupBrightnessAllSetting(
        brightnessAllSetting: AmbientLightingBrightnessZoneItem,
        maxValue: Int
    ) {
        // A null brightnessValue leaves the overall brightness group hidden; otherwise the value
        // is truncated to Int for the slider.
        brightnessAllSetting.brightnessValue?.toInt()?.let { value ->
            requireView().findViewById<Group>(R.id.view_brightness_all).visibility = View.VISIBLE
            requireView().findViewById<MBCompoundSeekBar>(R.id.slider_brightness_all)
                .apply {
                    seekBarChangeListener = viewModel.onAllBrightnessChangeListener
                    progress = value
                    max = maxValue
                    minMarkerLabel = getString(R.string.mystar_leafpage_ambient_lighting_brightness_zones_slider_min_label)
                    maxMarkerLabel = getString(R.string.mystar_leafpage_ambient_lighting_brightness_zones_slider_max_label)
                    showProgressLabel = false
                }
        }
    }

    private fun setupEffects(lightingEffectsSetting: AmbientLightingEffectsSetting) {
        requireView().findViewById<RecyclerView>(R.id.rv_amb_light_effects).apply {
            // With no extended assistance warnings, each interaction feedback effect gets its own
            // on/off switch. Otherwise a list of every EffectType value is shown and clicks go to
            // the view model.
            val mAdapter = if (lightingEffectsSetting.extendedAssistanceWarningEffects.isEmpty()) {
                val baseSwitchItems = lightingEffectsSetting.interactionFeedbackEffects.map {
                    BaseSwitchItem(it.effectType, it.enabled)
                }
                AmbientLightEffectSwitchAdapter(baseSwitchItems) {
                    viewModel.onEffectSwitchToggle(it.type, it.enabled)
                }
            } else {
                EffectsTypeListAdapter(EffectType.values().toList()) {
                    viewModel.onEffectTypeClicked(it)
                }
            }
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this.context)
            requireView().findViewById<Group>(R.id.view_amb_light_effects).visibility =
                View.VISIBLE
        }
    }

    /**
     * Checks the radio button that matches the current mode before the group listener is attached,
     * so this initial check is not reported through onCheckedChanged.
     */
    private fun setupMultiColor(multiColorEnabled: Boolean) {
        requireView().findViewById<MBOverlineTextView>(R.id.tv_amb_light_color_title).visibility =
            View.VISIBLE
        requireView().findViewById<MBExpandableRadioButton>(R.id.rb_amb_light_multi_color).visibility =
            View.VISIBLE
        if (multiColorEnabled) {
            requireView().findViewById<MBExpandableRadioButton>(R.id.rb_amb_light_multi_color)
                .setChecked(true)
        } else {
            requireView().findViewById<MBExpandableRadioButton>(R.id.rb_amb_light_color)
                .setChecked(true)
        }
        requireView().findViewById<MBExpandableRadioGroup>(R.id.rg_ambient_lighting_options)
            .setOnCheckedChangeListener(this@AmbientLightingDialog)
    }

    /**
     * The switch is shown and set from the setting before its listener is attached, so the initial
     * value is not sent back to the view model through that listener.
     */
    private fun setupMultiColorAnimation(multiColorAnimEnabled: Boolean) {
        requireView().findViewById<MBOverlineTextView>(R.id.tv_amb_light_color_title).visibility =
            View.VISIBLE
        requireView().findViewById<MBSwitch>(R.id.switch_amb_light_multi_color_anim).visibility =
            View.VISIBLE
        requireView().findViewById<MBSwitch>(R.id.switch_amb_light_multi_color_anim).isChecked =
            multiColorAnimEnabled
        requireView().findViewById<MBSwitch>(R.id.switch_amb_light_multi_color_anim)
            .setOnCheckedChangeListener(viewModel.onMultiColorAnimationListener)
    }

    private fun attachViewStateObserver() {
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { viewState ->
            // update selected color
            viewState.selectedColor?.let {
                // mutate() keeps the colour change on this thumb instead of changing drawable
                // state it may share with other instances; the cast assumes the thumb is a
                // LayerDrawable with an inner_thumb GradientDrawable layer.
                val outerRing =
                    (requireView().findViewById<SeekBar>(R.id.slider_color).thumb.mutate() as LayerDrawable).findDrawableByLayerId(
                        R.id.inner_thumb
                    ) as GradientDrawable
                // Empty strings are skipped because Color.parseColor cannot parse them.
                if (it.isNotEmpty()) {
                    outerRing.setColor(Color.parseColor(it))
                }
            }
            // update brightness zone switch
            viewState.brightnessZonesEnabled?.let {
                // Enabled zones show the per-zone list and hide the overall brightness group;
                // disabled zones do the reverse.
                requireView().findViewById<MBSwitch>(R.id.switch_amb_light_brightness_zones).isChecked = it
                requireView().findViewById<RecyclerView>(R.id.rv_amb_light_brightness_zones)
                    .visibility = if (it) View.VISIBLE else View.GONE
                requireView().findViewById<Group>(R.id.view_brightness_all).visibility =
                    if (it) View.GONE else View.VISIBLE
            }
            // update all brightness slider for separated zones
            viewState.allBrightness?.toInt()?.let {
                // Runs only while the zones switch is off. The overall value is then copied into
                // every zone row through the adapter set in setupBrightnessZones.
                requireView().findViewById<RecyclerView>(R.id.rv_amb_light_brightness_zones)
                    ?.let { zonesRecyclerView ->
                        zonesRecyclerView.adapter?.let { adapter ->
                            if (!requireView().findViewById<MBSwitch>(R.id.switch_amb_light_brightness_zones).isChecked) {
                                (adapter as AmbientLightBrightnessZoneSliderAdapter).setBrightnessForAll(
                                    it
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * Builds a left-to-right gradient from the slider colours; only the intrinsic height is given
     * through setSize, and the rounded corners come from a dimension resource.
     */
    private fun prepareColorSlider(colors: IntArray) {
        val view = requireView().findViewById<View>(R.id.color_slider_gradient)
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colors
        ).apply {
            cornerRadius = view.resources.getDimension(R.dimen.mb_unit_x1)
            setSize(0, view.resources.getDimensionPixelSize(R.dimen.mb_unit_x2))
            view.background = this
        }
    }

    /**
     * The multi-colour option keeps the divider under the group visible, and the single-colour
     * option hides it. The view model is told which mode was chosen.
     */
    override fun onCheckedChanged(
        group: MBExpandableRadioGroup,
        checkedId: Int
    ) {
        val isMultiColorSwitch = checkedId == com.ixtatia.ris.mercedesme.kr.android.R.id.rb_amb_light_multi_color
        viewModel.onMultiColorSwitchListener(isMultiColorSwitch)
        requireView().findViewById<View>(R.id.divider_radio_group).visibility =
            if (isMultiColorSwitch) View.VISIBLE else View.GONE
    }
}
