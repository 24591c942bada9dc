/*
 * Defines the closed set of one-shot commands a screen can send to its host to ask for a side
 * effect: showing pop-ups and snackbars, opening pickers, moving to leaf pages or home-tab views,
 * and signalling status changes. Each command is a plain class that carries only the arguments its
 * action needs. Some of those arguments are callbacks, which the handler can invoke later, so data
 * travels from the sender, through the command object, to the handler that matches its type. Every
 * level of the hierarchy is sealed, so a `when` over Command or over any of its groups can be
 * exhaustive without an else branch. None of the classes is a data class, so two commands built
 * with equal arguments are still different objects and never compare equal.
 */
package com.ixtatia.mycar.screen.shared.command

import android.view.View
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.leafpage.damagepictures.networking.FileMetadata
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityViolationModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectItem
import com.ixtatia.mycar.screen.leafpage.paw.PawActionListener
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectGeofenceDetails
import com.ixtatia.mycar.screen.leafpage.valetprotect.ValetProtectRadius
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction.OneInteractionItem
import com.ixtatia.mycar.screen.leafpage.wallbox.ReservationInfo
import com.ixtatia.mycar.screen.leafpage.zev.SocSpinnerHelper
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomScenarioSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.EasyEntryExitSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem

/**
 * Root of the hierarchy, with every subtype nested inside it. Adding a command means adding a
 * nested class here and then updating each exhaustive `when` that matches on this type or on the
 * group the new class joins.
 */
sealed class Command {

    /**
     * Dialogs and snackbars; everything needed to render them, such as texts, icons and button
     * callbacks, travels inside the command itself.
     */
    sealed class PopUp : Command() {
        /**
         * Every parameter after text has a default, so the shortest call passes only title and
         * text. The three dismiss callbacks take a Unit argument, so a handler calls them as
         * callback(Unit) rather than with no arguments. Each callback is null unless the sender
         * supplied one.
         */
        class Info(
            val title: String,
            val text: CharSequence,
            val btnNegativeText: String? = null,
            val btnPositiveText: String? = null,
            val buttonOrientation: DialogButtonOrientation = DialogButtonOrientation.HORIZONTAL,
            val onNegativeDismiss: ((Unit) -> Unit)? = null,
            val onNeutralDismiss: ((Unit) -> Unit)? = null,
            val onPositiveDismiss: ((Unit) -> Unit)? = null,
            val neutralButtonList: List<InfoAlertButton>? = null
        ) : PopUp()

        /**
         * Wraps a fully built Info instead of repeating its fields, so the handler can reuse the
         * same rendering for both. delayPopupTime is 0L when the caller leaves it out.
         */
        class DelayedInfo(val info: Info, val delayPopupTime: Long = 0L) : PopUp()

        /**
         * Only the message is required. titleRes is an Android string resource id and falls back
         * to the general info pop-up title.
         */
        class Error(
            val text: String,
            val titleRes: Int = R.string.mycar_leafpage_general_infopopup_title
        ) : PopUp()

        /**
         * A snackbar with no action. iconRes is null unless given, and position and layout default
         * to Top and SingleLine.
         */
        class Snackbar(
            val text: String,
            val iconRes: Int? = null,
            val position: MBSnackbarPosition = MBSnackbarPosition.Top,
            val layout: MBSnackbarLayoutType = MBSnackbarLayoutType.SingleLine
        ) : PopUp()

        /**
         * Unlike Snackbar, no parameter has a default, so every caller must choose the icon,
         * position and layout. actionClick receives the View that was clicked, and
         * onSwipedDismissed is a separate callback.
         */
        class ActionSnackbar(
            val text: String,
            val iconRes: Int,
            val position: MBSnackbarPosition,
            val layout: MBSnackbarLayoutType,
            val actionText: String,
            val actionClick: (View) -> Unit,
            val onSwipedDismissed: () -> Unit
        ) : PopUp()

        /**
         * Carries no data, yet it is a class rather than an object, so each use creates a new
         * instance. Handlers must therefore match it with an `is` check, not by equality; the same
         * holds for every other field-less command here.
         */
        class CloseActionSnackbar : PopUp()
    }

    sealed class Picker : Command() {

        class Open : Picker()

        /**
         * socType is the SocSpinnerHelper.SocType value that the picker is opened with.
         */
        class OpenSocPicker(val socType: SocSpinnerHelper.SocType) : Picker()
    }

    /**
     * Navigation targets. LeafPage and HomeTab are nested groups, while OpenReachMeInbox and
     * CloseLeafPage sit directly under Navigation.
     */
    sealed class Navigation : Command() {

        /**
         * Most destinations take asSubLeafPage. It defaults to false in most classes but to true
         * in several settings pages further down, so leaving it out does not give the same value
         * for every destination.
         */
        sealed class LeafPage : Navigation() {
            class AuxHeat(val asSubLeafPage: Boolean = false) : LeafPage()
            class AuxHeatDepartureTime(val asSubLeafPage: Boolean = false) : LeafPage()
            class CarAlarm(
                val asSubLeafPage: Boolean = false,
                val closeOnDisabled: Boolean = false
            ) : LeafPage()

            class Collision(val asSubLeafPage: Boolean = false) : LeafPage()
            class ChargingProgram(val asSubLeafPage: Boolean = false) : LeafPage()
            class Engine(val asSubLeafPage: Boolean = false) : LeafPage()
            class Warnings(val asSubLeafPage: Boolean = false) : LeafPage()
            class EcoHome(val asSubLeafPage: Boolean = false) : LeafPage()
            class EcoScore(val asSubLeafPage: Boolean = false) : LeafPage()
            class IndividualConsumption(val asSubLeafPage: Boolean = false) : LeafPage()
            class IndividualConsumptionWltpInfo(val asSubLeafPage: Boolean = false) : LeafPage()
            class Journeys(val asSubLeafPage: Boolean = false) : LeafPage()
            class ParkDamage(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * fileMetadata and onDecodeFailure have no defaults, yet they follow the defaulted
             * asSubLeafPage. A Kotlin caller must therefore either name them, as in
             * DamagePictures(fileMetadata = m, onDecodeFailure = {}), or also pass asSubLeafPage
             * by position. Java callers must pass all three.
             */
            class DamagePictures(
                val asSubLeafPage: Boolean = false,
                val fileMetadata: FileMetadata,
                val onDecodeFailure: () -> Unit
            ) : LeafPage()

            /**
             * asSubLeafPage has no default here. indexOfSelectedPicture is a plain Int next to the
             * pictures list, and this class does no range check, so any check against
             * pictures.size is left to whoever handles the command.
             */
            class DamagePicturesGallery(
                val asSubLeafPage: Boolean,
                val pictures: List<DamagePictureItem>,
                val indexOfSelectedPicture: Int
            ) : LeafPage()

            /**
             * Carries two callbacks and, unlike its neighbours, no asSubLeafPage flag.
             */
            class DamagePicturesQrScanner(
                val onSuccess: () -> Unit,
                val onAlways: () -> Unit
            ) : LeafPage()

            class AppSwitcher(val asSubLeafPage: Boolean = false) : LeafPage()
            class GeofenceOnboard(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * The geofence onboard destinations all take a GeofenceOnboardModel area with no
             * default. The area must be named when asSubLeafPage is left out, as in
             * GeofenceOnboardDetails(area = a).
             */
            class GeofenceOnboardDetails(
                val asSubLeafPage: Boolean = false,
                val area: GeofenceOnboardModel
            ) : LeafPage()

            class GeofenceOnboardEdit(
                val asSubLeafPage: Boolean = false,
                val area: GeofenceOnboardModel,
                val onAreaDeleted: () -> Unit
            ) : LeafPage()

            class GeofenceOnboardLinkFunctionality(
                val asSubLeafPage: Boolean = false,
                val area: GeofenceOnboardModel
            ) : LeafPage()

            /**
             * functionality is nullable and defaults to null, so this destination can be opened
             * with or without an existing SpeedAlert. onLinkingSuccess is required.
             */
            class GeofenceOnboardFunctionalitySpeedAlert(
                val asSubLeafPage: Boolean = false,
                val area: GeofenceOnboardModel,
                val functionality: GeofenceOnboardFunctionalityModel.SpeedAlert? = null,
                val onLinkingSuccess: () -> Unit
            ) : LeafPage()

            /**
             * Same shape as the speed-alert command above, but typed to AreaSurveillance.
             */
            class GeofenceOnboardFunctionalityAreaSurveillance(
                val asSubLeafPage: Boolean = false,
                val area: GeofenceOnboardModel,
                val functionality: GeofenceOnboardFunctionalityModel.AreaSurveillance? = null,
                val onLinkingSuccess: () -> Unit
            ) : LeafPage()

            /**
             * Here functionality is required and typed as the general
             * GeofenceOnboardFunctionalityModel, not one of its subtypes.
             */
            class GeofenceOnboardFunctionalityViolations(
                val asSubLeafPage: Boolean = false,
                val area: GeofenceOnboardModel,
                val functionality: GeofenceOnboardFunctionalityModel
            ) : LeafPage()

            class GeofenceOnboardFunctionalityViolationDetails(
                val asSubLeafPage: Boolean = false,
                val violation: GeofenceOnboardFunctionalityViolationModel,
                val area: GeofenceOnboardModel
            ) : LeafPage()

            class Precond(val asSubLeafPage: Boolean = false) : LeafPage()
            class Shortcuts(val asSubLeafPage: Boolean = false) : LeafPage()
            class SpeedAlert(val asSubLeafPage: Boolean = false) : LeafPage()
            class Sunroof(val asSubLeafPage: Boolean = false) : LeafPage()
            class Temperature(val asSubLeafPage: Boolean = false) : LeafPage()
            class TirePressure(val asSubLeafPage: Boolean = false) : LeafPage()
            class VehicleAccess(val asSubLeafPage: Boolean = false) : LeafPage()
            class VehicleBattery(val asSubLeafPage: Boolean = false) : LeafPage()
            class VehicleLock(val asSubLeafPage: Boolean = false) : LeafPage()
            class VehicleService(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * The only leaf page with a refresh flag. It defaults to true, so WallBox() carries
             * refresh = true unless the caller passes refresh = false.
             */
            class WallBox
            constructor(
                val refresh: Boolean = true,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class WallBoxRegister(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * The required arguments come first, so asSubLeafPage can be left out without naming
             * any argument.
             */
            class WallBoxReservation
            constructor(
                val wallBoxId: String,
                val reservationInfo: ReservationInfo,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class WallBoxChargingSummary
            constructor(
                val wallBoxId: String,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class WallBoxChargingHistory
            constructor(val asSubLeafPage: Boolean = false) : LeafPage()

            class Windows(val asSubLeafPage: Boolean = false) : LeafPage()
            class ZevDepartureTime(val asSubLeafPage: Boolean = false) : LeafPage()
            class ZevDepartureTime2(val asSubLeafPage: Boolean = false) : LeafPage()
            class ZevChargingBreaks(val asSubLeafPage: Boolean = false) : LeafPage()
            class ValetProtect(val asSubLeafPage: Boolean = false) : LeafPage()
            class ValetProtectViolation
            constructor(
                val violation: ValetprotectViolation,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class SpeedAlertAllViolations(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * Carries a listener that takes a ValetProtectRadius. The handler can call it to pass
             * a radius value back to the sender, because the command has no return value.
             */
            class ValetProtectGeofence
            constructor(
                val details: ValetProtectGeofenceDetails,
                val radiusChangedListener: (ValetProtectRadius) -> Unit,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class ValetProtectViolations
            constructor(
                val violations: List<ValetprotectViolation>,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class VehicleFinder(val asSubLeafPage: Boolean = false) : LeafPage()
            /**
             * type has no default and follows the defaulted flag, so it must be passed by name
             * when asSubLeafPage is left out.
             */
            class GroupedRcpLeafPage(
                val asSubLeafPage: Boolean = false,
                val type: GroupedRcpType
            ) : LeafPage()

            class StylesAndDisplay : LeafPage()
            class AmbientLighting : LeafPage()
            /**
             * asSubLeafPage defaults to true here, the opposite of most leaf pages. item is
             * required and must be named if the flag is left out.
             */
            class AmbientLightingEffects(
                val asSubLeafPage: Boolean = true,
                val item: EffectItem
            ) : LeafPage()

            class TimeAndDate : LeafPage()
            class RouteSettings : LeafPage()
            class RouteSettingsVignetteRoads
            @JvmOverloads
            constructor(val asSubLeafPage: Boolean = true) :
                LeafPage()

            class VehicleSettings : LeafPage()
            /**
             * The required argument comes first, so VehicleSettingsOneInteraction(item) on its own
             * gives asSubLeafPage = true. PanelHeating and EasyEntryExit below have the same
             * shape.
             */
            class VehicleSettingsOneInteraction(
                val item: OneInteractionItem,
                val asSubLeafPage: Boolean = true
            ) : LeafPage()

            class VehicleSettingsPanelHeating(
                val panelHeatingList: List<PanelHeatingItem>,
                val asSubLeafPage: Boolean = true
            ) : LeafPage()

            class VehicleSettingsEasyEntryExit(
                val easyEntryExitSetting: EasyEntryExitSetting,
                val asSubLeafPage: Boolean = true
            ) : LeafPage()

            class InteriorExteriorLightSettings : LeafPage()
            class DigitalLights : LeafPage()
            /**
             * Defaults to true like the other settings sub-pages, but scenariosSetting comes
             * second, so it must be named when the flag is left out.
             */
            class DigitalLightsCustomScenarios
            constructor(
                val asSubLeafPage: Boolean = true,
                val scenariosSetting: CustomScenarioSetting
            ) : LeafPage()

            class Favorites : LeafPage()
            class FavoritesOptions
            @JvmOverloads
            constructor(val asSubLeafPage: Boolean = true) :
                LeafPage()

            /**
             * listener is required and comes first; it gives the handler a PawActionListener to
             * report back through.
             */
            class ProfileAssignmentWizard
            constructor(val listener: PawActionListener, val asSubLeafPage: Boolean = false) :
                LeafPage()

            class AutomaticSynchronization
            @JvmOverloads
            constructor(val asSubLeafPage: Boolean = true) : LeafPage()

            /**
             * isAnimationRequired defaults to true only here. AvpOffBoardChecks, AvpDropOff,
             * AvpDropOffDrive and AvpPickUpDrive default it to false, so callers of those must
             * pass isAnimationRequired = true to get the same value.
             */
            class AutomatedValetParking constructor(
                val asSubLeafPage: Boolean = false,
                val isAnimationRequired: Boolean = true
            ) : LeafPage()

            class AvpOffBoardChecks constructor(
                val asSubLeafPage: Boolean = false,
                val isAnimationRequired: Boolean = false
            ) : LeafPage()

            class AvpDropOff constructor(
                val asSubLeafPage: Boolean = false,
                val isAnimationRequired: Boolean = false
            ) : LeafPage()

            class AvpDropOffDrive constructor(
                val asSubLeafPage: Boolean = false,
                val isAnimationRequired: Boolean = false
            ) : LeafPage()

            class AvpPickUpDrive constructor(
                val asSubLeafPage: Boolean = false,
                val isAnimationRequired: Boolean = false
            ) : LeafPage()

            class RemoteKeyDeactivation
            @JvmOverloads
            constructor(val asSubLeafPage: Boolean = false) :
                LeafPage()

            /**
             * Unlike RemoteKeyDeactivation above, this class defaults asSubLeafPage to true, so
             * its Java no-argument constructor also gives true.
             */
            class RemoteKeyDeactivationFallBack
            @JvmOverloads
            constructor(val asSubLeafPage: Boolean = true) :
                LeafPage()

            class RemoteSoftwareUpdate
            @JvmOverloads
            constructor(val asSubLeafPage: Boolean = false) :
                LeafPage()

            class StolenVehicleHelp @JvmOverloads constructor(val asSubLeafPage: Boolean = false) : LeafPage()
            class StolenVehicleHelpQuickOnboarding @JvmOverloads constructor(val asSubLeafPage: Boolean = false) : LeafPage()
            class StolenVehicleCaseBuilderDialog constructor(
                val asSubLeafPage: Boolean = false,
                val hasParentDialog: Boolean = false
            ) : LeafPage()
            class StolenVehicleHelpContactExpertsDialog @JvmOverloads constructor(val asSubLeafPage: Boolean = false) : LeafPage()
            class TeenageDrivingMode @JvmOverloads constructor(val asSubLeafPage: Boolean = false) : LeafPage()
            class ValetDrivingMode @JvmOverloads constructor(val asSubLeafPage: Boolean = false) : LeafPage()

            class RemoteSoftwareUpdateExplanation @JvmOverloads constructor(val asSubLeafPage: Boolean = false) : LeafPage()
        }

        /**
         * Targets on the home tab rather than leaf pages; several of them carry a GeoCoordinate.
         */
        sealed class HomeTab : Navigation() {
            class OpenGeofencing @JvmOverloads constructor(val navigateToViolationList: Boolean = false) : HomeTab()
            /**
             * coordinate is always required, while updatedAt is optional and stays null when the
             * caller passes no timestamp.
             */
            class OpenVehicleLocation
            constructor(
                val coordinate: GeoCoordinate,
                val updatedAt: Long? = null
            ) : HomeTab()

            class OpenAppointmentPoiDetail(
                val nameOfAppointment: String,
                val coordinate: GeoCoordinate
            ) : HomeTab()

            class OpenAutomatedValetParkingDetail : HomeTab()
            /**
             * Both the centre point and the zoom are required, and the zoom is a Double.
             */
            class OpenChargingStationSearch(
                val aroundPoi: GeoCoordinate,
                val withZoomLevel: Double
            ) :
                HomeTab()
        }

        /**
         * deepLink is nullable but has no default, so callers must pass null explicitly when they
         * have none.
         */
        class OpenReachMeInbox(val deepLink: String?) : Navigation()
        class CloseLeafPage : Navigation()
    }

    /**
     * Status and dismissal signals; all but RetrievalStatus carry no data and are matched only by
     * type.
     */
    sealed class RcpCommand : Command() {
        /**
         * Reports the outcome as a single Boolean, so the handler branches on that one flag.
         */
        class RetrievalStatus(val isSuccess: Boolean) : RcpCommand()
        class Dismiss : RcpCommand()
        class DismissSubLeafPage : RcpCommand()
        class AdjustForMultiStatusLine : RcpCommand()
    }

    /**
     * Holds one field-less command; a new instance is created on every send.
     */
    sealed class Warning : Command() {
        class CheckForIndicator : Warning()
    }

    /**
     * A single marker command; like the other field-less classes, it must be matched with `is`.
     */
    sealed class InAppRating : Command() {
        class OnCommandSuccess : InAppRating()
    }
}
