/*
 * Describes the Koin object graph in one module, appModule, binding each type to a builder and a
 * lifetime. Long-lived services, most repositories, all data sources and the preference holders
 * are singles: each is built on first request and then reused. All view mappers and several
 * helpers are factories, rebuilt on every request. Screen view models use the viewModel DSL, so
 * the Android ViewModel store governs their lifetime. Five named scopes hold definitions that only
 * a scope opened under that name can reach. Many bodies call private Scope helpers at the end of
 * the file; the one-line bodies pass the caller's parameters straight to their builder.
 */
package com.ixtatia.mycar.di

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_GET_CONTENT
import android.content.SharedPreferences
import android.net.Uri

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
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingViewModel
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
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.GlobalChargingViewModel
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
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * A binding is keyed by its declared type argument, not by the class the builder returns. A
 * consumer must therefore ask for exactly that type; a request for an undeclared subtype or
 * supertype finds nothing. Each body is a lambda with the resolving Scope as receiver and the
 * caller's parameters as it. None of the singles is flagged to start eagerly, so every body here
 * runs only when its type is first requested. Declaration order inside the module does not matter,
 * and a missing dependency surfaces only when the instance that needs it is built.
 */
val appModule = module {

    // One MHelper serves the whole container. The builder receives this Scope, so it can resolve
    // its own dependencies, and it receives the parameters of the first caller. Parameters passed
    // by later callers never reach it, because the instance already exists by then.
    single<MHelper> { MHelperDefinition(this, it) }

    // FamilyPanelsFactory gets the same scope-and-parameters pair as the other one-line bodies. As
    // a single, the panels object, and anything it holds, is shared by every consumer that
    // resolves FamilyPanels.
    single<FamilyPanels> { FamilyPanelsFactory(this, it) }

    // The registry is a single, so every consumer receives the same registry object. Anything
    // stored in it through one consumer is visible to all the others until the container is
    // stopped.
    single<FamilyPanelDataProviderRegistry> { FamilyPanelDataProviderRegistryDefinition(this, it) }
    // The caller's parameters are passed through as it. Unlike the create* helpers below, this
    // body does not replace them with an empty list, but only the first resolution's parameters
    // ever count for a single.
    single<DeepLinkProvider> { DeepLinkProviderDefinition(this, it) }

    // AppFamilyProvider follows the same pattern: one shared instance, built by its definition
    // function from this Scope and the first caller's parameters.
    single<AppFamilyProvider> { AppFamilyProviderDefinition(this, it) }
    // createInAppRatingHelper calls the constructor directly, with one get(). That get() is
    // resolved by the constructor parameter's type, so that type must itself be bound in this
    // graph. Otherwise the first request for InAppRatingHelper fails.
    single<InAppRatingHelper> {
        createInAppRatingHelper()
    }
    // The dialog creator is a separate single from the rating helper. Requesting one never builds
    // or rebuilds the other. Its helper passes empty parameters, so anything a caller adds to the
    // request is dropped.
    single<InAppRatingDialogCreator> {
        createInAppRatingDialogCreator()
    }

    // RcpHelper and RcpProvider are separate singles with their own builders. If either builder
    // resolves the other type, it receives the shared instance rather than a fresh copy.
    single<RcpHelper> { RcpHelperFactory(this, it) }

    single<RcpProvider> { RcpProviderDefinition(this, it) }

    // Every consumer that resolves MyCarProvider shares this one instance. The builder receives
    // the first caller's parameters.
    single<MyCarProvider> { MyCarProviderDefinition(this, it) }

    // FeatureVisibilityChecker and FeatureVisibilityCheckerAbstraction are two separate singles
    // with two different builders. Consumers of the two types hold different objects unless one
    // builder resolves the other binding.
    single<FeatureVisibilityChecker> {
        createFeatureVisibilityChecker()
    }

    single<FeatureVisibilityCheckerAbstraction> {
        createFeatureVisibilityCheckerAbstraction()
    }

    // The geofence remote data source and repository are both singles. If the repository's builder
    // resolves GeofenceOnboardRemoteDataSource, it gets this shared instance. Every geofence view
    // model that resolves the repository works against the same object.
    single<GeofenceOnboardRemoteDataSource> {
        createGeofenceOnboardRemoteDataSource()
    }

    single<GeofenceOnboardRepository> {
        createGeofenceOnboardRepository()
    }

    // VehicleInfoChecker and SdkCompatibilityCheckHelper are built once. Anything their builders
    // compute at construction therefore stays fixed until the container is stopped.
    single<VehicleInfoChecker> { VehicleInfoCheckerFactory(this, it) }

    single<SdkCompatibilityCheckHelper> { SdkCompatibilityCheckHelperFactory(this, it) }

    // All consumers share one CarCommandExecuteHelper. Its helper hands the builder empty
    // parameters, so any per-request values go to the helper's methods, not its construction.
    single<CarCommandExecuteHelper> {
        createCarCommandExecuteHelper()
    }

    // WidgetRepository and ShortcutRepository are singles built from an empty parameter list.
    // Their builders must obtain everything else by resolving it from this Scope.
    single<WidgetRepository> {
        createWidgetRepository()
    }

    single<ShortcutRepository> {
        createShortcutRepository()
    }

    // LaunchDarklyRepository and FeatureService are separate singles. Requesting FeatureService
    // builds the repository only if FeatureServiceFactory resolves it.
    single<LaunchDarklyRepository> {
        createLaunchDarklyRepository()
    }

    // FeatureService is declared in the featuretoggling package, but its binding lives here.
    // appModule must therefore be loaded before anything resolves FeatureService.
    single<FeatureService> {
        createFeatureService()
    }

    // Binds the plain SharedPreferences type with no qualifier. Every unqualified request for
    // SharedPreferences in the graph receives this one instance. A consumer that needs a different
    // preferences file cannot obtain it through an unqualified request.
    single<SharedPreferences> { DefaultSharedPreferencesDefinition(this, it) }

    // CarInfoHelper is built once from the first caller's parameters. Later requests return that
    // same object whatever parameters they carry.
    single<CarInfoHelper> { CarInfoHelperDefinition(this, it) }

    // TripInfoUtils and DistanceUtils are singles. Any state these utilities keep is shared by
    // every consumer.
    single<TripInfoUtils> {
        createTripInfoUtils()
    }

    single<DistanceUtils> {
        createDistanceUtils()
    }

    // SpeedAlertWidgetRepository is one shared instance. It is independent of the NTG6 and NTG7
    // speed-alert storages further down, which are factories.
    single<SpeedAlertWidgetRepository> {
        createSpeedAlertWidgetRepository()
    }

    // A single built by its own constructor; createCarExtraDataRepository shows how its five
    // dependencies are resolved.
    single<CarExtraDataRepository> {
        createCarExtraDataRepository()
    }

    // VehicleImageProvider is shared by every consumer that resolves it.
    // createVehicleImageItemRepository's builder receives the same instance if it asks for this
    // type.
    single<VehicleImageProvider> {
        createVehicleImageProvider()
    }

    // HomeRepository and the home-item repositories that follow are all singles. Each item
    // repository lives as long as the container, not as long as the home screen. Anything it
    // caches therefore survives the screen being recreated.
    single<HomeRepository> {
        createHomeRepository()
    }

    // ShortcutsProvider is a single, separate from ShortcutRepository and ShortcutsItemRepository.
    // Those are three distinct bindings with distinct builders.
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

    // Two stolen-vehicle-help home repositories are bound here, item and top. Each is a distinct
    // single with its own builder, and both are apart from StolenVehicleHelpRepository further
    // down.
    single<StolenVehicleHelpItemRepository> {
        createStolenVehicleHelpItemRepository()
    }

    single<StolenVehicleHelpTopRepository> {
        createStolenVehicleHelpTopRepository()
    }

    single<VehicleImageItemRepository> {
        createVehicleImageItemRepository()
    }

    // UserAppointmentProvider and AppointmentsItemRepository are separate singles. Either builder
    // that resolves the other receives the shared instance.
    single<UserAppointmentProvider> {
        createUserAppointmentProvider()
    }

    single<StatusItemRepository> {
        createStatusItemRepository()
    }

    // The type is nullable: consumers take the binding as MenuItemOnClickInterceptor?.
    single<MenuItemOnClickInterceptor?> {
        // The helper is declared to return MenuItemOnClickInterceptor?, so a null result is a
        // possible value of this binding.
        createMenuItemOnClickInterceptor()
    }

    // MenuConfig is built once from empty parameters and shared by all consumers.
    single<MenuConfig> {
        createMenuConfig()
    }

    // Koin keys a binding by class, and type arguments are erased. Any request for ChargingCompat
    // reaches this binding whatever its type argument. A second ChargingCompat binding with
    // another argument would need a qualifier to tell the two apart.
    single<ChargingCompat<Pair<String, String>>> {
        createChargingCompat()
    }

    // The sunroof, window and driving-mode preference holders are singles. A value stored in one
    // of these objects through one screen is what the next screen reads, because both resolve the
    // same instance.
    single<SunroofPreferences> {
        createSunroofPreferences()
    }

    single<WindowPreferences> {
        createWindowPreferences()
    }

    single<DrivingModePreferences> {
        createDrivingModePreferences()
    }

    // SpaConfig is built once, from empty parameters.
    single<SpaConfig> {
        createSpaConfig()
    }

    // Stolen-vehicle-help has three singles: repository, local data source and remote data source.
    // Their order here is irrelevant because a dependency is looked up only when the repository is
    // first built. If the repository resolves the sources, all three live for the container's
    // lifetime.
    single<StolenVehicleHelpRepository> {
        createStolenVehicleHelpRepository()
    }

    single<StolenVehicleHelpLocalDataSource> {
        createStolenVehicleHelpLocalDataSource()
    }

    single<StolenVehicleHelpRemoteDataSource> {
        createStolenVehicleHelpRemoteDataSource()
    }

    // The remote key deactivation repository and its local data source are singles. Each is built
    // on first request from an empty parameter list.
    single<RemoteKeyDeactivationRepository> {
        createRemoteKeyDeactivationRepository()
    }

    single<RemoteKeyDeactivationLocalDataSource> {
        createRemoteKeyDeactivationLocalDataSource()
    }

    // The valet-protect repository, local data source and remote data source are singles. Every
    // valet-protect view model that resolves the repository shares one instance.
    single<ValetProtectRepository> {
        createValetProtectRepository()
    }

    single<ValetProtectLocalDataSource> {
        createValetProtectLocalDataSource()
    }

    single<ValetProtectRemoteDataSource> {
        createValetProtectRemoteDataSource()
    }

    // Every observer of DevicePositionLiveData attaches to the same LiveData object. Its last
    // value stays available to new observers while the container lives.
    single<DevicePositionLiveData> {
        createDevicePositionLiveData()
    }

    // The remote software update local data source, remote data source and repository are three
    // singles, resolved lazily like the other repository groups.
    single<RemoteSoftwareUpdateLocalDataSource>{
        createRemoteSoftwareUpdateLocalDataSource()
    }

    single<RemoteSoftwareUpdateRemoteDataSource>{
        createRemoteSoftwareUpdateRemoteDataSource()
    }

    single<RemoteSoftwareUpdateRepository> {
        createRemoteSoftwareUpdateRepository()
    }

    // From here the bindings are factories. Each request builds a new
    // DamagePicturesDownloadHelper, so two holders never share one, and each instance lives only
    // as long as its holder.
    factory<DamagePicturesDownloadHelper> {
        createDamagePicturesDownloadHelper()
    }

    // DamagePicturesHelper is rebuilt for every consumer. Nothing it keeps in fields carries over
    // between screens.
    factory<DamagePicturesHelper> {
        createDamagePicturesHelper()
    }

    // EncryptedRepository is a factory, unlike the repositories above. Each injection point gets
    // its own instance, and in-memory state in it is not shared.
    factory<EncryptedRepository> {
        createEncryptedRepository()
    }

    // A new chart helper is built per request; createIndividualConsumptionChartHelper builds it
    // around the Android context.
    factory<IndividualConsumptionChartHelper> {
        createIndividualConsumptionChartHelper()
    }

    // The NTG6 and NTG7 executers and storages are four factory bindings. Two consumers asking for
    // the same one, such as Ntg6SpeedAlertStorage, receive two different objects.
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

    // Each request yields a new RemoteEngineDialog, so one dialog object is never handed to two
    // screens.
    factory<RemoteEngineDialog> {
        createRemoteEngineDialog()
    }

    // WorkManager is bound as a factory, so WorkManagerDefinition runs on every request. Callers
    // receive whatever object that function returns each time.
    factory<WorkManager> {
        createWorkManager()
    }

    // A new XmlUtils is built for each consumer.
    factory<XmlUtils> {
        createXmlUtils()
    }

    // This factory passes the caller's parameters through. Each request can therefore give the
    // builder different values, unlike the create* factories above, which always pass an empty
    // list.
    factory<PdfDownloadHelper> { PdfDownloadHelperDefinition(this, it) }

    // A viewModel body runs whenever a new instance is needed. When a screen obtains a view model
    // through Koin's viewModel extensions, the ViewModelStore of its owner keeps one instance per
    // owner and key. A configuration change then reuses that instance instead of running this body
    // again.
    viewModel<AuxHeatViewModel> {
        createAuxHeatViewModel()
    }

    viewModel<AuxHeatDepartureViewModel> {
        createAuxHeatDepartureViewModel()
    }

    // The eight geofence view models are created through helpers that pass empty parameters.
    // Values such as a selected area therefore cannot reach them through the creation request.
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

    // Journeys and park-damage-detection view models are built from empty parameters. Their
    // mappers, further down, are separate factories.
    viewModel<JourneysViewModel> {
        createJourneysViewModel()
    }

    viewModel<ParkDamageDetectionViewModel> {
        createParkDamageDetectionViewModel()
    }

    // SunroofViewModel is scoped to its owner. SunroofPreferences, if its builder resolves that
    // type, is the shared single, so preferences outlive the view model.
    viewModel<SunroofViewModel> {
        createSunroofViewModel()
    }

    // The three damage-pictures view models, main, gallery and QR scan, are independent bindings.
    // Each owner gets its own instance of whichever it requests.
    viewModel<DamagePicturesViewModel> {
        createDamagePicturesViewModel()
    }

    viewModel<DamagePicturesGalleryViewModel> {
        createDamagePicturesGalleryViewModel()
    }

    viewModel<DamagePicturesQrScanViewModel> {
        createDamagePicturesQrScanViewModel()
    }

    // From here through the wall-box bindings, the helpers call constructors directly instead of
    // definition functions.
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

    // VehicleViewModel has the longest direct constructor in this module, with ten resolved
    // dependencies.
    viewModel<VehicleViewModel> {
        createVehicleViewModel()
    }

    // The binding type is VehicleBatteryViewModel, but createVehicleBatteryViewModel returns a
    // GlobalChargingViewModel. A request for VehicleBatteryViewModel gets that class. A request
    // for GlobalChargingViewModel itself finds no binding.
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

    // The five wall-box view models each take two constructor dependencies resolved with get().
    // Their mappers are factories further down.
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

    // HomeNavigationPageViewModel and HomeViewModel are separate bindings with separate builders.
    viewModel<HomeNavigationPageViewModel> {
        createHomeNavigationPageViewModel()
    }

    // There are two DepartureTimeViewModel classes in different packages. This one is the imported
    // class; the next binding is the departuretime2 class.
    viewModel<DepartureTimeViewModel> {
        createDepartureTimeViewModel()
    }

    // The fully qualified name avoids a clash with the imported DepartureTimeViewModel. Koin keys
    // the two by different classes, so both bindings coexist, and this one is built by
    // WeeklyDepartureTimeViewModelDefinition.
    viewModel<com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewModel> {
        createDepartureTime2ViewModel()
    }

    // EditWeeklyProfileViewModel is scoped to its owner. WeeklyProfileManager is a single, so a
    // view model that resolves it shares the manager with the departure-time view models that do
    // the same.
    viewModel<EditWeeklyProfileViewModel> {
        createEditWeeklyProfileViewModel()
    }

    // PrecondViewModel is built from empty parameters, as is AuxHeatViewModel above. Their mappers
    // are separate factories.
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

    // The NTG6 and NTG7 speed-alert view models are distinct bindings. Their executers and
    // storages are factories, so each view model that resolves them holds its own instances.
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

    // The valet-protect view models, main, geofence, violation and violations, are built from
    // empty parameters. They can share state only through singles such as ValetProtectRepository.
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

    // AppSwitcherViewModel, which backs the app switcher dialog, is separate from
    // AppSwitcherItemRepository. The repository is a single that outlives the dialog.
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

    // No parameters reach the stolen-vehicle-help view models at creation, because every helper
    // passes an empty list. Each step's view model is a separate instance per owner.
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

    // The teenage and valet driving-mode view models are separate bindings. If their builders
    // resolve DrivingModePreferences, they see the same single.
    viewModel<TeenageDrivingModeViewModel>{
        createTeenageDrivingModeViewModel()
    }

    viewModel<ValetDrivingModeViewModel>{
        createValetDrivingModeViewModel()
    }

    // The remote software update and explanation view models both use helpers whose definition
    // functions end in Factory rather than Definition. Both still pass empty parameters.
    viewModel<RemoteSoftwareUpdateViewModel> {
        createRemoteSoftwareUpdateViewModel()
    }

    viewModel<RemoteSoftwareUpdateExplanationViewModel>{
        createRemoteSoftwareUpdateExplanationViewModel()
    }

    // Declares a scope under the qualifier AmbientLightingScope, with its definitions supplied by
    // AmbientLightingViewModelDefinition. They resolve only from a Scope created with exactly that
    // qualifier name, and scoped instances live until that scope is closed.
    // AmbientLightingViewMapper is a root factory, not part of this scope.
    scope(named("AmbientLightingScope"), AmbientLightingViewModelDefinition)

    // TimeAndDateViewModel is an ordinary view model binding, not a named scope. Its mapper is
    // built through createTimeAndDateViewMapper.
    viewModel<TimeAndDateViewModel> {
        createTimeAndDateViewModel()
    }

    // RouteSettingsScope and VehicleSettingsScope work the same way. Code creating the scope must
    // use the same string, or its definitions are unreachable.
    scope(named("RouteSettingsScope"), RouteSettingsViewModelDefinition)

    scope(named("VehicleSettingsScope"), VehicleSettingsViewModelDefinition)

    // GroupedRcpDialogViewModel is created per owner. If it resolves RcpHelper or RcpProvider, it
    // gets those shared singles.
    viewModel<GroupedRcpDialogViewModel> {
        createGroupedRcpDialogViewModel()
    }

    // InteriorExteriorLightsViewModel is a root view model binding. The digital-lights
    // definitions, by contrast, sit in a named scope below.
    viewModel<InteriorExteriorLightsViewModel> {
        createInteriorExteriorLightsViewModel()
    }

    // FavoritesScope and DigitalLightsScope take values whose names end in Declaration rather than
    // Definition. They are passed to scope the same way as the others above.
    scope(named("FavoritesScope"), FavoritesViewModelDeclaration)

    scope(named("DigitalLightsScope"), DigitalLightsViewModelDeclaration)

    // OnBoardingViewModel and WelcomeViewModel receive the caller's parameters. A screen can pass
    // values with its request, but they reach the builder only when the ViewModelStore has no
    // existing instance.
    viewModel<OnBoardingViewModel> { OnBoardingViewModelDefinition(this, it) }

    viewModel<WelcomeViewModel> { WelcomeViewModelDefinition(this, it) }

    // ProfileAssignmentWizardViewModel and AutoSyncViewModel are built from empty parameters.
    viewModel<ProfileAssignmentWizardViewModel> {
        createProfileAssignmentWizardViewModel()
    }

    viewModel<AutoSyncViewModel> {
        createAutoSyncViewModel()
    }

    // The automated valet parking view models are created per owner from empty parameters.
    // AVPBookingHelper and AvpApi, at the end of the module, are singles shared across them.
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

    // DropOffActivateViewModel receives the caller's parameters through it, unlike the other AVP
    // view models.
    viewModel<DropOffActivateViewModel> { DropOffActivateViewModelDefinition(this, it) }

    viewModel<AvpDropOffDriveViewModel> {
        createAvpDropOffDriveViewModel()
    }

    viewModel<AvpPickUpDriveViewModel> {
        createAvpPickUpDriveViewModel()
    }

    // The remote key deactivation view model and its fallback are separate bindings.
    // RemoteKeyDeactivationRepository is a single they can both resolve.
    viewModel<RemoteKeyDeactivationViewModel> {
        createRemoteKeyDeactivationViewModel()
    }

    viewModel<RemoteKeyDeactivationFallbackViewModel> {
        createRemoteKeyDeactivationFallbackViewModel()
    }

    // Every view mapper binding is a factory. Each request returns a fresh mapper, so no mapper
    // instance is shared between screens. Most forward the caller's parameters; TimeAndDate and
    // InteriorExteriorLights go through create* helpers that pass empty ones.
    factory<AuxHeatViewMapper> { AuxHeatViewMapperDefinition(this, it) }

    factory<AuxHeatDepartureViewMapper> { AuxHeatDepartureViewMapperFactory(this, it) }

    factory<GeofenceOnboardViewMapper> { GeofenceOnboardViewMapperFactory(this, it) }

    factory<JourneysViewMapper> { JourneysViewMapperFactory(this, it) }

    factory<ParkDamageDetectionViewMapper> { ParkDamageDetectionViewMapperFactory(this, it) }

    factory<DamagePicturesViewMapper> { DamagePicturesViewMapperFactory(this, it) }

    factory<DamagePicturesGalleryViewMapper> { DamagePicturesGalleryViewMapperFactory(this, it) }

    factory<SunroofViewMapper> { SunroofViewMapperFactory(this, it) }

    factory<TemperatureViewMapper> { TemperatureViewMapperFactory(this, it) }

    factory<TirePressureViewMapper> { TirePressureViewMapperFactory(this, it) }

    factory<VehicleAccessViewMapper> { VehicleAccessViewMapperFactory(this, it) }

    factory<VehicleServiceViewMapper> { VehicleServiceViewMapperFactory(this, it) }

    factory<VehicleBatteryViewMapper> { VehicleBatteryViewMapperFactory(this, it) }

    factory<ChargingBreaksViewMapper> { ChargingBreaksViewMapperFactory(this, it) }

    factory<ChargingProgramsViewMapper> { ChargingProgramsViewMapperFactory(this, it) }

    factory<VehicleLockViewMapper> { VehicleLockViewMapperFactory(this, it) }

    // WidgetViewMapper sits in the shared widget package rather than a leaf-page package, but it
    // is bound like the others: one new instance per request.
    factory<WidgetViewMapper> { WidgetViewMapperFactory(this, it) }

    factory<WindowsViewMapper> { WindowsViewMapperFactory(this, it) }

    factory<RemoteEngineViewMapper> { RemoteEngineViewMapperDefinition(this, it) }

    factory<WallBoxViewMapper> { WallBoxViewMapperDefinition(this, it) }

    factory<WallBoxRegisterViewMapper> { WallBoxRegisterViewMapperDefinition(this, it) }

    factory<WallBoxChargingSummaryViewMapper> { WallBoxChargingSummaryViewMapperDefinition(this, it) }

    factory<WallBoxChargeHistoryViewMapper> { WallBoxChargeHistoryViewMapperDefinition(this, it) }

    factory<CarAlarmViewMapper> { CarAlarmViewMapperDefinition(this, it) }

    factory<PrecondViewMapper> { PrecondViewMapperDefinition(this, it) }

    factory<DepartureTimeViewMapper> { DepartureTimeViewMapperDefinition(this, it) }

    // This is the departuretime2 mapper, which needs its full name because another
    // DepartureTimeViewMapper is imported. It is built by DepartureTime2ViewMapperDefinition.
    factory<com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewMapper> {
        DepartureTime2ViewMapperDefinition(this, it)
    }

    factory<IndividualConsumptionViewMapper> { IndividualConsumptionViewMapperDefinition(this, it) }

    factory<WltpInfoViewMapper> { WltpInfoViewMapperDefinition(this, it) }

    factory<ShortcutsViewMapper> { ShortcutsViewMapperDefinition(this, it) }

    factory<StatusItemViewMapper> { StatusItemViewMapperDefinition(this, it) }

    factory<Ntg6SpeedAlertViewMapper> { Ntg6SpeedAlertViewMapperDefinition(this, it) }

    factory<Ntg7SpeedAlertViewMapper> { Ntg7SpeedAlertViewMapperDefinition(this, it) }

    factory<SpeedAlertViolationViewMapper> { SpeedAlertViolationViewMapperDefinition(this, it) }

    factory<EcoScoreViewMapper> { EcoScoreViewMapperFactory(this, it) }

    factory<ValetProtectViewMapper> { ValetProtectViewMapperFactory(this, it) }

    factory<ValetProtectGeofenceViewMapper> { ValetProtectGeofenceViewMapperFactory(this, it) }

    factory<ValetProtectViolationViewMapper> { ValetProtectViolationViewMapperFactory(this, it) }

    factory<VehicleFinderViewMapper> { VehicleFinderViewMapperFactory(this, it) }

    factory<VehicleDisplayStyleViewMapper> { VehicleDisplayStyleViewMapperFactory(this, it) }

    factory<FavoritesViewMapper> { FavoritesViewMapperDefinition(this, it) }

    factory<StolenVehicleHelpViewMapper> { StolenVehicleHelpViewMapperFactory(this, it) }

    factory<StolenVehicleHelpQuickOnboardViewMapper> { StolenVehicleHelpQuickOnboardViewMapperFactory(this, it) }

    factory<StolenVehicleHelpCaseBuilderViewMapper> { StolenVehicleHelpCaseBuilderViewMapperFactory(this, it) }

    factory<ConfirmationStepOneViewMapper> { ConfirmationStepOneViewMapperFactory(this, it) }

    factory<ConfirmationStepSecondViewMapper> { ConfirmationStepSecondViewMapperFactory(this, it) }

    factory<ConfirmationStepThreeViewMapper> { ConfirmationStepThreeViewMapperFactory(this, it) }

    factory<PoliceContactOverviewViewMapper> { PoliceContactOverviewViewMapperFactory(this, it) }

    factory<PoliceContactEnterCaseViewMapper> { PoliceContactEnterCaseViewMapperFactory(this, it) }

    factory<SupportContactOverviewViewMapper> { SupportContactOverviewViewMapperFactory(this, it) }

    factory<TheftCaseOverviewViewMapper> { TheftCaseOverviewViewMapperFactory(this, it) }

    factory<StolenVehicleHelpContactExpertsViewMapper> { StolenVehicleHelpContactExpertsViewMapperFactory(this, it) }

    factory<TeenageDrivingModeViewMapper> { TeenageDrivingModeViewMapperFactory(this, it) }

    factory<ValetDrivingModeViewMapper> { ValetDrivingModeViewMapperFactory(this, it) }

    factory<AutoSyncViewMapper> { AutoSyncViewMapperFactory(this, it) }

    // WalkingNavigationViewMapper comes from the mymap package, yet this module binds it. A
    // request for it succeeds only if appModule is loaded.
    factory<WalkingNavigationViewMapper> { WalkingNavigationViewMapperFactory(this, it) }

    factory<RemoteKeyViewMapper> { RemoteKeyViewMapperFactory(this, it) }

    // This mapper is a root factory, while the ambient lighting view model's definitions live in
    // AmbientLightingScope. Code resolving from that scope needs this root binding to be loaded
    // too.
    factory<AmbientLightingViewMapper> { AmbientLightingViewMapperFactory(this, it) }

    // Because it goes through createTimeAndDateViewMapper, the caller's parameters are not passed
    // to TimeAndDateViewMapperFactory.
    factory<TimeAndDateViewMapper> {
        createTimeAndDateViewMapper()
    }

    factory<RouteSettingsViewMapper> { RouteSettingsViewMapperFactory(this, it) }

    factory<VehicleSettingsViewMapper> { VehicleSettingsViewMapperFactory(this, it) }

    // Like the time-and-date mapper, this one goes through a helper that supplies empty parameters
    // instead of the caller's.
    factory<InteriorExteriorLightsViewMapper> {
        createInteriorExteriorLightsViewMapper()
    }

    factory<DigitalLightsViewMapper> { DigitalLightsViewMapperFactory(this, it) }

    factory<AutomatedValetParkingViewMapper> { AutomatedValetParkingViewMapperFactory(this, it) }

    factory<ProductLiabilityViewMapper> { ProductLiabilityViewMapperFactory(this, it) }

    factory<AVPOffBoardChecksViewMapper> { AVPOffBoardChecksViewMapperFactory(this, it) }

    factory<AvpDropOffViewMapper> { AvpDropOffViewMapperFactory(this, it) }

    factory<AvpDropOffDriveViewMapper> { AvpDropOffDriveViewMapperFactory(this, it) }

    factory<AvpPickUpDriveViewMapper> { AvpPickUpDriveViewMapperFactory(this, it) }

    // The booking helper and AvpApi are singles, unlike the AVP view mappers above. Every AVP
    // consumer that resolves them shares one booking helper and one API object throughout the
    // flow.
    single<AVPBookingHelper> { AVPBookingHelperFactory(this, it) }

    single<AvpApi> { AvpApiDefinition(this, it) }

    // WeeklyProfileManager is a single. Any weekly profile state it holds is shared by every
    // consumer that resolves it.
    single<WeeklyProfileManager> {
        createWeeklyProfileManager()
    }
    // RemoteSoftwareUpdateViewMapper is a factory forwarding the caller's parameters, like most
    // mappers above.
    factory<RemoteSoftwareUpdateViewMapper> { RemoteSoftwareUpdateViewMapperDefinition(this, it) }
}

// region function definitions
private fun Scope.createCarCommandExecuteHelper(): CarCommandExecuteHelper = CarCommandExecuteHelperFactory(this, parametersOf())

/**
 * Each helper here is an extension on Scope, so it can only run inside a definition body where
 * this is the resolving scope. parametersOf() builds an empty parameter holder. A builder that
 * reads a parameter by position would find none.
 */
private fun Scope.createLaunchDarklyRepository(): LaunchDarklyRepository = LaunchDarklyRepositoryDefinition(this, parametersOf())

private fun Scope.createWidgetRepository(): WidgetRepository = WidgetRepositoryDefinition(this, parametersOf())

private fun Scope.createShortcutRepository(): ShortcutRepository = ShortcutRepositoryDefinition(this, parametersOf())

/**
 * The single get() is typed by InAppRatingHelper's constructor parameter. Changing that
 * parameter's type changes which binding is looked up.
 */
private fun Scope.createInAppRatingHelper(): InAppRatingHelper = InAppRatingHelper(get())

private fun Scope.createInAppRatingDialogCreator(): InAppRatingDialogCreator = InAppRatingDialogCreatorDefinition(this, parametersOf())

private fun Scope.createFeatureVisibilityCheckerAbstraction(): FeatureVisibilityCheckerAbstraction = FeatureVisibilityCheckerAbstractionFactory(this, parametersOf())

/**
 * FeatureVisibilityCheckerDefinition and FeatureVisibilityCheckerAbstractionFactory, the builder
 * of the previous helper, are different builders. The two bindings therefore produce separate
 * objects.
 */
private fun Scope.createFeatureVisibilityChecker(): FeatureVisibilityChecker = FeatureVisibilityCheckerDefinition(this, parametersOf())

private fun Scope.createGeofenceOnboardRemoteDataSource(): GeofenceOnboardRemoteDataSource = GeofenceOnboardRemoteDataSourceFactory(this, parametersOf())

private fun Scope.createGeofenceOnboardRepository(): GeofenceOnboardRepository = GeofenceOnboardRepositoryDefinition(this, parametersOf())

private fun Scope.createFeatureService(): FeatureService = FeatureServiceFactory(this, parametersOf())

private fun Scope.createTripInfoUtils(): TripInfoUtils = TripInfoUtilsDefinition(this, parametersOf())

private fun Scope.createDistanceUtils(): DistanceUtils = DistanceUtilsDefinition(this, parametersOf())

private fun Scope.createSpeedAlertWidgetRepository(): SpeedAlertWidgetRepository = SpeedAlertWidgetRepositoryDefinition(this, parametersOf())

/**
 * The five get() calls are resolved by the types of the constructor parameters, in order.
 * Reordering or retyping those parameters changes which bindings are requested. A type with no
 * binding makes the first request for CarExtraDataRepository fail.
 */
private fun Scope.createCarExtraDataRepository(): CarExtraDataRepository = CarExtraDataRepository(get(), get(), get(), get(), get())

/**
 * The nullable return type lets MenuItemOnClickInterceptorFactory return null, which then becomes
 * the binding's value.
 */
private fun Scope.createMenuItemOnClickInterceptor(): MenuItemOnClickInterceptor? = MenuItemOnClickInterceptorFactory(this, parametersOf())

private fun Scope.createMenuConfig(): MenuConfig = MenuConfigFactory(this, parametersOf())

/**
 * The type argument Pair<String, String> appears only at compile time. At run time the binding is
 * found under ChargingCompat alone.
 */
private fun Scope.createChargingCompat(): ChargingCompat<Pair<String, String>> = ChargingCompatFactory(this, parametersOf())

private fun Scope.createSunroofPreferences(): SunroofPreferences = SunroofPreferencesFactory(this, parametersOf())

private fun Scope.createWindowPreferences(): WindowPreferences = WindowPreferencesFactory(this, parametersOf())

private fun Scope.createDrivingModePreferences(): DrivingModePreferences = DrivingModePreferencesFactory(this, parametersOf())

private fun Scope.createSpaConfig(): SpaConfig = SpaConfigFactory(this, parametersOf())

private fun Scope.createStolenVehicleHelpRepository(): StolenVehicleHelpRepository = StolenVehicleHelpRepositoryFactory(this, parametersOf())

private fun Scope.createStolenVehicleHelpLocalDataSource(): StolenVehicleHelpLocalDataSource = StolenVehicleHelpLocalDataSourceFactory(this, parametersOf())

private fun Scope.createStolenVehicleHelpRemoteDataSource(): StolenVehicleHelpRemoteDataSource = StolenVehicleHelpRemoteDataSourceFactory(this, parametersOf())

private fun Scope.createRemoteKeyDeactivationRepository(): RemoteKeyDeactivationRepository = RemoteKeyDeactivationRepositoryFactory(this, parametersOf())

private fun Scope.createRemoteKeyDeactivationLocalDataSource(): RemoteKeyDeactivationLocalDataSource = RemoteKeyDeactivationLocalDataSourceFactory(this, parametersOf())

private fun Scope.createValetProtectRepository(): ValetProtectRepository = ValetProtectRepositoryFactory(this, parametersOf())

private fun Scope.createValetProtectLocalDataSource(): ValetProtectLocalDataSource = ValetProtectLocalDataSourceFactory(this, parametersOf())

private fun Scope.createValetProtectRemoteDataSource(): ValetProtectRemoteDataSource = ValetProtectRemoteDataSourceFactory(this, parametersOf())

private fun Scope.createDevicePositionLiveData(): DevicePositionLiveData = DevicePositionLiveDataFactory(this, parametersOf())

private fun Scope.createRemoteSoftwareUpdateLocalDataSource(): RemoteSoftwareUpdateLocalDataSource = RemoteSoftwareUpdateLocalDataSourceDefinition(this, parametersOf())

private fun Scope.createRemoteSoftwareUpdateRemoteDataSource(): RemoteSoftwareUpdateRemoteDataSource = RemoteSoftwareUpdateRemoteDataSourceDefinition(this, parametersOf())

private fun Scope.createRemoteSoftwareUpdateRepository(): RemoteSoftwareUpdateRepository = RemoteSoftwareUpdateRepositoryDefinition(this, parametersOf())

private fun Scope.createDamagePicturesDownloadHelper(): DamagePicturesDownloadHelper = DamagePicturesDownloadHelperDefinition(this, parametersOf())

private fun Scope.createDamagePicturesHelper(): DamagePicturesHelper = DamagePicturesHelperDefinition(this, parametersOf())

private fun Scope.createEncryptedRepository(): EncryptedRepository = EncryptedRepositoryDefinition(this, parametersOf())

/**
 * androidContext() reads the Context registered when Koin was started. If no Android context was
 * registered, this throws when the factory runs. Each chart helper is built around that same
 * context.
 */
private fun Scope.createIndividualConsumptionChartHelper(): IndividualConsumptionChartHelper {
    return IndividualConsumptionChartHelper(
        context = androidContext()
    )
}

private fun Scope.createNtg6SpeedAlertExecuter(): Ntg6SpeedAlertExecuter = Ntg6SpeedAlertExecuterDefinition(this, parametersOf())

private fun Scope.createNtg6SpeedAlertStorage(): Ntg6SpeedAlertStorage = Ntg6SpeedAlertStorageDefinition(this, parametersOf())

private fun Scope.createNtg7SpeedAlertExecuter(): Ntg7SpeedAlertExecuter = Ntg7SpeedAlertExecuterDefinition(this, parametersOf())

private fun Scope.createNtg7SpeedAlertStorage(): Ntg7SpeedAlertStorage = Ntg7SpeedAlertStorageDefinition(this, parametersOf())

private fun Scope.createRemoteEngineDialog(): RemoteEngineDialog = RemoteEngineDialogDefinition(this, parametersOf())

/**
 * The builder runs on every request because the binding is a factory, so whatever
 * WorkManagerDefinition does is repeated each time.
 */
private fun Scope.createWorkManager(): WorkManager = WorkManagerDefinition(this, parametersOf())

private fun Scope.createXmlUtils(): XmlUtils = XmlUtilsDefinition(this, parametersOf())

private fun Scope.createAuxHeatViewModel(): AuxHeatViewModel = AuxHeatViewModelDefinition(this, parametersOf())

private fun Scope.createAuxHeatDepartureViewModel(): AuxHeatDepartureViewModel = AuxHeatDepartureViewModelDefinition(this, parametersOf())

private fun Scope.createGeofenceOnboardViewModel(): GeofenceOnboardViewModel = GeofenceOnboardViewModelDefinition(this, parametersOf())

private fun Scope.createGeofenceOnboardDetailsViewModel(): GeofenceOnboardDetailsViewModel = GeofenceOnboardDetailsViewModelDefinition(this, parametersOf())

private fun Scope.createGeofenceOnboardEditViewModel(): GeofenceOnboardEditViewModel = GeofenceOnboardEditViewModelDefinition(this, parametersOf())

private fun Scope.createGeofenceOnboardFunctionalityLinkViewModel(): GeofenceOnboardFunctionalityLinkViewModel = GeofenceOnboardFunctionalityLinkViewModelDefinition(this, parametersOf())

private fun Scope.createGeofenceOnboardFunctionalitySpeedAlertViewModel(): GeofenceOnboardFunctionalitySpeedAlertViewModel = GeofenceOnboardFunctionalitySpeedAlertViewModelDefinition(this, parametersOf())

private fun Scope.createGeofenceOnboardFunctionalityAreaSurveillanceViewModel(): GeofenceOnboardFunctionalityAreaSurveillanceViewModel = GeofenceOnboardFunctionalityAreaSurveillanceViewModelDefinition(this, parametersOf())

private fun Scope.createGeofenceOnboardViolationsViewModel(): GeofenceOnboardViolationsViewModel = GeofenceOnboardViolationsViewModelDefinition(this, parametersOf())

private fun Scope.createGeofenceOnboardViolationDetailsViewModel(): GeofenceOnboardViolationDetailsViewModel = GeofenceOnboardViolationDetailsViewModelDefinition(this, parametersOf())

private fun Scope.createJourneysViewModel(): JourneysViewModel = JourneysViewModelDefinition(this, parametersOf())

private fun Scope.createParkDamageDetectionViewModel(): ParkDamageDetectionViewModel = ParkDamageDetectionViewModelDefinition(this, parametersOf())

private fun Scope.createSunroofViewModel(): SunroofViewModel = SunroofViewModelDefinition(this, parametersOf())

private fun Scope.createDamagePicturesViewModel(): DamagePicturesViewModel = DamagePicturesViewModelDefinition(this, parametersOf())

private fun Scope.createDamagePicturesGalleryViewModel(): DamagePicturesGalleryViewModel = DamagePicturesGalleryViewModelDefinition(this, parametersOf())

private fun Scope.createDamagePicturesQrScanViewModel(): DamagePicturesQrScanViewModel = DamagePicturesQrScanViewModelDefinition(this, parametersOf())

/**
 * Built from the constructor rather than a builder function. The four get() calls resolve by the
 * constructor's parameter types. A new constructor parameter needs a matching binding here, or
 * creation fails the first time the view model is requested.
 */
private fun Scope.createTemperatureViewModel(): TemperatureViewModel = TemperatureViewModel(get(), get(), get(), get())

/**
 * Two constructor dependencies, each resolved by type.
 */
private fun Scope.createTirePressureViewModel(): TirePressureViewModel = TirePressureViewModel(get(), get())

private fun Scope.createVehicleAccessViewModel(): VehicleAccessViewModel = VehicleAccessViewModel(get(), get(), get(), get())

/**
 * Seven dependencies are resolved when each VehicleServiceViewModel is created. Every one of them
 * must be bound in a loaded module.
 */
private fun Scope.createVehicleServiceViewModel(): VehicleServiceViewModel = VehicleServiceViewModel(get(), get(), get(), get(), get(), get(), get())

private fun Scope.createVehicleLockViewModel(): VehicleLockViewModel = VehicleLockViewModel(get(), get(), get(), get())

/**
 * WindowsViewModel takes five resolved dependencies. If one of them is WindowPreferences, it is
 * the shared single.
 */
private fun Scope.createWindowsViewModel(): WindowsViewModel = WindowsViewModel(get(), get(), get(), get(), get())

/**
 * Ten dependencies are resolved for each VehicleViewModel. Singles among them are reused, and
 * factories among them are rebuilt for this instance.
 */
private fun Scope.createVehicleViewModel(): VehicleViewModel = VehicleViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())

/**
 * The declared return type is VehicleBatteryViewModel, and the constructor called is
 * GlobalChargingViewModel's, with seven resolved dependencies. This compiles only while
 * GlobalChargingViewModel is a subtype of VehicleBatteryViewModel.
 */
private fun Scope.createVehicleBatteryViewModel(): VehicleBatteryViewModel = GlobalChargingViewModel(get(), get(), get(), get(), get(), get(), get())

private fun Scope.createChargingBreaksViewModel(): ChargingBreaksViewModel = ChargingBreaksViewModel(get(), get())

/**
 * ChargingProgramsViewModel takes five dependencies. If one is ChargingCompat, it receives the
 * single whose type argument is Pair<String, String>.
 */
private fun Scope.createChargingProgramsViewModel(): ChargingProgramsViewModel = ChargingProgramsViewModel(get(), get(), get(), get(), get())

private fun Scope.createRemoteEngineViewModel(): RemoteEngineViewModel = RemoteEngineViewModel(get(), get(), get(), get())

/**
 * The wall-box view models each resolve exactly two constructor dependencies.
 */
private fun Scope.createWallBoxViewModel(): WallBoxViewModel = WallBoxViewModel(get(), get())

private fun Scope.createCarAlarmViewModel(): CarAlarmViewModel = CarAlarmViewModel(get(), get(), get(), get())

private fun Scope.createWallBoxRegisterViewModel(): WallBoxRegisterViewModel = WallBoxRegisterViewModel(get(), get())

private fun Scope.createWallBoxReservationViewModel(): WallBoxReservationViewModel = WallBoxReservationViewModel(get(), get())

private fun Scope.createWallBoxChargingSummaryViewModel(): WallBoxChargingSummaryViewModel = WallBoxChargingSummaryViewModel(get(), get())

private fun Scope.createWallBoxChargeHistoryViewModel(): WallBoxChargeHistoryViewModel = WallBoxChargeHistoryViewModel(get(), get())

/**
 * HomeNavigationPageViewModel is built through a definition function with empty parameters, not
 * through its constructor.
 */
private fun Scope.createHomeNavigationPageViewModel(): HomeNavigationPageViewModel = HomeNavigationPageViewModelDefinition(this, parametersOf())

private fun Scope.createDepartureTimeViewModel(): DepartureTimeViewModel = DepartureTimeViewModelDefinition(this, parametersOf())

/**
 * The return type is the departuretime2 DepartureTimeViewModel, built by
 * WeeklyDepartureTimeViewModelDefinition.
 */
private fun Scope.createDepartureTime2ViewModel(): com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewModel = WeeklyDepartureTimeViewModelDefinition(this, parametersOf())

private fun Scope.createEditWeeklyProfileViewModel(): EditWeeklyProfileViewModel = EditWeeklyProfileViewModelDefinition(this, parametersOf())

private fun Scope.createPrecondViewModel(): PrecondViewModel = PrecondViewModelDefinition(this, parametersOf())

private fun Scope.createShortcutsViewModel(): ShortcutsViewModel = ShortcutsViewModelDefinition(this, parametersOf())

private fun Scope.createIndividualConsumptionViewModel(): IndividualConsumptionViewModel = IndividualConsumptionViewModelDefinition(this, parametersOf())

private fun Scope.createWltpInfoViewModel(): WltpInfoViewModel = WltpInfoViewModelDefinition(this, parametersOf())

/**
 * The one dependency is passed by the named argument myCarProvider, so adding constructor
 * parameters with defaults does not shift it.
 */
private fun Scope.createEcoHomeViewModel(): EcoHomeViewModel {
    return EcoHomeViewModel(
        myCarProvider = get()
    )
}

private fun Scope.createEcoScoreViewModel(): EcoScoreViewModel = EcoScoreViewModelDefinition(this, parametersOf())

private fun Scope.createNtg6SpeedAlertViewModel(): Ntg6SpeedAlertViewModel = Ntg6SpeedAlertViewModelDefinition(this, parametersOf())

private fun Scope.createNtg7SpeedAlertViewModel(): Ntg7SpeedAlertViewModel = Ntg7SpeedAlertViewModelDefinition(this, parametersOf())

private fun Scope.createHomeViewModel(): HomeViewModel = HomeViewModelDefinition(this, parametersOf())

private fun Scope.createSpeedAlertViolationViewModel(): SpeedAlertViolationViewModel = SpeedAlertViolationViewModelDefinition(this, parametersOf())

private fun Scope.createValetProtectViewModel(): ValetProtectViewModel = ValetProtectViewModelDefinition(this, parametersOf())

private fun Scope.createSpeedAlertAllViolationsViewModel(): SpeedAlertAllViolationsViewModel = SpeedAlertAllViolationsViewModelDefinition(this, parametersOf())

private fun Scope.createValetProtectGeofenceViewModel(): ValetProtectGeofenceViewModel = ValetProtectGeofenceViewModelDefinition(this, parametersOf())

private fun Scope.createValetProtectViolationViewModel(): ValetProtectViolationViewModel = ValetProtectViolationViewModelDefinition(this, parametersOf())

/**
 * The builder is ValetProtectViolationsDefinition, whose name has no ViewModel in it, unlike its
 * neighbours.
 */
private fun Scope.createValetProtectViolationsViewModel(): ValetProtectViolationsViewModel = ValetProtectViolationsDefinition(this, parametersOf())

private fun Scope.createAppSwitcherViewModel(): AppSwitcherViewModel = AppSwitcherViewModelDefinition(this, parametersOf())

private fun Scope.createWarningsViewModel(): WarningsViewModel = WarningsViewModelDefinition(this, parametersOf())

private fun Scope.createVehicleFinderViewModel(): VehicleFinderViewModel = VehicleFinderViewModelDefinition(this, parametersOf())

private fun Scope.createVehicleDisplayStyleViewModel(): VehicleDisplayStyleViewModel = VehicleDisplayStyleViewModelDefinition(this, parametersOf())

private fun Scope.createStolenVehicleHelpViewModel(): StolenVehicleHelpViewModel = StolenVehicleHelpViewModelDefinition(this, parametersOf())

private fun Scope.createStolenVehicleHelpQuickOnboardViewModel(): StolenVehicleHelpQuickOnboardViewModel = StolenVehicleHelpQuickOnboardViewModelDefinition(this, parametersOf())

private fun Scope.createStolenVehicleHelpCaseBuilderViewModel(): StolenVehicleHelpCaseBuilderViewModel = StolenVehicleHelpCaseBuilderViewModelDefinition(this, parametersOf())

private fun Scope.createConfirmationStepOneViewModel(): ConfirmationStepOneViewModel = ConfirmationStepOneViewModelDefinition(this, parametersOf())

private fun Scope.createConfirmationStepSecondViewModel(): ConfirmationStepSecondViewModel = ConfirmationStepSecondViewModelDefinition(this, parametersOf())

private fun Scope.createConfirmationStepThreeViewModel(): ConfirmationStepThreeViewModel = ConfirmationStepThreeViewModelDefinition(this, parametersOf())

private fun Scope.createPoliceContactOverviewViewModel(): PoliceContactOverviewViewModel = PoliceContactOverviewViewModelDefinition(this, parametersOf())

private fun Scope.createPoliceContactEnterCaseViewModel(): PoliceContactEnterCaseViewModel = PoliceContactEnterCaseViewModelDefinition(this, parametersOf())

private fun Scope.createSupportContactOverviewViewModel(): SupportContactOverviewViewModel = SupportContactOverviewViewModelDefinition(this, parametersOf())

private fun Scope.createTheftCaseOverviewViewModel(): TheftCaseOverviewViewModel = TheftCaseOverviewViewModelDefinition(this, parametersOf())

private fun Scope.createStolenVehicleHelpPreLoadingViewModel(): StolenVehicleHelpPreLoadingViewModel = StolenVehicleHelpPreLoadingViewModelDefinition(this, parametersOf())

private fun Scope.createStolenVehicleHelpContactExpertsViewModel(): StolenVehicleHelpContactExpertsViewModel = StolenVehicleHelpContactExpertsViewModelDefinition(this, parametersOf())

private fun Scope.createTeenageDrivingModeViewModel(): TeenageDrivingModeViewModel = TeenageDrivingModeViewModelDefinition(this, parametersOf())

private fun Scope.createValetDrivingModeViewModel(): ValetDrivingModeViewModel = ValetDrivingModeViewModelDefinition(this, parametersOf())

/**
 * This helper and the explanation helper call functions named with Factory. Like the Definition
 * ones, they receive this Scope and empty parameters.
 */
private fun Scope.createRemoteSoftwareUpdateViewModel(): RemoteSoftwareUpdateViewModel = RemoteSoftwareUpdateViewModelFactory(this, parametersOf())

private fun Scope.createAutoSyncViewModel(): AutoSyncViewModel = AutoSyncViewModelDefinition(this, parametersOf())

private fun Scope.createProfileAssignmentWizardViewModel(): ProfileAssignmentWizardViewModel = ProfileAssignmentWizardViewModelDefinition(this, parametersOf())

private fun Scope.createRemoteSoftwareUpdateExplanationViewModel(): RemoteSoftwareUpdateExplanationViewModel = RemoteSoftwareUpdateExplanationViewModelFactory(this, parametersOf())
private fun Scope.createAmbientLightingViewModel(): AmbientLightingViewModel = AmbientLightingViewModelFactory(this, parametersOf())

/**
 * Builds the time-and-date view model from empty parameters. Its mapper is built the same way by
 * createTimeAndDateViewMapper.
 */
private fun Scope.createTimeAndDateViewModel(): TimeAndDateViewModel = TimeAndDateViewModelFactory(this, parametersOf())

private fun Scope.createGroupedRcpDialogViewModel(): GroupedRcpDialogViewModel = GroupedRcpDialogViewModelDefinition(this, parametersOf())

private fun Scope.createInteriorExteriorLightsViewModel(): InteriorExteriorLightsViewModel = InteriorExteriorLightsViewModelDefinition(this, parametersOf())

private fun Scope.createRemoteKeyDeactivationViewModel(): RemoteKeyDeactivationViewModel = RemoteKeyDeactivationViewModelDefinition(this, parametersOf())

private fun Scope.createRemoteKeyDeactivationFallbackViewModel(): RemoteKeyDeactivationFallbackViewModel = RemoteKeyDeactivationFallbackViewModelDefinition(this, parametersOf())

/**
 * Called only once per container, because the WeeklyProfileManager binding is a single.
 */
private fun Scope.createWeeklyProfileManager(): WeeklyProfileManager = WeeklyProfileManagerDefinition(this, parametersOf())

private fun Scope.createAutomatedValetParkingViewModel(): AutomatedValetParkingViewModel = AutomatedValetParkingViewModelDefinition(this, parametersOf())

private fun Scope.createProductLiabilityViewModel(): ProductLiabilityViewModel = ProductLiabilityViewModelDefinition(this, parametersOf())

private fun Scope.createAVPOffBoardChecksViewModel(): AVPOffBoardChecksViewModel = AVPOffBoardChecksViewModelDefinition(this, parametersOf())

private fun Scope.createAvpDropOffViewModel(): AvpDropOffViewModel = AvpDropOffViewModelDefinition(this, parametersOf())

private fun Scope.createAvpDropOffDriveViewModel(): AvpDropOffDriveViewModel = AvpDropOffDriveViewModelDefinition(this, parametersOf())

private fun Scope.createAvpPickUpDriveViewModel(): AvpPickUpDriveViewModel = AvpPickUpDriveViewModelDefinition(this, parametersOf())

/**
 * These home-screen helpers back the singles declared earlier. Each runs at most once per
 * container.
 */
private fun Scope.createVehicleImageProvider(): VehicleImageProvider = VehicleImageProviderDefinition(this, parametersOf())

private fun Scope.createUserAppointmentProvider(): UserAppointmentProvider = UserAppointmentProviderFactory(this, parametersOf())

private fun Scope.createStatusItemRepository(): StatusItemRepository = StatusItemRepositoryFactory(this, parametersOf())

private fun Scope.createVehicleImageItemRepository(): VehicleImageItemRepository = VehicleImageItemRepositoryFactory(this, parametersOf())

private fun Scope.createStolenVehicleHelpItemRepository(): StolenVehicleHelpItemRepository = StolenVehicleHelpItemRepositoryFactory(this, parametersOf())

private fun Scope.createStolenVehicleHelpTopRepository(): StolenVehicleHelpTopRepository = StolenVehicleHelpTopRepositoryFactory(this, parametersOf())

private fun Scope.createLicensePlateItemRepository(): LicensePlateItemRepository = LicensePlateItemRepositoryFactory(this, parametersOf())

private fun Scope.createAppointmentsItemRepository(): AppointmentsItemRepository = AppointmentsItemRepositoryFactory(this, parametersOf())

private fun Scope.createSurveyItemRepository(): SurveyItemRepository = SurveyItemRepositoryFactory(this, parametersOf())

private fun Scope.createMmeAlertItemRepository(): MmeAlertItemRepository = MmeAlertItemRepositoryFactory(this, parametersOf())

private fun Scope.createAppSwitcherItemRepository(): AppSwitcherItemRepository = AppSwitcherItemRepositoryDefinition(this, parametersOf())

private fun Scope.createShortcutsItemRepository(): ShortcutsItemRepository = ShortcutsItemRepositoryDefinition(this, parametersOf())

private fun Scope.createShortcutsProvider(): ShortcutsProvider = ShortcutsProviderDefinition(this, parametersOf())

private fun Scope.createHomeRepository(): HomeRepository = HomeRepositoryDefinition(this, parametersOf())

/**
 * The two mapper helpers run on every request, because their bindings are factories.
 */
private fun Scope.createTimeAndDateViewMapper(): TimeAndDateViewMapper = TimeAndDateViewMapperFactory(this, parametersOf())

private fun Scope.createInteriorExteriorLightsViewMapper(): InteriorExteriorLightsViewMapper = InteriorExteriorLightsViewMapperFactory(this, parametersOf())

// endregion
