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
    /**
     * Each registration keys on the class alone, with both leading constructor arguments null and
     * no qualifier, so this module can hold only one definition per type; registering the same
     * class twice here would collide. Resolution is by type, so the order of the blocks below does
     * not decide which dependency is built first.
     */
    override fun invoke(module: Module) {
        // This is the only definition built from the owning module instance; the others are plain
        // references that need no argument.
        val definition = poIDetailsDefinition((poIDetailsModule))
        val options = Options()
        val beanDefinition =
                BeanDefinition<PoIDetails>(null, null, PoIDetails::class)
        beanDefinition.definition = definition
        // Kind.Single means one PoIDetails instance is created on first request and then shared by
        // every later lookup.
        beanDefinition.kind = (Kind.Single)
        module.declareDefinition(beanDefinition, options)
        // Options() is left at its defaults here and in every block below, so nothing sets an
        // override or eager creation.
        val definition2 = AddressRepositoryDefinition
        val options2 = Options()
        val beanDefinition2 =
                BeanDefinition<AddressRepository>(null, null, AddressRepository::class)
        beanDefinition2.definition = definition2
        beanDefinition2.kind = (Kind.Single)
        module.declareDefinition(beanDefinition2, options2)
        val definition3 = RouteRepositoryDefinition
        val options3 = Options()
        val beanDefinition3 =
                BeanDefinition<RouteRepository>(null, null, RouteRepository::class)
        beanDefinition3.definition = definition3
        beanDefinition3.kind = (Kind.Single)
        module.declareDefinition(beanDefinition3, options3)
        val definition4 = PlaceDetailsRepositoryDefinition
        val options4 = Options()
        val beanDefinition4 =
                BeanDefinition<PlaceDetailsRepository>(null, null, PlaceDetailsRepository::class)
        beanDefinition4.definition = definition4
        beanDefinition4.kind = (Kind.Single)
        module.declareDefinition(beanDefinition4, options4)
        val definition5 = ChargeBackendHelperDefinition
        val options5 = Options()
        val beanDefinition5 =
                BeanDefinition<MMChargeBackendServiceHelper>(null, null, MMChargeBackendServiceHelper::class)
        beanDefinition5.definition = definition5
        beanDefinition5.kind = (Kind.Single)
        module.declareDefinition(beanDefinition5, options5)
        val definition6 = FeedbackRemoteDataSourceDefinition
        val options6 = Options()
        val beanDefinition6 = BeanDefinition<ChargingStationFeedbackRemoteDataSource>(
                null,
                null,
                ChargingStationFeedbackRemoteDataSource::class
        )
        beanDefinition6.definition = definition6
        beanDefinition6.kind = (Kind.Single)
        module.declareDefinition(beanDefinition6, options6)
        val definition7 = FeedbackRepositoryDefinition
        val options7 = Options()
        val beanDefinition7 =
                BeanDefinition<ChargingStationFeedbackRepository>(null, null, ChargingStationFeedbackRepository::class)
        beanDefinition7.definition = definition7
        beanDefinition7.kind = (Kind.Single)
        module.declareDefinition(beanDefinition7, options7)
        // ScreenHub is a single, so any state it keeps is shared by every screen that injects it.
        val definition8 = ScreenHubDefinition
        val options8 = Options()
        val beanDefinition8 =
                BeanDefinition<ScreenHub>(null, null, ScreenHub::class)
        beanDefinition8.definition = definition8
        beanDefinition8.kind = (Kind.Single)
        module.declareDefinition(beanDefinition8, options8)

        // The two helpers are singles, so a charging or parking view model resolved later always
        // receives the same helper instance.
        val definition9 = ChargingDetailHelperDefinition
        val options9 = Options()
        val beanDefinition9 =
            BeanDefinition<ChargingDetailHelper>(null, null, ChargingDetailHelper::class)
        beanDefinition9.definition = definition9
        beanDefinition9.kind = (Kind.Single)
        module.declareDefinition(beanDefinition9, options9)

        val definition10 = ParkingDetailsHelperDefinition
        val options10 = Options()
        val beanDefinition10 =
            BeanDefinition<ParkingDetailHelper>(null, null, ParkingDetailHelper::class)
        beanDefinition10.definition = definition10
        beanDefinition10.kind = (Kind.Single)
        module.declareDefinition(beanDefinition10, options10)

        val definition11 = ParkingDetailsViewMapperDefinition
        val options11 = Options()
        val beanDefinition11 =
            BeanDefinition<ParkingDetailsViewMapper>(null, null, ParkingDetailsViewMapper::class)
        beanDefinition11.definition = definition11
        // Kind.Factory gives every injection point a new mapper, so no mapper instance is shared
        // between screens.
        beanDefinition11.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition11, options11)

        val definition12 = BookingViewMapperDefinition
        val options12 = Options()
        val beanDefinition12 =
            BeanDefinition<BookingViewMapper>(null, null, BookingViewMapper::class)
        beanDefinition12.definition = definition12
        beanDefinition12.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition12, options12)

        // From here on every view model is a factory: each resolution builds a new instance, and
        // reuse across configuration changes is left to the Android ViewModel store, not to Koin.
        val definition13 = CreateReviewViewModelDefinition
        val options13 = Options()
        val beanDefinition13 =
            BeanDefinition<CreateReviewViewModel>(null, null, CreateReviewViewModel::class)
        beanDefinition13.definition = definition13
        beanDefinition13.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition13, options13)
        // The view model flag is set on the same definition object that was just declared, and
        // only after declareDefinition. Dropping this call would leave the definition as an
        // ordinary factory without the view model marking that Koin's viewModel lookup relies on.
        // Every view model block below repeats this call after its declaration.
        beanDefinition13.setIsViewModel()

        val definition14 = AllReviewViewModelDefinition
        val options14 = Options()
        val beanDefinition14 =
            BeanDefinition<AllReviewViewModel>(null, null, AllReviewViewModel::class)
        beanDefinition14.definition = definition14
        beanDefinition14.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition14, options14)
        beanDefinition14.setIsViewModel()

        val definition15 = AddressViewModelDefinition
        val options15 = Options()
        val beanDefinition15 =
            BeanDefinition<AddressViewModel>(null, null, AddressViewModel::class)
        beanDefinition15.definition = definition15
        beanDefinition15.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition15, options15)
        beanDefinition15.setIsViewModel()

        val definition16 = VehicleAddressViewModelDefinition
        val options16 = Options()
        val beanDefinition16 =
            BeanDefinition<VehicleAddressViewModel>(null, null, VehicleAddressViewModel::class)
        beanDefinition16.definition = definition16
        beanDefinition16.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition16, options16)
        beanDefinition16.setIsViewModel()

        val definition17 = PoiDetailViewModelDefinition
        val options17 = Options()
        val beanDefinition17 =
            BeanDefinition<PoiDetailViewModel>(null, null, PoiDetailViewModel::class)
        beanDefinition17.definition = definition17
        beanDefinition17.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition17, options17)
        beanDefinition17.setIsViewModel()

        val definition18 = ChargingDetailViewModelDefinition
        val options18 = Options()
        val beanDefinition18 =
            BeanDefinition<ChargingDetailViewModel>(null, null, ChargingDetailViewModel::class)
        beanDefinition18.definition = definition18
        beanDefinition18.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition18, options18)
        beanDefinition18.setIsViewModel()

        val definition19 = StreetParkingDetailViewModelDefinition
        val options19 = Options()
        val beanDefinition19 =
            BeanDefinition<StreetParkingDetailViewModel>(null, null, StreetParkingDetailViewModel::class)
        beanDefinition19.definition = definition19
        beanDefinition19.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition19, options19)
        beanDefinition19.setIsViewModel()

        val definition20 = RealTimeParkingViewModelDefinition
        val options20 = Options()
        val beanDefinition20 =
            BeanDefinition<RealTimeParkingViewModel>(null, null, RealTimeParkingViewModel::class)
        beanDefinition20.definition = definition20
        beanDefinition20.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition20, options20)
        beanDefinition20.setIsViewModel()

        val definition21 = BookingViewModelDefinition
        val options21 = Options()
        val beanDefinition21 =
            BeanDefinition<BookingViewModel>(null, null, BookingViewModel::class)
        beanDefinition21.definition = definition21
        beanDefinition21.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition21, options21)
        beanDefinition21.setIsViewModel()

        val definition22 = ChargingPointViewModelDefinition
        val options22 = Options()
        val beanDefinition22 =
            BeanDefinition<ChargingPointViewModel>(null, null, ChargingPointViewModel::class)
        beanDefinition22.definition = definition22
        beanDefinition22.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition22, options22)
        beanDefinition22.setIsViewModel()

        val definition23 = PictureGalleryViewModelDefinition
        val options23 = Options()
        val beanDefinition23 =
            BeanDefinition<PictureGalleryViewModel>(null, null, PictureGalleryViewModel::class)
        beanDefinition23.definition = definition23
        beanDefinition23.kind = (Kind.Factory)
        module.declareDefinition(beanDefinition23, options23)
        beanDefinition23.setIsViewModel()
    }
}
