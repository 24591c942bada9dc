/*
 * Drives the time and date settings dialog. It loads the settings through the car provider, shows
 * them as formatted text, and writes the user's format picks into the loaded settings. On save it
 * sends those values back as a patch. Loading, patching and state storage are handed to the base
 * dialog view model through the provider references passed in.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TimeAndDateSettingPatch

class TimeAndDateViewModel(val myCarProvider: MyCarProvider,
                           override val viewMapper: TimeAndDateViewMapper,
                           featureChecker: FeatureVisibilityChecker)
    : BaseRcpDialogViewModel<TimeAndDateSetting,
    TimeAndDateSettingPatch,
    TimeAndDateViewState>(myCarProvider, viewMapper, featureChecker) {

    /**
     * Requests the settings as soon as the view model is built, before any screen event.
     */
    init {
        getSettings()
    }

    override fun getSettings() {
        retrieveSettings(myCarProvider::getTimeAndDateSettings)
    }

    override fun onSaveSettingsClicked() {
        applyPatch(myCarProvider::patchTimeAndDateSetting)
    }

    /**
     * The two select handlers edit the loaded settings in place, so this patch carries the latest
     * choices; if nothing was loaded, both fields are null.
     */
    override fun getPatch(): TimeAndDateSettingPatch {
        return TimeAndDateSettingPatch(
            currentSettings?.timeFormatSetting?.value,
            currentSettings?.dateFormatSetting?.value
        )
    }

    override fun onSettingsRetrieved() {
        MBLoggerKit.d("Time & Date Settings: ${currentSettings}")
    }

    override fun getViewStateFromSettings(): TimeAndDateViewState {
        val time = viewMapper.getFormattedTime(currentSettings?.timeFormatSetting?.value)
        val date = viewMapper.getFormattedDate(currentSettings?.dateFormatSetting?.value)

        return TimeAndDateViewState(time, date)
    }

    fun onDateFormatSelected(selected: DateFormatType) {
        // Stores the choice in the loaded settings so the next save sends it. Only the date text
        // of the view state changes, and nothing is set while the state is still null.
        currentSettings?.dateFormatSetting?.value = selected
        viewState.let {
            it.value = it.value?.copy(displayedDate = viewMapper.getFormattedDate(selected))
        }
    }

    fun onTimeFormatSelected(selected: TimeFormatType) {
        currentSettings?.timeFormatSetting?.value = selected
        viewState.let {
            it.value = it.value?.copy(displayedTime = viewMapper.getFormattedTime(selected))
        }
    }
}
