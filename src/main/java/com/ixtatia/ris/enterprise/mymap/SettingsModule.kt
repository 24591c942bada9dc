/*
 * Koin wiring for the settings feature: the module registers itself as the Settings singleton, one
 * shared SettingsNavigator, a per-request view mapper and the two settings view models. Leaf pages
 * are built fresh on each property read.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangeOnMapRepository
import com.ixtatia.ris.enterprise.mymap.features.settings.Settings
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.ui.SettingsLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.mapsettings.MapSettingsViewModel
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RangeAssistSettingsViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.rangeassist.RangeAssistSettingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class SettingsModule : FeatureModule(), Settings {

    /**
     * A getter, not a stored value, so every read returns a new page instance.
     */
    override val settingsLeafPage: SettingsLeafPage
        get() = SettingsLeafPage()

    /**
     * Same as settingsLeafPage but passes true to the constructor.
     */
    override val eqRouteSettingsLeafPage: SettingsLeafPage
        get() = SettingsLeafPage(true)

    override fun getDependencyInjectionModule(): Module =
        module {

            // Binds this very module instance, so injected Settings consumers get the object that
            // owns these leaf-page getters.
            single<Settings> { this@SettingsModule }

            // As a factory, each resolution builds a new mapper from the application context.
            factory<RangeAssistSettingsViewMapper> {
                RangeAssistSettingsViewMapper(androidContext())
            }

            // The vehicle status delegate is registered under its own type and serves as the data provider
            single { SettingsNavigator(vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider) }

            // Only SettingsNavigator comes from this module; the other dependencies must be
            // defined in other loaded modules, or Koin throws when the view model is created.
            viewModel { MapSettingsViewModel(navigator = get<SettingsNavigator>(), mapNavigator = get<MapNavigator>(), featureVisibilityCheckerAbstraction = get<FeatureVisibilityCheckerAbstraction>(), settingsPreferences = get<SettingsPreferences>(), rangeOnMapRepository = get<RangeOnMapRepository>()) }

            // Shares the SettingsNavigator singleton with MapSettingsViewModel but receives its
            // own mapper instance.
            viewModel { RangeAssistSettingsViewModel(viewMapper = get<RangeAssistSettingsViewMapper>(), navigator = get<SettingsNavigator>(), settingsPreferences = get<SettingsPreferences>()) }
        }
}
