/*
 * Opens the app's leaf pages. Each page is a BaseDialogFragment shown on the activity's support
 * fragment manager under a fixed string tag from the companion object. navigateToLeafPage takes a
 * Command.Navigation.LeafPage and routes each subtype to one public method. That method builds the
 * dialog and usually hands it to navigateToScreen or navigateToPersonalizationScreen, which both
 * do nothing when a fragment with that tag is already present and otherwise call initUI before
 * show. Some pages first run checkForPermissions, which asks through the most recently listed leaf
 * page or fragment and opens the page only from the grant callback. The companion object also
 * provides clearDialogStack, which closes every attached leaf page.
 */
package com.ixtatia.mycar.navigation

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mycar.screen.home.items.appswitcher.dialog.AppSwitcherDialog
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.ShortcutsDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.AutomatedValetParkingDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.AvpDropOffDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.AvpDropOffDriveDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.AVPOffBoardChecksDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.AvpPickUpDriveDialog
import com.ixtatia.mycar.screen.leafpage.autosync.AutoSyncDialog
import com.ixtatia.mycar.screen.leafpage.auxheatdeparturetime.AuxHeatDepartureDialog
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatDialog
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondDialog
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmDialog
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesDialog
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.FileMetadata
import com.ixtatia.mycar.screen.leafpage.damagepicturesgallery.DamagePicturesGalleryDialog
import com.ixtatia.mycar.screen.leafpage.damagepicturesqrscan.DamagePicturesQrScanDialog
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeDialog
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeType
import com.ixtatia.mycar.screen.leafpage.eco.EcoHomeDialog
import com.ixtatia.mycar.screen.leafpage.eco.EcoScoreDialog
import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areadetails.GeofenceOnboardDetailsDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areaedit.GeofenceOnboardEditDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areas.GeofenceOnboardDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.areasurveillance.GeofenceOnboardFunctionalityAreaSurveillanceDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.speedalert.GeofenceOnboardFunctionalitySpeedAlertDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalitylink.GeofenceOnboardFunctionalityLinkDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violationdetails.GeofenceOnboardViolationDetailsDialog
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.violations.GeofenceOnboardViolationsDialog
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpDialog
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
import com.ixtatia.mycar.screen.leafpage.individualconsumption.IndividualConsumptionDialog
import com.ixtatia.mycar.screen.leafpage.individualconsumption.WltpInfoDialog
import com.ixtatia.mycar.screen.leafpage.journeys.JourneysDialog
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingDialog
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectItem
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectsDialog
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.DigitalLightsDialog
import com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights.customscenarios.CustomScenariosDialog
import com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights.InteriorExteriorLightsDialog
import com.ixtatia.mycar.screen.leafpage.parkdamage.ParkDamageDetectionDialog
import com.ixtatia.mycar.screen.leafpage.paw.PawActionListener
import com.ixtatia.mycar.screen.leafpage.paw.ProfileAssignmentWizardDialog
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDeactivationDialog
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDeactivationFallbackDialog
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.RemoteSoftwareUpdateDialog
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.explanation.RemoteSoftwareUpdateExplanationDialog
import com.ixtatia.mycar.screen.leafpage.routesettings.RouteSettingsDialog
import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.VignetteRoadsDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertDialog
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertAllViolationsDialog
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpPreLoadingDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact.StolenVehicleHelpContactExpertsDialog
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.onboarding.StolenVehicleHelpQuickOnboardDialog
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofDialog
import com.ixtatia.mycar.screen.leafpage.tirepressure.TirePressureDialog
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectDialog
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectGeofenceDetails
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectGeofenceDialog
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectRadius
import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationDialog
import com.ixtatia.mycar.screen.leafpage.valetprotect.violations.ValetProtectViolationsDialog
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessDialog
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.FavoritesDialog
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.favoritesoptions.FavoritesOptionsDialog
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate.TimeAndDateDialog
import com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle.VehicleDisplayStyleDialog
import com.ixtatia.mycar.screen.leafpage.vehiclefinder.VehicleFinderDialog
import com.ixtatia.mycar.screen.leafpage.vehiclelock.VehicleLockDialog
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceDialog
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsDialog
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.easyentryexit.EasyEntryExitDialog
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction.OneInteractionDialog
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction.OneInteractionItem
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating.PanelHeatingDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.ReservationInfo
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.charging.WallBoxChargingSummaryDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxChargeHistoryDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.register.WallBoxRegisterDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.reservation.WallBoxReservationDialog
import com.ixtatia.mycar.screen.leafpage.warnings.WarningsDialog
import com.ixtatia.mycar.screen.leafpage.window.WindowsDialog
import com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks.ChargingBreaksDialog
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.ChargingProgramsDialog
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeDialog
import com.ixtatia.mycar.screen.leafpage.zev.temperature.TemperatureDialog
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.VehicleBatteryDialog
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.view.BaseFragment
import com.ixtatia.mycar.shared.helper.spa.SpaConfig
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomScenarioSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.EasyEntryExitSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.ui.WebData
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Holds the activity whose supportFragmentManager is used for every tag lookup and every show. As
 * a KoinComponent it can resolve its collaborators with inject(), lazily on first access.
 */
class LeafPageNavigator(private val mbAppFamilyActivity: MBAppFamilyActivity) : KoinComponent {

    /**
     * Passed into every PermissionRequestHelper that initPermissionRequestHelper builds.
     */
    private val permissionPromptService: PermissionPromptService by inject()
    /**
     * Only read for neededPermissions, the list requested before the map-based violation pages
     * open.
     */
    private val mapManager: MapManager by inject()
    /**
     * Supplies the comment SPA dialog. Its get result is nullable, and a null result means nothing
     * is shown.
     */
    private val spaConfig: SpaConfig by inject()
    /**
     * Resolved once on first access and then kept in this delegate, so navigateToEngineScreen
     * passes this one object on every call instead of building a new dialog.
     */
    private val remoteEngineDialog: RemoteEngineDialog by inject()

    /**
     * Maps each LeafPage command to exactly one navigate method and forwards the command's fields
     * as arguments. Most methods receive asSubLeafPage. The personalization pages (vehicle
     * settings, ambient lighting, digital lights, styles and display, time and date, favorites,
     * interior/exterior lights and route settings) get no arguments because their header and slide
     * animation are fixed in navigateToPersonalizationScreen.
     */
    fun navigateToLeafPage(lp: Command.Navigation.LeafPage) {
        // Some commands share a method or dialog. TeenageDrivingMode and ValetDrivingMode differ
        // only in the DrivingModeType they pass. StolenVehicleHelp opens the pre-loading dialog
        // rather than StolenVehicleHelpDialog. Collision and ParkDamage both open a
        // ParkDamageDetectionDialog, but under different tags.
        when (lp) {
            is Command.Navigation.LeafPage.Warnings -> navigateToWarningsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.CarAlarm -> navigateToCarAlarmScreen(lp.asSubLeafPage, lp.closeOnDisabled)
            is Command.Navigation.LeafPage.Collision -> navigateToCollisionScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.VehicleFinder -> navigateToVehicleFinderScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.Precond -> navigateToPrecondScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.Temperature -> navigateToTemperatureScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.Windows -> navigateToWindowsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ParkDamage -> navigateToParkDamageScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.TirePressure -> navigateToTirePressureScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.Sunroof -> navigateToSunroofScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.VehicleAccess -> navigateToVehicleAccessScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.VehicleLock -> navigateToVehicleLockScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ZevDepartureTime -> navigateToZevDepartureTimeScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ZevDepartureTime2 -> navigateToZevDepartureTime2Screen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.Engine -> navigateToEngineScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.VehicleService -> navigateToVehicleServiceScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.VehicleSettings -> navigateToVehicleSettingsDialog()
            is Command.Navigation.LeafPage.VehicleSettingsOneInteraction -> navigateToVehicleSettingsOneInteractionDialog(lp.asSubLeafPage, lp.item)
            is Command.Navigation.LeafPage.VehicleSettingsPanelHeating -> navigateToVehicleSettingsPanelHeatingDialog(lp.asSubLeafPage, lp.panelHeatingList)
            is Command.Navigation.LeafPage.VehicleSettingsEasyEntryExit -> navigateToVehicleSettingsEasyEntryExitDialog(lp.asSubLeafPage, lp.easyEntryExitSetting)
            is Command.Navigation.LeafPage.IndividualConsumption -> navigateToIndividualConsumptionScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.IndividualConsumptionWltpInfo -> navigateToIndividualConsumptionWltpInfoScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.Shortcuts -> navigateToShortcutsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.AmbientLighting -> navigateToAmbientLightingScreen()
            is Command.Navigation.LeafPage.AmbientLightingEffects -> navigateToAmbientLightingEffectsScreen(lp.asSubLeafPage, lp.item)
            is Command.Navigation.LeafPage.DigitalLights -> navigateToDigitalLightsDialog()
            is Command.Navigation.LeafPage.DigitalLightsCustomScenarios -> navigateToDigitalLightsCustomScenariosDialog(lp.asSubLeafPage, lp.scenariosSetting)
            is Command.Navigation.LeafPage.StylesAndDisplay -> navigateToStylesAndDisplayScreen()
            is Command.Navigation.LeafPage.TimeAndDate -> navigateToTimeAndDateScreen()
            is Command.Navigation.LeafPage.Favorites -> navigateToFavoritesDialog()
            is Command.Navigation.LeafPage.FavoritesOptions -> navigateToFavoritesOptionsDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.InteriorExteriorLightSettings -> navigateToInteriorExteriorLightSettingsDialog()
            is Command.Navigation.LeafPage.EcoScore -> navigateToEcoScoreScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.EcoHome -> navigateToEcoHomeScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.RouteSettings -> navigateToRouteSettingsScreen()
            is Command.Navigation.LeafPage.RouteSettingsVignetteRoads -> navigateToRouteSettingsVignetteRoadsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.Journeys -> navigateToJourneysScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.SpeedAlert -> navigateToSpeedAlertScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.SpeedAlertAllViolations -> navigateToSpeedAlertAllViolationsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ValetProtect -> navigateToValetProtectScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.AppSwitcher -> navigateToAppSwitcherScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.AutomaticSynchronization -> navigateToAutomaticSyncScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.DamagePictures -> navigateToDamagePicturesScreen(lp.asSubLeafPage, lp.fileMetadata, lp.onDecodeFailure)
            is Command.Navigation.LeafPage.DamagePicturesGallery -> navigateToDamagePicturesGalleryScreen(lp.asSubLeafPage, lp.pictures, lp.indexOfSelectedPicture)
            is Command.Navigation.LeafPage.DamagePicturesQrScanner -> navigateToDamagePicturesQrScanScreen(lp.onSuccess, lp.onAlways)
            is Command.Navigation.LeafPage.TeenageDrivingMode -> navigateToDrivingModeDialog(lp.asSubLeafPage, DrivingModeType.TEENAGE)
            is Command.Navigation.LeafPage.ValetDrivingMode -> navigateToDrivingModeDialog(lp.asSubLeafPage, DrivingModeType.VALET)
            is Command.Navigation.LeafPage.VehicleBattery -> navigateToZevVehicleBatteryScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.AuxHeat -> navigateToAuxHeatScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.AuxHeatDepartureTime -> navigateToAuxHeatDepartureTimeScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WallBox -> navigateToWallBoxScreen(lp.refresh, lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WallBoxChargingHistory -> navigateToWallBoxChargingHistoryScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WallBoxChargingSummary -> navigateToWallBoxChargingSummaryScreen(lp.asSubLeafPage, lp.wallBoxId)
            is Command.Navigation.LeafPage.WallBoxRegister -> navigateToWallBoxBundleScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.WallBoxReservation -> navigateToWallBoxPresetScreen(lp.asSubLeafPage, lp.reservationInfo, lp.wallBoxId)
            is Command.Navigation.LeafPage.ZevChargingBreaks -> navigateToZevChargingBreaksScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.GroupedRcpLeafPage -> navigateToGroupedRcpDialog(lp.asSubLeafPage, lp.type)
            is Command.Navigation.LeafPage.ChargingProgram -> navigateToZevChargingProgramsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.RemoteKeyDeactivation -> navigateToRemoteKeyDeactivationScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.RemoteKeyDeactivationFallBack -> navigateToRemoteKeyDeactivationFallbackScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.RemoteSoftwareUpdate -> navigateToRemoteSoftwareUpdate(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.RemoteSoftwareUpdateExplanation -> navigateToRemoteSoftwareUpdateExplanation(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ValetProtectViolations -> navigateToValetProtectViolationsScreen(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ValetProtectGeofence -> navigateToValetProtectGeofenceScreen(lp.asSubLeafPage, lp.radiusChangedListener, lp.details)
            is Command.Navigation.LeafPage.ValetProtectViolation -> navigateToValetProtectViolationScreen(lp.asSubLeafPage, lp.violation)
            is Command.Navigation.LeafPage.AutomatedValetParking -> navigateToAutomatedValetParkingScreen(lp.asSubLeafPage, lp.isAnimationRequired)
            is Command.Navigation.LeafPage.AvpOffBoardChecks -> navigateToAVPOffBoardChecksScreen(lp.asSubLeafPage, lp.isAnimationRequired)
            is Command.Navigation.LeafPage.AvpDropOff -> navigateToAvpDropOffScreen(lp.asSubLeafPage, lp.isAnimationRequired)
            is Command.Navigation.LeafPage.AvpDropOffDrive -> navigateToAvpDropOffDriveScreen(lp.asSubLeafPage, lp.isAnimationRequired)
            is Command.Navigation.LeafPage.AvpPickUpDrive -> navigateToAvpPickUpDriveScreen(lp.asSubLeafPage, lp.isAnimationRequired)
            is Command.Navigation.LeafPage.GeofenceOnboard -> navigateToGeofenceOnboard(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.GeofenceOnboardDetails -> navigateToGeofenceOnboardDetails(lp.asSubLeafPage, lp.area)
            is Command.Navigation.LeafPage.GeofenceOnboardEdit -> navigateToGeofenceOnboardEdit(lp.asSubLeafPage, lp.area, lp.onAreaDeleted)
            is Command.Navigation.LeafPage.GeofenceOnboardLinkFunctionality -> navigateToGeofenceOnboardLinkFunctionality(lp.asSubLeafPage, lp.area)
            is Command.Navigation.LeafPage.GeofenceOnboardFunctionalitySpeedAlert -> navigateToGeofenceOnboardFunctionalitySpeedAlert(lp.asSubLeafPage, lp.area, lp.functionality, lp.onLinkingSuccess)
            is Command.Navigation.LeafPage.GeofenceOnboardFunctionalityAreaSurveillance -> navigateToGeofenceOnboardFunctionalityAreaSurveillance(
                lp.asSubLeafPage,
                lp.area,
                lp.functionality,
                lp.onLinkingSuccess
            )
            is Command.Navigation.LeafPage.GeofenceOnboardFunctionalityViolations -> navigateToGeofenceOnboardFunctionalityViolations(lp.asSubLeafPage, lp.area, lp.functionality)
            is Command.Navigation.LeafPage.GeofenceOnboardFunctionalityViolationDetails -> navigateToGeofenceOnboardFunctionalityViolationDetails(lp.asSubLeafPage, lp.violation, lp.area)
            is Command.Navigation.LeafPage.StolenVehicleHelp -> navigateToStolenVehicleHelpPreLoadingDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.StolenVehicleHelpQuickOnboarding -> navigateToStolenVehicleHelpQuickOnboard(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.StolenVehicleCaseBuilderDialog -> navigateToStolenVehicleHelpCaseBuilder(lp.asSubLeafPage, hasParentDialog = lp.hasParentDialog)
            is Command.Navigation.LeafPage.StolenVehicleHelpContactExpertsDialog -> navigateToStolenVehicleHelpContactExpertsDialog(lp.asSubLeafPage)
            is Command.Navigation.LeafPage.ProfileAssignmentWizard -> navigateToProfileAssignmentWizard(lp.listener, lp.asSubLeafPage)
        }
    }

    /**
     * Like most methods below, this creates a fresh dialog and delegates to navigateToScreen, so a
     * second call while the warnings page is still attached is dropped and the new instance is
     * discarded.
     */
    fun navigateToWarningsScreen(asSubLeafPage: Boolean) {
        val tag = TAG_WARNINGS

        navigateToScreen(WarningsDialog(), tag, asSubLeafPage)
    }

    /**
     * closeOnDisabled only goes to the dialog constructor; the navigator itself never reads it.
     */
    fun navigateToCarAlarmScreen(asSubLeafPage: Boolean, closeOnDisabled: Boolean) {
        val tag = TAG_CAR_ALARM

        navigateToScreen(CarAlarmDialog(closeOnDisabled), tag, asSubLeafPage)
    }

    /**
     * Uses the same dialog class as navigateToParkDamageScreen but a different tag, TAG_COLLISION.
     * The open check compares tags only, so a collision page and a park damage page can be
     * attached at the same time.
     */
    fun navigateToCollisionScreen(asSubLeafPage: Boolean) {
        val tag = TAG_COLLISION

        navigateToScreen(ParkDamageDetectionDialog(), tag, asSubLeafPage)
    }

    /**
     * The fixed tag allows only one finder page at a time; a repeated command while it is attached
     * does nothing.
     */
    fun navigateToVehicleFinderScreen(asSubLeafPage: Boolean) {
        val tag = TAG_VEHICLE_FINDER

        navigateToScreen(VehicleFinderDialog(), tag, asSubLeafPage)
    }

    /**
     * The tag constant carries a zev prefix while the method name does not, so code that matches
     * this page by tag must use TAG_ZEV_PRECOND.
     */
    fun navigateToPrecondScreen(asSubLeafPage: Boolean) {
        val tag = TAG_ZEV_PRECOND

        navigateToScreen(PrecondDialog(), tag, asSubLeafPage)
    }

    /**
     * The temperature page is stored under TAG_TEMPERATURE, which is not zev-prefixed even though
     * the dialog lives in the zev package.
     */
    fun navigateToTemperatureScreen(asSubLeafPage: Boolean) {
        val tag = TAG_TEMPERATURE

        navigateToScreen(TemperatureDialog(), tag, asSubLeafPage)
    }

    fun navigateToWindowsScreen(asSubLeafPage: Boolean) {
        val tag = TAG_WINDOWS

        navigateToScreen(WindowsDialog(), tag, asSubLeafPage)
    }

    fun navigateToJourneysScreen(asSubLeafPage: Boolean) {
        val tag = TAG_JOURNEYS

        navigateToScreen(JourneysDialog(), tag, asSubLeafPage)
    }

    /**
     * Opens the same dialog class as navigateToCollisionScreen, but stored under TAG_PARK_DAMAGE,
     * so the duplicate checks of the two methods do not see each other's page.
     */
    fun navigateToParkDamageScreen(asSubLeafPage: Boolean) {
        val tag = TAG_PARK_DAMAGE

        navigateToScreen(ParkDamageDetectionDialog(), tag, asSubLeafPage)
    }

    fun navigateToTirePressureScreen(asSubLeafPage: Boolean) {
        val tag = TAG_TIRE_PRESSURE

        navigateToScreen(TirePressureDialog(), tag, asSubLeafPage)
    }

    fun navigateToSunroofScreen(asSubLeafPage: Boolean) {
        val tag = TAG_SUNROOF

        navigateToScreen(SunroofDialog(), tag, asSubLeafPage)
    }

    fun navigateToVehicleAccessScreen(asSubLeafPage: Boolean) {
        val tag = TAG_VEHICLE_ACCESS

        navigateToScreen(VehicleAccessDialog(), tag, asSubLeafPage)
    }

    fun navigateToVehicleLockScreen(asSubLeafPage: Boolean) {
        val tag = TAG_VEHICLE_LOCK

        navigateToScreen(VehicleLockDialog(), tag, asSubLeafPage)
    }

    /**
     * Opens the first of two departure time dialogs. navigateToZevDepartureTime2Screen opens a
     * separate class with the same simple name.
     */
    fun navigateToZevDepartureTimeScreen(asSubLeafPage: Boolean) {
        val tag = TAG_ZEV_DEPARTURETIME

        navigateToScreen(DepartureTimeDialog(), tag, asSubLeafPage)
    }

    /**
     * The charging breaks page follows the standard path: fresh dialog, duplicate check on
     * TAG_ZEV_CHARGING_BREAKS, then initUI and show.
     */
    fun navigateToZevChargingBreaksScreen(asSubLeafPage: Boolean) {
        val tag = TAG_ZEV_CHARGING_BREAKS

        navigateToScreen(ChargingBreaksDialog(), tag, asSubLeafPage)
    }

    fun navigateToZevDepartureTime2Screen(asSubLeafPage: Boolean) {
        val tag = TAG_ZEV_DEPARTURETIME2
        // Fully qualified because the simple name DepartureTimeDialog is already imported from the
        // departuretime package. The two pages use different tags, so either can be open while the
        // other is.
        val dialog = com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeDialog()
        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * Goes through navigateToPersonalizationScreen, which takes no sub-leaf-page flag. It sets the
     * text-button header and vertical slide and then sends a shortcut tracking event.
     */
    fun navigateToRouteSettingsScreen() {
        val tag = TAG_ROUTE_SETTINGS
        navigateToPersonalizationScreen(RouteSettingsDialog(), tag)
    }

    /**
     * The WLTP info page uses its own tag, so it can sit on top of an open individual consumption
     * page without being blocked by it.
     */
    fun navigateToIndividualConsumptionWltpInfoScreen(asSubLeafPage: Boolean) {
        val tag = TAG_INDIVIDUAL_CONSUMPTION_WLTP_INFO
        val dialog = WltpInfoDialog()
        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    fun navigateToSpeedAlertScreen(asSubLeafPage: Boolean) {
        val tag = TAG_SPEED_ALERT
        val dialog = SpeedAlertDialog()
        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * The main valet protect page. Its geofence, violation list and single violation pages each
     * have their own tag, so all of them can be stacked above it.
     */
    fun navigateToValetProtectScreen(asSubLeafPage: Boolean) {

        val tag = TAG_VALET_PROTECT
        val dialog = ValetProtectDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    fun navigateToAppSwitcherScreen(asSubLeafPage: Boolean) {
        val tag = TAG_HOME_APP_SWITCHER
        val dialog = AppSwitcherDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * Both driving modes share one dialog class built by newInstance. The tag is derived from the
     * mode, so a teenage page and a valet page can be open together, but never two pages of the
     * same mode.
     */
    fun navigateToDrivingModeDialog(asSubLeafPages: Boolean, drivingModeType: DrivingModeType) {
        // TEENAGE maps to TAG_TEENAGE_DRIVING_MODE and every other value takes the else branch.
        // For example, VALET fails the equality test and yields TAG_VALET_DRIVING_MODE.
        val tag = if (DrivingModeType.TEENAGE == drivingModeType) TAG_TEENAGE_DRIVING_MODE else TAG_VALET_DRIVING_MODE
        val dialog = DrivingModeDialog.newInstance(drivingModeType)
        navigateToScreen(dialog, tag, asSubLeafPages)
    }

    /**
     * wallBoxId goes straight to the dialog constructor. The tag is fixed, so a summary for a
     * second wallbox cannot open while the first is attached; the later call finds the earlier
     * page by tag and stops.
     */
    fun navigateToWallBoxChargingSummaryScreen(asSubLeafPage: Boolean, wallBoxId: String) {
        val tag = TAG_WALLBOX_CHARGING_SUMMARY
        val dialog = WallBoxChargingSummaryDialog(wallBoxId)

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * Requests ACCESS_FINE_LOCATION with arePermissionsRequired left at true, so the geofence
     * dialog is created and shown only if every requested permission is granted. If the user
     * denies it, nothing opens.
     */
    fun navigateToValetProtectGeofenceScreen(asSubLeafPage: Boolean, radiusChangedListener: (radius: ValetProtectRadius) -> Unit, details: ValetProtectGeofenceDetails) {
        val tag = TAG_VALET_PROTECT_GEOFENCE

        // The dialog is built inside the callback, so no instance exists until the permission
        // result arrives. If neither a leaf page nor a BaseFragment is attached to ask through,
        // the callback never runs.
        checkForPermissions(arrayOf(ACCESS_FINE_LOCATION)) {
            val dialog = ValetProtectGeofenceDialog(details, radiusChangedListener)
            navigateToScreen(dialog, tag, asSubLeafPage)
        }
    }

    /**
     * The map permissions from mapManager are requested but marked not required, so the violation
     * page opens once the request completes, whether or not the user grants them.
     */
    fun navigateToValetProtectViolationScreen(asSubLeafPage: Boolean, violation: ValetprotectViolation) {
        val tag = TAG_VALET_PROTECT_VIOLATION

        checkForPermissions(mapManager.neededPermissions, false) {
            // The duplicate check in navigateToScreen runs only now, after the permission round
            // trip, so a page that was opened meanwhile still blocks this one.
            val dialog = ValetProtectViolationDialog(violation)
            navigateToScreen(dialog, tag, asSubLeafPage)
        }
    }

    /**
     * This list page is the only speed alert violation page reached through navigateToLeafPage;
     * the single-violation page is opened only through navigateToSpeedViolationScreen.
     */
    fun navigateToSpeedAlertAllViolationsScreen(asSubLeafPage: Boolean) {
        val tag = TAG_SPEED_ALERT_ALL_VIOLATIONS
        val dialog = SpeedAlertAllViolationsDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * Shown as an ordinary leaf page. fileMetadata and onDecodeFailure go to the dialog
     * constructor, and the navigator never invokes the failure callback itself.
     */
    fun navigateToDamagePicturesScreen(asSubLeafPage: Boolean, fileMetadata: FileMetadata, onDecodeFailure: () -> Unit) {
        navigateToScreen(DamagePicturesDialog(fileMetadata, onDecodeFailure), TAG_DAMAGE_PICTURES, asSubLeafPage)
    }

    /**
     * The picture list and indexOfSelectedPicture are passed on without being inspected here.
     */
    fun navigateToDamagePicturesGalleryScreen(asSubLeafPage: Boolean, pictures: List<DamagePictureItem>, indexOfSelectedPicture: Int) {
        navigateToScreen(DamagePicturesGalleryDialog(pictures, indexOfSelectedPicture), TAG_DAMAGE_PICTURES_GALLERY, asSubLeafPage)
    }

    /**
     * Always opens as a sub leaf page because asSubLeafPage is hard-coded to true. Both callbacks
     * are only forwarded to the dialog constructor.
     */
    fun navigateToDamagePicturesQrScanScreen(onSuccess: () -> Unit, onAlways: () -> Unit) {
        navigateToScreen(DamagePicturesQrScanDialog(onSuccess, onAlways), TAG_DAMAGE_PICTURES_QR_SCAN, true)
    }

    /**
     * No command in navigateToLeafPage leads here, so callers invoke it directly. It asks for the
     * map permissions as optional and then opens the violation dialog as a sub leaf page once the
     * request completes.
     */
    fun navigateToSpeedViolationScreen(speedAlertViolation: SpeedAlertUiModel) {
        val tag = TAG_SPEED_VIOLATION
        checkForPermissions(mapManager.neededPermissions, false) {
            val dialog = SpeedAlertViolationDialog(speedAlertViolation)
            navigateToScreen(dialog, tag, true)
        }
    }

    /**
     * The vehicle service page is stored under TAG_VEHICLE_SERVICE; a second command while it is
     * attached is dropped.
     */
    fun navigateToVehicleServiceScreen(asSubLeafPage: Boolean) {
        val tag = TAG_VEHICLE_SERVICE
        val dialog = VehicleServiceDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * Bypasses navigateToScreen. The dialog comes from spaConfig.get, which receives asSubLeafPage
     * and data itself, so no initUI call happens here. When get returns null, the method ends
     * without showing anything.
     */
    fun navigateToCommentSpaScreen(asSubLeafPage: Boolean, data: WebData) {
        val tag = TAG_COMMENT_SPA

        // Checked before spaConfig.get, so no dialog is built at all while one with this tag is
        // attached.
        if (isLeafPageAlreadyOpen(tag = tag)) return

        spaConfig.get(asSubLeafPage, data)?.show(
            mbAppFamilyActivity.supportFragmentManager,
            tag
        )
    }

    /**
     * Shortcuts and the app switcher both come from the home screen package, but they follow the
     * same tag-based path as the leaf pages.
     */
    fun navigateToShortcutsScreen(asSubLeafPage: Boolean) {
        val tag = TAG_HOME_SHORTCUTS
        val dialog = ShortcutsDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * The eco home and eco score pages use separate tags, so both can be stacked.
     */
    fun navigateToEcoHomeScreen(asSubLeafPage: Boolean) {
        val tag = TAG_ECO_HOME
        val dialog = EcoHomeDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    fun navigateToEcoScoreScreen(asSubLeafPage: Boolean) {
        val tag = TAG_ECO_SCORE
        val dialog = EcoScoreDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * The consumption page and its WLTP info page are opened by two separate commands with
     * distinct tags.
     */
    fun navigateToIndividualConsumptionScreen(asSubLeafPage: Boolean) {
        val tag = TAG_INDIVIDUAL_CONSUMPTION
        val dialog = IndividualConsumptionDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * A personalization page, so opening it also sends the lights shortcut tracking event.
     */
    fun navigateToDigitalLightsDialog() {
        navigateToPersonalizationScreen(DigitalLightsDialog(), TAG_DIGITAL_LIGHTS)
    }

    fun navigateToZevChargingProgramsScreen(asSubLeafPage: Boolean) {
        val tag = TAG_ZEV_CHARGING_PROGRAMS
        val dialog = ChargingProgramsDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * Built through CustomScenariosDialog.newInstance with the scenario setting, not through a
     * constructor.
     */
    fun navigateToDigitalLightsCustomScenariosDialog(asSubLeafPage: Boolean, scenariosSetting: CustomScenarioSetting) {
        navigateToScreen(CustomScenariosDialog.newInstance(scenariosSetting), TAG_DIGITAL_LIGHTS_CUSTOM_SCENARIOS, asSubLeafPage)
    }

    /**
     * Opens the wallbox register dialog under TAG_WALLBOX_REGISTER.
     */
    fun navigateToWallBoxBundleScreen(asSubLeafPage: Boolean) {
        navigateToScreen(WallBoxRegisterDialog(), TAG_WALLBOX_REGISTER, asSubLeafPage)
    }

    fun navigateToWallBoxChargingHistoryScreen(asSubLeafPage: Boolean) {
        navigateToScreen(WallBoxChargeHistoryDialog(), TAG_WALLBOX_CHARGING_HISTORY, asSubLeafPage)
    }

    /**
     * The parameter order differs from the dialog's: the dialog constructor receives wallBoxId
     * first and reservationInfo second.
     */
    fun navigateToWallBoxPresetScreen(asSubLeafPage: Boolean, reservationInfo: ReservationInfo, wallBoxId: String) {
        navigateToScreen(WallBoxReservationDialog(wallBoxId, reservationInfo), TAG_WALLBOX_RESERVATION, asSubLeafPage)
    }

    /**
     * Refreshes or closes an already open wallbox leaf page, otherwise opens a new one.
     */
    fun navigateToWallBoxScreen(refresh: Boolean, asSubLeafPage: Boolean) {
        val tag = TAG_WALLBOX

        // A second call acts on the existing page instead of stacking another one. refresh true
        // calls onRefresh and false calls onCloseButtonClicked, so a call with refresh false
        // closes a wallbox page that is already open.
        if (isLeafPageAlreadyOpen(tag)) {
            val fragment = mbAppFamilyActivity.supportFragmentManager.findFragmentByTag(tag)
            // If the fragment under this tag is not a WallBoxDialog, neither action runs, but the
            // method still returns without opening a new page.
            if (fragment is WallBoxDialog) {
                if (refresh) {
                    fragment.onRefresh()
                } else {
                    fragment.onCloseButtonClicked()
                }
            }
            return
        }

        // Shown directly rather than through navigateToScreen. initUI receives only asSubLeafPage,
        // so the animation choice is whatever that single-argument overload uses.
        val dialog = WallBoxDialog()
        dialog.initUI(asSubLeafPage)
        dialog.show(mbAppFamilyActivity.supportFragmentManager, tag)
    }

    /**
     * Every call passes the one injected remoteEngineDialog object rather than a new instance, and
     * the duplicate check uses TAG_ENGINE like any other page.
     */
    fun navigateToEngineScreen(asSubLeafPage: Boolean) {
        val tag = TAG_ENGINE

        navigateToScreen(remoteEngineDialog, tag, asSubLeafPage)
    }

    /**
     * The auxiliary heating page and its departure time page have separate tags and separate
     * commands.
     */
    fun navigateToAuxHeatScreen(asSubLeafPage: Boolean) {
        val tag = TAG_AUXHEAT
        val dialog = AuxHeatDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    fun navigateToAuxHeatDepartureTimeScreen(asSubLeafPage: Boolean) {
        val tag = TAG_AUXHEAT_DEPARTURETIME
        val dialog = AuxHeatDepartureDialog()

        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * The extra ids default to null and reach the dialog through its arguments Bundle.
     * navigateToLeafPage passes only asSubLeafPage, so on that path all three keys hold null and
     * doIfAlreadyOpen is absent.
     */
    fun navigateToZevVehicleBatteryScreen(
        asSubLeafPage: Boolean,
        poolId: String? = null,
        stationId: String? = null,
        cpoEvseId: String? = null,
        doIfAlreadyOpen: (() -> Unit)? = null
    ) {
        val tag = TAG_ZEV_VEHICLE_BATTERY

        // When the battery page is already attached, nothing new opens and the optional
        // doIfAlreadyOpen runs instead. With the default null, the call does nothing.
        if (isLeafPageAlreadyOpen(tag)) {
            doIfAlreadyOpen?.invoke()
            return
        }

        val dialog = VehicleBatteryDialog()
        // Configured here, like the wallbox page, instead of going through navigateToScreen,
        // because arguments have to be set between construction and show.
        dialog.initUI(asSubLeafPage)
        val arguments = Bundle()
        // The keys are the literal strings poolId, stationId and cpoEvseId, and the dialog must
        // read the same ones. Bundle.putString accepts null, so a missing id is stored as a null
        // entry rather than left out.
        arguments.putString("poolId", poolId)
        arguments.putString("stationId", stationId)
        arguments.putString("cpoEvseId", cpoEvseId)
        // The arguments are attached before show, while the fragment is not yet added to the
        // manager.
        dialog.arguments = arguments

        dialog.show(mbAppFamilyActivity.supportFragmentManager, tag)
    }

    /**
     * Time and date is tracked as shortcut_rcp_timeAndDate_tapped rather than under its fragment
     * tag.
     */
    fun navigateToTimeAndDateScreen() {
        navigateToPersonalizationScreen(TimeAndDateDialog(), TAG_TIME_AND_DATE)
    }

    fun navigateToStylesAndDisplayScreen() {
        navigateToPersonalizationScreen(VehicleDisplayStyleDialog(), TAG_STYLES_AND_DISPLAY)
    }

    /**
     * The interior/exterior light tag has no case in the tracking when, so the event carries
     * TAG_INTERIOR_EXTERIOR_LIGHT_SETTINGS itself.
     */
    fun navigateToInteriorExteriorLightSettingsDialog() {
        navigateToPersonalizationScreen(InteriorExteriorLightsDialog(), TAG_INTERIOR_EXTERIOR_LIGHT_SETTINGS)
    }

    /**
     * The vehicle settings root is a personalization page, while its sub pages below go through
     * navigateToScreen with the caller's asSubLeafPage.
     */
    fun navigateToVehicleSettingsDialog() {
        navigateToPersonalizationScreen(VehicleSettingsDialog(), TAG_VEHICLE_SETTINGS)
    }

    /**
     * The favorites tag has no tracking case either, so the event name is the raw tag. The
     * favorites options page below, by contrast, is an ordinary leaf page.
     */
    fun navigateToFavoritesDialog() {
        navigateToPersonalizationScreen(FavoritesDialog(), TAG_FAVORITES)
    }

    fun navigateToFavoritesOptionsDialog(asSubLeafPage: Boolean) {
        navigateToScreen(FavoritesOptionsDialog(), TAG_FAVORITES_OPTIONS, asSubLeafPage)
    }

    fun navigateToAmbientLightingScreen() {
        navigateToPersonalizationScreen(AmbientLightingDialog(), TAG_AMBIENT_LIGHTING)
    }

    /**
     * The vignette roads page opens through navigateToScreen even though its parent route settings
     * page is a personalization page.
     */
    fun navigateToRouteSettingsVignetteRoadsScreen(asSubLeafPage: Boolean) {
        val tag = TAG_ROUTE_SETTINGS_VIGNETTE_ROADS
        val dialog = VignetteRoadsDialog()
        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * The PawActionListener goes to the dialog constructor; the navigator keeps no reference to
     * it.
     */
    fun navigateToProfileAssignmentWizard(listener: PawActionListener, asSubLeafPage: Boolean) {
        navigateToScreen(ProfileAssignmentWizardDialog(listener), TAG_PROFILE_ASSIGNMENT_WIZARD, asSubLeafPage)
    }

    /**
     * The chosen item is packed by OneInteractionDialog.newInstance. The tag is fixed, so only one
     * one-interaction page can be attached, whatever the item.
     */
    fun navigateToVehicleSettingsOneInteractionDialog(asSubLeafPage: Boolean, type: OneInteractionItem) {
        val tag = TAG_VEHICLE_SETTINGS_ONE_INTERACTION
        val dialog = OneInteractionDialog.newInstance(type)
        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * The panel heating list is handed to newInstance as given; an empty list still opens the
     * page.
     */
    fun navigateToVehicleSettingsPanelHeatingDialog(asSubLeafPage: Boolean, list: List<PanelHeatingItem>) {
        val tag = TAG_VEHICLE_SETTINGS_PANEL_HEATING
        val dialog = PanelHeatingDialog.newInstance(list)
        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * The easy entry and exit setting goes through newInstance in the same way as the other
     * vehicle settings sub pages.
     */
    fun navigateToVehicleSettingsEasyEntryExitDialog(asSubLeafPage: Boolean, setting: EasyEntryExitSetting) {
        val tag = TAG_VEHICLE_SETTINGS_EASY_ENTRY_EXIT
        val dialog = EasyEntryExitDialog.newInstance(setting)
        navigateToScreen(dialog, tag, asSubLeafPage)
    }

    /**
     * isAnimationRequired comes from the command and is forwarded to initUI, whereas most other
     * pages take navigateToScreen's default of true.
     */
    fun navigateToAutomatedValetParkingScreen(asSubLeafPage: Boolean, isAnimationRequired: Boolean) {
        navigateToScreen(AutomatedValetParkingDialog(), TAG_AUTOMATED_VALET_PARKING, asSubLeafPage, isAnimationRequired)
    }

    fun navigateToRemoteKeyDeactivationScreen(asSubLeafPage: Boolean) {
        navigateToScreen(RemoteKeyDeactivationDialog(), TAG_REMOTE_KEY_DEACTIVATION, asSubLeafPage)
    }

    fun navigateToRemoteKeyDeactivationFallbackScreen(asSubLeafPage: Boolean) {
        navigateToScreen(RemoteKeyDeactivationFallbackDialog(), TAG_REMOTE_KEY_DEACTIVATION_FALLBACK, asSubLeafPage)
    }

    fun navigateToRemoteSoftwareUpdate(asSubLeafPage: Boolean) {
        navigateToScreen(RemoteSoftwareUpdateDialog(), TAG_REMOTE_SOFTWARE_UPDATE, asSubLeafPage)
    }

    fun navigateToRemoteSoftwareUpdateExplanation(asSubLeafPage: Boolean) {
        navigateToScreen(RemoteSoftwareUpdateExplanationDialog(), TAG_REMOTE_SOFTWARE_UPDATE_EXPLANATION, asSubLeafPage)
    }

    fun navigateToAutomaticSyncScreen(asSubLeafPage: Boolean) {
        navigateToScreen(AutoSyncDialog(), TAG_AUTOMATIC_SYNCHRONIZATION, asSubLeafPage)
    }

    /**
     * The four parking flow pages below also forward the command's isAnimationRequired, each under
     * its own tag, so consecutive steps can be stacked.
     */
    fun navigateToAVPOffBoardChecksScreen(asSubLeafPage: Boolean, isAnimationRequired: Boolean) {
        navigateToScreen(AVPOffBoardChecksDialog(), TAG_AVP_OFF_BOARD_CHECKS, asSubLeafPage, isAnimationRequired)
    }

    fun navigateToAvpDropOffScreen(asSubLeafPage: Boolean, isAnimationRequired: Boolean) {
        navigateToScreen(AvpDropOffDialog(), TAG_AVP_DROP_OFF, asSubLeafPage, isAnimationRequired)
    }

    fun navigateToAvpDropOffDriveScreen(asSubLeafPage: Boolean, isAnimationRequired: Boolean) {
        navigateToScreen(AvpDropOffDriveDialog(), TAG_AVP_DROP_OFF_DRIVE, asSubLeafPage, isAnimationRequired)
    }

    fun navigateToAvpPickUpDriveScreen(asSubLeafPage: Boolean, isAnimationRequired: Boolean) {
        navigateToScreen(AvpPickUpDriveDialog(), TAG_AVP_PICK_UP_DRIVE, asSubLeafPage, isAnimationRequired)
    }

    /**
     * A single tag covers every GroupedRcpType, so two grouped pages of different types cannot be
     * open together.
     */
    fun navigateToGroupedRcpDialog(asSubLeafPage: Boolean, type: GroupedRcpType) {
        navigateToScreen(GroupedRcpDialog.newInstance(type), TAG_GROUPED_RCP, asSubLeafPage)
    }

    /**
     * The effect item is packed by EffectsDialog.newInstance; the page is stored under
     * TAG_AMBIENT_LIGHTING_EFFECTS.
     */
    fun navigateToAmbientLightingEffectsScreen(asSubLeafPage: Boolean, effectItem: EffectItem) {
        navigateToScreen(EffectsDialog.newInstance(effectItem), TAG_AMBIENT_LIGHTING_EFFECTS, asSubLeafPage)
    }

    fun navigateToValetProtectViolationsScreen(asSubLeafPage: Boolean) {
        navigateToScreen(ValetProtectViolationsDialog(), TAG_VALET_PROTECT_VIOLATIONS, asSubLeafPage)
    }

    /**
     * This is the entry page of the geofence onboard flow. Details, edit, linking and violation
     * pages each have their own tag, so they can stack on top of it.
     */
    fun navigateToGeofenceOnboard(asSubLeafPage: Boolean) {
        navigateToScreen(GeofenceOnboardDialog(), TAG_GEOFENCE_ONBOARD, asSubLeafPage)
    }

    /**
     * The area goes to the dialog. Because the tag is fixed, details for a second area cannot open
     * while the first details page is attached.
     */
    fun navigateToGeofenceOnboardDetails(asSubLeafPage: Boolean, area: GeofenceOnboardModel) {
        navigateToScreen(GeofenceOnboardDetailsDialog(area), TAG_GEOFENCE_ONBOARD_DETAILS, asSubLeafPage)
    }

    /**
     * onAreaDeleted is only forwarded; the navigator does not call it or dismiss the details page
     * itself.
     */
    fun navigateToGeofenceOnboardEdit(asSubLeafPage: Boolean, area: GeofenceOnboardModel, onAreaDeleted: () -> Unit) {
        navigateToScreen(GeofenceOnboardEditDialog(area, onAreaDeleted), TAG_GEOFENCE_ONBOARD_EDIT, asSubLeafPage)
    }

    fun navigateToGeofenceOnboardLinkFunctionality(asSubLeafPage: Boolean, area: GeofenceOnboardModel) {
        navigateToScreen(GeofenceOnboardFunctionalityLinkDialog(area), TAG_GEOFENCE_ONBOARD_FUNCTIONALITY, asSubLeafPage)
    }

    /**
     * functionality is nullable and is passed through as it is, so a null value reaches the dialog
     * unchanged alongside area and onLinkingSuccess.
     */
    fun navigateToGeofenceOnboardFunctionalitySpeedAlert(
        asSubLeafPage: Boolean,
        area: GeofenceOnboardModel,
        functionality: GeofenceOnboardFunctionalityModel.SpeedAlert?,
        onLinkingSuccess: () -> Unit
    ) {
        navigateToScreen(GeofenceOnboardFunctionalitySpeedAlertDialog(area, functionality, onLinkingSuccess), TAG_GEOFENCE_ONBOARD_FUNCTIONALITY_SPEED_ALERT, asSubLeafPage)
    }

    /**
     * Mirrors the speed alert variant with the area surveillance functionality type and its own
     * tag.
     */
    fun navigateToGeofenceOnboardFunctionalityAreaSurveillance(
        asSubLeafPage: Boolean,
        area: GeofenceOnboardModel,
        functionality: GeofenceOnboardFunctionalityModel.AreaSurveillance?,
        onLinkingSuccess: () -> Unit
    ) {
        navigateToScreen(GeofenceOnboardFunctionalityAreaSurveillanceDialog(area, functionality, onLinkingSuccess), TAG_GEOFENCE_ONBOARD_FUNCTIONALITY_AREA_SURVEILLANCE, asSubLeafPage)
    }

    /**
     * Here functionality is the non-null base model type, unlike the two linking methods above.
     */
    fun navigateToGeofenceOnboardFunctionalityViolations(
        asSubLeafPage: Boolean,
        area: GeofenceOnboardModel,
        functionality: GeofenceOnboardFunctionalityModel
    ) {
        navigateToScreen(GeofenceOnboardViolationsDialog(area, functionality), TAG_GEOFENCE_ONBOARD_FUNCTIONALITY_VIOLATIONS, asSubLeafPage)
    }

    /**
     * The method takes violation before area, but the dialog constructor takes area first;
     * navigateToLeafPage passes lp.violation and lp.area in this method's order.
     */
    fun navigateToGeofenceOnboardFunctionalityViolationDetails(
        asSubLeafPage: Boolean,
        violation: GeofenceOnboardFunctionalityViolationModel,
        area: GeofenceOnboardModel
    ) {
        navigateToScreen(GeofenceOnboardViolationDetailsDialog(area, violation), TAG_GEOFENCE_ONBOARD_FUNCTIONALITY_VIOLATION_DETAILS, asSubLeafPage)
    }

    /**
     * This is the target of the StolenVehicleHelp command. navigateToStolenVehicleHelp is never
     * called from navigateToLeafPage and has to be called directly.
     */
    fun navigateToStolenVehicleHelpPreLoadingDialog(asSubLeafPage: Boolean) {
        navigateToScreen(StolenVehicleHelpPreLoadingDialog(), TAG_STOLEN_VEHICLE_HELP_PRE_LOADING, asSubLeafPage)
    }

    /**
     * animation defaults to true and is forwarded as isAnimationRequired, so a direct caller can
     * open the page without animation.
     */
    fun navigateToStolenVehicleHelp(asSubLeafPage: Boolean, animation: Boolean = true) {
        navigateToScreen(StolenVehicleHelpDialog(), TAG_STOLEN_VEHICLE_HELP, asSubLeafPage, animation)
    }

    fun navigateToStolenVehicleHelpQuickOnboard(asSubLeafPage: Boolean) {
        navigateToScreen(StolenVehicleHelpQuickOnboardDialog(), TAG_STOLEN_VEHICLE_HELP_QUICK_ONBOARD, asSubLeafPage)
    }

    /**
     * From the command only asSubLeafPage and hasParentDialog arrive, so index stays null and
     * animation stays true unless a direct caller supplies them. newInstance receives index and
     * hasParentDialog.
     */
    fun navigateToStolenVehicleHelpCaseBuilder(asSubLeafPage: Boolean, index: StolenVehicleHelpCaseBuilderDialog.Index? = null, hasParentDialog: Boolean = false, animation: Boolean = true) {
        navigateToScreen(
            StolenVehicleHelpCaseBuilderDialog.newInstance(index, hasParentDialog),
            TAG_STOLEN_VEHICLE_HELP_CASE_BUILDER,
            asSubLeafPage,
            animation
        )
    }

    /**
     * Passes true for animation explicitly, which is the same value navigateToScreen would use by
     * default.
     */
    fun navigateToStolenVehicleHelpContactExpertsDialog(asSubLeafPage: Boolean) {
        navigateToScreen(StolenVehicleHelpContactExpertsDialog(), TAG_STOLEN_VEHICLE_HELP_CONTACT_EXPERTS, asSubLeafPage, true)
    }

    /**
     * Shared path for personalization pages opened from shortcuts. It returns early when the tag
     * is present, so on a repeated tap neither a dialog nor a tracking event is produced.
     */
    private fun navigateToPersonalizationScreen(dialog: BaseDialogFragment<*>, tag: String) {
        if (isLeafPageAlreadyOpen(tag)) return
        // The header type and vertical slide are fixed here, which is why the personalization
        // navigate methods take no asSubLeafPage.
        dialog.initUI(
            BaseDialogFragment.HeaderType.RCP_NEGATIVE_POSITIVE_TEXT_BUTTONS,
            AnimationUtils.Slide.VERTICAL
        )
        dialog.show(mbAppFamilyActivity.supportFragmentManager, tag)
        // The event name defaults to the fragment tag, and tags without a case keep it. For
        // example, TAG_FAVORITES is tracked as leafpage-favorites, while TAG_ROUTE_SETTINGS
        // becomes shortcut_rcp_routeSettings_tapped.
        var trackingTag = tag
        when (tag) {
            TAG_TIME_AND_DATE -> trackingTag = "shortcut_rcp_timeAndDate_tapped"
            TAG_ROUTE_SETTINGS -> trackingTag = "shortcut_rcp_routeSettings_tapped"
            TAG_VEHICLE_SETTINGS -> trackingTag = "shortcut_rcp_vehicleSettings_tapped"
            TAG_DIGITAL_LIGHTS -> trackingTag = "shortcut_rcp_lights_tapped"
            TAG_AMBIENT_LIGHTING -> trackingTag = "shortcut_rcp_ambientLightning_tapped"
            TAG_STYLES_AND_DISPLAY -> trackingTag = "shortcut_rcp_stylesAndDisplays_tapped"
        }
        // Reached only on the path that called show for a new dialog, so each tracked event
        // matches one opened page.
        MBTrackingService.trackEvent(
            MyStarEvent.RcpFeatureOpenedFromShortcut(trackingTag)
        )
    }

    /**
     * Core open path for most pages: stop if a fragment with this tag is attached, otherwise
     * configure the dialog and add it under the tag. The tag given to show is what later duplicate
     * checks find, so each caller must pass its own constant.
     */
    private fun navigateToScreen(dialog: BaseDialogFragment<*>, tag: String, asSubLeafPage: Boolean, isAnimationRequired: Boolean = true) {
        if (isLeafPageAlreadyOpen(tag)) return

        // initUI is called on a dialog that has not yet been added to the manager, so the
        // sub-leaf-page mode and animation flag are set before show.
        dialog.initUI(asSubLeafPage, isAnimationRequired)

        dialog.show(mbAppFamilyActivity.supportFragmentManager, tag)
    }

    /**
     * Compares only the tag, not the fragment class. Any fragment the manager finds under that tag
     * counts as open, which is also why navigateToWallBoxScreen checks the type separately.
     */
    private fun isLeafPageAlreadyOpen(tag: String): Boolean {
        return mbAppFamilyActivity.supportFragmentManager.findFragmentByTag(tag) != null
    }

    /**
     * Checks required permissions from the current [BaseDialogFragment] or [BaseFragment] and
     * requests them from the user.
     *
     * @param permissionsToCheck the set of permissions to be checked
     * @param arePermissionsRequired whether the permissions are mandatory
     * @param onPermissionsRequestSuccess a callback invoked when the permission request succeeds
     */
    private fun checkForPermissions(permissionsToCheck: Array<String>, arePermissionsRequired: Boolean = true, onPermissionsRequestSuccess: () -> Unit) {
        // Prefers the last BaseDialogFragment in the manager as the host that asks for
        // permissions, and falls back to the last BaseFragment only when no leaf page is listed.
        // With neither, the expression yields null and onPermissionsRequestSuccess never runs.
        getCurrentLeafPage()?.run {
            // Assigns the run receiver's own permissionRequestHelper property, so the helper is
            // stored on the host fragment, not on the navigator. A later permission check replaces
            // the previous helper on that fragment.
            permissionRequestHelper = initPermissionRequestHelper(this, permissionsToCheck)
            requestPermissionsFromUser(permissionRequestHelper, onPermissionsRequestSuccess, arePermissionsRequired)
        } ?: getCurrentFragment()?.run {
            permissionRequestHelper = initPermissionRequestHelper(this, permissionsToCheck)
            requestPermissionsFromUser(permissionRequestHelper, onPermissionsRequestSuccess, arePermissionsRequired)
        }
    }

    /**
     * Binds the helper to the fragment that asks the user, together with the injected prompt
     * service.
     */
    private fun initPermissionRequestHelper(currentFragmentOrLeafPage: Fragment, permissionsToCheck: Array<String>): PermissionRequestHelper {
        return PermissionRequestHelper(currentFragmentOrLeafPage, permissionsToCheck, permissionPromptService)
    }

    /**
     * The helper parameter is nullable; with null, requestAll is skipped and the callback never
     * fires.
     */
    private fun requestPermissionsFromUser(permissionRequestHelper: PermissionRequestHelper?, onPermissionsRequestSuccess: () -> Unit, arePermissionsRequired: Boolean) {
        permissionRequestHelper?.requestAll { allGranted, _ ->
            if (allGranted || !arePermissionsRequired) {
                onPermissionsRequestSuccess()
            }
        }
    }

    /**
     * @return the last open **leafPage** fragment if any.
     */
    private fun getCurrentLeafPage(): BaseDialogFragment<*>? {
        // filterIsInstance keeps the manager's list order, so lastOrNull returns the last
        // BaseDialogFragment in that list, or null when none is listed.
        return mbAppFamilyActivity.supportFragmentManager.fragments.filterIsInstance(BaseDialogFragment::class.java).lastOrNull()
    }

    /** @return the last open [BaseFragment] if any.
     */
    private fun getCurrentFragment(): BaseFragment<*>? {
        // Same lookup for BaseFragment; it is consulted only when no leaf page was found.
        return mbAppFamilyActivity.supportFragmentManager.fragments.filterIsInstance(BaseFragment::class.java).lastOrNull()
    }

    /**
     * Each tag is both the FragmentManager tag and the duplicate-check key, so two pages given the
     * same value would block each other.
     */
    companion object {

        const val TAG_AUTOMATED_VALET_PARKING = "leafpage-automated-valet-parking"
        const val TAG_AMBIENT_LIGHTING = "leafpage-ambient-lighting"
        const val TAG_AMBIENT_LIGHTING_EFFECTS = "leafpage-ambient-lighting-effects"
        const val TAG_AUXHEAT = "leafpage-auxheating"
        const val TAG_AUXHEAT_DEPARTURETIME = "leafpage-auxheating-departuretime"
        const val TAG_AVP_DROP_OFF = "leafpage-avp-drop-off"
        const val TAG_AVP_DROP_OFF_DRIVE = "leafpage-avp-drop-off-drive"
        const val TAG_AVP_OFF_BOARD_CHECKS = "leafpage-avp-offboard-checks"
        const val TAG_AVP_PICK_UP_DRIVE = "leafpage-avp-pick-up-drive"
        const val TAG_AUTOMATIC_SYNCHRONIZATION = "leafpage-automatic-sync"
        const val TAG_COLLISION = "leafpage-collision"
        const val TAG_COMMENT_SPA = "leafpage-comment-spa"
        const val TAG_DAMAGE_PICTURES = "leafpage-damage-pictures"
        const val TAG_DAMAGE_PICTURES_GALLERY = "leafpage-damage-pictures-gallery"
        const val TAG_DAMAGE_PICTURES_QR_SCAN = "leafpage-damage-pictures-qr_scan"
        const val TAG_DIGITAL_LIGHTS = "leafpage-digital-lights"
        const val TAG_ECO_HOME = "leafpage-ecohome-shortcuts"
        const val TAG_ECO_SCORE = "leafpage-ecoscore-shortcuts"
        const val TAG_ENGINE = "leafpage-engine"
        const val TAG_FAVORITES = "leafpage-favorites"
        const val TAG_FAVORITES_OPTIONS = "leafpage-favorites-options"
        const val TAG_HOME_SHORTCUTS = "leafpage-home-shortcuts"
        const val TAG_INDIVIDUAL_CONSUMPTION = "leafpage-individual-consumption"
        const val TAG_INTERIOR_EXTERIOR_LIGHT_SETTINGS = "leafpage-interior-exterior-light-settings"
        const val TAG_JOURNEYS = "leafpage-journeys"
        const val TAG_PARK_DAMAGE = "leafpage-parkdamage"
        const val TAG_REMOTE_KEY_DEACTIVATION = "leafpage-remote-key-deactivation"
        const val TAG_REMOTE_KEY_DEACTIVATION_FALLBACK = "leafpage-remote-key-deactivation-fallback"
        const val TAG_REMOTE_SOFTWARE_UPDATE = "leafpage-remote-software-update"
        const val TAG_REMOTE_SOFTWARE_UPDATE_EXPLANATION = "leafpage-remote-software-update-explanation"
        const val TAG_ROUTE_SETTINGS = "leafpage-route-settings"
        const val TAG_ROUTE_SETTINGS_VIGNETTE_ROADS = "leafpage-route-settings-vignette-roads"
        const val TAG_SPEED_ALERT = "leafpage-speed-alert"
        const val TAG_SPEED_VIOLATION = "leafpage-speed-violation"
        const val TAG_SPEED_ALERT_ALL_VIOLATIONS = "leafpage-speed-alert-all-violations"
        const val TAG_STYLES_AND_DISPLAY = "leafpage-styles-and-display"
        const val TAG_SUNROOF = "leafpage-sunroof"
        const val TAG_TIME_AND_DATE = "leafpage-time-and-date"
        const val TAG_TIRE_PRESSURE = "leafpage-tirepressure"
        const val TAG_TEMPERATURE = "leafpage-temperature"
        const val TAG_VALET_PROTECT = "leafpage-valetprotect"
        const val TAG_VEHICLE_ACCESS = "leafpage-vehicleaccess"
        const val TAG_VEHICLE_FINDER = "leafpage-vehicle-finder"
        const val TAG_VEHICLE_LOCK = "leafpage-vehiclelock"
        const val TAG_VEHICLE_SERVICE = "leafpage-vehicleservice"
        const val TAG_WINDOWS = "leafpage-windows"
        const val TAG_WARNINGS = "leafpage-warnings"
        const val TAG_HOME_APP_SWITCHER = "leafpage-app-switcher"
        const val TAG_VEHICLE_SETTINGS = "leafpage-vehicle-settings"
        const val TAG_ZEV_DEPARTURETIME = "leafpage-zev-departuretime"
        const val TAG_ZEV_DEPARTURETIME2 = "leafpage-zev-departuretime2"
        const val TAG_ZEV_VEHICLE_BATTERY = "leafpage-zev-vehiclebattery"
        const val TAG_ZEV_PRECOND = "leafpage-zev-precond"
        const val TAG_ZEV_CHARGING_BREAKS = "leafpage-zev-chargingbreaks"
        const val TAG_TEENAGE_DRIVING_MODE = "leafpage-teenage-driving-mode"
        const val TAG_VALET_DRIVING_MODE = "leafpage-valet-driving-mode"
        const val TAG_ZEV_CHARGING_PROGRAMS = "leafpage-zev-chargingprograms"
        const val TAG_WALLBOX = "leafpage-wallbox"
        const val TAG_WALLBOX_REGISTER = "leafpage-wallbox-register"
        const val TAG_WALLBOX_RESERVATION = "leafpage-wallbox-reservation"
        const val TAG_WALLBOX_CHARGING_SUMMARY = "leafpage-wallbox-charging-summary"
        const val TAG_WALLBOX_CHARGING_HISTORY = "leafpage-wallbox-charging-history"
        const val TAG_CAR_ALARM = "leafpage-caralarm"
        const val TAG_VALET_PROTECT_GEOFENCE = "leafpage-valetprotect-geofence"
        const val TAG_VALET_PROTECT_VIOLATIONS = "leafpage-valetprotect-violations"
        const val TAG_VALET_PROTECT_VIOLATION = "leafpage-valetprotect-violation"
        const val TAG_DIGITAL_LIGHTS_CUSTOM_SCENARIOS = "leafpage-digital-lights-custom-scenarios"
        const val TAG_INDIVIDUAL_CONSUMPTION_WLTP_INFO = "leafpage-individual-consumption-wltp-info"
        const val TAG_GROUPED_RCP = "leafpage-grouped-rcp"
        const val TAG_VEHICLE_SETTINGS_ONE_INTERACTION = "leafpage-vehicle-settings-one-interaction"
        const val TAG_VEHICLE_SETTINGS_PANEL_HEATING = "leafpage-vehicle-settings-panel-heating"
        const val TAG_PROFILE_ASSIGNMENT_WIZARD = "leafpage-profile-assignment-wizard"
        const val TAG_VEHICLE_SETTINGS_EASY_ENTRY_EXIT = "leafpage-vehicle-settings-easy-entry-exit"
        const val TAG_GEOFENCE_ONBOARD = "leafpage-geofence-onboard"
        const val TAG_GEOFENCE_ONBOARD_DETAILS = "leafpage-geofence-onboard-details"
        const val TAG_GEOFENCE_ONBOARD_EDIT = "leafpage-geofence-onboard-edit"
        const val TAG_GEOFENCE_ONBOARD_FUNCTIONALITY = "leafpage-geofence-onboard-functionality"
        const val TAG_GEOFENCE_ONBOARD_FUNCTIONALITY_SPEED_ALERT = "leafpage-geofence-onboard-functionality-speed-alert"
        const val TAG_GEOFENCE_ONBOARD_FUNCTIONALITY_AREA_SURVEILLANCE = "leafpage-geofence-onboard-functionality-area-surveillance"
        const val TAG_GEOFENCE_ONBOARD_FUNCTIONALITY_VIOLATIONS = "leafpage-geofence-onboard-functionality-violations"
        const val TAG_GEOFENCE_ONBOARD_FUNCTIONALITY_VIOLATION_DETAILS = "leafpage-geofence-onboard-functionality-violation-details"
        const val TAG_STOLEN_VEHICLE_HELP_PRE_LOADING = "leafpage-stolen-vehicle-help-preloading"
        const val TAG_STOLEN_VEHICLE_HELP = "leafpage-stolen-vehicle-help"
        const val TAG_STOLEN_VEHICLE_HELP_QUICK_ONBOARD = "leafpage-stolen-vehicle-help-quick-onboard"
        const val TAG_STOLEN_VEHICLE_HELP_CASE_BUILDER = "leafpage-stolen-vehicle-help-case-builder"
        const val TAG_STOLEN_VEHICLE_HELP_CONTACT_EXPERTS = "leafpage-stolen-vehicle-help-contact_experts"

        /**
         * Held in the companion, so one list is shared by all navigator instances for the life of
         * the process.
         */
        val leafPageStackList: MutableList<String> = ArrayList()

        /**
         * Iterates through all opened dialog fragments and closes any open ones
         */
        fun clearDialogStack(activity: FragmentActivity?, withAnimation: Boolean = true) {
            // The ?. chain stops on null, so a null activity makes this a no-op. filterIsInstance
            // builds a new list, so dismissing dialogs inside forEach does not change the
            // collection being iterated.
            activity?.supportFragmentManager?.fragments?.filterIsInstance(BaseDialogFragment::class.java)?.forEach {
                if (withAnimation) {
                    // The animated branch goes through each dialog's own close handling with true
                    // as the argument. The other branch removes the dialog at once with
                    // dismissAllowingStateLoss, which does not fail when the activity's state is
                    // already saved.
                    it.onCloseButtonClicked(true)
                } else {
                    it.dismissAllowingStateLoss()
                }
            }
        }
    }
}
