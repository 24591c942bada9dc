/*
 * Backs a dialog for a vehicle's interior light shut-off, exterior light shut-off and surround
 * lighting. Settings are fetched at construction through the base class, and
 * `getViewStateFromSettings` turns them into a view state with one optional `LightsState` per
 * light group. User input arrives through the listener properties. The listeners write raw values
 * back into `currentSettings` in place and update `viewState` to match. On save, `getPatch` reads
 * those mutated values back out, so `currentSettings` is the shared state tying the input path to
 * the patch sent through `myCarProvider`.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights

import android.widget.CompoundButton
import android.widget.SeekBar
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.SimpleOnSeekBarChangeListener
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.InteriorExteriorLightsSettingPatch
import com.ixtatia.ris.enterprise.shared.utils.isAnyIntNoValue
import com.ixtatia.ris.enterprise.shared.utils.isAnyStringNoValue
import com.ixtatia.ris.enterprise.shared.utils.isNoValue

/**
 * Each light group is shown as a slider or a two-option switch, depending on how many accepted
 * values it has. Slider positions are indices into the accepted values; the stored value is the
 * index times the group's step size.
 */
class InteriorExteriorLightsViewModel(
    val myCarProvider: MyCarProvider,
    override val viewMapper: InteriorExteriorLightsViewMapper,
    featureChecker: FeatureVisibilityChecker
) : BaseRcpDialogViewModel<InteriorExteriorLightsSetting, InteriorExteriorLightsSettingPatch, InteriorExteriorLightsViewState>(myCarProvider, viewMapper, featureChecker) {

    /**
     * Kotlin runs this block before the listener properties declared below it are initialised. Any
     * code on the `getSettings` path that reads those listeners would see null.
     */
    init {
        getSettings()
    }

    /**
     * Besides updating the view state, this stores the new flag in `currentSettings` so a later
     * `getPatch` sends it.
     */
    val surroundLightingSwitchListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            setSurroundLight(isChecked)
            MBLoggerKit.d("SurroundLighting = $isChecked")
            viewState.value = viewState.value?.copy(surroundLightingChecked = isChecked)
        }
    }

    val interiorLightSliderListener = object : SimpleOnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // The step size is the first non-zero accepted value. The slider works in indices, so
            // the index is scaled back to a raw value.
            val multiplierModifier = evalInteriorLightsMultiplier()
            // Only user drags are written back; programmatic progress changes leave the settings
            // and view state untouched.
            if (fromUser) {
                // Example: with accepted values [0, 5, 10, 15], the step size is 5 and progress 2
                // gives 10. That 10 is stored, `selectedValue` keeps the index 2, and the label
                // shows "10".
                val value = progress.times(multiplierModifier)
                setInteriorLightsValue(value)
                // If the group has no `LightsState` (it was hidden for missing data), the settings
                // still change but the view state is left alone.
                viewState.value?.interiorLightState?.let { interiorLightState ->
                    viewState.value = viewState.value?.copy(
                        interiorLightState = interiorLightState.copy(
                            selectedValue = progress,
                            progressLabel = "$value"
                        )
                    )
                }
                MBLoggerKit.d("InteriorLightsValue = $value")
            }
        }
    }

    /**
     * Mirrors the interior slider listener, using the exterior shut-off and its own step size.
     */
    val exteriorLightSliderListener = object : SimpleOnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val multiplierModifier = evalExteriorLightsMultiplier()
            if (fromUser) {
                val value = progress.times(multiplierModifier)
                setExteriorLightsValue(value)
                viewState.value?.exteriorLightState?.let { uiComputedModel ->
                    viewState.value = viewState.value?.copy(
                        exteriorLightState = uiComputedModel.copy(
                            selectedValue = progress,
                            progressLabel = "$value"
                        )
                    )
                }
                MBLoggerKit.d("ExteriorLightsValue = $value")
            }
        }
    }

    /**
     * Switch form of the interior control: on stores the step size, off stores 0.
     */
    val interiorLightsSwitchListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val multiplierModifier = evalInteriorLightsMultiplier()
            // Example: accepted values [0, 1] give a step size of 1, so checked stores 1 and
            // unchecked stores 0.
            val value = if (isChecked) multiplierModifier else 0
            setInteriorLightsValue(value)
            viewState.value?.interiorLightState?.let { uiComputedModel ->
                viewState.value = viewState.value?.copy(
                    interiorLightState = uiComputedModel.copy(
                        selectedValue = value
                    )
                )
            }
        }
    }

    /**
     * Mirrors the interior switch listener for the exterior shut-off.
     */
    val exteriorLightsSwitchListener = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            val multiplierModifier = evalExteriorLightsMultiplier()
            val value = if (isChecked) multiplierModifier else 0
            setExteriorLightsValue(value)
            viewState.value?.exteriorLightState?.let { uiComputedModel ->
                viewState.value = viewState.value?.copy(
                    exteriorLightState = uiComputedModel.copy(
                        selectedValue = value
                    )
                )
            }
        }
    }

    /**
     * Passes the base class a fetch function that loads this screen's settings from
     * `myCarProvider` for a given FIN or VIN.
     */
    override fun getSettings() {
        retrieveSettings { finOrVin: String -> myCarProvider.getInteriorExteriorLightsSettings(finOrVin) }
    }

    /**
     * Reads the values the listeners wrote into `currentSettings`. With no settings loaded, every
     * patch field is null.
     */
    override fun getPatch(): InteriorExteriorLightsSettingPatch {
        val exteriorLightShutOffPatch =
            currentSettings?.exteriorLightShutOff?.value
        val interiorLightShutOffPatch =
            currentSettings?.interiorLightShutOff?.value
        val surroundLightingPatch =
            currentSettings?.surroundLighting
        return InteriorExteriorLightsSettingPatch(
            exteriorLightShutOff = exteriorLightShutOffPatch,
            interiorLightShutOff = interiorLightShutOffPatch,
            surroundLighting = surroundLightingPatch,
        )
    }

    override fun onSettingsRetrieved() {
        MBLoggerKit.d("Interior Exterior Light Settings: $currentSettings")
    }

    /**
     * Each helper below falls back to -1 or an empty string when the settings or a light group are
     * missing. A group's `LightsState` is built only when the no-value checks pass on all its
     * numbers and labels; otherwise that group is null in the state.
     */
    override fun getViewStateFromSettings(): InteriorExteriorLightsViewState {

        val surroundingChecked = evalSurroundingChecked()

        val exteriorLightsMaxValue = evalExteriorLightsMaxValue()
        val exteriorLightsMarkers = evalExteriorLightsMarkers()

        // The helper methods are called again inside the constructor. `currentSettings` does not
        // change during this call, so they return the same results.
        val exteriorUiComputedModel = if (
            isAnyIntNoValue(
                exteriorLightsMaxValue,
                exteriorLightsMarkers,
                evalExteriorLightsSelectedValue()
            ).not() &&
            isAnyStringNoValue(
                mapToExteriorLightsMaxLabel(),
                mapToExteriorLightsProgressLabel(),
                mapToExteriorLightsDuoOptionLabel()
            ).not()
        ) {
            LightsState(
                selectedValue = evalExteriorLightsSelectedValue(),
                maxValue = evalExteriorLightsMaxValue(),
                markers = evalExteriorLightsMarkers(),
                minLabel = mapToMinLabel(),
                maxLabel = mapToExteriorLightsMaxLabel(),
                progressLabel = mapToExteriorLightsProgressLabel(),
                isSlider = evalIsExteriorLightsSlider(),
                duoOptionText = mapToExteriorLightsDuoOptionLabel(),
            )
        } else {
            null
        }

        val interiorLightsMaxValue = evalInteriorLightsMaxValue()
        val interiorLightsMarkers = evalInteriorLightsMarkers()
        // Same gating as the exterior group, written as an assignment instead of an expression.
        var interiorUiComputedModel: LightsState? = null

        if (isAnyIntNoValue(
                interiorLightsMaxValue,
                interiorLightsMarkers,
                evalInteriorLightsSelectedValue()
            ).not() &&
            isAnyStringNoValue(
                mapToInteriorLightsMaxLabel(),
                mapToInteriorLightsProgressLabel(),
                mapToInteriorLightsDuoOptionLabel()
            ).not()
        ) {
            interiorUiComputedModel = LightsState(
                selectedValue = evalInteriorLightsSelectedValue(),
                maxValue = evalInteriorLightsMaxValue(),
                markers = evalInteriorLightsMarkers(),
                minLabel = mapToMinLabel(),
                maxLabel = mapToInteriorLightsMaxLabel(),
                progressLabel = mapToInteriorLightsProgressLabel(),
                isSlider = evalIsInteriorLightsSlider(),
                duoOptionText = mapToInteriorLightsDuoOptionLabel(),
            )
        }

        return InteriorExteriorLightsViewState(
            surroundingChecked,
            interiorUiComputedModel,
            exteriorUiComputedModel
        )
    }

    /**
     * Uses the largest accepted value, which is the last entry, as the input for the switch's
     * option text.
     */
    private fun mapToInteriorLightsDuoOptionLabel(): String {
        currentSettings?.interiorLightShutOff?.acceptedValues?.last()
            ?.let { max -> viewMapper.mapToDuoOptionLabel(max) }
            ?.let { label ->
                return label
            }

        return ""
    }

    private fun mapToExteriorLightsDuoOptionLabel(): String {
        currentSettings?.exteriorLightShutOff?.acceptedValues?.last()
            ?.let { max -> viewMapper.mapToDuoOptionLabel(max) }
            ?.let { label ->
                return label
            }

        return ""
    }

    /**
     * Shows the raw stored value rather than the slider index. It is blank when no non-zero step
     * size exists.
     */
    private fun mapToInteriorLightsProgressLabel(): String {
        currentSettings?.interiorLightShutOff?.value?.let { progress ->
            return if (evalInteriorLightsMultiplier().isNoValue) {
                ""
            } else {
                "$progress"
            }
        }
        return ""
    }

    private fun mapToExteriorLightsProgressLabel(): String {
        currentSettings?.exteriorLightShutOff?.value?.let { progress ->
            return if (evalExteriorLightsMultiplier().isNoValue) {
                ""
            } else {
                "$progress"
            }
        }
        return ""
    }

    /**
     * The max label is derived from the last accepted value, matching the slider's right end.
     */
    private fun mapToInteriorLightsMaxLabel(): String {
        currentSettings?.interiorLightShutOff?.acceptedValues?.last()
            ?.let { max -> viewMapper.mapToMaxLabel(max) }
            ?.let { label ->
                return label
            }

        return ""
    }

    private fun mapToExteriorLightsMaxLabel(): String {
        currentSettings?.exteriorLightShutOff?.acceptedValues?.last()
            ?.let { max -> viewMapper.mapToMaxLabel(max) }
            ?.let { label ->
                return label
            }

        return ""
    }

    private fun mapToMinLabel(): String {

        return viewMapper.mapToMinLabel()
    }

    /**
     * Converts the stored raw value into a slider index. Example: value 10 with step size 5 gives
     * index 2.
     */
    private fun evalInteriorLightsSelectedValue(): Int {
        currentSettings?.interiorLightShutOff?.let { shutOff ->
            return shutOff.value.div(evalInteriorLightsMultiplier())
        }
        return -1
    }

    // The step size is the first non-zero accepted value
    private fun evalInteriorLightsMultiplier(): Int {
        // Returns -1 when the group is missing or every accepted value is 0.
        currentSettings?.interiorLightShutOff?.acceptedValues?.firstOrNull { multiplier ->
            multiplier != 0
        }?.let { multiplier ->
            return multiplier
        }
        return -1
    }

    /**
     * Marker count equals the number of accepted values. Example: [0, 5, 10, 15] gives 4 markers.
     */
    private fun evalInteriorLightsMarkers(): Int {
        currentSettings?.interiorLightShutOff?.acceptedValues?.size?.let {
            return it
        }
        return -1
    }

    /**
     * The slider's maximum is the last index, not the last value. Example: [0, 5, 10, 15] gives 3.
     */
    private fun evalInteriorLightsMaxValue(): Int {
        currentSettings?.interiorLightShutOff?.acceptedValues?.lastIndex?.let {
            return it
        }
        return -1
    }

    /**
     * Three or more accepted values make a slider. Two or fewer, or a missing group (counted as
     * -1), make a switch.
     */
    private fun evalIsInteriorLightsSlider(): Boolean {
        val stepSize = currentSettings?.interiorLightShutOff?.acceptedValues?.size
            ?: -1

        return stepSize > OPTIONS_SIZE_SWITCH
    }

    /**
     * Exterior counterpart of `evalInteriorLightsSelectedValue`: raw value divided by the exterior
     * step size.
     */
    private fun evalExteriorLightsSelectedValue(): Int {
        currentSettings?.exteriorLightShutOff?.let { shutOff ->
            return shutOff.value.div(evalExteriorLightsMultiplier())
        }
        return -1
    }

    // The step size is the first non-zero accepted value
    private fun evalExteriorLightsMultiplier(): Int {
        // Returns -1 when the group is missing or every accepted value is 0.
        currentSettings?.exteriorLightShutOff?.acceptedValues?.firstOrNull { multiplier ->
            multiplier != 0
        }?.let { multiplier ->
            return multiplier
        }
        return -1
    }

    /**
     * Exterior marker count, taken from the size of its accepted values.
     */
    private fun evalExteriorLightsMarkers(): Int {
        currentSettings?.exteriorLightShutOff?.acceptedValues?.size?.let {
            return it
        }
        return -1
    }

    /**
     * Exterior slider maximum, taken from the last index of its accepted values.
     */
    private fun evalExteriorLightsMaxValue(): Int {
        currentSettings?.exteriorLightShutOff?.acceptedValues?.lastIndex?.let {
            return it
        }
        return -1
    }

    /**
     * Exterior counterpart of the slider-or-switch decision, using the same threshold.
     */
    private fun evalIsExteriorLightsSlider(): Boolean {
        val stepSize = currentSettings?.exteriorLightShutOff?.acceptedValues?.size
            ?: -1

        return stepSize > OPTIONS_SIZE_SWITCH
    }

    /**
     * Hands the base class a function that sends a patch for the given FIN or VIN through
     * `myCarProvider`.
     */
    override fun onSaveSettingsClicked() {
        applyPatch { finOrVin: String, lightsSettingPatch: InteriorExteriorLightsSettingPatch ->
            myCarProvider.patchInteriorExteriorLightsSettings(
                finOrVin,
                lightsSettingPatch
            )
        }
    }

    /**
     * Does nothing when settings or the interior group are not loaded, so input before loading is
     * dropped.
     */
    fun setInteriorLightsValue(value: Int) {
        currentSettings?.let {
            it.interiorLightShutOff?.value = value
        }
    }

    /**
     * Does nothing when settings or the exterior group are not loaded.
     */
    fun setExteriorLightsValue(value: Int) {
        currentSettings?.let {
            it.exteriorLightShutOff?.value = value
        }
    }

    /**
     * Does nothing when settings are not loaded.
     */
    fun setSurroundLight(isOn: Boolean) {
        currentSettings?.let {
            it.surroundLighting = isOn
        }
    }

    /**
     * Returns null when no settings are loaded, which leaves the surround flag unset in the view
     * state.
     */
    private fun evalSurroundingChecked(): Boolean? {
        return currentSettings?.surroundLighting
    }

    companion object {
        /**
         * The largest accepted-value count that is still shown as a switch rather than a slider.
         */
        private const val OPTIONS_SIZE_SWITCH = 2
    }
}
