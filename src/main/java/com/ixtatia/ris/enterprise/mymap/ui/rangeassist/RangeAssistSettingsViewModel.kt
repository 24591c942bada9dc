/*
 * Builds the range-assist settings rows once in init and keeps the current-charge rows in step
 * with the vehicle's state of charge. The fragment passes each reading to
 * updateStateOfChargeValue, which edits the switch and slider at fixed positions in place. On
 * save, every row that implements PreferenceSaveItem writes itself, and then
 * settingsPreferences.updateSettings runs.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.utils.extensions.mutableLiveDataOf
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsIntKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.navigation.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.ui.TitledListViewModel
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsDisclaimer
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSlider
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitchWithDetails
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsTitle
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.models.PreferenceSaveItem

class RangeAssistSettingsViewModel(
    private val viewMapper: RangeAssistSettingsViewMapper,
    private val navigator: SettingsNavigator,
    private val settingsPreferences: SettingsPreferences
) : TitledListViewModel(R.string.mystar_map_eq_route_settings_title) {

    /**
     * Starts at 0 and is read only in init, so the current-charge row's first details text is
     * formatted from "0"; later readings arrive as the parameter of updateStateOfChargeValue,
     * which shadows this field.
     */
    private val stateOfCharge = MutableLiveData<Int>(0)
    private val currentSocSwitchState: MutableLiveData<Boolean> = mutableLiveDataOf (true)
    private val chargeOnlySwitchState: MutableLiveData<Boolean> = mutableLiveDataOf (true)

    init {
        // Created before the list so that the switch's toggleChanged can reach it: each toggle
        // sets the slider's state to the opposite of the switch.
        val currentSocSliderItem = SettingsSlider(
            R.string.mystar_map_eq_route_settings_set_state,
            MAX_SLIDER_VALUE_CURRENT_SOC,
            SettingsIntKey.START_SOC_PREFERENCE,
            viewMapper,
            true
        )

        // Order matters: index 2 is the current-charge switch and index 3 its slider, which the
        // casts in updateStateOfChargeValue depend on; inserting a row before them breaks those
        // casts.
        items.addAllAndDispatch(
            listOf<MBBaseRecyclerItem>(
                SettingsDisclaimer(
                    R.string.mystar_map_eq_route_settings_disclaimer,
                    R.drawable.ic_info_filled
                ),
                SettingsTitle(
                    R.string.mystar_map_eq_route_settings_start_state,
                    true
                ),
                SettingsSwitchWithDetails(
                    switchState = currentSocSwitchState,
                    firstText = R.string.mystar_map_eq_route_settings_current_state,
                    secondText = viewMapper.getSliderValues(stateOfCharge.value.toString()),
                    secondTextColor = viewMapper.getDetailsTextColor(),
                    key = SettingsBooleanKey.EQ_OPTIMIZED_START_SOC_SWITCH,
                    toggleChanged = { isChecked -> currentSocSliderItem.sliderState.set(!isChecked) }
                ),
                currentSocSliderItem,

                SettingsTitle(
                    R.string.mystar_map_eq_route_settings_arrival_state,
                    true
                ),

                SettingsSlider(
                    R.string.mystar_map_eq_route_settings_at_charging_station,
                    MAX_SLIDER_VALUE_CS_SOC,
                    SettingsIntKey.SOC_CHARGING_STATION_PREFERENCE,
                    viewMapper
                ),

                SettingsSlider(
                    R.string.mystar_map_eq_route_settings_at_destination,
                    MAX_SLIDER_VALUE_DESTINATION_SOC,
                    SettingsIntKey.SOC_DESTINATION_PREFERENCE,
                    viewMapper
                ),

                SettingsSwitchWithDetails(
                    switchState = chargeOnlySwitchState,
                    firstText = R.string.mystar_charging_mercedes_me_charge,
                    secondText = viewMapper.getMercedesMeChargeOnlyHint(),
                    secondTextColor = viewMapper.getDetailsTextColor(),
                    key = SettingsBooleanKey.MERCEDES_ME_CHARGE_ONLY_PREFERENCE,
                    bottomExtraSpace = true
                )
            )
        )
    }

    fun showSaveButton() {
        navigator.setSaveAndCancelTextVisibility(true)
    }

    /**
     * Rows that do not implement PreferenceSaveItem are skipped; if items.value is null, no row
     * saves, but updateSettings still runs.
     */
    fun onSaveClicked() {
        items.value
            ?.filterIsInstance<PreferenceSaveItem>()
            ?.forEach { it.saveToPreference() }

        settingsPreferences.updateSettings()
    }

    /**
     * Example: a reading of 35 sets the details text from "35", enables the switch, leaves it
     * checked as it was, and sets the slider to the opposite; a reading of 15 also forces the
     * switch off and disabled, so the slider state becomes true.
     */
    fun updateStateOfChargeValue(stateOfCharge: Int) {
        // Items are looked up by their fixed position in the list built in init
        val currentSocDisplay = items.value[CURRENT_SOC_SLIDER_INDEX] as SettingsSwitchWithDetails
        val currentSOCSlider = items.value[CURRENT_SETTINGS_SLIDER_INDEX] as SettingsSlider

        currentSocDisplay.secondTextDisplay.set(
            viewMapper.getSliderValues(stateOfCharge.toString())
        )
        // Enabling first lets a reading at or above the minimum re-enable a row that an earlier
        // low reading disabled.
        currentSocDisplay.enabled.set(true)

        if (stateOfCharge < SLIDER_MINIMUM_VALUE_START_SOC) {
            currentSocDisplay.checked.set(false)
            currentSocDisplay.enabled.set(false)
        }

        // Read after the low-charge check so the slider follows the adjusted switch; if checked
        // holds null, null is passed on.
        currentSOCSlider.sliderState.set(currentSocDisplay.checked.get()?.not())
    }

    companion object {
        /**
         * Index 2 holds the current-charge switch row and index 3 its slider, matching the list
         * order in init.
         */
        private const val CURRENT_SOC_SLIDER_INDEX = 2
        private const val CURRENT_SETTINGS_SLIDER_INDEX = 3

        private const val MAX_SLIDER_VALUE_CURRENT_SOC = 16
        const val MAX_SLIDER_VALUE_CS_SOC = 3
        private const val MAX_SLIDER_VALUE_DESTINATION_SOC = 8

        /**
         * Readings below 20 force the current-charge switch off and disabled in
         * updateStateOfChargeValue.
         */
        const val SLIDER_MINIMUM_VALUE_START_SOC = 20
        const val SLIDER_MINIMUM_VALUE_RESERVE_SOC = 10
    }
}
