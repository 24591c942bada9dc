/*
 * Builds a Koin module that registers the map feature's shared services and two view models. The
 * caller's context and feature manager are captured by the definition lambdas. Each single is
 * created lazily on first request and then reused, and each get() resolves a constructor argument
 * by type from the running container.
 */
package com.ixtatia.ris.enterprise.mymap.di

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.data.local.DeviceHeadingProvider
import com.ixtatia.ris.enterprise.mymap.data.local.FilterPreferences
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.extensions.modules
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMarkerManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMarkerManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMarkerManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.MyMapSharedModuleConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationAvailabilityHelperImpl
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelperImpl
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevelCalculator
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevelCalculatorImpl
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingLicensePlateErrorViewModel
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

fun getSharedModule(context: Context, features: MyMapFeatureManager): Module =
    modules(MyMapSharedModuleConfig()) {
        single { AppPreferences(context) }
        // The caller's instance is registered as is, so every consumer of MyMapFeatureManager
        // receives that exact object.
        single { features }

        // The get() argument is resolved by type when LocationProvider is first requested, so its
        // definition must be registered somewhere in the container by then.
        single { LocationProvider(context, get()) }

        single { DeviceHeadingProvider(context) }

        single { SettingsPreferences(context) }

        single { FilterPreferences(context) }

        // Bound under the interface type, so consumers must ask for ChargingMapManager; requesting
        // ChargingMarkerManager directly finds no definition.
        single<ChargingMapManager> { ChargingMarkerManager(get()) }

        single<FuelingMapManager> { FuelingMarkerManager() }

        // Uses androidContext() from Koin start-up rather than the captured context, so resolution
        // fails if Koin was started without an Android context.
        single<ParkingMapManager> { ParkingMarkerManager(androidContext(), get(), get()) }

        // VehicleDataProvider is reachable only as VehicleStatusDelegate.
        single<VehicleStatusDelegate> { VehicleDataProvider(get()) }

        single { MapScreenStateHandler() }

        single<StationAvailabilityHelper> { StationAvailabilityHelperImpl() }

        single<SpotAvailabilityHelper> { SpotAvailabilityHelperImpl() }

        single<ChargingZoomLevelCalculator> { ChargingZoomLevelCalculatorImpl() }

        // viewModel definitions are not singletons: each owner's ViewModelStore gets its own
        // instance, kept across configuration changes.
        viewModel { LeafPageViewModel() }
        viewModel { ParkingLicensePlateErrorViewModel() }
    }
