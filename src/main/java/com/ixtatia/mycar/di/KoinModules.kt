package com.ixtatia.mycar.di

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_GET_CONTENT
import android.content.SharedPreferences
import android.net.Uri

import androidx.security.crypto.MasterKeys
import androidx.work.WorkManager

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mycar.data.RemoteKeyDeactivationRepository
import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.data.local.RemoteKeyDeactivationLocalDataSource
import com.ixtatia.mycar.data.local.RemoteSoftwareUpdateLocalDataSource
import com.ixtatia.mycar.data.local.StolenVehicleHelpLocalDataSource
import com.ixtatia.mycar.data.local.ValetProtectLocalDataSource
import com.ixtatia.mycar.data.remote.RemoteSoftwareUpdateRemoteDataSource
import com.ixtatia.mycar.data.remote.StolenVehicleHelpRemoteDataSource
import com.ixtatia.mycar.data.remote.ValetProtectRemoteDataSource
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProviderRegistry
import com.ixtatia.mycar.personalized.familypanels.FamilyPanels
import com.ixtatia.mycar.rating.InAppRatingDialogCreator
import com.ixtatia.mycar.rating.InAppRatingHelper
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.home.HomeRepository
import com.ixtatia.mycar.screen.home.HomeViewModel
import com.ixtatia.mycar.screen.home.items.appointments.AppointmentsItemRepository
import com.ixtatia.mycar.screen.home.items.appointments.UserAppointmentProvider
import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherItemRepository
import com.ixtatia.mycar.screen.home.items.appswitcher.dialog.AppSwitcherViewModel
import com.ixtatia.mycar.screen.home.items.licenseplate.LicensePlateItemRepository
import com.ixtatia.mycar.screen.home.items.mmealert.MmeAlertItemRepository
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsItemRepository
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsViewMapper
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.ShortcutsViewModel
import com.ixtatia.mycar.screen.home.items.status.StatusItemRepository
import com.ixtatia.mycar.screen.home.items.status.StatusItemViewMapper
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpItemRepository
import com.ixtatia.mycar.screen.home.items.stolenvehiclehelp.StolenVehicleHelpTopRepository
import com.ixtatia.mycar.screen.home.items.survey.SurveyItemRepository
import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageItemRepository
import com.ixtatia.mycar.screen.home.items.vehicleimage.VehicleImageProvider
import com.ixtatia.mycar.screen.home.shared.ShortcutsProvider
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AutomatedValetParkingViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AutomatedValetParkingViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.AvpDropOffViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.AvpDropOffViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.AvpDropOffDriveViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.AvpDropOffDriveViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.network.AvpApi
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff.DropOffActivateViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.AvpPickUpDriveViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.AvpPickUpDriveViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewMapper
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityViewModel
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPBookingHelper
import com.ixtatia.mycar.screen.leafpage.autosync.AutoSyncViewMapper
import com.ixtatia.mycar.screen.leafpage.autosync.AutoSyncViewModel
import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureViewMapper
import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureViewModel
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatViewMapper
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatViewModel
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondViewMapper
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondViewModel
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmViewMapper
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmViewModel
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesViewMapper
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesViewModel
import com.ixtatia.mycar.screen.leafpage.damagepictures.XmlUtils
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.DamagePicturesDownloadHelper
import com.ixtatia.mycar.screen.leafpage.damagepicturesgallery.DamagePicturesGalleryViewMapper
import com.ixtatia.mycar.screen.leafpage.damagepicturesgallery.DamagePicturesGalleryViewModel
import com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan.DamagePicturesQrScanViewModel
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModePreferences
import com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode.TeenageDrivingModeViewMapper
import com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode.TeenageDrivingModeViewModel
import com.ixtatia.mycar.screen.leafpage.drivingmode.valetdrivingmode.ValetDrivingModeViewMapper
import com.ixtatia.mycar.screen.leafpage.drivingmode.valetdrivingmode.ValetDrivingModeViewModel
import com.ixtatia.mycar.screen.leafpage.eco.EcoHomeViewModel
import com.ixtatia.mycar.screen.leafpage.eco.EcoScoreViewMapper
import com.ixtatia.mycar.screen.leafpage.eco.EcoScoreViewModel
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineDialog
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineViewMapper
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineViewModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRemoteDataSource
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areadetails.GeofenceOnboardDetailsViewModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areaedit.GeofenceOnboardEditViewModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areas.GeofenceOnboardViewModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.areasurveillance.GeofenceOnboardFunctionalityAreaSurveillanceViewModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.speedalert.GeofenceOnboardFunctionalitySpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalitylink.GeofenceOnboardFunctionalityLinkViewModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violationdetails.GeofenceOnboardViolationDetailsViewModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violations.GeofenceOnboardViolationsViewModel
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpDialogViewModel
import com.ixtatia.mycar.screen.leafpage.individualconsumption.IndividualConsumptionChartHelper
import com.ixtatia.mycar.screen.leafpage.individualconsumption.IndividualConsumptionViewMapper
import com.ixtatia.mycar.screen.leafpage.individualconsumption.IndividualConsumptionViewModel
import com.ixtatia.mycar.screen.leafpage.individualconsumption.WltpInfoViewMapper
import com.ixtatia.mycar.screen.leafpage.individualconsumption.WltpInfoViewModel
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewMapper
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysViewModel
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingViewMapper
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.DigitalLightsViewMapper
import com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights.InteriorExteriorLightsViewMapper
import com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights.InteriorExteriorLightsViewModel
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionViewMapper
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionViewModel
import com.ixtatia.mycar.screen.leafpage.paw.ProfileAssignmentWizardViewModel
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDeactivationFallbackViewModel
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDeactivationViewModel
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyViewMapper
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateViewMapper
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateViewModel
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.explanation.RemoteSoftwareUpdateExplanationViewModel
import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsViewMapper
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewMapper
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.data.Ntg6SpeedAlertStorage
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewMapper
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data.Ntg7SpeedAlertStorage
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertAllViolationsViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationViewMapper
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpPreLoadingViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.PdfDownloadHelper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview.TheftCaseOverviewViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview.TheftCaseOverviewViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepOneViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepOneViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepSecondViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepSecondViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepThreeViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepThreeViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactEnterCaseViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactEnterCaseViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactOverviewViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactOverviewViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact.SupportContactOverviewViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact.SupportContactOverviewViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact.StolenVehicleHelpContactExpertsViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact.StolenVehicleHelpContactExpertsViewModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardViewModel
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofPreferences
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofViewMapper
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofViewModel
import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureViewMapper
import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureViewModel
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectGeofenceViewMapper
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectGeofenceViewModel
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectViewMapper
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectViewModel
import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationViewMapper
import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationViewModel
import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationsViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessViewModel
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.FavoritesViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate.TimeAndDateViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate.TimeAndDateViewModel
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle.VehicleDisplayStyleViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle.VehicleDisplayStyleViewModel
import com.ixtatia.mycar.screen.leafpage.vehiclefinder.VehicleFinderViewMapper
import com.ixtatia.mycar.screen.leafpage.vehiclefinder.VehicleFinderViewModel
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockViewMapper
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceViewMapper
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceViewModel
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.WallBoxChargingSummaryViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.WallBoxChargingSummaryViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxChargeHistoryViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxChargeHistoryViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.register.WallBoxRegisterViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.register.WallBoxRegisterViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.reservation.WallBoxReservationViewModel
import com.ixtatia.mycar.screen.leafpage.warnings.WarningsViewModel
import com.ixtatia.mycar.screen.leafpage.window.WindowPreferences
import com.ixtatia.mycar.screen.leafpage.window.WindowsViewMapper
import com.ixtatia.mycar.screen.leafpage.window.WindowsViewModel
import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksViewModel
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.WeeklyProfileManager
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog.EditWeeklyProfileViewModel
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureViewModel
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.ChargingCompat
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryViewModel
import com.ixtatia.mycar.screen.main.HomeNavigationPageViewModel
import com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.ShortcutRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.WidgetRepository
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.shared.util.DistanceUtils
import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.screen.vehicle.VehicleViewModel
import com.ixtatia.mycar.screen.welcome.WelcomeViewModel
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.RcpProvider
import com.ixtatia.mycar.shared.helper.SdkCompatibilityCheckHelper
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import com.ixtatia.mycar.shared.helper.command.CarCommandExecuteHelper
import com.ixtatia.mycar.shared.helper.menu.MenuConfig
import com.ixtatia.mycar.shared.helper.menu.MenuItemOnClickInterceptor
import com.ixtatia.mycar.shared.helper.rcp.RcpHelper
import com.ixtatia.mycar.shared.helper.spa.SpaConfig
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewMapper
import com.ixtatia.ris.enterprise.shared.utils.EncryptedRepository

import org.koin.android.ext.koin.androidContext
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * This one module holds all app bindings. A single is created lazily on first request and then
 * shared. A factory builds a new object on every get(). A viewModel is held by the requesting
 * owner's ViewModelStore. A scope block's scoped instances live for one scope instance.
 * Definitions are looked up by declared type when first requested, so their order in this block
 * does not matter.
 */
val appModule = module {

    // androidContext() throws unless Koin was started with an Android context. Every definition
    // here that calls it depends on that start-up call having run first.
    single<MHelper> {
        MHelper(
            context = androidContext(),
            remoteConfigListener = get(),
            carQualifierListener = get(),
            carInfoHelper = get()
        )
    }

    single<FamilyPanels> {
        // The binding type is FamilyPanels, not FamilyPanelsImpl. Consumers must request the
        // interface; a request for the implementation class finds no definition.
        FamilyPanelsImpl(
            familyPanelDataProviderRegistry = get()
        )
    }

    single<FamilyPanelDataProviderRegistry> {
        // Both context and application are MMApp.getApp(), so the registry holds the application
        // object, never an activity, for the whole process.
        familyPanelDataProviderRegistry(
            context = MMApp.getApp(),
            myCarProvider = get(),
            toolbarManager = get(),
            deepLinkProvider = get(),
            navigationContext = get(),
            vehicleHelper = get(),
            featureVisibilityChecker = get(),
            tracker = get(),
            application = MMApp.getApp()
        )
    }
    single<DeepLinkProvider> {
        // The Intent names MainActivity explicitly, so it is delivered to that class whatever its
        // action is. Uri.EMPTY gives it a non-null data Uri. Since this is a single, the Intent is
        // created once, together with the provider.
        DeepLinkProvider(
            context = androidContext(),
            deepLinkParser = get(),
            mainActivityIntent = Intent(
                ACTION_GET_CONTENT,
                Uri.EMPTY,
                androidContext(),
                MainActivity::class.java
            )
        )
    }

    single<AppFamilyProvider> {
        AppFamilyProvider(mhelper = get())
    }
    single<InAppRatingHelper> {
        createInAppRatingHelper()
    }
    single<InAppRatingDialogCreator> {
        createInAppRatingDialogCreator()
    }

    single<RcpHelper> {
        RcpHelper(
            context = androidContext(),
            myCarProvider = get(),
            commandStrategies = get(),
            dialogCreator = get()
        )
    }

    single<RcpProvider> {
        RcpProvider(
            dataManager = get(),
            context = get()
        )
    }

    single<MyCarProvider> {
        MyCarProvider(
            dataManager = get(),
            carQualifierListener = get()
        )
    }

    single<FeatureVisibilityChecker> {
        createFeatureVisibilityChecker()
    }

    single<FeatureVisibilityCheckerAbstraction> {
        createFeatureVisibilityCheckerAbstraction()
    }

    single<GeofenceOnboardRemoteDataSource> {
        createGeofenceOnboardRemoteDataSource()
    }

    single<GeofenceOnboardRepository> {
        createGeofenceOnboardRepository()
    }

    single<VehicleInfoChecker> {
        VehicleInfoChecker(
            myCarProvider = get(),
            context = get()
        )
    }

    single<SdkCompatibilityCheckHelper> {
        SdkCompatibilityCheckHelper(
            phoneEventHandlerImpl = get(),
            myCarProvider = get(),
            sdkCustomerClient = get(),
            sdkMetaWorktiles = get()
        )
    }

    single<CarCommandExecuteHelper> {
        createCarCommandExecuteHelper()
    }

    single<WidgetRepository> {
        createWidgetRepository()
    }

    single<ShortcutRepository> {
        createShortcutRepository()
    }

    single<LaunchDarklyRepository> {
        createLaunchDarklyRepository()
    }

    single<FeatureService> {
        createFeatureService()
    }

    // This is the only SharedPreferences binding in the module. Every get() of that type below
    // shares this one file, and their keys live in one namespace: ChargingCompat, the sunroof,
    // window and driving-mode preferences, both speed alert storages, and the MME alert
    // repository.
    single<SharedPreferences> {
        // The file name depends on MMApp.config.isSecured, and the two names are two separate
        // files. Values written while one name is in use are not visible under the other. This is
        // a single, so the flag is read only once, on the first request for SharedPreferences. A
        // later change to the flag does not switch files for the running process.
        val sharedPreferencesFileName = if (MMApp.config.isSecured) "secure_car_info_storage" else "car_info_storage"
        // MODE_PRIVATE restricts the file to this app's user id.
        androidContext().getSharedPreferences(sharedPreferencesFileName, Context.MODE_PRIVATE)
    }

    // The suppression silences the IDE inspection for this definition. The explicit <MHelper> is
    // required because the result of get() is dereferenced with .remoteConfigListener, which
    // leaves no expected type to infer from.
    @Suppress("RemoveExplicitTypeArguments")
    single<CarInfoHelper> {
        // The listener is taken from the MHelper singleton instead of being resolved by type, so
        // CarInfoHelper uses whatever listener MHelper exposes.
        CarInfoHelper(
            remoteConfigListener = get<MHelper>().remoteConfigListener,
            myCarProvider = get()
        )
    }

    single<TripInfoUtils> {
        createTripInfoUtils()
    }

    single<DistanceUtils> {
        createDistanceUtils()
    }

    single<SpeedAlertWidgetRepository> {
        createSpeedAlertWidgetRepository()
    }

    single<CarExtraDataRepository> {
        createCarExtraDataRepository()
    }

    single<VehicleImageProvider> {
        createVehicleImageProvider()
    }

    single<HomeRepository> {
        createHomeRepository()
    }

    single<ShortcutsProvider> {
        createShortcutsProvider()
    }

    single<ShortcutsItemRepository> {
        createShortcutsItemRepository()
    }

    single<AppSwitcherItemRepository> {
        createAppSwitcherItemRepository()
    }

    single<MmeAlertItemRepository> {
        createMmeAlertItemRepository()
    }

    single<SurveyItemRepository> {
        createSurveyItemRepository()
    }

    single<LicensePlateItemRepository> {
        createLicensePlateItemRepository()
    }

    single<AppointmentsItemRepository> {
        createAppointmentsItemRepository()
    }

    single<StolenVehicleHelpItemRepository> {
        createStolenVehicleHelpItemRepository()
    }

    single<StolenVehicleHelpTopRepository> {
        createStolenVehicleHelpTopRepository()
    }

    single<VehicleImageItemRepository> {
        createVehicleImageItemRepository()
    }

    single<UserAppointmentProvider> {
        createUserAppointmentProvider()
    }

    single<StatusItemRepository> {
        createStatusItemRepository()
    }

    // The type is nullable because MMApp.config may supply no interceptor. In that case every
    // consumer of this binding receives null.
    single<MenuItemOnClickInterceptor?> {
        createMenuItemOnClickInterceptor()
    }

    single<MenuConfig> {
        createMenuConfig()
    }

    single<ChargingCompat> {
        createChargingCompat()
    }

    single<SunroofPreferences> {
        createSunroofPreferences()
    }

    single<WindowPreferences> {
        createWindowPreferences()
    }

    single<DrivingModePreferences> {
        createDrivingModePreferences()
    }

    single<SpaConfig> {
        createSpaConfig()
    }

    single<StolenVehicleHelpRepository> {
        createStolenVehicleHelpRepository()
    }

    single<StolenVehicleHelpLocalDataSource> {
        createStolenVehicleHelpLocalDataSource()
    }

    single<StolenVehicleHelpRemoteDataSource> {
        createStolenVehicleHelpRemoteDataSource()
    }

    single<RemoteKeyDeactivationRepository> {
        createRemoteKeyDeactivationRepository()
    }

    single<RemoteKeyDeactivationLocalDataSource> {
        createRemoteKeyDeactivationLocalDataSource()
    }

    single<ValetProtectRepository> {
        createValetProtectRepository()
    }

    single<ValetProtectLocalDataSource> {
        createValetProtectLocalDataSource()
    }

    single<ValetProtectRemoteDataSource> {
        createValetProtectRemoteDataSource()
    }

    single<DevicePositionLiveData> {
        createDevicePositionLiveData()
    }

    single<RemoteSoftwareUpdateLocalDataSource>{
        createRemoteSoftwareUpdateLocalDataSource()
    }

    single<RemoteSoftwareUpdateRemoteDataSource>{
        createRemoteSoftwareUpdateRemoteDataSource()
    }

    single<RemoteSoftwareUpdateRepository> {
        createRemoteSoftwareUpdateRepository()
    }

    factory<DamagePicturesDownloadHelper> {
        createDamagePicturesDownloadHelper()
    }

    factory<DamagePicturesHelper> {
        createDamagePicturesHelper()
    }

    // This is a factory, so every get() builds a new EncryptedRepository and calls into the
    // Keystore again. All instances are built over the same filesDir and the same key alias.
    factory<EncryptedRepository> {
        createEncryptedRepository()
    }

    factory<IndividualConsumptionChartHelper> {
        createIndividualConsumptionChartHelper()
    }

    factory<Ntg6SpeedAlertExecuter> {
        createNtg6SpeedAlertExecuter()
    }

    factory<Ntg6SpeedAlertStorage> {
        createNtg6SpeedAlertStorage()
    }

    factory<Ntg7SpeedAlertExecuter> {
        createNtg7SpeedAlertExecuter()
    }

    factory<Ntg7SpeedAlertStorage> {
        createNtg7SpeedAlertStorage()
    }

    factory<RemoteEngineDialog> {
        createRemoteEngineDialog()
    }

    // WorkManager.getInstance returns the process-wide instance, so this factory hands out the
    // same WorkManager on every get().
    factory<WorkManager> {
        createWorkManager()
    }

    factory<XmlUtils> {
        createXmlUtils()
    }

    // A new PdfDownloadHelper is built for every PoliceContactEnterCaseViewModel that requests
    // one.
    factory<PdfDownloadHelper> {
        PdfDownloadHelper()
    }

    viewModel<AuxHeatViewModel> {
        createAuxHeatViewModel()
    }

    viewModel<AuxHeatDepartureViewModel> {
        createAuxHeatDepartureViewModel()
    }

    viewModel<GeofenceOnboardViewModel> {
        createGeofenceOnboardViewModel()
    }

    viewModel<GeofenceOnboardDetailsViewModel> {
        createGeofenceOnboardDetailsViewModel()
    }

    viewModel<GeofenceOnboardEditViewModel> {
        createGeofenceOnboardEditViewModel()
    }

    viewModel<GeofenceOnboardFunctionalityLinkViewModel> {
        createGeofenceOnboardFunctionalityLinkViewModel()
    }

    viewModel<GeofenceOnboardFunctionalitySpeedAlertViewModel> {
        createGeofenceOnboardFunctionalitySpeedAlertViewModel()
    }

    viewModel<GeofenceOnboardFunctionalityAreaSurveillanceViewModel> {
        createGeofenceOnboardFunctionalityAreaSurveillanceViewModel()
    }

    viewModel<GeofenceOnboardViolationsViewModel> {
        createGeofenceOnboardViolationsViewModel()
    }

    viewModel<GeofenceOnboardViolationDetailsViewModel> {
        createGeofenceOnboardViolationDetailsViewModel()
    }

    viewModel<JourneysViewModel> {
        createJourneysViewModel()
    }

    viewModel<ParkDamageDetectionViewModel> {
        createParkDamageDetectionViewModel()
    }

    viewModel<SunroofViewModel> {
        createSunroofViewModel()
    }

    viewModel<DamagePicturesViewModel> {
        createDamagePicturesViewModel()
    }

    viewModel<DamagePicturesGalleryViewModel> {
        createDamagePicturesGalleryViewModel()
    }

    viewModel<DamagePicturesQrScanViewModel> {
        createDamagePicturesQrScanViewModel()
    }

    viewModel<TemperatureViewModel> {
        createTemperatureViewModel()
    }

    viewModel<TirePressureViewModel> {
        createTirePressureViewModel()
    }

    viewModel<VehicleAccessViewModel> {
        createVehicleAccessViewModel()
    }

    viewModel<VehicleServiceViewModel> {
        createVehicleServiceViewModel()
    }

    viewModel<VehicleLockViewModel> {
        createVehicleLockViewModel()
    }

    viewModel<WindowsViewModel> {
        createWindowsViewModel()
    }

    viewModel<VehicleViewModel> {
        createVehicleViewModel()
    }

    viewModel<VehicleBatteryViewModel> {
        createVehicleBatteryViewModel()
    }

    viewModel<ChargingBreaksViewModel> {
        createChargingBreaksViewModel()
    }

    viewModel<ChargingProgramsViewModel> {
        createChargingProgramsViewModel()
    }

    viewModel<RemoteEngineViewModel> {
        createRemoteEngineViewModel()
    }

    viewModel<WallBoxViewModel> {
        createWallBoxViewModel()
    }

    viewModel<CarAlarmViewModel>{
        createCarAlarmViewModel()
    }

    viewModel<WallBoxRegisterViewModel>{
        createWallBoxRegisterViewModel()
    }

    viewModel<WallBoxReservationViewModel> {
        createWallBoxReservationViewModel()
    }

    viewModel<WallBoxChargingSummaryViewModel> {
        createWallBoxChargingSummaryViewModel()
    }

    viewModel<WallBoxChargeHistoryViewModel> {
        createWallBoxChargeHistoryViewModel()
    }

    viewModel<HomeNavigationPageViewModel> {
        createHomeNavigationPageViewModel()
    }

    viewModel<DepartureTimeViewModel> {
        createDepartureTimeViewModel()
    }

    // The fully qualified name is required because a second DepartureTimeViewModel exists in the
    // departuretime2 package. Koin keys definitions on the class, so the two bindings coexist. A
    // get() for the imported name returns the one at departuretime, never this one.
    viewModel<com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewModel> {
        createDepartureTime2ViewModel()
    }

    viewModel<EditWeeklyProfileViewModel> {
        createEditWeeklyProfileViewModel()
    }

    viewModel<PrecondViewModel> {
        createPrecondViewModel()
    }

    viewModel<ShortcutsViewModel> {
        createShortcutsViewModel()
    }

    viewModel<IndividualConsumptionViewModel> {
        createIndividualConsumptionViewModel()
    }

    viewModel<WltpInfoViewModel> {
        createWltpInfoViewModel()
    }

    viewModel<EcoHomeViewModel> {
        createEcoHomeViewModel()
    }

    viewModel<EcoScoreViewModel> {
        createEcoScoreViewModel()
    }

    viewModel<Ntg6SpeedAlertViewModel> {
        createNtg6SpeedAlertViewModel()
    }

    viewModel<Ntg7SpeedAlertViewModel> {
        createNtg7SpeedAlertViewModel()
    }

    viewModel<HomeViewModel> {
        createHomeViewModel()
    }

    viewModel<SpeedAlertViolationViewModel> {
        createSpeedAlertViolationViewModel()
    }

    viewModel<ValetProtectViewModel> {
        createValetProtectViewModel()
    }

    viewModel<SpeedAlertAllViolationsViewModel> {
        createSpeedAlertAllViolationsViewModel()
    }

    viewModel<ValetProtectGeofenceViewModel> {
        createValetProtectGeofenceViewModel()
    }

    viewModel<ValetProtectViolationViewModel> {
        createValetProtectViolationViewModel()
    }

    viewModel<ValetProtectViolationsViewModel> {
        createValetProtectViolationsViewModel()
    }

    viewModel<AppSwitcherViewModel>{
        createAppSwitcherViewModel()
    }

    viewModel<WarningsViewModel>{
        createWarningsViewModel()
    }

    viewModel<VehicleFinderViewModel> {
        createVehicleFinderViewModel()
    }

    viewModel<VehicleDisplayStyleViewModel> {
        createVehicleDisplayStyleViewModel()
    }

    viewModel<StolenVehicleHelpViewModel> {
        createStolenVehicleHelpViewModel()
    }

    viewModel<StolenVehicleHelpQuickOnboardViewModel> {
        createStolenVehicleHelpQuickOnboardViewModel()
    }

    viewModel<StolenVehicleHelpCaseBuilderViewModel> {
        createStolenVehicleHelpCaseBuilderViewModel()
    }

    viewModel<ConfirmationStepOneViewModel> {
        createConfirmationStepOneViewModel()
    }

    viewModel<ConfirmationStepSecondViewModel> {
        createConfirmationStepSecondViewModel()
    }

    viewModel<ConfirmationStepThreeViewModel> {
        createConfirmationStepThreeViewModel()
    }

    viewModel<PoliceContactOverviewViewModel> {
        createPoliceContactOverviewViewModel()
    }

    viewModel<PoliceContactEnterCaseViewModel> {
        createPoliceContactEnterCaseViewModel()
    }

    viewModel<SupportContactOverviewViewModel> {
        createSupportContactOverviewViewModel()
    }

    viewModel<TheftCaseOverviewViewModel> {
        createTheftCaseOverviewViewModel()
    }

    viewModel<StolenVehicleHelpPreLoadingViewModel> {
        createStolenVehicleHelpPreLoadingViewModel()
    }

    viewModel<StolenVehicleHelpContactExpertsViewModel> {
        createStolenVehicleHelpContactExpertsViewModel()
    }

    viewModel<TeenageDrivingModeViewModel>{
        createTeenageDrivingModeViewModel()
    }

    viewModel<ValetDrivingModeViewModel>{
        createValetDrivingModeViewModel()
    }

    viewModel<RemoteSoftwareUpdateViewModel> {
        createRemoteSoftwareUpdateViewModel()
    }

    viewModel<RemoteSoftwareUpdateExplanationViewModel>{
        createRemoteSoftwareUpdateExplanationViewModel()
    }

    scope(named("AmbientLightingScope")) {
        // The current activity is read from scopeExtender once, when this scope first needs it,
        // and then cached for the life of the scope instance. If another activity becomes current
        // while the scope stays open, this binding still returns the first one.
        scoped<Activity?> {
            scopeExtender.navigationContext.currentActivity
        }
        scoped<AmbientLightingParentNavigationContext> {
            // The cast requires the activity that was current when the scope first resolved
            // Activity? to implement AmbientLightingParentNavigationContext. Any other activity
            // throws ClassCastException. A null activity also throws, because the target type is
            // non-null.
            get<Activity?>() as AmbientLightingParentNavigationContext
        }
        // This is scoped rather than declared with viewModel, so its lifetime follows the Koin
        // scope instance, not a ViewModelStore. Every request inside one open scope returns the
        // same object, and a new scope instance builds a new one.
        scoped<AmbientLightingViewModel> {
            createAmbientLightingViewModel()
        }
    }

    viewModel<TimeAndDateViewModel> {
        createTimeAndDateViewModel()
    }

    scope(named("RouteSettingsScope")) {
        scoped<Activity?> {
            // This has the same caching rule as the ambient-lighting scope: the activity is read
            // once and held for the life of the scope instance.
            scopeExtender.navigationContext.currentActivity
        }
        scoped<RouteSettingsParentNavigationContext> {
            // Unlike the other scopes, the activity is first wrapped in a new NavigationContext
            // and the wrapper is what gets cast. The cast succeeds only if NavigationContext
            // itself implements RouteSettingsParentNavigationContext. The activity's own type is
            // never checked, and the wrapper may be built around a null activity.
            NavigationContext(activity = get<Activity?>()) as RouteSettingsParentNavigationContext
        }
        scoped<RouteSettingsViewModel> {
            // This is built once per scope instance, and the vin is read from
            // scopeExtender.currentCar at that moment. A car chosen after the scope opened does
            // not rebind the unit-system and application values. createRouteSettingsRepository()
            // runs twice here, so tripInfo and unitSystemInfo come from two separate
            // RouteSettingsRepository instances. currentCar!! throws NullPointerException when no
            // car is set.
            RouteSettingsViewModel(
                application = MMApp.getApp(),
                getNavigationContext = get(),
                myCarProvider = get(),
                carCommandExecutor = scopeExtender.carCommandExecutor,
                analyticsTracker = scopeExtender.tracker,
                tripInfo = createRouteSettingsRepository().tripInfo,
                unitSystemInfo = createRouteSettingsRepository().unitSystemInfo,
                unitSystemValues = scopeExtender.multiLevelVehicleSettingsStorage.unitSystemValues(
                    scopeExtender.currentCar!!.vin
                ),
                applicationValues = scopeExtender.multiLevelVehicleSettingsStorage.applicationValues(
                    scopeExtender.currentCar!!.vin
                )
            )
        }
    }

    scope(named("VehicleSettingsScope")) {
        scoped<Activity?> {
            // The activity is read once per scope instance and reused for every later request in
            // it.
            scopeExtender.navigationContext.currentActivity
        }
        scoped<VehicleSettingsListNavigationContext> {
            // The same cast rule applies as in the ambient-lighting scope: the cached activity
            // must implement VehicleSettingsListNavigationContext, and a null activity throws.
            get<Activity?>() as VehicleSettingsListNavigationContext
        }
        scoped<VehicleSettingsViewModel> {
            // The elvis check makes a missing car surface as an IllegalStateException with a
            // readable message before the view model is built. Both reads of currentCar need a car
            // to be set at the moment this scope first resolves the view model.
            VehicleSettingsViewModel(
                getNavigationContext = get(),
                myCarProvider = get(),
                carCommandExecutor = scopeExtender.carCommandExecutor,
                analyticsTracker = scopeExtender.tracker,
                vehicleSettingsInfo = VehicleSettingsInfo(MMApp.getApp(),
                    scopeExtender.currentCar
                        ?: throw IllegalStateException("No car set yet, can't create VehicleSettingsRepository")
                ),
                applicationValues = scopeExtender.multiLevelVehicleSettingsStorage.applicationValues(
                    scopeExtender.currentCar!!.vin
                )
            )
        }
    }

    viewModel<GroupedRcpDialogViewModel> {
        createGroupedRcpDialogViewModel()
    }

    viewModel<InteriorExteriorLightsViewModel> {
        createInteriorExteriorLightsViewModel()
    }

    scope(named("FavoritesScope")) {
        scoped<FavoritesSubActivityNavigationContext> {
            // No Activity? binding is cached in this scope. The current activity is read and cast
            // in one step, so it must implement FavoritesSubActivityNavigationContext when this
            // binding is first requested inside the scope. Otherwise the cast throws.
            scopeExtender.navigationContext.currentActivity as FavoritesSubActivityNavigationContext
        }
        // FavoritesViewModel does not take the navigation context. The cast above runs only when
        // something in this scope asks for FavoritesSubActivityNavigationContext.
        scoped<FavoritesViewModel> {
            FavoritesViewModel(
                myCarProvider = get(),
                carCommandExecutor = scopeExtender.carCommandExecutor
            )
        }
    }

    scope(named("DigitalLightsScope")) {
        scoped<Activity?> {
            // The activity is read once per scope instance and reused for every later request in
            // it.
            scopeExtender.navigationContext.currentActivity
        }
        scoped<DigitalLightsParentNavigationContext> {
            // The cached activity must implement DigitalLightsParentNavigationContext, or the cast
            // throws. A null activity throws too.
            get<Activity?>() as DigitalLightsParentNavigationContext
        }
        scoped<DigitalLightsViewModel> {
            // Resources come from the application rather than from the scoped activity, so this
            // view model holds no reference to the activity.
            DigitalLightsViewModel(
                myCarProvider = get(),
                carCommandExecutor = scopeExtender.carCommandExecutor,
                resources = MMApp.getApp().resources
            )
        }
    }

    viewModel<OnBoardingViewModel>{
        OnBoardingViewModel()
    }

    viewModel<WelcomeViewModel>{
        WelcomeViewModel(
            repository = get()
        )
    }

    viewModel<ProfileAssignmentWizardViewModel> {
        createProfileAssignmentWizardViewModel()
    }

    viewModel<AutoSyncViewModel> {
        createAutoSyncViewModel()
    }

    viewModel<AutomatedValetParkingViewModel> {
        createAutomatedValetParkingViewModel()
    }

    viewModel<ProductLiabilityViewModel> {
        createProductLiabilityViewModel()
    }

    viewModel<AVPOffBoardChecksViewModel> {
        createAVPOffBoardChecksViewModel()
    }

    viewModel<AvpDropOffViewModel> {
        createAvpDropOffViewModel()
    }

    // This view model takes no dependencies, and AvpDropOffViewModel also resolves it while being
    // built.
    viewModel<DropOffActivateViewModel> {
        DropOffActivateViewModel()
    }

    viewModel<AvpDropOffDriveViewModel> {
        createAvpDropOffDriveViewModel()
    }

    viewModel<AvpPickUpDriveViewModel> {
        createAvpPickUpDriveViewModel()
    }

    viewModel<RemoteKeyDeactivationViewModel> {
        createRemoteKeyDeactivationViewModel()
    }

    viewModel<RemoteKeyDeactivationFallbackViewModel> {
        createRemoteKeyDeactivationFallbackViewModel()
    }

    // View mappers are factories, so each view model or dialog that asks for one gets a fresh
    // mapper. No mapper state is shared between screens.
    factory<AuxHeatViewMapper> {
        AuxHeatViewMapper()
    }

    factory<AuxHeatDepartureViewMapper> {
        AuxHeatDepartureViewMapper()
    }

    factory<GeofenceOnboardViewMapper> {
        GeofenceOnboardViewMapper()
    }

    factory<JourneysViewMapper> {
        JourneysViewMapper()
    }

    factory<ParkDamageDetectionViewMapper> {
        ParkDamageDetectionViewMapper()
    }

    factory<DamagePicturesViewMapper> {
        DamagePicturesViewMapper()
    }

    factory<DamagePicturesGalleryViewMapper> {
        DamagePicturesGalleryViewMapper()
    }

    factory<SunroofViewMapper> {
        SunroofViewMapper()
    }

    factory<TemperatureViewMapper> {
        TemperatureViewMapper()
    }

    factory<TirePressureViewMapper> {
        TirePressureViewMapper()
    }

    factory<VehicleAccessViewMapper> {
        VehicleAccessViewMapper()
    }

    factory<VehicleServiceViewMapper> {
        VehicleServiceViewMapper()
    }

    factory<VehicleBatteryViewMapper> {
        VehicleBatteryViewMapper()
    }

    factory<ChargingBreaksViewMapper> {
        ChargingBreaksViewMapper()
    }

    factory<ChargingProgramsViewMapper> {
        ChargingProgramsViewMapper()
    }

    factory<VehicleLockViewMapper> {
        VehicleLockViewMapper()
    }

    factory<WidgetViewMapper> {
        WidgetViewMapper()
    }

    factory<WindowsViewMapper> {
        WindowsViewMapper()
    }

    factory<RemoteEngineViewMapper> {
        RemoteEngineViewMapper()
    }

    factory<WallBoxViewMapper> {
        WallBoxViewMapper()
    }

    factory<WallBoxRegisterViewMapper> {
        WallBoxRegisterViewMapper()
    }

    factory<WallBoxChargingSummaryViewMapper> {
        WallBoxChargingSummaryViewMapper()
    }

    factory<WallBoxChargeHistoryViewMapper> {
        WallBoxChargeHistoryViewMapper()
    }

    factory<CarAlarmViewMapper> {
        CarAlarmViewMapper()
    }

    factory<PrecondViewMapper> {
        PrecondViewMapper()
    }

    factory<DepartureTimeViewMapper> {
        DepartureTimeViewMapper()
    }

    // This is the departuretime2 mapper. The imported DepartureTimeViewMapper above is a different
    // class in another package, and each is resolved only by its own type.
    factory<com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewMapper> {
        com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewMapper()
    }

    factory<IndividualConsumptionViewMapper> {
        IndividualConsumptionViewMapper()
    }

    factory<WltpInfoViewMapper> {
        WltpInfoViewMapper()
    }

    factory<ShortcutsViewMapper> {
        ShortcutsViewMapper()
    }

    factory<StatusItemViewMapper> {
        StatusItemViewMapper()
    }

    factory<Ntg6SpeedAlertViewMapper> {
        Ntg6SpeedAlertViewMapper()
    }

    factory<Ntg7SpeedAlertViewMapper> {
        Ntg7SpeedAlertViewMapper()
    }

    factory<SpeedAlertViolationViewMapper> {
        SpeedAlertViolationViewMapper()
    }

    factory<EcoScoreViewMapper> {
        EcoScoreViewMapper()
    }

    factory<ValetProtectViewMapper> {
        ValetProtectViewMapper()
    }

    factory<ValetProtectGeofenceViewMapper> {
        ValetProtectGeofenceViewMapper()
    }

    factory<ValetProtectViolationViewMapper> {
        ValetProtectViolationViewMapper()
    }

    factory<VehicleFinderViewMapper> {
        VehicleFinderViewMapper()
    }

    factory<VehicleDisplayStyleViewMapper> {
        VehicleDisplayStyleViewMapper()
    }

    factory<FavoritesViewMapper> {
        FavoritesViewMapper()
    }

    factory<StolenVehicleHelpViewMapper> {
        StolenVehicleHelpViewMapper()
    }

    factory<StolenVehicleHelpQuickOnboardViewMapper> {
        StolenVehicleHelpQuickOnboardViewMapper()
    }

    factory<StolenVehicleHelpCaseBuilderViewMapper> {
        StolenVehicleHelpCaseBuilderViewMapper()
    }

    factory<ConfirmationStepOneViewMapper> {
        ConfirmationStepOneViewMapper()
    }

    factory<ConfirmationStepSecondViewMapper> {
        ConfirmationStepSecondViewMapper()
    }

    factory<ConfirmationStepThreeViewMapper> {
        ConfirmationStepThreeViewMapper()
    }

    factory<PoliceContactOverviewViewMapper> {
        PoliceContactOverviewViewMapper()
    }

    factory<PoliceContactEnterCaseViewMapper> {
        PoliceContactEnterCaseViewMapper()
    }

    factory<SupportContactOverviewViewMapper> {
        SupportContactOverviewViewMapper()
    }

    factory<TheftCaseOverviewViewMapper> {
        TheftCaseOverviewViewMapper()
    }

    factory<StolenVehicleHelpContactExpertsViewMapper> {
        StolenVehicleHelpContactExpertsViewMapper()
    }

    factory<TeenageDrivingModeViewMapper> {
        TeenageDrivingModeViewMapper()
    }

    factory<ValetDrivingModeViewMapper> {
        ValetDrivingModeViewMapper()
    }

    factory<AutoSyncViewMapper> {
        AutoSyncViewMapper()
    }

    factory<WalkingNavigationViewMapper> {
        WalkingNavigationViewMapper()
    }

    factory<RemoteKeyViewMapper> {
        RemoteKeyViewMapper()
    }

    factory<AmbientLightingViewMapper> {
        AmbientLightingViewMapper()
    }

    factory<TimeAndDateViewMapper> {
        createTimeAndDateViewMapper()
    }

    factory<RouteSettingsViewMapper> {
        RouteSettingsViewMapper()
    }

    factory<VehicleSettingsViewMapper> {
        VehicleSettingsViewMapper()
    }

    factory<InteriorExteriorLightsViewMapper> {
        createInteriorExteriorLightsViewMapper()
    }

    factory<DigitalLightsViewMapper> {
        DigitalLightsViewMapper()
    }

    factory<AutomatedValetParkingViewMapper> {
        AutomatedValetParkingViewMapper()
    }

    factory<ProductLiabilityViewMapper> {
        ProductLiabilityViewMapper()
    }

    factory<AVPOffBoardChecksViewMapper> {
        AVPOffBoardChecksViewMapper()
    }

    factory<AvpDropOffViewMapper> {
        AvpDropOffViewMapper()
    }

    factory<AvpDropOffDriveViewMapper> {
        AvpDropOffDriveViewMapper()
    }

    factory<AvpPickUpDriveViewMapper> {
        AvpPickUpDriveViewMapper()
    }

    // AVPBookingHelper is a single, shared by the automated valet parking view model and anything
    // else that resolves it.
    single<AVPBookingHelper> {
        AVPBookingHelper(
            context = get(),
            analyticsTracker = get())
    }

    // AvpApi is a single, so the main, off-board-checks, drop-off and drop-off-drive view models
    // all share one instance and any state it keeps.
    single<AvpApi> {
        AvpApi(context = get())
    }

    // WeeklyProfileManager is a single, so every EditWeeklyProfileViewModel works against the same
    // manager, and with it the same default weekly profile.
    single<WeeklyProfileManager> {
        createWeeklyProfileManager()
    }
    factory<RemoteSoftwareUpdateViewMapper>{
        RemoteSoftwareUpdateViewMapper()
    }
}

// region function definitions
private fun Scope.createCarCommandExecuteHelper(): CarCommandExecuteHelper {
    // The builders below are Scope extensions, so get() resolves from whichever scope runs the
    // definition. When called from a root definition, that is the root scope.
    return CarCommandExecuteHelper(
        context = get(),
        dataManager = get(),
        myCarProvider = get(),
        rcpProvider = get(),
        dialogCreator = get()
    )
}

private fun Scope.createLaunchDarklyRepository(): LaunchDarklyRepository {
    return LaunchDarklyRepository(
            context = get(),
            carCommandExecuteHelper = get()
    )
}

private fun Scope.createWidgetRepository(): WidgetRepository {
    return WidgetRepository(
        context = get()
    )
}

private fun Scope.createShortcutRepository(): ShortcutRepository {
    return ShortcutRepository(
        context = get()
    )
}

private fun Scope.createInAppRatingHelper(): InAppRatingHelper {
    // Durations are in milliseconds and ascend, each day being 60 × 60 × 24 × 1000 = 86,400,000
    // ms: 2 days = 172,800,000, 4 days = 345,600,000, 5 days = 432,000,000. All three stay below
    // Int.MAX_VALUE (2,147,483,647). With Int factors like these, a span beyond about 24.8 days
    // would overflow, so a longer span needs a Long factor such as 1000L. The helper gets the
    // application from MMApp.getApp(), not an activity.
    return InAppRatingHelper(
        context = MMApp.getApp(),
        inAppRatingHelperConfig = InAppRatingHelperConfig(
            noHandlingUntilMillis = 2 * 60 * 60 * 24 * 1000, // 2 days
            handlingStartUntilMillis = 4 * 60 * 60 * 24 * 1000, // 4 days
            handlingEndUntilMillis = 5 * 60 * 60 * 24 * 1000, // 5 days
            numberOfTriesOnGoogleRatingThreshold = 1),
        ratingStateAccess = get(),
        ratingConditionFactHandling = get(),
        navigationContext = get(),
        ratingDialogCreator = get(),
        submitRatingUseCase = get()
    )
}

private fun Scope.createInAppRatingDialogCreator(): InAppRatingDialogCreator {
    return InAppRatingDialogCreator(
        context = MMApp.getApp(),
        appSpecChecker = get()
    )
}

/**
 * LDCompatibility is built inline, not resolved through Koin, so no other definition shares it.
 * modelInfoRepository is passed as null. Because the binding is a single, all of this happens
 * once.
 */
private fun Scope.createFeatureVisibilityCheckerAbstraction(): FeatureVisibilityCheckerAbstraction{
    return FeatureVisibilityCheckerAbstraction(
        context = MMApp.getApp(),
        ldCompatibility = LDCompatibility(
            context = get(),
            carCommandExecuteHelper = get()),
        modelInfoRepository = null
    )
}

private fun Scope.createFeatureVisibilityChecker(): FeatureVisibilityChecker {
    return FeatureVisibilityChecker(
        context = MMApp.getApp(),
        toggleChecker = get()
    )
}

private fun Scope.createGeofenceOnboardRemoteDataSource(): GeofenceOnboardRemoteDataSource {
    return GeofenceOnboardRemoteDataSource(
        context = get()
    )
}

private fun Scope.createGeofenceOnboardRepository(): GeofenceOnboardRepository {
    return GeofenceOnboardRepository(
        remoteDataSource = get()
    )
}

private fun Scope.createFeatureService(): FeatureService {
    return FeatureService(
        deviceInfo = get(),
        sdkProvider = get()
    )
}

/**
 * vehicleInfoProvider and unitSystemChangedListener are passed as null. This is a single, so the
 * instance keeps those nulls for the life of the process.
 */
private fun Scope.createTripInfoUtils(): TripInfoUtils {
    return TripInfoUtils(
        vehicleInfoProvider = null,
        unitSystemChangedListener = null,
        mhelper = get(),
        infoHelperUnitSystemConverter = get()
    )
}

/**
 * This has the same arguments as TripInfoUtils: both providers are null and the binding is a
 * single.
 */
private fun Scope.createDistanceUtils(): DistanceUtils {
    return DistanceUtils(
        vehicleInfoProvider = null,
        unitSystemChangedListener = null,
        mhelper = get(),
        infoHelperUnitSystemConverter = get())
}

private fun Scope.createSpeedAlertWidgetRepository(): SpeedAlertWidgetRepository {
    return SpeedAlertWidgetRepository(
        context = MMApp.getApp(),
        myCarProvider = get()
    )
}

private fun Scope.createCarExtraDataRepository(): CarExtraDataRepository {
    return CarExtraDataRepository(
        context = MMApp.getApp()
    )
}

/**
 * The binding is a single, so the config is queried only once. Its answer is kept for the rest of
 * the process.
 */
private fun Scope.createMenuItemOnClickInterceptor(): MenuItemOnClickInterceptor? {
    return MMApp.config.menuItemOnClickInterceptor()
}

private fun Scope.createMenuConfig(): MenuConfig {
    return MMApp.config.menuConfig()
}

/**
 * ChargingCompat is a single, so ChargingProgramsViewModel and RemoteEngineViewModel receive the
 * same instance, backed by the shared preferences file.
 */
private fun Scope.createChargingCompat(): ChargingCompat {
    return ChargingCompat(sharedPreferences = get())
}

private fun Scope.createSunroofPreferences(): SunroofPreferences {
    return SunroofPreferences(
        sharedPreferences = get(),
        vehicleInfoProvider = get(),
        multiLevelVehicleSettingsStorage = get()
    )
}

private fun Scope.createWindowPreferences(): WindowPreferences {
    return WindowPreferences(
        sharedPreferences = get(),
        vehicleInfoProvider = get(),
        multiLevelVehicleSettingsStorage = get()
    )
}

private fun Scope.createDrivingModePreferences(): DrivingModePreferences {
    return DrivingModePreferences(
        sharedPreferences = get()
    )
}

private fun Scope.createSpaConfig(): SpaConfig {
    return SpaConfig(
        context = get()
    )
}

private fun Scope.createStolenVehicleHelpRepository(): StolenVehicleHelpRepository {
    return StolenVehicleHelpRepository(
        context = MMApp.getApp(),
        stolenVehicleHelpLocalDataSource = get(),
        stolenVehicleHelpRemoteDataSource = get()
    )
}

private fun Scope.createStolenVehicleHelpLocalDataSource(): StolenVehicleHelpLocalDataSource {
    return StolenVehicleHelpLocalDataSource(
        context = get()
    )
}

private fun Scope.createStolenVehicleHelpRemoteDataSource(): StolenVehicleHelpRemoteDataSource {
    return StolenVehicleHelpRemoteDataSource(
        context = get()
    )
}

private fun Scope.createRemoteKeyDeactivationRepository(): RemoteKeyDeactivationRepository {
    return RemoteKeyDeactivationRepository(
        remoteKeyDeactivationLocalDataSource = get()
    )
}

private fun Scope.createRemoteKeyDeactivationLocalDataSource(): RemoteKeyDeactivationLocalDataSource {
    return RemoteKeyDeactivationLocalDataSource(
        context = get()
    )
}

private fun Scope.createValetProtectRepository(): ValetProtectRepository {
    return ValetProtectRepository(
        context = MMApp.getApp(),
        valetProtectLocalDataSource = get(),
        valetProtectRemoteDataSource = get()
    )
}

private fun Scope.createValetProtectLocalDataSource(): ValetProtectLocalDataSource {
    return ValetProtectLocalDataSource(
        context = get()
    )
}

private fun Scope.createValetProtectRemoteDataSource(): ValetProtectRemoteDataSource {
    return ValetProtectRemoteDataSource(
        context = get()
    )
}

private fun Scope.createDevicePositionLiveData(): DevicePositionLiveData {
    return DevicePositionLiveData(
        moshi = get(),
        moshiUrlListAdapter = get(),
        context = get()
    )
}

private fun Scope.createRemoteSoftwareUpdateLocalDataSource(): RemoteSoftwareUpdateLocalDataSource{
    return RemoteSoftwareUpdateLocalDataSource(context = get())
}

private fun Scope.createRemoteSoftwareUpdateRemoteDataSource(): RemoteSoftwareUpdateRemoteDataSource{
    return RemoteSoftwareUpdateRemoteDataSource(context = get())
}

private fun Scope.createRemoteSoftwareUpdateRepository(): RemoteSoftwareUpdateRepository {
    return RemoteSoftwareUpdateRepository(
        context = get(),
        remoteSoftwareUpdateLocalDataSource = get(),
        remoteSoftwareUpdateRemoteDataSource = get()
    )
}

private fun Scope.createDamagePicturesDownloadHelper(): DamagePicturesDownloadHelper {
    // The download helper keeps the application, not an activity, so a download outlives the
    // screen that started it only as far as the helper's own lifetime allows.
    return DamagePicturesDownloadHelper(
        context = MMApp.getApp()
    )
}

/**
 * Both helpers are factories, so every DamagePicturesHelper receives its own
 * DamagePicturesDownloadHelper.
 */
private fun Scope.createDamagePicturesHelper(): DamagePicturesHelper {
    return DamagePicturesHelper(
        damagePicturesDownloadHelper = get()
    )
}

/**
 * MasterKeys.getOrCreate creates an AES-256-GCM key in the Android Keystore on first use and
 * afterwards returns the alias of that existing key. The key material stays in the Keystore, and
 * only the alias string is passed on.
 */
private fun Scope.createEncryptedRepository(): EncryptedRepository {
    return EncryptedRepository(
        fileDir = androidContext().filesDir,
        masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    )
}

private fun Scope.createIndividualConsumptionChartHelper(): IndividualConsumptionChartHelper {
    return IndividualConsumptionChartHelper(
        context = androidContext()
    )
}

/**
 * The executer is a factory, and so is the storage it receives. Each executer gets its own storage
 * object, backed by the same preferences file as the others.
 */
private fun Scope.createNtg6SpeedAlertExecuter(): Ntg6SpeedAlertExecuter {
    return Ntg6SpeedAlertExecuter(
        ntg6SpeedAlertStorage = get()
    )
}

/**
 * Each get() builds a new storage object. All of them read the single SharedPreferences binding,
 * so what they persist is shared between instances.
 */
private fun Scope.createNtg6SpeedAlertStorage(): Ntg6SpeedAlertStorage {
    return Ntg6SpeedAlertStorage(
        sharedPreferences = get(),
        vehicleInfoProvider = get(),
        multiLevelVehicleSettingsStorage = get()
    )
}

private fun Scope.createNtg7SpeedAlertExecuter(): Ntg7SpeedAlertExecuter {
    return Ntg7SpeedAlertExecuter(
        ntg7SpeedAlertStorage = get()
    )
}

/**
 * This follows the same pattern as the Ntg6 storage: a new object per get(), with persisted values
 * shared through the one SharedPreferences file.
 */
private fun Scope.createNtg7SpeedAlertStorage(): Ntg7SpeedAlertStorage {
    return Ntg7SpeedAlertStorage(
        sharedPreferences = get(),
        vehicleInfoProvider = get(),
        multiLevelVehicleSettingsStorage = get()
    )
}

/**
 * RemoteEngineDialog is a factory, so each get() builds a new dialog object with its own mapper.
 */
private fun Scope.createRemoteEngineDialog(): RemoteEngineDialog {
    return RemoteEngineDialog(
        viewMapper = get()
    )
}

private fun Scope.createWorkManager(): WorkManager {
    // WorkManager is obtained from the application, so no activity is involved in its lifetime.
    return WorkManager.getInstance(
        MMApp.getApp()
    )
}

private fun Scope.createXmlUtils(): XmlUtils {
    return XmlUtils(
        context = MMApp.getApp()
    )
}

private fun Scope.createAuxHeatViewModel(): AuxHeatViewModel {
    return AuxHeatViewModel(
        viewMapper = get(),
        scheduledClimatizationSettingsStorage = get(),
        remoteEngineMinutesPlusInitialCommandHelper = get()
    )
}

private fun Scope.createAuxHeatDepartureViewModel(): AuxHeatDepartureViewModel {
    return AuxHeatDepartureViewModel(
        viewMapper = get(),
        scheduledClimatizationSettingsStorage = get()
    )
}

private fun Scope.createGeofenceOnboardViewModel(): GeofenceOnboardViewModel {
    return GeofenceOnboardViewModel(
        application = MMApp.getApp(),
        geofenceOnboardViewMapper = get(),
        geofenceOnboardRepository = get(),
        carCommandExecutor = get(),
        viewMapper = get(),
        analyticsTracker = get(),
        toolbarManager = get(),
        overlaysData = get(),
        overlaysDataAnalyticsTransformer = get()
    )
}

private fun Scope.createGeofenceOnboardDetailsViewModel(): GeofenceOnboardDetailsViewModel {
    return GeofenceOnboardDetailsViewModel(
        geofenceOnboardViewMapper = get(),
        geofenceOnboardRepository = get()
    )
}

private fun Scope.createGeofenceOnboardEditViewModel(): GeofenceOnboardEditViewModel {
    return GeofenceOnboardEditViewModel(
        geofenceOnboardViewMapper = get(),
        remoteDataSource = get(),
        vehicleInfoProvider = get()
    )
}

private fun Scope.createGeofenceOnboardFunctionalityLinkViewModel(): GeofenceOnboardFunctionalityLinkViewModel {
    return GeofenceOnboardFunctionalityLinkViewModel(
        geofenceOnboardViewMapper = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createGeofenceOnboardFunctionalitySpeedAlertViewModel(): GeofenceOnboardFunctionalitySpeedAlertViewModel {
    return GeofenceOnboardFunctionalitySpeedAlertViewModel(
        geofenceOnboardViewMapper = get(),
        carCommandExecutor = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createGeofenceOnboardFunctionalityAreaSurveillanceViewModel(): GeofenceOnboardFunctionalityAreaSurveillanceViewModel {
    return GeofenceOnboardFunctionalityAreaSurveillanceViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createGeofenceOnboardViolationsViewModel(): GeofenceOnboardViolationsViewModel {
    return GeofenceOnboardViolationsViewModel(
        application = MMApp.getApp(),
        toolbarManager = get(),
        remoteDataSource = get(),
        analyticsTracker = get(),
        vehicleInfoProvider = get()
    )
}

private fun Scope.createGeofenceOnboardViolationDetailsViewModel(): GeofenceOnboardViolationDetailsViewModel {
    return GeofenceOnboardViolationDetailsViewModel(
        application = MMApp.getApp(),
        toolbarManager = get(),
        remoteDataSource = get(),
        analyticsTracker = get(),
        vehicleInfoProvider = get()
    )
}

private fun Scope.createJourneysViewModel(): JourneysViewModel {
    return JourneysViewModel(
        application = MMApp.getApp(),
        myCarProvider = get(),
        carCommandExecutor = get(),
        analyticsTracker = get(),
        overlaysData = get(),
        overlaysDataAnalyticsTransformer = get(),
        viewMapper = get()
    )
}

private fun Scope.createParkDamageDetectionViewModel(): ParkDamageDetectionViewModel {
    return ParkDamageDetectionViewModel(
        myCarProvider = get(),
        carCommandExecutor = get(),
        analyticsTracker = get(),
        viewMapper = get()
    )
}

private fun Scope.createSunroofViewModel(): SunroofViewModel {
    return SunroofViewModel(
        application = MMApp.getApp(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        viewMapper = get(),
        analyticsTracker = get(),
        settingsPreferences = get()
    )
}

private fun Scope.createDamagePicturesViewModel(): DamagePicturesViewModel {
    return DamagePicturesViewModel(
        application = MMApp.getApp(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        viewMapper = get(),
        damagePicturesHelper = get(),
        analyticsTracker = get(),
        overlaysData = get(),
        overlaysDataAnalyticsTransformer = get()
    )
}

private fun Scope.createDamagePicturesGalleryViewModel(): DamagePicturesGalleryViewModel {
    return DamagePicturesGalleryViewModel(
        application = MMApp.getApp(),
        viewMapper = get()
    )
}

private fun Scope.createDamagePicturesQrScanViewModel(): DamagePicturesQrScanViewModel {
    return DamagePicturesQrScanViewModel(
        navigationContext = get(),
        qrParser = get()
    )
}

private fun Scope.createTemperatureViewModel(): TemperatureViewModel {
    return TemperatureViewModel(
        carCommandExecutor = get(),
        viewMapper = get(),
        analyticsTracker = get(),
        toolbarManager = get(),
        carExtraDataRepository = get(),
        myCarProvider = get()
    )
}

private fun Scope.createTirePressureViewModel(): TirePressureViewModel {
    return TirePressureViewModel(
        application = MMApp.getApp(),
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createVehicleAccessViewModel(): VehicleAccessViewModel {
    return VehicleAccessViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        analyticsTracker = get(),
        carExtraDataRepository = get(),
        myCarProvider = get()
    )
}

private fun Scope.createVehicleServiceViewModel(): VehicleServiceViewModel {
    return VehicleServiceViewModel(
        application = MMApp.getApp(),
        viewMapper = get(),
        myCarProvider = get(),
        carCommandExecutor = get(),
        analyticsTracker = get(),
        multiLevelVehicleSettingsStorage = get()
    )
}

private fun Scope.createVehicleLockViewModel(): VehicleLockViewModel {
    return VehicleLockViewModel(
        application = MMApp.getApp(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get(),
        viewMapper = get(),
        carExtraDataRepository = get()
    )
}

private fun Scope.createWindowsViewModel(): WindowsViewModel {
    return WindowsViewModel(
        application = MMApp.getApp(),
        viewMapper = get(),
        carCommandExecutor = get(),
        analyticsTracker = get(),
        settingsPreferences = get(),
        myCarProvider = get()
    )
}

private fun Scope.createVehicleViewModel(): VehicleViewModel {
    // modelInfoRepository is passed as null for every VehicleViewModel built here.
    return VehicleViewModel(
        application = MMApp.getApp(),
        myCarProvider = get(),
        carCommandExecutor = get(),
        analyticsTracker = get(),
        overlaysData = get(),
        overlaysDataAnalyticsTransformer = get(),
        sdkCustomerClient = get(),
        sdkMetaWorktiles = get(),
        carExtraDataRepository = get(),
        commandStrategies = get(),
        vehicleImageItemRepository = get(),
        modelInfoRepository = null,
        mhelper = get()
    )
}

private fun Scope.createVehicleBatteryViewModel(): VehicleBatteryViewModel {
    return VehicleBatteryViewModel(
        application = MMApp.getApp(),
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        travelContextHelper = get(),
        analyticsTracker = get(),
        settingsPreferences = get(),
        multiLevelVehicleSettingsStorage = get()
    )
}

private fun Scope.createChargingBreaksViewModel(): ChargingBreaksViewModel {
    return ChargingBreaksViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createChargingProgramsViewModel(): ChargingProgramsViewModel {
    return ChargingProgramsViewModel(
        application = MMApp.getApp(),
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        chargingCompat = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createRemoteEngineViewModel(): RemoteEngineViewModel {
    return RemoteEngineViewModel(
        viewMapper = get(),
        preferences = get(),
        myCarProvider = get(),
        carCommandExecutor = get(),
        tracker = get(),
        chargingCompat = get()
    )
}

private fun Scope.createWallBoxViewModel(): WallBoxViewModel {
    return WallBoxViewModel(
        wallBoxViewMapper = get(),
        zevRepository = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createCarAlarmViewModel(): CarAlarmViewModel {
    return CarAlarmViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createWallBoxRegisterViewModel(): WallBoxRegisterViewModel {
    return WallBoxRegisterViewModel(
        viewMapper = get(),
        zevRepository = get()
    )
}

private fun Scope.createWallBoxReservationViewModel(): WallBoxReservationViewModel {
    return WallBoxReservationViewModel(
        viewMapper = get(),
        myCarProvider = get(),
        tracker = get()
    )
}

private fun Scope.createWallBoxChargingSummaryViewModel(): WallBoxChargingSummaryViewModel {
    return WallBoxChargingSummaryViewModel(
        viewMapper = get(),
        wallBoxRepository = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createWallBoxChargeHistoryViewModel(): WallBoxChargeHistoryViewModel {
    return WallBoxChargeHistoryViewModel(
        wallBoxViewMapper = get(),
        wallBoxRepository = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createHomeNavigationPageViewModel(): HomeNavigationPageViewModel {
    return HomeNavigationPageViewModel()
}

private fun Scope.createDepartureTimeViewModel(): DepartureTimeViewModel {
    return DepartureTimeViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

/**
 * This return type and constructor belong to the departuretime2 package. Dropping the qualifier
 * would silently bind the departuretime class, which is imported under the same simple name.
 */
private fun Scope.createDepartureTime2ViewModel(): com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewModel {
    return com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createEditWeeklyProfileViewModel(): EditWeeklyProfileViewModel {
    // weeklyProfile is resolved by type each time this view model is built, while
    // weeklyProfileManager is the shared single.
    return EditWeeklyProfileViewModel(
        weeklyProfile = get(),
        weeklyProfileManager = get()
    )
}

private fun Scope.createPrecondViewModel(): PrecondViewModel {
    return PrecondViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createShortcutsViewModel(): ShortcutsViewModel{
    return ShortcutsViewModel(
        myCarProvider = get(),
        carCommandExecutor = get(),
        tracker = get(),
        viewMapper = get()
    )
}

private fun Scope.createIndividualConsumptionViewModel(): IndividualConsumptionViewModel {
    return IndividualConsumptionViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get(),
        individualConsumptionChartHelper = get(),
        multiLevelVehicleSettingsStorage = get()
    )
}

private fun Scope.createWltpInfoViewModel(): WltpInfoViewModel {
    return WltpInfoViewModel(
        viewMapper = get()
    )
}

private fun Scope.createEcoHomeViewModel(): EcoHomeViewModel {
    return EcoHomeViewModel(
        myCarProvider = get()
    )
}

private fun Scope.createEcoScoreViewModel(): EcoScoreViewModel {
    return EcoScoreViewModel(
        viewMapper = get()
    )
}

private fun Scope.createNtg6SpeedAlertViewModel(): Ntg6SpeedAlertViewModel {
    return Ntg6SpeedAlertViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        ntg6SpeedAlertExecuter = get()
    )
}

private fun Scope.createNtg7SpeedAlertViewModel(): Ntg7SpeedAlertViewModel {
    return Ntg7SpeedAlertViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        ntg7SpeedAlertExecuter = get()
    )
}

private fun Scope.createHomeViewModel(): HomeViewModel {
    // HomeViewModel resolves the shared singles, such as HomeRepository, ShortcutsProvider and
    // MHelper. Every home screen instance therefore sees the same repository state.
    return HomeViewModel(
        myCarProvider = get(),
        carCommandExecutor = get(),
        vehicleInfoProvider = get(),
        toolbarManager = get(),
        analyticsTracker = get(),
        navigationContext = get(),
        overlaysData = get(),
        overlaysDataAnalyticsTransformer = get(),
        rcpProvider = get(),
        homeRepository = get(),
        shortcutsProvider = get(),
        mhelper = get(),
        errorHandler = get()
    )
}

private fun Scope.createSpeedAlertViolationViewModel(): SpeedAlertViolationViewModel {
    return SpeedAlertViolationViewModel(
        navigationContext = get(),
        applicationContext = MMApp.getApp(),
        myCarProvider = get(),
        carExtraDataRepository = get(),
        carCommandExecutor = get(),
        viewMapper = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createValetProtectViewModel(): ValetProtectViewModel {
    return ValetProtectViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get(),
        overlaysData = get(),
        overlaysDataAnalyticsTransformer = get()
    )
}

private fun Scope.createSpeedAlertAllViolationsViewModel(): SpeedAlertAllViolationsViewModel {
    return SpeedAlertAllViolationsViewModel(
        applicationContext = MMApp.getApp(),
        viewMapper = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createValetProtectGeofenceViewModel(): ValetProtectGeofenceViewModel {
    return ValetProtectGeofenceViewModel(
        applicationContext = MMApp.getApp(),
        viewMapper = get(),
        myCarProvider = get(),
        carCommandExecutor = get(),
        analyticsTracker = get(),
        valetProtectRepository = get()
    )
}

private fun Scope.createValetProtectViolationViewModel(): ValetProtectViolationViewModel {
    return ValetProtectViolationViewModel(
        navigationContext = get(),
        applicationContext = MMApp.getApp(),
        myCarProvider = get(),
        carExtraDataRepository = get(),
        carCommandExecutor = get(),
        viewMapper = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createValetProtectViolationsViewModel(): ValetProtectViolationsViewModel {
    return ValetProtectViolationsViewModel(
        applicationContext = MMApp.getApp(),
        viewMapper = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createAppSwitcherViewModel(): AppSwitcherViewModel {
    return AppSwitcherViewModel(
        appSwitcherItemRepository = get(),
        myCarProvider = get(),
        tracker = get()
    )
}

private fun Scope.createWarningsViewModel(): WarningsViewModel {
    return WarningsViewModel(
        carInfoHelper = get(),
        myCarProvider = get(),
        carCommandExecutor = get()
    )
}

private fun Scope.createVehicleFinderViewModel(): VehicleFinderViewModel {
    return VehicleFinderViewModel(
        application = MMApp.getApp(),
        vehicleFinderViewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        commandStrategies = get()
    )
}

private fun Scope.createVehicleDisplayStyleViewModel(): VehicleDisplayStyleViewModel {
    return VehicleDisplayStyleViewModel(
        application = MMApp.getApp(),
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createStolenVehicleHelpViewModel(): StolenVehicleHelpViewModel {
    return StolenVehicleHelpViewModel(
        stolenVehicleHelpViewMapper = get(),
        carCommandExecutor = get(),
        carExtraDataRepository = get(),
        stolenVehicleHelpItemRepository = get(),
        myCarProvider = get(),
        analyticsTracker = get(),
        overlaysData = get(),
        overlaysDataAnalyticsTransformer = get()
    )
}

private fun Scope.createStolenVehicleHelpQuickOnboardViewModel(): StolenVehicleHelpQuickOnboardViewModel {
    return StolenVehicleHelpQuickOnboardViewModel(
        myCarProvider = get(),
        mapper = get()
    )
}

private fun Scope.createStolenVehicleHelpCaseBuilderViewModel(): StolenVehicleHelpCaseBuilderViewModel {
    return StolenVehicleHelpCaseBuilderViewModel(
        stolenVehicleHelpCaseBuilderViewMapper = get()
    )
}

private fun Scope.createConfirmationStepOneViewModel(): ConfirmationStepOneViewModel {
    return ConfirmationStepOneViewModel(
        mapper = get()
    )
}

private fun Scope.createConfirmationStepSecondViewModel(): ConfirmationStepSecondViewModel {
    return ConfirmationStepSecondViewModel(
        mapper = get()
    )
}

private fun Scope.createConfirmationStepThreeViewModel(): ConfirmationStepThreeViewModel {
    return ConfirmationStepThreeViewModel(
        mapper = get()
    )
}

private fun Scope.createPoliceContactOverviewViewModel(): PoliceContactOverviewViewModel {
    return PoliceContactOverviewViewModel(
        mapper = get()
    )
}

private fun Scope.createPoliceContactEnterCaseViewModel(): PoliceContactEnterCaseViewModel {
    return PoliceContactEnterCaseViewModel(
        mapper = get(),
        pdfDownloadHelper = get()
    )
}

private fun Scope.createSupportContactOverviewViewModel(): SupportContactOverviewViewModel {
    return SupportContactOverviewViewModel(
        mapper = get()
    )
}

private fun Scope.createTheftCaseOverviewViewModel(): TheftCaseOverviewViewModel {
    return TheftCaseOverviewViewModel(
        mapper = get()
    )
}

private fun Scope.createStolenVehicleHelpPreLoadingViewModel(): StolenVehicleHelpPreLoadingViewModel {
    return StolenVehicleHelpPreLoadingViewModel(
        myCarProvider = get(),
        navigationContext = get()
    )
}

private fun Scope.createStolenVehicleHelpContactExpertsViewModel(): StolenVehicleHelpContactExpertsViewModel {
    return StolenVehicleHelpContactExpertsViewModel(
        viewMapper = get(),
        sdkCustomerClient = get(),
        sdkMetaWorktiles = get(),
        repository = get()
    )
}

private fun Scope.createTeenageDrivingModeViewModel(): TeenageDrivingModeViewModel {
    return TeenageDrivingModeViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createValetDrivingModeViewModel(): ValetDrivingModeViewModel {
    return ValetDrivingModeViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        myCarProvider = get(),
        analyticsTracker = get(),
        overlaysData = get(),
        overlaysDataAnalyticsTransformer = get()
    )
}

private fun Scope.createRemoteSoftwareUpdateViewModel(): RemoteSoftwareUpdateViewModel{
    return RemoteSoftwareUpdateViewModel(
        applicationContext = MMApp.getApp(),
        update = get(),
        status = get(),
        myCarProvider = get(),
        carCommandExecutor = get(),
        analyticsTracker = get()
    )
}

private fun Scope.createAutoSyncViewModel(): AutoSyncViewModel {
    return AutoSyncViewModel(
        application = MMApp.getApp(),
        autoSyncViewMapper = get(),
        pawSettingsManager = get(),
        carCommandExecutor = get(),
        errorHandler = get()
    )
}

private fun Scope.createProfileAssignmentWizardViewModel(): ProfileAssignmentWizardViewModel {
    return ProfileAssignmentWizardViewModel(
        application = MMApp.getApp(),
        pawSettingsManager = get(),
        tracker = get(),
        toolbarManager = get(),
        myCarProvider = get()
    )
}

private fun Scope.createRemoteSoftwareUpdateExplanationViewModel(): RemoteSoftwareUpdateExplanationViewModel{
    return RemoteSoftwareUpdateExplanationViewModel(browseUseCase = get())
}
/**
 * This builder runs inside AmbientLightingScope, so get() here looks in that scope first and falls
 * back to the root definitions.
 */
private fun Scope.createAmbientLightingViewModel(): AmbientLightingViewModel {
    return AmbientLightingViewModel(
        viewMapper = get(),
        carCommandExecutor = get(),
        multiLevelVehicleSettingsStorage = get())
}

private fun Scope.createTimeAndDateViewModel(): TimeAndDateViewModel {
    return TimeAndDateViewModel(
        myCarProvider = get(),
        viewMapper = get(),
        carCommandExecutor = get()
    )
}

private fun Scope.createGroupedRcpDialogViewModel(): GroupedRcpDialogViewModel {
    return GroupedRcpDialogViewModel(
        rcpGrouper = get(),
        uiCommandCreator = get()
    )
}

private fun Scope.createInteriorExteriorLightsViewModel(): InteriorExteriorLightsViewModel {
    return InteriorExteriorLightsViewModel(
        myCarProvider = get(),
        carCommandExecutor = get(),
        viewMapper = get(),
        carExtraDataRepository = get()
    )
}

private fun Scope.createRemoteKeyDeactivationViewModel(): RemoteKeyDeactivationViewModel {
    // When this view model is built, scopeExtender.navigationContext must be a
    // RemoteKeyDeactivationActivityNavigationContext. Any other navigation context makes the cast
    // throw ClassCastException. The repository and local data source are read from scopeExtender,
    // not resolved with get().
    return RemoteKeyDeactivationViewModel(
        remoteKeyDeactivationRepository = scopeExtender.remoteKeyDeactivationRepository,
        remoteKeyDeactivationLocalDataSource = scopeExtender.remoteKeyDeactivationLocalDataSource,
        myCarProvider = get(),
        remoteKeyViewMapper = get(),
        keyInfoList = (scopeExtender.navigationContext as
                RemoteKeyDeactivationActivityNavigationContext).keyInfo,
        carCommandExecutor = get(),
        vehicleInfoProvider = get()
    )
}

private fun Scope.createRemoteKeyDeactivationFallbackViewModel(): RemoteKeyDeactivationFallbackViewModel {
    // This has the same precondition as the main deactivation view model: the navigation context
    // must be a RemoteKeyDeactivationActivityNavigationContext, or the cast throws.
    return RemoteKeyDeactivationFallbackViewModel(
        remoteKeyViewMapper = get(),
        keyInfo = (scopeExtender.navigationContext as
                RemoteKeyDeactivationActivityNavigationContext).keyInfo
    )
}

private fun Scope.createWeeklyProfileManager(): WeeklyProfileManager {
    return WeeklyProfileManager(defaultWeeklyProfile = get())
}

private fun Scope.createAutomatedValetParkingViewModel(): AutomatedValetParkingViewModel {
    // DateTimeFormats is constructed directly rather than resolved, so each view model gets its
    // own instance.
    return AutomatedValetParkingViewModel(
        automatedValetParkingViewMapper = get(),
        sdkCustomerClient = get(),
        productBrowser = get(),
        productBuyer = get(),
        avpBookingHelper = get(),
        avpApi = get(),
        dateTimeFormats = DateTimeFormats(),
        dateTimeService = get(),
        application = MMApp.getApp(),
        carServiceProviders = get(),
        phoneEventHandler = get()
    )
}

private fun Scope.createProductLiabilityViewModel(): ProductLiabilityViewModel {
    return ProductLiabilityViewModel(
        automatedValetParkingViewMapper = get(),
        productBrowser = get()
    )
}

private fun Scope.createAVPOffBoardChecksViewModel(): AVPOffBoardChecksViewModel {
    return AVPOffBoardChecksViewModel(
        avpOffBoardChecksViewMapper = get(),
        productBuyer = get(),
        avpApi = get(),
        analyticsTracker = get(),
        myCarProvider = get()
    )
}

private fun Scope.createAvpDropOffViewModel(): AvpDropOffViewModel {
    // dropOffActivateViewModel is resolved with get() inside this builder, not through a
    // ViewModelStore owner. The drop-off view model therefore gets its own
    // DropOffActivateViewModel instance, separate from any that a screen obtains for itself.
    return AvpDropOffViewModel(
        avpDropOffMapper = get(),
        avpApi = get(),
        application = MMApp.getApp(),
        errorHandler = get(),
        analyticsTracker = get(),
        dropOffActivateViewModel = get(),
        myCarProvider = get()
    )
}

private fun Scope.createAvpDropOffDriveViewModel(): AvpDropOffDriveViewModel {
    return AvpDropOffDriveViewModel(
        avpDropOffDriveMapper = get(),
        productBuyer = get(),
        avpApi = get(),
        application = MMApp.getApp()
    )
}

private fun Scope.createAvpPickUpDriveViewModel(): AvpPickUpDriveViewModel {
    return AvpPickUpDriveViewModel(
        avpPickUpDriveMapper = get(),
        application = MMApp.getApp(),
        analyticsTracker = get(),
        toolbarManager = get(),
        myCarProvider = get()
    )
}

private fun Scope.createVehicleImageProvider(): VehicleImageProvider {
    return VehicleImageProvider(
        tracker = get(),
        dataManager = get(),
        mhelper = get(),
        myCarProvider = get()
    )
}

private fun Scope.createUserAppointmentProvider(): UserAppointmentProvider {
    return UserAppointmentProvider(
        tracker = get()
    )
}

private fun Scope.createStatusItemRepository(): StatusItemRepository {
    // This repository is a single. The four values read from scopeExtender are captured once, when
    // it is first resolved, and the other three dependencies come from get().
    return StatusItemRepository(
        remoteKeyDeactivationRepository = scopeExtender.remoteKeyDeactivationRepository,
        myCarProvider = get(),
        analyticsTracker = get(),
        stolenVehicleHelpRepository = scopeExtender.stolenVehicleHelpRepository,
        valetProtectRepository = scopeExtender.valetProtectRepository,
        remoteKeyDeactivationLocalDataSource = scopeExtender.remoteKeyDeactivationLocalDataSource,
        carExtraDataRepository = get(),
        remoteSoftwareUpdateRepository = scopeExtender.remoteSoftwareUpdateRepository
    )
}

private fun Scope.createVehicleImageItemRepository(): VehicleImageItemRepository {
    // As with the other home item repositories, externalScope is read from scopeExtender once,
    // when the single is first built.
    return VehicleImageItemRepository(
        externalScope = scopeExtender.externalScope,
        application = MMApp.getApp(),
        sharedPreferenceProvider = get(),
        carBackgroundImageManager = get(),
        myCarProvider = get()
    )
}

private fun Scope.createStolenVehicleHelpItemRepository(): StolenVehicleHelpItemRepository {
    return StolenVehicleHelpItemRepository(
        externalScope = scopeExtender.externalScope,
        application = MMApp.getApp(),
        analyticsTracker = get(),
        myCarProvider = get()
    )
}

private fun Scope.createStolenVehicleHelpTopRepository(): StolenVehicleHelpTopRepository {
    // StolenVehicleHelpTopRepository is a single, so getTheftState() is called only once, on its
    // first resolution. The repository keeps whatever that call returned for the life of the
    // process.
    return StolenVehicleHelpTopRepository(
        externalScope = scopeExtender.externalScope,
        application = MMApp.getApp(),
        sharedPreferenceProvider = get(),
        theftState = MMApp.getApp().getTheftState(),
        carExtraDataRepository = get()
    )
}

private fun Scope.createLicensePlateItemRepository(): LicensePlateItemRepository {
    return LicensePlateItemRepository(
        externalScope = scopeExtender.externalScope,
        application = MMApp.getApp(),
        myCarProvider = get()
    )
}

private fun Scope.createAppointmentsItemRepository(): AppointmentsItemRepository {
    return AppointmentsItemRepository(
        externalScope = scopeExtender.externalScope,
        application = MMApp.getApp()
    )
}

private fun Scope.createSurveyItemRepository(): SurveyItemRepository {
    return SurveyItemRepository(
        externalScope = scopeExtender.externalScope,
        application = MMApp.getApp()
    )
}

private fun Scope.createMmeAlertItemRepository(): MmeAlertItemRepository {
    return MmeAlertItemRepository(
        application = MMApp.getApp(),
        sharedPreferences = get(),
        adapter = get(),
        appInfoProvider = get(),
        mhelper = get()
    )
}

private fun Scope.createAppSwitcherItemRepository(): AppSwitcherItemRepository {
    // AppSwitcherItemRepository is itself a single that depends on the HomeRepository and
    // ShortcutsProvider singles, so all three share their state across the app.
    return AppSwitcherItemRepository(
        application = MMApp.getApp(),
        viewMapper = get(),
        tracker = get(),
        homeRepository = get(),
        mhelper = get(),
        appFamilyProvider = get(),
        shortcutsProvider = get()
    )
}

private fun Scope.createShortcutsItemRepository(): ShortcutsItemRepository {
    return ShortcutsItemRepository(
        externalScope = scopeExtender.externalScope,
        application = MMApp.getApp(),
        viewMapper = get(),
        tracker = get(),
        shortcutEntryPoint = get()
    )
}

private fun Scope.createShortcutsProvider(): ShortcutsProvider {
    return ShortcutsProvider(
        application = MMApp.getApp(),
        viewMapper = get(),
        tracker = get()
    )
}

private fun Scope.createHomeRepository(): HomeRepository {
    // HomeRepository is a single, so homeItemCreator() is asked once and the
    // scopeExtender.externalScope present at first resolution is kept from then on.
    return HomeRepository(
        externalScope = scopeExtender.externalScope,
        application = MMApp.getApp(),
        homeItemCreator = MMApp.config.homeItemCreator(),
        sharedPreferenceProvider = get(),
        errorHandler = get(),
        myCarProvider = get(),
        tracker = get()
    )
}

/**
 * The mapper keeps the application from MMApp.getApp() rather than an activity, so it can outlive
 * any screen.
 */
private fun Scope.createTimeAndDateViewMapper(): TimeAndDateViewMapper {
    return TimeAndDateViewMapper(
        context = MMApp.getApp()
    )
}

private fun Scope.createInteriorExteriorLightsViewMapper(): InteriorExteriorLightsViewMapper {
    // This takes the application context for the same reason as the time-and-date mapper.
    return InteriorExteriorLightsViewMapper(
        context = MMApp.getApp()
    )
}

/**
 * RouteSettingsRepository has no Koin binding. Every call builds a new instance.
 */
private fun Scope.createRouteSettingsRepository(): RouteSettingsRepository {
    return RouteSettingsRepository(
        context = MMApp.getApp()
    )
}
// endregion
