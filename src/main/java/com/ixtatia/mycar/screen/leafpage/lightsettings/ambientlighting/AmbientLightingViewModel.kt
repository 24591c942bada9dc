/*
 * Holds the ambient-lighting dialog's editable state: settings are fetched when the object is
 * built, each control handler writes into the mutable currentSettings and then copies the change
 * into viewState, and saving turns those settings into a patch. onSettingsRetrieved must run
 * before getViewStateFromSettings, because it fills colorMap and defaultBrightness, which the view
 * state reads. The color slider, hex lookup and patch all depend on colorMap, so they find no
 * colors until settings have arrived.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.widget.CompoundButton
import android.widget.SeekBar
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectItem
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectType
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.SimpleOnSeekBarChangeListener
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightEffectItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessZoneItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AmbientLightingSettingPatch
import kotlin.math.roundToInt

class AmbientLightingViewModel(
    val myCarProvider: MyCarProvider,
    override val viewMapper: AmbientLightingViewMapper,
    featureChecker: FeatureVisibilityChecker
) : BaseRcpDialogViewModel<AmbientLightingSetting, AmbientLightingSettingPatch, AmbientLightingViewState>(
    myCarProvider,
    viewMapper,
    featureChecker
) {

    /**
     * Color id to hex string, copied from ambLightColorMap once settings arrive; null before then
     * or when the settings carry no map.
     */
    var colorMap: Map<Int, String>? = null
    /**
     * Starting value for the all-zones slider, derived from the zones' maxBrightness in
     * onSettingsRetrieved; it stays 0 when no zone data is present.
     */
    private var defaultBrightness = 0

    companion object {
        const val DEFAULT_BRIGHTNESS_PERCENTAGE = 0.7
    }

    init {
        // The fetch starts during construction, so the settings and colorMap stay null until the
        // retrieval callback has run.
        getSettings()
    }

    val onMultiColorAnimationListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            setMultiColorAnim(isChecked)
            // The settings are written first and the view state second; if viewState holds no
            // value yet, the copy is skipped and only the settings change.
            viewState.value = viewState.value?.copy(multiColorAnimationEnabled = isChecked)
        }

    fun setMultiColorAnim(isEnabled: Boolean) {
        currentSettings?.ambLightMultiColorAnim = isEnabled
        MBLoggerKit.d("Multi color animation enabled: $isEnabled")
    }

    fun onColorProgramChange(selectedProgram: AmbientLightColorProgramType) {
        // Only the selected type is stored here; getPatch later looks this type up in
        // availableColorPrograms to build what is sent.
        currentSettings?.ambLightColorProgram?.selectedColorProgram = selectedProgram
        viewState.value = viewState.value?.copy(selectedColorProgram = selectedProgram)
        MBLoggerKit.d("Color Program selected: $selectedProgram")
    }

    val onColorSliderChange = object : SimpleOnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The slider position is used as an index into colorMap's iteration order, so the
            // slider must not go past the number of colors, because elementAt throws otherwise.
            // For example, with three colors, progress 1 picks the second id and its hex string.
            colorMap?.keys?.elementAt(progress)?.let { setSelectedColor(it) }
            // The displayed color is taken by the same index from the values, so it stays paired
            // with the id stored in the settings.
            viewState.value = viewState.value?.copy(
                selectedColor = colorMap?.values?.elementAt(progress)
            )
        }
    }

    fun setSelectedColor(color: Int) {
        currentSettings?.ambLightColor?.selectedColor = color
        MBLoggerKit.d("Color selected: $color")
    }

    val onBrightnessZonesEnabled =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            setBrightnessZonesEnabled(isChecked)
            viewState.value = viewState.value?.copy(brightnessZonesEnabled = isChecked)
        }

    fun setBrightnessZonesEnabled(isEnabled: Boolean) {
        currentSettings?.apply { ambLightBrightnessZoneEnabled = isEnabled }
        MBLoggerKit.d("Brightness Zones enabled: $isEnabled")
    }

    fun onMultiColorSwitchListener(isEnabled: Boolean) {
        // Unlike the other handlers, this one changes only the settings and leaves viewState as it
        // is.
        currentSettings?.apply { ambLightMultiColor = isEnabled }
        MBLoggerKit.d("Multi color enabled: $isEnabled")
    }

    val onAllBrightnessChangeListener = object : SimpleOnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            setAllBrightnessValue(progress)
            viewState.value = viewState.value?.copy(allBrightness = progress)
        }
    }

    fun setAllBrightnessValue(value: Int) {
        // This changes the combined all-zones item, which getAllBrightnessZones puts first in the
        // patch's zone list.
        currentSettings?.ambLightBrightnessAllSetting?.apply { brightnessValue = value }
        MBLoggerKit.d("All Brightness Zones updated: $value")
    }

    override fun getPatch(): AmbientLightingSettingPatch {
        // Only the currently selected color is sent, mapped to its hex value
        val modifiedColor = currentSettings?.ambLightColor?.let {
            currentSettings?.ambLightColorMap?.let { colorMap ->
                val selectedColor = currentSettings?.ambLightColor?.selectedColor ?: 0
                mapOf(selectedColor to (colorMap[selectedColor] ?: ""))
            }
        }

        val effects = mutableListOf<AmbientLightEffectItem>()
        currentSettings?.ambLightEffects?.interactionFeedbackEffects?.let {
            effects.addAll(it)
            currentSettings?.ambLightEffects?.extendedAssistanceWarningEffects?.let {
                effects.addAll(
                    it
                )
            }
        }

        // The selected program type is used as a key into availableColorPrograms; if there is no
        // entry, or no program setting at all, the patch carries null.
        val modifiedProgram =
            currentSettings?.ambLightColorProgram?.let { currentSettings?.ambLightColorProgram?.availableColorPrograms?.get(
                currentSettings?.ambLightColorProgram?.selectedColorProgram
            )
            }

        return AmbientLightingSettingPatch(
            selectedColor = modifiedColor,
            selectedColorProgram = modifiedProgram,
            ambLightMultiColor =currentSettings?.ambLightMultiColor,
            ambLightMultiColorAnim = currentSettings?.ambLightMultiColorAnim,
            ambLightBrightnessZoneEnabled =currentSettings?.ambLightBrightnessZoneEnabled,
            brightnessZones = getAllBrightnessZones(),
            effects = effects,
        )
    }

    override fun onSaveSettingsClicked() {
        // The patch is sent through the provider's patch call for the vehicle identified by
        // finOrVin.
        applyPatch { finOrVin, patch ->
            myCarProvider.patchAmbientLightingSetting(finOrVin, patch)
        }
    }

    /**
     * Builds a new list with the all-zones item first, when present, followed by each individual
     * zone, so an absent part simply leaves that part out.
     */
    fun getAllBrightnessZones(): List<AmbientLightingBrightnessZoneItem> {
        val updatedList = mutableListOf<AmbientLightingBrightnessZoneItem>()
        currentSettings?.ambLightBrightnessAllSetting?.let { updatedList.add(it) }
        currentSettings?.ambLightBrightnessZones?.brightnessZones?.let { updatedList.addAll(it) }

        return updatedList
    }

    override fun getSettings() {
        retrieveSettings { finOrVin -> myCarProvider.getAmbientLightingSettings(finOrVin) }
    }

    override fun onSettingsRetrieved() {
        MBLoggerKit.d("Ambient Lighting Settings: $currentSettings")
        colorMap = currentSettings?.ambLightColorMap
        currentSettings?.ambLightBrightnessZones?.let {
            // The default is 70 percent of the maximum, rounded: for example, a maxBrightness of
            // 10 gives 7, and 15 gives 10.5, which rounds to 11.
            defaultBrightness =
                (it.maxBrightness * DEFAULT_BRIGHTNESS_PERCENTAGE).roundToInt()
        }
    }

    override fun getViewStateFromSettings(): AmbientLightingViewState {
        val hexColor = getHexForIntColor(currentSettings?.ambLightColor?.selectedColor)
        val useSingleColor =  currentSettings?.ambLightMultiColor
        val colorProgram =  currentSettings?.ambLightColorProgram?.selectedColorProgram
        val multiColorAnim = currentSettings?.ambLightMultiColorAnim
        val brightnessZoneEnabled = currentSettings?.ambLightBrightnessZoneEnabled
        // Each availability flag is true only when the matching setting came back non-null, which
        // lets the view hide controls the vehicle did not report.
        val colorSetting = ColorSetting(
            colorSelectionAvailable = currentSettings?.ambLightColor != null,
            multiColorSelectionAvailable = currentSettings?.ambLightMultiColor != null,
            multiColorAnimationAvailable = currentSettings?.ambLightMultiColorAnim != null,
        )

        return AmbientLightingViewState(
            selectedColor = hexColor,
            multiColorEnabled = useSingleColor,
            selectedColorProgram = colorProgram,
            multiColorAnimationEnabled = multiColorAnim,
            brightnessZonesEnabled = brightnessZoneEnabled,
            allBrightness = defaultBrightness,
            colorSetting = colorSetting,
        )
    }

    /**
     * Returns null when the id is null, when colorMap has not been filled, or when the id has no
     * entry in it.
     */
    fun getHexForIntColor(id: Int?): String? = id?.let { colorMap?.get(it) }

    fun onBrightnessChanged(updatedBrightness: AmbientLightingBrightnessZoneItem) {
        // Only the first zone with a matching zoneType is changed; if none matches, nothing
        // changes except the log line.
        currentSettings?.ambLightBrightnessZones?.brightnessZones?.firstOrNull { it.zoneType == updatedBrightness.zoneType }
            ?.apply { brightnessValue = updatedBrightness.brightnessValue }
        MBLoggerKit.d("Brightness Zone updated: ${updatedBrightness.zoneType} with value ${updatedBrightness.brightnessValue}")
    }

    fun onEffectSwitchToggle(effectType: AmbientLightEffectsType, enabled: Boolean) {
        // The same effect type is looked up in both effect lists, so a type that appears in both
        // is switched in each.
        currentSettings?.ambLightEffects?.interactionFeedbackEffects?.firstOrNull { it.effectType == effectType }
            ?.apply { this.enabled = enabled }
        currentSettings?.ambLightEffects?.extendedAssistanceWarningEffects?.firstOrNull { it.effectType == effectType }
            ?.apply { this.enabled = enabled }

        MBLoggerKit.d("Effects Switch toggled: $effectType to $enabled")
    }

    /**
     * Returns null, and sends no navigation command, when the chosen effect list is absent;
     * otherwise it sends a command that carries that list together with the type.
     */
    fun onEffectTypeClicked(type: EffectType): Unit? {
        return when (type) {
            EffectType.EFFECT_TYPE_INTERACTION_FEEDBACK -> {
                currentSettings?.ambLightEffects?.interactionFeedbackEffects?.let { effects ->
                    commandQueue.send(
                        Command.Navigation.LeafPage.AmbientLightingEffects(
                            item = EffectItem(type, effects)
                        )
                    )
                }
            }
            EffectType.EFFECT_TYPE_EXTENDED_ASSISTANCE -> {
                currentSettings?.ambLightEffects?.extendedAssistanceWarningEffects?.let { effects ->
                    commandQueue.send(
                        Command.Navigation.LeafPage.AmbientLightingEffects(
                            item = EffectItem(type, effects)
                        )
                    )
                }
            }
        }
    }
}
