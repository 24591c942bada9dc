/*
 * Supplies the category search feature's screens and the dependency graph behind them. The get
 * methods hand out new fragments or leaf pages, passing their arguments straight to each screen's
 * factory, while getDependencyInjectionModule returns a Koin module whose definitions those
 * screens' view models are resolved from. Shared services are registered as singles, created on
 * first request and reused, whereas view models come from viewModel definitions and are built per
 * owning screen. Every get() inside a definition is resolved by type when that definition is first
 * instantiated, so each requested type must be registered somewhere in the running Koin graph.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch

import android.app.Activity
import android.view.LayoutInflater
import com.ixtatia.ris.enterprise.mymap.IModuleConfig
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationRepo
import com.ixtatia.ris.enterprise.mymap.categorysearch.navigation.FindStationByIdNavigator
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.ChargingRepository
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.ParkingRepository
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.endpoinmapper.FeatureToggleEndpointMapper
import com.ixtatia.ris.enterprise.mymap.categorysearch.persistance.MyChargingStationsLocalDeviceRepo
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.FindStationByIdLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.GlobalQrCodeHandler
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.QrCodeHandler
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.EnterCodeManuallyHandler
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.GlobalEnterCodeManuallyHandler
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDetailViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDetailsLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsViewModel
import com.ixtatia.ris.enterprise.mymap.data.local.FilterPreferences
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.di.CategoryFeatureModuleConfig
import com.ixtatia.ris.enterprise.mymap.extensions.modules
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchFeature
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationIconData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationsBitmapCreator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetBitmapCreator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetIconData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.features.search.model.EmspEndpointMapper
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.utils.BitmapCreator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.KoinComponent
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class CategorySearchModule : FeatureModule(), CategorySearchFeature, KoinComponent {

    /**
     * Built once per module instance and handed to the modules builder that wraps every definition
     * below.
     */
    private val config: IModuleConfig = CategoryFeatureModuleConfig()

    override fun getContentFragment(category: Categories): CategorySearchFragment {
        return CategorySearchFragment.newInstance(category)
    }

    /**
     * Forwards the point and zoom level unchanged to the fragment factory, unlike the
     * single-argument overload.
     */
    override fun getContentFragment(
        category: Categories,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double
    ): CategorySearchFragment {
        return CategorySearchFragment.newInstance(category, aroundPoi, withZoomLevel)
    }

    override fun getMyChargingStationsFragment(): MyChargingStationsFragment = MyChargingStationsFragment()

    /**
     * A null station is passed through to the form factory as is.
     */
    override fun getMyChargingStationFormFragment(station: MyChargingStation?): MyChargingStationFormFragment =
        MyChargingStationFormFragment.newInstance(station)

    override fun getFilterFragment(): LeafPage = FilterDetailsLeafPage.newInstance()

    /**
     * Only fromBattery reaches the leaf page factory.
     */
    override fun getQrCodeLeafPage(activity: Activity, fromBattery: Boolean): FindStationByIdLeafPage = FindStationByIdLeafPage.newInstance(fromBattery)

    override fun getDependencyInjectionModule(): Module = modules(config) {

        // The second constructor argument is resolved by type at first use; Koin throws if no
        // definition for it exists.
        single<ChargingApi> { ChargingRepository(androidContext(), get()) }
        single<ParkingApi> { ParkingRepository() }
        single { FindStationByIdNavigator() }
        // Requires a FilterPreferences definition registered outside this block.
        single { ChargingStationFilterManager(get<FilterPreferences>()) }

        // Both bitmap pools share the BitmapHashPool type with only the generic argument
        // differing, which is erased at runtime, so each is registered under a TypeQualifier
        // naming its creator class and must be requested with that same qualifier.
        single<BitmapHashPool<StationIconData>>(TypeQualifier(StationsBitmapCreator::class)) {
            // The inflater comes from the application context provided by androidContext(), not
            // from an activity.
            val inflater = LayoutInflater.from(androidContext())
            val creator: BitmapCreator<StationIconData> = StationsBitmapCreator(inflater, get<StationAvailabilityHelper>(), get<FeatureVisibilityCheckerAbstraction>())
            BitmapHashPool(creator)
        }

        // Same pattern as the station pool, keyed by the parking creator class.
        single<BitmapHashPool<ParkingOffStreetIconData>>(TypeQualifier(ParkingOffStreetBitmapCreator::class)) {
            val inflater = LayoutInflater.from(androidContext())
            val creator: BitmapCreator<ParkingOffStreetIconData> = ParkingOffStreetBitmapCreator(inflater, get<SpotAvailabilityHelper>(), get<FeatureVisibilityCheckerAbstraction>())
            BitmapHashPool(creator)
        }

        // The map is read from MapManager once, when this single is first created, and the handler
        // keeps that reference for its lifetime.
        single { MyChargingStationsMapObjectHandler(get<MapManager>().myMap) }

        // Registered under the QrCodeHandler interface, so consumers must request that type rather
        // than GlobalQrCodeHandler.
        single<QrCodeHandler> { GlobalQrCodeHandler(get(), get()) }
        single<EnterCodeManuallyHandler> { GlobalEnterCodeManuallyHandler() }

        // The endpoint mapper depends on the feature visibility checker.
        single<EmspEndpointMapper> { FeatureToggleEndpointMapper(get<FeatureVisibilityCheckerAbstraction>()) }
        // Station storage is bound to the application context.
        single<MyChargingStationRepo> {MyChargingStationsLocalDeviceRepo(androidContext())}

        // The vehicle data provider is registered as VehicleStatusDelegate
        viewModel { CategorySearchViewModel(get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get(), get()) }
        // Each viewModel definition yields an instance scoped to the screen that requests it
        // rather than one shared across the app.
        viewModel { ScanQrCodeViewModel(get(), get()) }
        viewModel { ManualInputViewModel() }
        viewModel { FilterDetailViewModel(get(), get()) }

        // Uses the same VehicleStatusDelegate cast as the category search view model and receives
        // the application context as its last argument.
        viewModel { MyChargingStationsViewModel(get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get(), androidContext()) }
        // All three arguments are resolved by type from the definitions above or other modules.
        viewModel { MyChargingStationFormViewModel(get(), get(), get()) }
    }
}
