/*
 * Shows the route settings dialog, filling its sections from a RouteSetting event delivered to
 * settingObserver. For each sub-setting that is present (avoid options, carpool lanes, toll roads
 * and vignette roads), the dialog shows that section's view group and fills it. The three list
 * sections get RecyclerViews whose adapter callbacks forward user changes to the view model's
 * listeners. The vignette section shows a selected-of-total count and a button that opens a
 * separate country screen. The view model is resolved from a Koin scope keyed by scopeId and
 * scopeName.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviAvoidOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviLaneOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviTollRoadOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.NaviVignetteRoadOptionsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.RouteSetting
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class RouteSettingsDialog : BaseScopedDialogFragment<RouteSetting, RouteSettingsViewModel>() {

    override val isSubScopedLeafPage = false
    override val titleRes = R.string.mystar_leafpage_route_settings_title
    /**
     * Each call dereferences view with !!, so an event must only arrive while the fragment's view
     * exists; sections whose setting is null are skipped and their groups are not made visible
     * here.
     */
    override val settingObserver = LiveEventObserver<RouteSetting> { routeSettings ->
        view!!.findViewById<MBBody1TextView>(R.id.tv_route_settings_description).isVisible = true

        routeSettings.avoidOptionsSetting?.let { setupAvoidOptionsSetting(it) }
        routeSettings.laneOptionsSetting?.let { setupCarpoolLanesSetting(it) }
        routeSettings.tollRoadOptionsSetting?.let { setupTollRoadsSetting(it) }
        routeSettings.vignetteRoadOptionsSetting?.let { setupVignetteRoadSetting(it) }
        // This is attached after the sections are built, so later view-state updates replace the
        // count text set by setupVignetteRoadSetting.
        attachViewStateObserver()
    }

    override val scopeId: String = "id_route_settings_scope"
    override val scopeName: String = "RouteSettingsScope"

    override val layoutRes: Int get() = R.layout.dialog_route_settings

    override fun createViewModel(): RouteSettingsViewModel {
        // getOrCreateScope reuses an existing scope with the same id, so the view model resolved
        // here is shared with anything else resolving from that scope.
        val scope: Scope = getKoin().getOrCreateScope(scopeId, named(scopeName))
        return scope.get()
    }

    private fun attachViewStateObserver() {
        // The count text changes only when both adapterList and selectedCountriesCount are
        // non-null, and the total is the list size: for example, 12 items with 3 selected passes
        // (3, 12).
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            viewState.adapterList?.let { adapterList ->
                viewState.selectedCountriesCount?.let { selectedCountriesCount ->
                    setCountriesSelectedText(selectedCountriesCount, adapterList.size)
                }
            }
        })
    }

    private fun setupAvoidOptionsSetting(setting: NaviAvoidOptionsSetting) {
        view!!.findViewById<Group>(R.id.view_route_settings_avoid_options).isVisible = true

        // Each option becomes a BaseSwitchItem built from its option and enabled flag, and every
        // item the adapter reports is passed to avoidOptionsListener.
        with(view!!.findViewById(R.id.rv_route_settings_avoid_options) as RecyclerView) {
            adapter = AvoidOptionsAdapter(setting.options
                    .map { BaseSwitchItem(it.option, it.enabled) })
            { viewModel.avoidOptionsListener(it) }
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupCarpoolLanesSetting(setting: NaviLaneOptionsSetting) {
        view!!.findViewById<Group>(R.id.view_route_settings_carpool_lanes).isVisible = true

        with(view!!.findViewById(R.id.rv_route_settings_carpool_lanes) as RecyclerView) {
            // The initially selected position is where the current value sits in acceptedValues,
            // and indexOf gives -1 when the value is not in that list.
            adapter = CarpoolLanesAdapter(setting.acceptedValues, setting.acceptedValues.indexOf(setting.value))
            { viewModel.carpoolLanesListener(it) }
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupTollRoadsSetting(setting: NaviTollRoadOptionsSetting) {
        view!!.findViewById<Group>(R.id.view_route_settings_toll_roads).isVisible = true

        with(view!!.findViewById(R.id.rv_route_settings_toll_roads) as RecyclerView) {
            adapter = UseTollRoadsAdapter(viewModel.getGroupedTollRoadList(setting.options),
                { item ->
                    if (setting.isExclusive && item.enabled) {
                        (adapter as UseTollRoadsAdapter).toggleExclusive(item.type).forEach {
                            viewModel.tollRoadsListener(it)
                        }
                    } else {
                        viewModel.tollRoadsListener(item)
                    }
                })

            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupVignetteRoadSetting(setting: NaviVignetteRoadOptionsSetting) {
        view!!.findViewById<Group>(R.id.view_route_settings_vignette_roads).isVisible = true

        // The count is the number of enabled options measured against all accepted values: 2
        // enabled out of 5 accepted passes (2, 5).
        val selectedAmount = setting.options.filter { it.enabled }.size
        val countryList = setting.acceptedValues
        setCountriesSelectedText(selectedAmount, countryList.size)

        view!!.findViewById<View>(R.id.btn_select_vignette_road_countries).setOnClickListener {
            leafPageNavigator.navigateToRouteSettingsVignetteRoadsScreen(true)
        }
    }

    /**
     * The format string receives the selected count first and the total second.
     */
    private fun setCountriesSelectedText(selected: Int, total: Int) {
        view!!.findViewById<MBBody2TextView>(R.id.tv_count_selected_vignette_roads_countries).text =
                String.format(getString(R.string.mystar_leafpage_route_settings_vignette_roads_selected_of_all_text),
                        selected,
                        total)
    }
}
