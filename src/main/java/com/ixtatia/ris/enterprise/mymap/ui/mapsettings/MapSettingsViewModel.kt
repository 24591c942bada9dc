/*
 * Builds the map settings rows from feature and service visibility checks and routes row actions
 * to the two navigators. The list is filled once in init, and building it also sets the areas and
 * charging-stations row visibility as a side effect. The electric-range switch writes each choice
 * to RangeOnMapRepository and may emit an event that the fragment turns into a dialog.
 */
package com.ixtatia.ris.enterprise.mymap.ui.mapsettings

import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.geofencing.isAreasVisible
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.isMyChargingStationsVisible
import com.ixtatia.ris.enterprise.mymap.features.rangeassist.isRangeAssistSettingsVisible
import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangeOnMapRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.ui.TitledListViewModel
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsCategory
import com.ixtatia.ris.enterprise.mymap.ui.models.SettingsSwitch

class MapSettingsViewModel(
    private val navigator: SettingsNavigator,
    private val mapNavigator: MapNavigator,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val settingsPreferences: SettingsPreferences,
    private val rangeOnMapRepository: RangeOnMapRepository
) : TitledListViewModel(R.string.mystar_map_settings_title) {

    /**
     * Only ever sent with true, because the switch callback emits it only when turned on.
     */
    val showElectricRangeUserInfo = MutableLiveEvent<Boolean>()

    init {
        // These defaults are overwritten at once, because getActivatedFeaturesList on the next
        // line assigns both rows from the real checks.
        isMyAreasRowVisible.value = true
        isMyChargingStationsRowVisible.value = true
        items.addAllAndDispatch(getActivatedFeaturesList())
    }

    private fun getActivatedFeaturesList(): List<MBBaseRecyclerItem> {
        val itemsList: MutableList<MBBaseRecyclerItem> = mutableListOf()

        if (featureVisibilityCheckerAbstraction.isFeatureVisible(
                "ris-mymap-satellite-view"
            )
        ) {
            itemsList.add(
                SettingsSwitch(
                    R.string.mystar_mapsettings_satellite_view_label,
                    SettingsBooleanKey.KEY_SWITCH_SATELLITE_VIEW
                )
            )
        }

        // Either service 506 or 12 is enough for the electric-range switch; the same pair gates
        // the settings button in MapSettingFeature.
        if (isServiceActivated(506) || isServiceActivated(
                12
            )
        )
            itemsList.add(
                SettingsSwitch(R.string.mystar_mapsettings_electricrange_label,
                    SettingsBooleanKey.KEY_SWITCH_RANGE,
                    {
                        // Every toggle, on or off, reaches the repository before the dialog check
                        // runs.
                        rangeOnMapRepository.isInitialRangeOnMap = it
                        // Turning the switch off never shows the dialog; turning it on shows it
                        // only while the never-show-again flag is false.
                        if (it && !settingsPreferences.loadBool(SettingsBooleanKey.KEY_ELECTRIC_RANGE_NEVER_SHOW_AGAIN)) {
                            showElectricRangeUserInfo.sendEvent(it)
                        }
                    }
                )
            )

        if (featureVisibilityCheckerAbstraction.isRangeAssistSettingsVisible()) {
            itemsList.add(
                SettingsCategory(R.string.mystar_map_eq_route_settings_list_title) {
                    navigator.showRangeAssistSettingsFragment()
                })
        }

        // Unlike the rows above, last-mile needs both service 713 and its feature flag.
        if (featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(713) &&
            (featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-last-mile-navigation"))
        ){
            itemsList.add(
                SettingsSwitch(
                    R.string.mystar_map_settings_lastMile_title,
                    SettingsBooleanKey.KEY_SWITCH_LAST_MILE_NAVIGATION
                )
            )
        }

        isMyAreasRowVisible.value = featureVisibilityCheckerAbstraction.isAreasVisible()
        isMyChargingStationsRowVisible.value =
            featureVisibilityCheckerAbstraction.isMyChargingStationsVisible()

        return itemsList
    }

    /**
     * Leaves settings first, resets the bottom sheet, then opens the target screen;
     * onAreasRowClicked follows the same order with a different destination.
     */
    override fun onMyChargingStationsRowClicked() {
        navigator.onClickBack()
        mapNavigator.resetBottomSheet()
        mapNavigator.showMyChargingStationsFragment()
    }

    override fun onAreasRowClicked() {
        navigator.onClickBack()
        mapNavigator.resetBottomSheet()
        mapNavigator.showGeofencingFragment()
    }

    private fun isServiceActivated(serviceId: Int): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(serviceId)
    }

    fun showBackButton() = navigator.setBackButtonVisibility(true)

    fun hideSaveAndCancelButton() {
        navigator.setSaveAndCancelTextVisibility(false)
    }
}
