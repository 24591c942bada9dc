/*
 * Backs the vehicle settings dialog: it loads the settings through the base class, lists which
 * settings the vehicle has, and turns taps into navigation commands or in-place edits of
 * currentSettings. On construction, getSettings hands the base class a fetch lambda.
 * onSettingsRetrieved logs the result and starts the image repository, whose images
 * vehicleImageObserver decodes into carImage. Listeners and dialogs change currentSettings,
 * viewState and commandQueue, which all come from the base class. On save, applyPatch is given a
 * lambda that sends the patch to myCarProvider, and getPatch builds that patch from the edited
 * currentSettings.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageItemRepository
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SlideCallback
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction.OneInteractionItem
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction.OneInteractionType
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction.OneInteractionViewState
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating.PanelHeatingViewState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.VehicleSettingPatch

class VehicleSettingsViewModel(
    override val viewMapper: VehicleSettingsViewMapper,
    val myCarProvider: MyCarProvider,
    val imageRepo: VehicleImageItemRepository,
    featureChecker: FeatureVisibilityChecker
) :
    BaseRcpDialogViewModel<VehicleSetting, VehicleSettingPatch, VehicleSettingsViewState>(
        myCarProvider, viewMapper, featureChecker
    ), SlideCallback {

    /**
     * Kotlin runs initializers in the order they are declared, so while this block runs, carImage,
     * onConfig, vehicleImageObserver and switchAllListener are still unset; nothing reached
     * synchronously from getSettings may use them.
     */
    init {
        getSettings()
    }

    val carImage = MutableLiveData<Bitmap>()

    /**
     * The base class decides what argument the lambda gets; the lambda only forwards it to
     * myCarProvider.getVehicleSettings.
     */
    override fun getSettings() {
        return super.retrieveSettings {
            myCarProvider.getVehicleSettings(it)
        }
    }

    /**
     * Copies each field from currentSettings, so edits made by the listeners below are included;
     * if currentSettings is null, every patch field is null. For easy entry, only the selected
     * value is sent, and for panel heating, only its options list.
     */
    override fun getPatch(): VehicleSettingPatch {
        return VehicleSettingPatch(
            acousticLock = currentSettings?.acousticLock,
            automaticLocking = currentSettings?.automaticLocking,
            beltAdjustment = currentSettings?.beltAdjustment,
            easyEntryExit = currentSettings?.easyEntryExit?.value,
            autoFoldInMirrors = currentSettings?.autoFoldInMirrors,
            panelHeating = currentSettings?.panelHeating?.options,
            autoReverseCamera = currentSettings?.autoReverseCamera,
            bootLidOpenLimiter = currentSettings?.bootLidOpenLimiter
        )
    }

    override fun onSettingsRetrieved() {
        MBLoggerKit.d("Vehicle Settings: ${currentSettings}")
        imageRepo.initData()
    }

    /**
     * The vin and patch arrive from the base class's applyPatch, and the lambda only passes them
     * to patchVehicleSettings.
     */
    override fun onSaveSettingsClicked() {
        applyPatch {vin, patch ->
            myCarProvider.patchVehicleSettings(vin, patch)
        }
    }

    // Set button
    val offConfig =
        ActionButtonConfig(R.string.mystar_leafpage_one_interaction_button_off)
    /**
     * onActionButtonSelected tests for this exact config, so any other config, offConfig included,
     * counts as off.
     */
    val onConfig =
        ActionButtonConfig(R.string.mystar_leafpage_one_interaction_button_on)

    /**
     * Each branch acts only when its setting is non-null, and otherwise does nothing. Boolean
     * settings open the one-interaction dialog with their current value, and panel heating opens
     * its own page with the options list.
     */
    fun vehicleSettingListListener(settingType: VehicleSettingType) = when (settingType) {
        VehicleSettingType.ACOUSTIC_LOCK -> {
            currentSettings?.acousticLock?.let {
                sendVehicleSettingsOneInteractionCommand(OneInteractionType.ACOUSTIC_LOCK, it)
            }
        }
        VehicleSettingType.AUTO_DOOR_LOCK -> {
            currentSettings?.automaticLocking?.let {
                sendVehicleSettingsOneInteractionCommand(OneInteractionType.AUTO_DOOR_LOCK, it)
            }
        }
        VehicleSettingType.BELT_ADJUSTMENT -> {
            currentSettings?.beltAdjustment?.let {
                sendVehicleSettingsOneInteractionCommand(OneInteractionType.BELT_ADJUSTMENT, it)
            }
        }
        VehicleSettingType.EASY_ENTRY_EXIT -> {
            currentSettings?.easyEntryExit?.let {
                // Two accepted values make it an on/off toggle that is on when the value is not
                // OFF; for example, value OFF gives false. More than two values opens the
                // selection page instead, and fewer than two does nothing.
                if (it.acceptedValues.size == 2) {
                    sendVehicleSettingsOneInteractionCommand(
                        OneInteractionType.EASY_ENTRY_EXIT,
                        it.value != EasyEntryExitType.OFF
                    )
                } else if (it.acceptedValues.size > 2) {
                    commandQueue.send(Command.Navigation.LeafPage.VehicleSettingsEasyEntryExit(it, true))
                }
            }
        }
        VehicleSettingType.AUTO_FOLD_MIRRORS -> {
            currentSettings?.autoFoldInMirrors?.let {
                sendVehicleSettingsOneInteractionCommand(OneInteractionType.AUTO_FOLD_MIRRORS, it)
            }
        }
        VehicleSettingType.PANEL_HEATING -> {
            currentSettings?.panelHeating?.let {
                commandQueue.send(Command.Navigation.LeafPage.VehicleSettingsPanelHeating(it.options,true))
            }
        }
        VehicleSettingType.AUTO_REVERSE_CAMERA -> {
            currentSettings?.autoReverseCamera?.let {
                sendVehicleSettingsOneInteractionCommand(OneInteractionType.AUTO_REVERSE_CAMERA, it)
            }
        }
        VehicleSettingType.BOOT_LID_OPEN_LIMITER -> {
            currentSettings?.bootLidOpenLimiter?.let {
                sendVehicleSettingsOneInteractionCommand(OneInteractionType.BOOT_LID_OPEN_LIMITER, it)
            }
        }
    }

    private fun sendVehicleSettingsOneInteractionCommand(
        oneInteractionType: OneInteractionType,
        isEnabled: Boolean
    ) {
        // Clears any selection stored by an earlier onActionButtonSelected so it does not carry
        // into the new dialog; if viewState has no value, it stays null.
        viewState.value =
            viewState.value?.copy(oneInteractionViewState = null)
        commandQueue.send(
            Command.Navigation.LeafPage.VehicleSettingsOneInteraction(
                OneInteractionItem(
                    oneInteractionType,
                    isEnabled
                ), true
            )
        )
    }

    /**
     * The order here is fixed, and only settings that are present are added; for example,
     * acousticLock and panelHeating alone give [ACOUSTIC_LOCK, PANEL_HEATING]. The other two
     * view-state parts start as null.
     */
    override fun getViewStateFromSettings(): VehicleSettingsViewState {
        val settingTypeList = ArrayList<VehicleSettingType>()
        currentSettings?.acousticLock?.let {
            settingTypeList.add(VehicleSettingType.ACOUSTIC_LOCK)
        }
        currentSettings?.automaticLocking?.let {
            settingTypeList.add(VehicleSettingType.AUTO_DOOR_LOCK)
        }
        currentSettings?.beltAdjustment?.let {
            settingTypeList.add(VehicleSettingType.BELT_ADJUSTMENT)
        }
        currentSettings?.easyEntryExit?.let {
            settingTypeList.add(VehicleSettingType.EASY_ENTRY_EXIT)
        }
        currentSettings?.autoFoldInMirrors?.let {
            settingTypeList.add(VehicleSettingType.AUTO_FOLD_MIRRORS)
        }
        currentSettings?.panelHeating?.let {
            settingTypeList.add(VehicleSettingType.PANEL_HEATING)
        }
        currentSettings?.autoReverseCamera?.let {
            settingTypeList.add(VehicleSettingType.AUTO_REVERSE_CAMERA)
        }
        currentSettings?.bootLidOpenLimiter?.let {
            settingTypeList.add(VehicleSettingType.BOOT_LID_OPEN_LIMITER)
        }

        return VehicleSettingsViewState(settingTypeList, null, null)
    }

    fun panelHeatingSwitchListener(item: BaseSwitchItem<PanelHeatingType>) {
        // Changes the first option whose type matches, in place inside currentSettings; if no
        // option matches, nothing changes. The change reaches the server only through getPatch on
        // save.
        currentSettings?.panelHeating?.options?.find { it.type == item.type }?.enabled = item.enabled
    }

    fun easyEntryExitOptionListener(selected: EasyEntryExitType) {
        // Stores the selection directly, without checking it against acceptedValues.
        currentSettings?.easyEntryExit?.value = selected
    }

    fun oneInteractionListener(type: OneInteractionType, enabled: Boolean) {
        when (type) {
            OneInteractionType.AUTO_DOOR_LOCK -> currentSettings?.automaticLocking = enabled
            OneInteractionType.ACOUSTIC_LOCK -> currentSettings?.acousticLock = enabled
            OneInteractionType.AUTO_REVERSE_CAMERA -> currentSettings?.autoReverseCamera = enabled
            OneInteractionType.BELT_ADJUSTMENT -> currentSettings?.beltAdjustment = enabled
            OneInteractionType.BOOT_LID_OPEN_LIMITER -> currentSettings?.bootLidOpenLimiter =
                enabled
            OneInteractionType.AUTO_FOLD_MIRRORS -> currentSettings?.autoFoldInMirrors = enabled
            // Inside apply, this is acceptedValues. Turning on picks the first accepted value that
            // is not OFF, and first throws NoSuchElementException if every accepted value is OFF.
            // Turning off sets OFF.
            OneInteractionType.EASY_ENTRY_EXIT -> currentSettings?.easyEntryExit?.acceptedValues?.apply {
                currentSettings?.easyEntryExit?.value =
                    if (enabled) this.first { easyEntryExitType -> easyEntryExitType != EasyEntryExitType.OFF } else EasyEntryExitType.OFF
            }
        }
    }

    /**
     * Uses only the first image. An empty list or null bytes leaves carImage unchanged, and
     * postValue lets this run off the main thread.
     */
    val vehicleImageObserver = Observer<List<VehicleImage>> { galleryImageList ->
        galleryImageList.firstOrNull()?.let {
            it.imageBytes?.let {imageByteArray ->
                carImage.postValue(
                    BitmapFactory.decodeByteArray(
                        imageByteArray,
                        0,
                        imageByteArray.size
                    )
                )
            }
        }
    }

    /**
     * Records true only when the on button was chosen; sendVehicleSettingsOneInteractionCommand
     * clears this again before the next dialog.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        viewState.value = viewState.value?.copy(
            oneInteractionViewState = OneInteractionViewState(
                config == onConfig
            )
        )
    }

    fun getListForAdapter(list: List<PanelHeatingItem>): List<BaseSwitchItem<PanelHeatingType>> {
        return list.map { BaseSwitchItem(it.type, it.enabled) }
    }

    fun getAllCheckedStatus(list: List<PanelHeatingItem>): Boolean {
        // An empty list returns true, because both counts are 0; three items with two enabled give
        // 2 != 3, so false.
        return list.count { it.enabled } == list.size
    }

    fun getAnyChecked(list: List<PanelHeatingItem>): Boolean {
        // An empty list returns false.
        return list.any { it.enabled }
    }

    val switchAllListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            viewState.setValue(
                viewState.value?.copy(
                    panelHeatingViewState = PanelHeatingViewState(
                        (v as MBSwitch).isChecked
                    )
                )
            )
        }
    }
}
