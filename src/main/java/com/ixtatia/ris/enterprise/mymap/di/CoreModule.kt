/*
 * Registers the map screen's helpers as Koin singletons and builds MapViewModel from them.
 * Singletons are created on first request and then reused, while the view model is created per
 * ViewModel owner. Several helpers take the Android context, so Koin must be started with one
 * before they resolve.
 */
package com.ixtatia.ris.enterprise.mymap.di

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchItemCreator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchItemCreatorImpl
import com.ixtatia.ris.enterprise.mymap.features.parking.ActiveParkingFetcher
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.mymap.features.rangeonmap.RangeOnMapRepository
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.CoreNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.persistence.MapTabLocationInfoStateStorage
import com.ixtatia.ris.enterprise.mymap.ui.map.MapViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val coreModule = module {

    // Bound only under the MapNavigator type, so a lookup of CoreNavigator itself finds nothing;
    // its four arguments are resolved by parameter type.
    single<MapNavigator> { CoreNavigator(get(), get(), get(), get()) } // declare MapNavigator
    single { ActiveParkingFetcher(get()) } // declare shared fetcher of active parkings

    single { ParkingPaymentHelper(androidContext()) }
    single { MapViewMapper(androidContext()) }

    // Category Search
    single<CategorySearchItemCreator> { CategorySearchItemCreatorImpl(androidContext()) }

    single { MapTabLocationInfoStateStorage(androidContext()) }

    viewModel {
        // FeatureVisibilityCheckerAbstraction, MapManager, RangeOnMapRepository,
        // SettingsPreferences and MapScreenStateHandler are not declared here, so another loaded
        // module must supply them or creation fails.
        MapViewModel(
                get<FeatureVisibilityCheckerAbstraction>(),
                get<MapManager>(),
                get<RangeOnMapRepository>(),
                get<ActiveParkingFetcher>(),
                get<ParkingPaymentHelper>(),
                get<SettingsPreferences>(),
                get<MapScreenStateHandler>(),
                get<MapViewMapper>()
        )
    }
}
