/*
 * Koin definitions for the PoI details feature, each written as a function from a Koin Scope and
 * DefinitionParameters to the instance it builds. Arguments come from scope.get(), whose requested
 * type Koin infers from the constructor parameter at that position, so reordering or retyping a
 * constructor's parameters changes what is looked up. None of the definitions here reads its
 * DefinitionParameters. The vehicle-data argument comes from the private vehicleDataProvider
 * helper, and classes that need a Context take it from androidContext().
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRemoteDataSource
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.PoIDetails
import com.ixtatia.ris.enterprise.mymap.navigation.GlobalScreenHub
import com.ixtatia.ris.enterprise.mymap.navigation.ScreenHub
import com.ixtatia.ris.enterprise.mymap.networking.PlaceDetailsRepository
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel
import com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.BookingViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.BookingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingDetailHelperImpl
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingDetailsViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel
import com.ixtatia.ris.enterprise.mymap.utils.MMChargeBackendServiceHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*
 * The definitions that DependencyInjectionModuleInit declares: each builds its class from the
 * Koin scope, its constructor's dependencies resolved by type.
 */

private fun Scope.vehicleDataProvider() = get<VehicleStatusDelegate>() as VehicleDataProvider

/**
 * Ignores both arguments and returns the one module instance it was given, so every resolution of
 * PoIDetails yields that same object, whatever kind of definition it is registered as.
 */
internal fun poIDetailsDefinition(poIDetailsModule: PoIDetailsModule): (Scope, DefinitionParameters) -> PoIDetails =
    { _, _ -> poIDetailsModule }

/**
 * Builds a new AddressRepository with no dependencies on each call; whether callers share one
 * instance depends on whether it is registered as single or factory.
 */
internal object AddressRepositoryDefinition : (Scope, DefinitionParameters) -> AddressRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AddressRepository()
}

/**
 * Same pattern as AddressRepositoryDefinition: a new instance on each call, with nothing taken
 * from the scope.
 */
internal object RouteRepositoryDefinition : (Scope, DefinitionParameters) -> RouteRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RouteRepository()
}

internal object PlaceDetailsRepositoryDefinition : (Scope, DefinitionParameters) -> PlaceDetailsRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PlaceDetailsRepository()
}

/**
 * The second argument comes from vehicleDataProvider, which resolves VehicleStatusDelegate and
 * casts it, so this fails with ClassCastException if the registered delegate does not also
 * implement VehicleDataProvider; the first and third are inferred lookups.
 */
internal object ChargeBackendHelperDefinition : (Scope, DefinitionParameters) -> MMChargeBackendServiceHelper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        MMChargeBackendServiceHelper(scope.get(), scope.vehicleDataProvider(), scope.get())
}

/**
 * The single constructor argument is an inferred lookup, so a definition for its parameter type
 * must be registered or Koin fails this resolution.
 */
internal object FeedbackRemoteDataSourceDefinition : (Scope, DefinitionParameters) -> ChargingStationFeedbackRemoteDataSource {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ChargingStationFeedbackRemoteDataSource(scope.get())
}

internal object FeedbackRepositoryDefinition : (Scope, DefinitionParameters) -> ChargingStationFeedbackRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ChargingStationFeedbackRepository(scope.get())
}

/**
 * The declared return type ScreenHub keeps GlobalScreenHub out of this function's type; a new
 * GlobalScreenHub is built on each call.
 */
internal object ScreenHubDefinition : (Scope, DefinitionParameters) -> ScreenHub {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ScreenHub = GlobalScreenHub()
}

/**
 * As with ScreenHubDefinition, the declared interface type hides ChargingDetailHelperImpl, which
 * needs nothing from the scope.
 */
internal object ChargingDetailHelperDefinition : (Scope, DefinitionParameters) -> ChargingDetailHelper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChargingDetailHelper = ChargingDetailHelperImpl()
}

internal object ParkingDetailsHelperDefinition : (Scope, DefinitionParameters) -> ParkingDetailHelper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParkingDetailHelper = ParkingDetailHelperImpl()
}

internal object ParkingDetailsViewMapperDefinition : (Scope, DefinitionParameters) -> ParkingDetailsViewMapper {
    /**
     * androidContext() returns the Context Koin was started with and fails if none was given; the
     * mapper receives it at construction.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ParkingDetailsViewMapper(scope.androidContext())
}

internal object BookingViewMapperDefinition : (Scope, DefinitionParameters) -> BookingViewMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BookingViewMapper(scope.androidContext())
}

internal object CreateReviewViewModelDefinition : (Scope, DefinitionParameters) -> CreateReviewViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CreateReviewViewModel(scope.get())
}

internal object AllReviewViewModelDefinition : (Scope, DefinitionParameters) -> AllReviewViewModel {
    /**
     * Both arguments are inferred lookups, so their order must follow the AllReviewViewModel
     * constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = AllReviewViewModel(scope.get(), scope.get())
}

internal object AddressViewModelDefinition : (Scope, DefinitionParameters) -> AddressViewModel {
    /**
     * The explicit type argument pins the fourth lookup to FeatureVisibilityCheckerAbstraction
     * instead of leaving it to inference; the second and third are inferred.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        AddressViewModel(scope.androidContext(), scope.get(), scope.get(), scope.get<FeatureVisibilityCheckerAbstraction>())
}

internal object VehicleAddressViewModelDefinition : (Scope, DefinitionParameters) -> VehicleAddressViewModel {
    /**
     * Six arguments: the Context, two inferred lookups, LocationProvider by explicit type, one
     * more inferred lookup, and the vehicle data provider last.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = VehicleAddressViewModel(
        scope.androidContext(), scope.get(), scope.get(), scope.get<LocationProvider>(), scope.get(), scope.vehicleDataProvider()
    )
}

internal object PoiDetailViewModelDefinition : (Scope, DefinitionParameters) -> PoiDetailViewModel {
    /**
     * The Context first, then six inferred lookups in the constructor's order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PoiDetailViewModel(
        scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
    )
}

/**
 * Twelve arguments: the Context, seven inferred lookups, the vehicle data provider ninth, then
 * three more inferred lookups, so each get() must stay at its constructor position.
 */
internal object ChargingDetailViewModelDefinition : (Scope, DefinitionParameters) -> ChargingDetailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ChargingDetailViewModel(
        scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.vehicleDataProvider(), scope.get(), scope.get(), scope.get()
    )
}

/**
 * Eleven inferred lookups and the vehicle data provider twelfth; unlike the charging view model,
 * it takes no Context.
 */
internal object StreetParkingDetailViewModelDefinition : (Scope, DefinitionParameters) -> StreetParkingDetailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = StreetParkingDetailViewModel(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.vehicleDataProvider()
    )
}

/**
 * Seven inferred lookups and no Context.
 */
internal object RealTimeParkingViewModelDefinition : (Scope, DefinitionParameters) -> RealTimeParkingViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RealTimeParkingViewModel(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
    )
}

internal object BookingViewModelDefinition : (Scope, DefinitionParameters) -> BookingViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BookingViewModel(scope.get(), scope.get(), scope.get())
}

/**
 * The Context, the vehicle data provider, then one inferred lookup.
 */
internal object ChargingPointViewModelDefinition : (Scope, DefinitionParameters) -> ChargingPointViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ChargingPointViewModel(
        scope.androidContext(), scope.vehicleDataProvider(), scope.get()
    )
}

internal object PictureGalleryViewModelDefinition : (Scope, DefinitionParameters) -> PictureGalleryViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PictureGalleryViewModel()
}
