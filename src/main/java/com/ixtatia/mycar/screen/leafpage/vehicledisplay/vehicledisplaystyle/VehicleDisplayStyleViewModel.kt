/*
 * Holds the display style settings being edited and turns them into view state and a save patch.
 * Settings are fetched when the object is constructed, through the base class and MyCarProvider.
 * Dialog callbacks change currentSettings in place. A style choice also replaces the preview
 * drawable in the view state. Saving builds a patch from currentSettings and sends it through the
 * provider.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle

import com.ixtatia.mbcarkit.business.model.vehicle.HandDrive
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DisplayAndStyleSettingPatch

class VehicleDisplayStyleViewModel(override val viewMapper: VehicleDisplayStyleViewMapper,
                                   private val myCarProvider: MyCarProvider,
                                   featureChecker: FeatureVisibilityChecker
) : BaseRcpDialogViewModel<DisplayStyleSetting,
        DisplayAndStyleSettingPatch, VehicleDisplayStyleViewState>(myCarProvider, viewMapper, featureChecker) {

    init {
        // Retrieval starts at construction, before any view observes.
        getSettings()
    }

    override fun getSettings() {
        retrieveSettings { finOrVin -> myCarProvider.getDisplayStylesSettings(finOrVin) }
    }

    override fun onSaveSettingsClicked() {
        applyPatch { id, patch -> myCarProvider.patchDisplayStylesSetting(id, patch)}
    }

    override fun onSettingsRetrieved() {
        MBLoggerKit.d("Vehicle Display Style Settings: ${currentSettings}")
    }

    override fun getPatch(): DisplayAndStyleSettingPatch {
        return DisplayAndStyleSettingPatch(
            selectedOption = currentSettings?.selectedOption,
            matchAmbientLighting = currentSettings?.matchAmbientLighting
        )
    }

    fun onDisplayStyleSelected(selected: DisplayStyleSettingType) {
        // If settings have not been retrieved yet, currentSettings is null and the choice is
        // dropped.
        currentSettings?.selectedOption = selected
        // A null view state stays null after the safe copy, so the preview is only updated once a
        // view state exists.
        viewState.value = viewState.value?.copy(
            selectedDisplayStyleDrawable = viewMapper.getDrawableForSelectedStyle(selected, myCarProvider.selectedCar?.handDrive == HandDrive.RIGHT)
        )
    }

    fun onAmbientLightToggleChanged(toggleState: Boolean) {
        // Only stored for the next patch. The preview depends on the style alone, so the view
        // state is left unchanged.
        currentSettings?.matchAmbientLighting = toggleState
    }

    /**
     * Builds the view state that the dialog's preview observes.
     */
    override fun getViewStateFromSettings(): VehicleDisplayStyleViewState {
        return VehicleDisplayStyleViewState(
            selectedDisplayStyleDrawable =
                currentSettings?.selectedOption?.let {
                    // isRhd is true only when the selected car's handDrive is RIGHT. With no
                    // selected car it is false.
                    viewMapper.getDrawableForSelectedStyle(it, myCarProvider.selectedCar?.handDrive == HandDrive.RIGHT)
                }
        )
    }

}
