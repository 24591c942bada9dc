/*
 * Loads a DigitalLightsSetting, lets the UI edit it in place, and sends it back as a
 * DigitalLightsSettingPatch on save. The listeners and callbacks below write straight into
 * currentSettings. Only the two selections are also copied into viewState. Every handler does
 * nothing while currentSettings is null, so edits made before the settings arrive are lost.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import android.widget.CompoundButton

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.DrivingProjectionType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomScenarioImage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DigitalLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DigitalLightsSettingPatch

class DigitalLightsViewModel(val myCarProvider: MyCarProvider,
                             override val viewMapper: DigitalLightsViewMapper,
                             featureChecker: FeatureVisibilityChecker) :
        BaseRcpDialogViewModel<DigitalLightsSetting, DigitalLightsSettingPatch, DigitalLightsViewState>(myCarProvider,
                                                                                                        viewMapper,
                                                                                                        featureChecker) {

    /**
     * Runs during construction, before the property initializers below, so the settings fetch
     * starts as soon as the view model exists.
     */
    init {
        getSettings()
    }

    val dynamicDippedBeamsCheckChangedListener: CompoundButton.OnCheckedChangeListener =
            CompoundButton.OnCheckedChangeListener { _, isOn -> switchDynamicDippedBeams(isOn) }
    val lockingProjectionSelectionCallback: (LockingProjectionAdapterItem) -> Unit = { lockingProjectionSelected(it.type) }
    /**
     * Does nothing when no settings are loaded or they have no custom scenario setting; otherwise
     * it navigates to the custom scenarios screen and passes that setting object along.
     */
    val customizeClickCallback: () -> Unit = {
        currentSettings?.let {
            it.customScenarioSetting?.apply {
                commandQueue.send(Command.Navigation.LeafPage.DigitalLightsCustomScenarios(scenariosSetting = this))
            }
        }
    }

    override fun getViewStateFromSettings() = buildDigitalLightsViewState()

    override fun onSettingsRetrieved() {
        MBLoggerKit.d("Digital Lights Settings: $currentSettings")
    }

    /**
     * retrieveSettings gives finOrVin to the lambda, which loads the digital lights settings for
     * it from myCarProvider.
     */
    override fun getSettings() =
            retrieveSettings { finOrVin -> myCarProvider.getDigitalLightsSettings(finOrVin) }

    override fun onSaveSettingsClicked() = applyPatch { finOrVin, patch ->
        myCarProvider.patchDigitalLightsSettings(finOrVin, patch)
    }

    /**
     * Every value is read from currentSettings when this runs, so toggles made through the
     * handlers below are included, and all five values are null when no settings are loaded.
     * Example: locking projection off gives (false, null, image, dipped, projections).
     */
    override fun getPatch(): DigitalLightsSettingPatch {
        val lockingProjectionOnPatch = currentSettings?.isLockingProjectionOn
        // The selected projection is only sent while the locking projection is switched on
        val lockingProjectionSelectionPatch = if (currentSettings?.isLockingProjectionOn == true) currentSettings?.lockingProjectionSetting?.selectedProjection else null
        val customImage = currentSettings?.customScenarioSetting?.selectedImage
        val dynamicDippedBeamsOnPatch = currentSettings?.isDynamicDippedBeamsOn
        val drivingProjectionsPatch = currentSettings?.drivingProjections
        return DigitalLightsSettingPatch(lockingProjectionOnPatch,
                                         lockingProjectionSelectionPatch,
                                         customImage,
                                         dynamicDippedBeamsOnPatch,
                                         drivingProjectionsPatch)
    }

    /**
     * Only the two selections live in view state; switch states are kept only in currentSettings.
     */
    private fun buildDigitalLightsViewState() = DigitalLightsViewState(currentSettings?.lockingProjectionSetting?.selectedProjection,
                                                                       currentSettings?.customScenarioSetting?.selectedImage)

    /**
     * Changes the loaded settings in place without touching viewState, so the new value only shows
     * up in the next patch.
     */
    fun switchDynamicDippedBeams(isOn: Boolean) {
        currentSettings?.isDynamicDippedBeamsOn = isOn
    }

    fun lockingProjectionCheckChangedListener(isChecked: Boolean) {
        currentSettings?.isLockingProjectionOn = isChecked
    }

    /**
     * Sets the value of the first driving projection whose type matches; if the list is null or
     * has no such entry, nothing changes. Example: (WARNINGS, false) changes only the WARNINGS
     * entry.
     */
    fun drivingProjectionSwitchListener(type: DrivingProjectionType, enabled: Boolean) {
        currentSettings?.drivingProjections?.let { it.find { drivingType -> drivingType.type == type }?.value = enabled }
    }

    /**
     * Keeps settings and view state in step; if viewState has no value yet, copy yields null and
     * only the settings change.
     */
    fun lockingProjectionSelected(selected: LockingProjection) {
        currentSettings?.lockingProjectionSetting?.selectedProjection = selected
        viewState.value = viewState.value?.copy(selectedLockingProjection = selected)
    }

    fun customImageSelected(selected: CustomScenarioImage) {
        currentSettings?.customScenarioSetting?.selectedImage = selected
        viewState.value = viewState.value?.copy(selectedCustomScenarioImage = selected)
    }
}
