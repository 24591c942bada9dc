/*
 * Fills a Koin module with the PoI details feature's definitions, using Koin's low-level
 * BeanDefinition API rather than the module DSL. Because the class is a Function1<Module, Unit>,
 * an instance can be passed wherever a module-building lambda is expected, and Koin calls invoke
 * with the module being built. The registrations fall into three groups: shared single instances
 * for PoIDetails, the repositories and the helpers; new-per-request factories for the two view
 * mappers; and factories flagged as view models for the UI screens. Each registration follows the
 * same steps: pick a definition, create default Options, build an unnamed, unscoped BeanDefinition
 * keyed by class, set its definition and kind, then declare it on the module.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRemoteDataSource
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.features.PoIDetails
import com.ixtatia.ris.enterprise.mymap.navigation.ScreenHub
import com.ixtatia.ris.enterprise.mymap.networking.PlaceDetailsRepository
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.ChargingPointViewModel
import com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.BookingViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.BookingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingDetailsViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel
import com.ixtatia.ris.enterprise.mymap.utils.MMChargeBackendServiceHelper

import kotlin.jvm.functions.Function1

import org.koin.android.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

/**
 * Registers the PoI details singletons, factories and view models in the given Koin module.
 */
internal class DependencyInjectionModuleInit(private val poIDetailsModule: PoIDetailsModule) :
        Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Only this definition is built from constructor state. The PoIDetailsModule given when
        // this object was made goes to poIDetailsDefinition, so the PoIDetails single depends on
        // that module. Every later definition is referenced as a plain value and is not called
        // here.
        val definition = poIDetailsDefinition((poIDetailsModule))
        // A new Options object is made for every bean, and none of them is changed before
        // declareDefinition, so each bean gets Koin's defaults.
        val options = Options()
        // The two nulls give the bean no qualifier and no scope, so Koin resolves it by its class
        // alone. A second unqualified definition of PoIDetails in the same container would clash
        // with this one.
        val beanDefinition =
                BeanDefinition<PoIDetails>(null, null, PoIDetails::class)
        // This is the function Koin runs when the instance is actually needed. Here it is whatever
        // poIDetailsDefinition returned for the captured module.
        beanDefinition.definition = definition
        // Kind.Single means Koin runs the definition once and returns that same PoIDetails object
        // for every later request in the container.
        beanDefinition.kind = (Kind.Single)
        module.declareDefinition(beanDefinition, options)
        // AddressRepositoryDefinition is used as a value, not invoked, so nothing is computed at
        // this point. The same holds for every other definition referenced below.
        val addressRepositoryDefinition = AddressRepositoryDefinition
        val addressRepositoryOptions = Options()
        val addressRepositoryBean =
                BeanDefinition<AddressRepository>(null, null, AddressRepository::class)
        addressRepositoryBean.definition = addressRepositoryDefinition
        // With default Options a single is created lazily, on its first request, not when the
        // module is loaded.
        addressRepositoryBean.kind = (Kind.Single)
        module.declareDefinition(addressRepositoryBean, addressRepositoryOptions)
        val routeRepositoryDefinition = RouteRepositoryDefinition
        val routeRepositoryOptions = Options()
        val routeRepositoryBean =
                BeanDefinition<RouteRepository>(null, null, RouteRepository::class)
        routeRepositoryBean.definition = routeRepositoryDefinition
        routeRepositoryBean.kind = (Kind.Single)
        // Declaration order here does not decide which single is built first. Koin builds each one
        // when it is first requested, including requests made from inside another definition.
        module.declareDefinition(routeRepositoryBean, routeRepositoryOptions)
        val placeDetailsRepositoryDefinition = PlaceDetailsRepositoryDefinition
        val placeDetailsRepositoryOptions = Options()
        val placeDetailsRepositoryBean =
                BeanDefinition<PlaceDetailsRepository>(null, null, PlaceDetailsRepository::class)
        placeDetailsRepositoryBean.definition = placeDetailsRepositoryDefinition
        placeDetailsRepositoryBean.kind = (Kind.Single)
        module.declareDefinition(placeDetailsRepositoryBean, placeDetailsRepositoryOptions)
        val chargeBackendHelperDefinition = ChargeBackendHelperDefinition
        val chargeBackendHelperOptions = Options()
        val chargeBackendHelperBean =
                BeanDefinition<MMChargeBackendServiceHelper>(null, null, MMChargeBackendServiceHelper::class)
        chargeBackendHelperBean.definition = chargeBackendHelperDefinition
        chargeBackendHelperBean.kind = (Kind.Single)
        module.declareDefinition(chargeBackendHelperBean, chargeBackendHelperOptions)
        val feedbackRemoteDataSourceDefinition = FeedbackRemoteDataSourceDefinition
        val feedbackRemoteDataSourceOptions = Options()
        // The constructor is the same three-argument call as the others, only split over several
        // lines: no qualifier, no scope, and the class as the lookup key.
        val feedbackRemoteDataSourceBean = BeanDefinition<ChargingStationFeedbackRemoteDataSource>(
                null,
                null,
                ChargingStationFeedbackRemoteDataSource::class
        )
        feedbackRemoteDataSourceBean.definition = feedbackRemoteDataSourceDefinition
        feedbackRemoteDataSourceBean.kind = (Kind.Single)
        module.declareDefinition(feedbackRemoteDataSourceBean, feedbackRemoteDataSourceOptions)
        val feedbackRepositoryDefinition = FeedbackRepositoryDefinition
        val feedbackRepositoryOptions = Options()
        val feedbackRepositoryBean =
                BeanDefinition<ChargingStationFeedbackRepository>(null, null, ChargingStationFeedbackRepository::class)
        feedbackRepositoryBean.definition = feedbackRepositoryDefinition
        feedbackRepositoryBean.kind = (Kind.Single)
        module.declareDefinition(feedbackRepositoryBean, feedbackRepositoryOptions)
        val screenHubDefinition = ScreenHubDefinition
        val screenHubOptions = Options()
        val screenHubBean =
                BeanDefinition<ScreenHub>(null, null, ScreenHub::class)
        screenHubBean.definition = screenHubDefinition
        screenHubBean.kind = (Kind.Single)
        // ScreenHub is registered as a single like the repositories, so every resolution within
        // the container shares one instance.
        module.declareDefinition(screenHubBean, screenHubOptions)

        // ChargingDetailHelper and ParkingDetailHelper are used without imports, so they are
        // declared in this same package.
        val chargingDetailHelperDefinition = ChargingDetailHelperDefinition
        val chargingDetailHelperOptions = Options()
        val chargingDetailHelperBean =
            BeanDefinition<ChargingDetailHelper>(null, null, ChargingDetailHelper::class)
        chargingDetailHelperBean.definition = chargingDetailHelperDefinition
        chargingDetailHelperBean.kind = (Kind.Single)
        module.declareDefinition(chargingDetailHelperBean, chargingDetailHelperOptions)

        val parkingDetailsHelperDefinition = ParkingDetailsHelperDefinition
        val parkingDetailsHelperOptions = Options()
        val parkingDetailsHelperBean =
            BeanDefinition<ParkingDetailHelper>(null, null, ParkingDetailHelper::class)
        parkingDetailsHelperBean.definition = parkingDetailsHelperDefinition
        parkingDetailsHelperBean.kind = (Kind.Single)
        // This is the last Single in the function; every registration after it uses Kind.Factory.
        module.declareDefinition(parkingDetailsHelperBean, parkingDetailsHelperOptions)

        val parkingDetailsViewMapperDefinition = ParkingDetailsViewMapperDefinition
        val parkingDetailsViewMapperOptions = Options()
        val parkingDetailsViewMapperBean =
            BeanDefinition<ParkingDetailsViewMapper>(null, null, ParkingDetailsViewMapper::class)
        parkingDetailsViewMapperBean.definition = parkingDetailsViewMapperDefinition
        // Kind.Factory makes Koin run the definition on every request, so each caller of
        // ParkingDetailsViewMapper gets its own new instance and none is shared.
        parkingDetailsViewMapperBean.kind = (Kind.Factory)
        module.declareDefinition(parkingDetailsViewMapperBean, parkingDetailsViewMapperOptions)

        val bookingViewMapperDefinition = BookingViewMapperDefinition
        val bookingViewMapperOptions = Options()
        val bookingViewMapperBean =
            BeanDefinition<BookingViewMapper>(null, null, BookingViewMapper::class)
        bookingViewMapperBean.definition = bookingViewMapperDefinition
        bookingViewMapperBean.kind = (Kind.Factory)
        // BookingViewMapper is a factory like ParkingDetailsViewMapper, but it is not flagged as a
        // view model, so it is obtained through ordinary get or inject calls.
        module.declareDefinition(bookingViewMapperBean, bookingViewMapperOptions)

        val createReviewViewModelDefinition = CreateReviewViewModelDefinition
        val createReviewViewModelOptions = Options()
        val createReviewViewModelBean =
            BeanDefinition<CreateReviewViewModel>(null, null, CreateReviewViewModel::class)
        createReviewViewModelBean.definition = createReviewViewModelDefinition
        // View models are also declared as factories. Keeping one instance per screen across
        // configuration changes comes from the Android ViewModelStore that Koin's view model
        // lookup goes through, not from the kind set here.
        createReviewViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(createReviewViewModelBean, createReviewViewModelOptions)
        // This marks the definition for koin-android's view model support. It is called on the
        // bean after declareDefinition, and each view model block below repeats that order.
        createReviewViewModelBean.setIsViewModel()

        // From here to the end every block follows the view model pattern: Factory kind, default
        // Options, declare, then flag.
        val allReviewViewModelDefinition = AllReviewViewModelDefinition
        val allReviewViewModelOptions = Options()
        val allReviewViewModelBean =
            BeanDefinition<AllReviewViewModel>(null, null, AllReviewViewModel::class)
        allReviewViewModelBean.definition = allReviewViewModelDefinition
        allReviewViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(allReviewViewModelBean, allReviewViewModelOptions)
        allReviewViewModelBean.setIsViewModel()

        val addressViewModelDefinition = AddressViewModelDefinition
        val addressViewModelOptions = Options()
        val addressViewModelBean =
            BeanDefinition<AddressViewModel>(null, null, AddressViewModel::class)
        addressViewModelBean.definition = addressViewModelDefinition
        addressViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(addressViewModelBean, addressViewModelOptions)
        addressViewModelBean.setIsViewModel()

        val vehicleAddressViewModelDefinition = VehicleAddressViewModelDefinition
        val vehicleAddressViewModelOptions = Options()
        val vehicleAddressViewModelBean =
            BeanDefinition<VehicleAddressViewModel>(null, null, VehicleAddressViewModel::class)
        vehicleAddressViewModelBean.definition = vehicleAddressViewModelDefinition
        vehicleAddressViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(vehicleAddressViewModelBean, vehicleAddressViewModelOptions)
        vehicleAddressViewModelBean.setIsViewModel()

        // PoiDetailViewModel is a separate type from the PoIDetails single registered first; each
        // is resolved by its own class key.
        val poiDetailViewModelDefinition = PoiDetailViewModelDefinition
        val poiDetailViewModelOptions = Options()
        val poiDetailViewModelBean =
            BeanDefinition<PoiDetailViewModel>(null, null, PoiDetailViewModel::class)
        poiDetailViewModelBean.definition = poiDetailViewModelDefinition
        poiDetailViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(poiDetailViewModelBean, poiDetailViewModelOptions)
        poiDetailViewModelBean.setIsViewModel()

        val chargingDetailViewModelDefinition = ChargingDetailViewModelDefinition
        val chargingDetailViewModelOptions = Options()
        val chargingDetailViewModelBean =
            BeanDefinition<ChargingDetailViewModel>(null, null, ChargingDetailViewModel::class)
        chargingDetailViewModelBean.definition = chargingDetailViewModelDefinition
        chargingDetailViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(chargingDetailViewModelBean, chargingDetailViewModelOptions)
        chargingDetailViewModelBean.setIsViewModel()

        // StreetParkingDetailViewModel and RealTimeParkingViewModel are registered under their own
        // classes, so a request for one never returns the other.
        val streetParkingDetailViewModelDefinition = StreetParkingDetailViewModelDefinition
        val streetParkingDetailViewModelOptions = Options()
        val streetParkingDetailViewModelBean =
            BeanDefinition<StreetParkingDetailViewModel>(null, null, StreetParkingDetailViewModel::class)
        streetParkingDetailViewModelBean.definition = streetParkingDetailViewModelDefinition
        streetParkingDetailViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(streetParkingDetailViewModelBean, streetParkingDetailViewModelOptions)
        streetParkingDetailViewModelBean.setIsViewModel()

        val realTimeParkingViewModelDefinition = RealTimeParkingViewModelDefinition
        val realTimeParkingViewModelOptions = Options()
        val realTimeParkingViewModelBean =
            BeanDefinition<RealTimeParkingViewModel>(null, null, RealTimeParkingViewModel::class)
        realTimeParkingViewModelBean.definition = realTimeParkingViewModelDefinition
        realTimeParkingViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(realTimeParkingViewModelBean, realTimeParkingViewModelOptions)
        realTimeParkingViewModelBean.setIsViewModel()

        val bookingViewModelDefinition = BookingViewModelDefinition
        val bookingViewModelOptions = Options()
        val bookingViewModelBean =
            BeanDefinition<BookingViewModel>(null, null, BookingViewModel::class)
        bookingViewModelBean.definition = bookingViewModelDefinition
        bookingViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(bookingViewModelBean, bookingViewModelOptions)
        bookingViewModelBean.setIsViewModel()

        // ChargingPointViewModel and ChargingDetailViewModel likewise each get their own factory,
        // and each request creates its own instance.
        val chargingPointViewModelDefinition = ChargingPointViewModelDefinition
        val chargingPointViewModelOptions = Options()
        val chargingPointViewModelBean =
            BeanDefinition<ChargingPointViewModel>(null, null, ChargingPointViewModel::class)
        chargingPointViewModelBean.definition = chargingPointViewModelDefinition
        chargingPointViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(chargingPointViewModelBean, chargingPointViewModelOptions)
        chargingPointViewModelBean.setIsViewModel()

        val pictureGalleryViewModelDefinition = PictureGalleryViewModelDefinition
        val pictureGalleryViewModelOptions = Options()
        val pictureGalleryViewModelBean =
            BeanDefinition<PictureGalleryViewModel>(null, null, PictureGalleryViewModel::class)
        pictureGalleryViewModelBean.definition = pictureGalleryViewModelDefinition
        pictureGalleryViewModelBean.kind = (Kind.Factory)
        module.declareDefinition(pictureGalleryViewModelBean, pictureGalleryViewModelOptions)
        // This is the last view model. To add another, copy one of these blocks, swap the type and
        // its definition, and keep Kind.Factory and the setIsViewModel call.
        pictureGalleryViewModelBean.setIsViewModel()
    }
}
