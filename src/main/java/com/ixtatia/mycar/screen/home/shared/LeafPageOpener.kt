/*
 * Turns home-screen actions into navigation commands. Each method builds one Command and sends it
 * to the SingleLiveEvent queue the caller passes in. The object keeps no state of its own, so a
 * queue has to be supplied on every call. openLeafPageByShortcut maps a ShortcutType to its page,
 * while the three dialog methods each send one fixed command with a fixed flag.
 */
package com.ixtatia.mycar.screen.home.shared

import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent

object LeafPageOpener {

    /**
     * Opens the leaf page that belongs to the given shortcut type.
     */
    fun openLeafPageByShortcut(
        commandQueue: SingleLiveEvent<Command>,
        widgetType: ShortcutType
    ) {
        // Each branch sends exactly one newly created command. Most types map to a LeafPage
        // command whose name matches the type, and the exceptions are noted on their branches. A
        // new ShortcutType should get its own branch here, and also a place in
        // SHORTCUTS_DEFAULT_ORDER if it is meant to appear by default.
        when (widgetType) {
            ShortcutType.AUXHEAT ->
                commandQueue.send(Command.Navigation.LeafPage.AuxHeat())
            ShortcutType.VEHICLE_LOCK ->
                commandQueue.send(Command.Navigation.LeafPage.VehicleLock())
            ShortcutType.SUNROOF ->
                commandQueue.send(Command.Navigation.LeafPage.Sunroof())
            ShortcutType.WINDOWS ->
                commandQueue.send(Command.Navigation.LeafPage.Windows())
            ShortcutType.ENGINE ->
                commandQueue.send(Command.Navigation.LeafPage.Engine())
            ShortcutType.WALLBOX ->
                commandQueue.send(Command.Navigation.LeafPage.WallBox())
            ShortcutType.ECO_SCORE ->
                commandQueue.send(Command.Navigation.LeafPage.EcoScore())
            ShortcutType.ECO_HOME ->
                commandQueue.send(Command.Navigation.LeafPage.EcoHome())
            // ZEV_PRECOND sends Precond, which is not named after the type.
            ShortcutType.ZEV_PRECOND ->
                commandQueue.send(Command.Navigation.LeafPage.Precond())
            ShortcutType.CAR_ALARM ->
                commandQueue.send(Command.Navigation.LeafPage.CarAlarm())
            ShortcutType.VEHICLE_ACCESS ->
                commandQueue.send(Command.Navigation.LeafPage.VehicleAccess())
            ShortcutType.VEHICLE_SERVICE ->
                commandQueue.send(Command.Navigation.LeafPage.VehicleService())
            ShortcutType.ZEV_VEHICLE_BATTERY ->
                commandQueue.send(Command.Navigation.LeafPage.VehicleBattery())
            // ZEV_TEMPERATURE_SETTINGS opens the Temperature page, so the command name drops the
            // prefix and suffix.
            ShortcutType.ZEV_TEMPERATURE_SETTINGS ->
                commandQueue.send(Command.Navigation.LeafPage.Temperature())
            ShortcutType.TIRE_PRESSURE ->
                commandQueue.send(Command.Navigation.LeafPage.TirePressure())
            // TRAVEL_CALCULATOR opens the Journeys page, so searching by the type name will not
            // find this target.
            ShortcutType.TRAVEL_CALCULATOR ->
                commandQueue.send(Command.Navigation.LeafPage.Journeys())
            ShortcutType.INDIVIDUAL_CONSUMPTION ->
                commandQueue.send(Command.Navigation.LeafPage.IndividualConsumption())
            ShortcutType.SPEED_ALERT ->
                commandQueue.send(Command.Navigation.LeafPage.SpeedAlert())
            ShortcutType.VALET_PROTECT ->
                commandQueue.send(Command.Navigation.LeafPage.ValetProtect())
            // This is the only branch that sends a HomeTab command instead of a LeafPage one;
            // GEOFENCING_ONBOARD below still goes to its own leaf page.
            ShortcutType.GEOFENCING ->
                commandQueue.send(Command.Navigation.HomeTab.OpenGeofencing())
            ShortcutType.GEOFENCING_ONBOARD ->
                commandQueue.send(Command.Navigation.LeafPage.GeofenceOnboard())
            ShortcutType.VEHICLE_FINDER ->
                commandQueue.send(Command.Navigation.LeafPage.VehicleFinder())
            ShortcutType.ROUTE_SETTINGS ->
                commandQueue.send(Command.Navigation.LeafPage.RouteSettings())
            ShortcutType.VEHICLE_SETTINGS ->
                commandQueue.send(Command.Navigation.LeafPage.VehicleSettings())
            // LIGHTS_SETTINGS and VEHICLE_DISPLAYS share the GroupedRcpLeafPage command and differ
            // only in the GroupedRcpType they pass, so a single command type serves both.
            ShortcutType.LIGHTS_SETTINGS ->
                commandQueue.send(
                    Command.Navigation.LeafPage.GroupedRcpLeafPage(
                        type = GroupedRcpType.GROUP_LIGHTS_SETTINGS
                    )
                )
            ShortcutType.VEHICLE_DISPLAYS ->
                commandQueue.send(
                    Command.Navigation.LeafPage.GroupedRcpLeafPage(
                        type = GroupedRcpType.GROUP_VEHICLE_DISPLAY
                    )
                )
            ShortcutType.AUTOMATED_VALET_PARKING ->
                commandQueue.send(Command.Navigation.LeafPage.AutomatedValetParking())
            ShortcutType.REMOTE_KEY_DEACTIVATION ->
                commandQueue.send(Command.Navigation.LeafPage.RemoteKeyDeactivation())
            ShortcutType.REMOTE_SOFTWARE_UPDATE ->
                commandQueue.send(Command.Navigation.LeafPage.RemoteSoftwareUpdate())
            ShortcutType.STOLEN_VEHICLE_HELP ->
                commandQueue.send(Command.Navigation.LeafPage.StolenVehicleHelp())
            ShortcutType.TEENAGE_DRIVING_MODE ->
                commandQueue.send(Command.Navigation.LeafPage.TeenageDrivingMode())
            ShortcutType.VALET_DRIVING_MODE ->
                commandQueue.send(Command.Navigation.LeafPage.ValetDrivingMode())
        }
    }

    /**
     * Opens the shortcuts dialog.
     */
    fun openShortcutDialog(commandQueue: SingleLiveEvent<Command>) {
        // Passes true, as openAppSwitcherDialog does, while openWarningsDialog passes false to its
        // command, so these three calls are not interchangeable.
        commandQueue.send(Command.Navigation.LeafPage.Shortcuts(true))
    }

    /**
     * Opens the warnings dialog.
     */
    fun openWarningsDialog(commandQueue: SingleLiveEvent<Command>) {
        // Unlike the other two dialog openers, this one passes false.
        commandQueue.send(Command.Navigation.LeafPage.Warnings(false))
    }

    /**
     * Opens the app switcher dialog.
     */
    fun openAppSwitcherDialog(commandQueue: SingleLiveEvent<Command>) {
        commandQueue.send(Command.Navigation.LeafPage.AppSwitcher(true))
    }
}
