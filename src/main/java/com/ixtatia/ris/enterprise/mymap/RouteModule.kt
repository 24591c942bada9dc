/*
 * Wires the route feature into the app. A Koin module builds the route, walking-navigation and
 * route-search view models from injected dependencies, and factory methods hand out the matching
 * fragments. Last-mile handling measures the distance between the car and the navigation
 * coordinate and shows a notification only when it falls inside a fixed range. A stored settings
 * switch reports whether last-mile navigation is on. The class keeps no state beyond its log tag.
 */
package com.ixtatia.ris.enterprise.mymap

import android.content.Context

import androidx.fragment.app.Fragment

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsBooleanKey
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.route.RouteFeature
import com.ixtatia.ris.enterprise.mymap.features.route.RouteLastMileNotification
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.route.RouteFragment
import com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel
import com.ixtatia.ris.enterprise.mymap.ui.routesearch.RouteSearchFragment
import com.ixtatia.ris.enterprise.mymap.ui.routesearch.RouteSearchViewModel
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationFragment
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.KoinComponent
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module for route feature.
 *
 * Registers the route related view models with the Koin
 * dependency injection framework.
 */
class RouteModule : FeatureModule(), RouteFeature, KoinComponent {

    /**
     * The log tag is the runtime class's full name, so a subclass logs under its own name.
     */
    private val tag = this.javaClass.name

    /**
     * Each viewModel block is a factory that Koin runs whenever that view model is requested. The
     * plain get() calls resolve by constructor parameter type.
     */
    override fun getDependencyInjectionModule(): Module =
        module {
            viewModel {
                RouteViewModel(
                    androidContext(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    // the vehicle data provider is resolved through its VehicleStatusDelegate binding
                    get<VehicleStatusDelegate>() as VehicleDataProvider
                )
            }

            // Unlike RouteViewModel, the first argument here is an injected dependency and the
            // Android context comes second. As in the other two factories, the vehicle provider is
            // obtained by casting the VehicleStatusDelegate binding.
            viewModel {
                WalkingNavigationViewModel(
                    get(),
                    androidContext(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get<VehicleStatusDelegate>() as VehicleDataProvider,
                    get(),
                    get(),
                    get()
                )
            }

            viewModel {
                RouteSearchViewModel(androidContext(), get(), get(), get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get())
            }
        }

    override fun getRouteFragment(destination: PoiDetail?): Fragment {
        return RouteFragment.newInstance(destination)
    }

    override fun getRouteSearchFragment(index: Int): Fragment {
        return RouteSearchFragment.newInstance(index)
    }

    /**
     * First-mile navigation starts with no vehicle or destination coordinate, so only the
     * FIRST_MILE type tells the fragment which mode to run.
     */
    override fun getFirstMileNavigationFragment(): Fragment {
        return WalkingNavigationFragment.newInstance(
            null,
            null,
            WalkingNavigationViewModel.WalkingNaviType.FIRST_MILE
        )
    }

    override fun getLastMileFragment(
        vehicleCoordinate: GeoCoordinate,
        destination: GeoCoordinate
    ): Fragment {
        return WalkingNavigationFragment.newInstance(
            vehicleCoordinate,
            destination,
            WalkingNavigationViewModel.WalkingNaviType.LAST_MILE
        )
    }

    override fun handleLastMileBluetoothEvent(
        carCoordinate: GeoCoordinate,
        naviCoordinate: GeoCoordinate,
        lastMileNotification: RouteLastMileNotification,
        context: Context
    ) {
        // toInt truncates the distance to whole meters. For example, 49.9 m becomes 49, which
        // falls below the range.
        val distance = carCoordinate.distanceTo(naviCoordinate).toInt()
        MBLoggerKit.d(
            "Handle Last Mile with $carCoordinate to $naviCoordinate " +
                    "with $distance m", tag
        )
        // The range is inclusive at both ends: 50 m and 1500 m show the notification, while 49 m
        // or 1501 m do not.
        if (getLastMileRangeInMeters().contains(distance)) {
            lastMileNotification.show(context, carCoordinate, naviCoordinate)
        }
    }

    override fun getLastMileRangeInMeters(): IntRange {
        return 50..1500
    }

    override fun isLastMileActive(context: Context): Boolean {
        // Reads the last-mile switch from settings through a new SettingsPreferences on every
        // call.
        return SettingsPreferences(context).loadBool(SettingsBooleanKey.KEY_SWITCH_LAST_MILE_NAVIGATION)
    }
}
