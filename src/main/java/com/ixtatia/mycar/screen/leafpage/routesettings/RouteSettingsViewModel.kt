/*
 * Loads route settings from MyCarProvider as soon as the view model is built, turns them into a
 * view state, and sends them back as a patch on save. The avoid, toll, lane and vignette listeners
 * write user edits straight into currentSettings, and getPatch later reads those same objects.
 * Vignette countries are held in two places: the lists captured at retrieve time and the
 * adapterList in the view state. updateCountriesSelection copies the adapterList back into the
 * settings. The class also serves as the select-all checkbox callback and the per-row country
 * listener, and both of those recompute the combined checkbox state.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.VignetteRoadsAdapter
import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.indeterminatecheckbox.MBCheckboxState
import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.indeterminatecheckbox.MBIndeterminateCheckBox
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviAvoidOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviTollRoadOption
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviTollRoadOptionGrouped
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviTollRoadOptionsItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviVignetteRoadOptionsItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.RouteSettingPatch

import java.util.Locale

class RouteSettingsViewModel(
    override val viewMapper: RouteSettingsViewMapper,
    val myCarProvider: MyCarProvider,
    featureChecker: FeatureVisibilityChecker
) : BaseRcpDialogViewModel<RouteSetting, RouteSettingPatch, RouteSettingsViewState>(myCarProvider, viewMapper, featureChecker), (MBIndeterminateCheckBox, MBCheckboxState) -> Unit, VignetteRoadsAdapter.VignetteRoadsCountriesListener {

    /**
     * The total that getCheckedState compares against; null until the first retrieve.
     */
    private var acceptedCountries: List<NaviVignetteRoadOption>? = null
    /**
     * Set only in onSettingsRetrieved, so later edits through selectedCountriesListener do not
     * change it.
     */
    private var selectedCountries: List<NaviVignetteRoadOption>? = null

    init {
        // The request starts at construction, so no caller has to trigger the first load.
        getSettings()
    }

    override fun getSettings() {
        retrieveSettings { fin -> myCarProvider.getRouteSettings(fin) }
    }

    override fun onSaveSettingsClicked() {
        applyPatch { fin, patch -> myCarProvider.patchRouteSettings(fin, patch) }
    }

    override fun getPatch(): RouteSettingPatch {
        // A missing section becomes null in the patch; edits from the listeners are already inside
        // these objects.
        val options = currentSettings?.avoidOptionsSetting?.options
        val toll = currentSettings?.tollRoadOptionsSetting?.options
        val lane = currentSettings?.laneOptionsSetting?.value
        val vignette = currentSettings?.vignetteRoadOptionsSetting?.options

        return RouteSettingPatch(options, toll, lane, vignette)
    }

    override fun onSettingsRetrieved() {
        // Keeps only the enabled options, e.g. [A enabled, B disabled] gives [A].
        selectedCountries = currentSettings?.vignetteRoadOptionsSetting?.options?.filter { it.enabled }?.map { it.option }
        acceptedCountries = currentSettings?.vignetteRoadOptionsSetting?.acceptedValues

        MBLoggerKit.d("Route Settings: $currentSettings")
    }

    override fun getViewStateFromSettings(): RouteSettingsViewState {
        // Null when no vignette setting is loaded.
        val size = currentSettings?.vignetteRoadOptionsSetting?.options?.count { it.enabled }
        val state = selectedCountries?.let { getCheckedState(it) }
        // The adapter list is built only when both lists are known; otherwise the view state gets
        // null.
        val adapterList = ifNotNull(acceptedCountries, selectedCountries) { accepted, selected ->
            RouteSettingsUtils.getAdapterListForVignetteRoads(Locale.getDefault(), accepted, selected)
        }

        return RouteSettingsViewState(size, state, adapterList)
    }

    fun avoidOptionsListener(item: BaseSwitchItem<NaviAvoidOption>) {
        // If no option matches item.type, nothing changes.
        currentSettings?.avoidOptionsSetting?.options?.find { it.option == item.type }?.enabled = item.enabled
    }

    fun tollRoadsListener(item: BaseSwitchItem<NaviTollRoadOptionGrouped>) {
        when (item.type) {
            NaviTollRoadOptionGrouped.USE_CASH -> {
                currentSettings?.tollRoadOptionsSetting?.options?.find { it.option == NaviTollRoadOption.USE_CASH }?.enabled = item.enabled
            }

            NaviTollRoadOptionGrouped.USE_CASH_OR_CARD -> {
                // The combined switch writes both the cash and credit card entries, so the two
                // always end up with the same value.
                currentSettings?.tollRoadOptionsSetting?.options?.filter { it.option == NaviTollRoadOption.USE_CASH || it.option == NaviTollRoadOption.USE_CREDIT_CARD }?.forEach { it.enabled = item.enabled }
            }

            NaviTollRoadOptionGrouped.USE_ELECTRONIC_BILLING -> {
                currentSettings?.tollRoadOptionsSetting?.options?.find { it.option == NaviTollRoadOption.USE_TRANSPONDER }?.enabled = item.enabled
            }
        }
        MBLoggerKit.d("Toll road option -> ${item.type} toggled: ${item.enabled}")
    }

    fun carpoolLanesListener(selected: NaviLaneOption) {
        currentSettings?.laneOptionsSetting?.value = selected
    }

    fun selectedCountriesListener(list: List<NaviVignetteRoadOption>) {
        // Rebuilds the option list over every enum value, each enabled only if it is in list; the
        // count shown comes from list.size, so duplicates in list are counted more than once.
        currentSettings?.vignetteRoadOptionsSetting?.options = NaviVignetteRoadOption.values().map { option -> NaviVignetteRoadOptionsItem(option, list.contains(option)) }
        viewState.value = viewState.value?.copy(selectedCountriesCount = list.size)
    }

    override fun invoke(view: MBIndeterminateCheckBox, newState: MBCheckboxState) {
        // Only CHECKED and UNCHECKED select or clear all rows; INDETERMINATE changes nothing.
        when (newState) {
            MBCheckboxState.STATE_CHECKED -> toggleSelectionAll(true)
            MBCheckboxState.STATE_UNCHECKED -> toggleSelectionAll(false)
            else -> return
        }
    }

    fun getGroupedTollRoadList(list: List<NaviTollRoadOptionsItem>): List<BaseSwitchItem<NaviTollRoadOptionGrouped>> {
        return list.run {
            // Cash and credit card share one switch when credit card is offered
            val hasCreditCard = any { it.option == NaviTollRoadOption.USE_CREDIT_CARD }

            // associate keeps the last value for a repeated key. Cash and credit card share
            // USE_CASH_OR_CARD when a card option exists, so [CASH true, CREDIT_CARD false] gives
            // one switch set to false.
            associate {
                when (it.option) {
                    NaviTollRoadOption.USE_CASH, NaviTollRoadOption.USE_CREDIT_CARD -> {
                        if (hasCreditCard) NaviTollRoadOptionGrouped.USE_CASH_OR_CARD
                        else NaviTollRoadOptionGrouped.USE_CASH
                    }
                    NaviTollRoadOption.USE_TRANSPONDER -> NaviTollRoadOptionGrouped.USE_ELECTRONIC_BILLING
                } to it.enabled
            }.toList()
        }.map { BaseSwitchItem(it.first, it.second) }
    }

    fun updateCountriesSelection() {
        // Only rows marked selected in the view state are written to the settings.
        viewState.value?.adapterList?.filter { it.isSelected }?.map { it.countryCode }?.let { selectedCountriesListener(ArrayList(it)) }
    }

    private fun toggleSelectionAll(toggleTo: Boolean) {
        viewState.value?.let { state ->
            val adapterList = state.adapterList.orEmpty().map { it.copy(isSelected = toggleTo) }
            val countryCodes = adapterList.filter { it.isSelected }.map { it.countryCode }
            viewState.value = viewState.value?.copy(adapterList = adapterList, selectedStatus = getCheckedState(countryCodes))
        }
    }

    override fun onCountrySelectedStateChanged(position: Int, isSelected: Boolean) {
        viewState.value?.let { state ->
            state.adapterList?.get(position)?.isSelected = isSelected
            val countryCodes = state.adapterList?.filter { it.isSelected }?.map { it.countryCode } ?: return@let
            // A new copy is assigned so that observers of viewState receive the updated checkbox
            // state.
            viewState.value = viewState.value?.copy(selectedStatus = getCheckedState(countryCodes))
        }
    }

    private fun getCheckedState(selectedCountries: List<NaviVignetteRoadOption>): MBCheckboxState {
        // Falls back to the number of enum values when no accepted list is known, e.g. 3 of 5
        // selected gives INDETERMINATE.
        val total = acceptedCountries?.size ?: NaviVignetteRoadOption.values().size
        return when {
            selectedCountries.isEmpty() -> MBCheckboxState.STATE_UNCHECKED
            // Counts are compared with the accepted values, or with every enum value while none
            // are known. All of them selected gives CHECKED, fewer gives INDETERMINATE and 0 gives
            // UNCHECKED. A larger count falls through to UNCHECKED.
            selectedCountries.size == total -> MBCheckboxState.STATE_CHECKED
            selectedCountries.size < total -> MBCheckboxState.STATE_INDETERMINATE
            else -> MBCheckboxState.STATE_UNCHECKED
        }
    }
}
