/*
 * Turns vehicle status updates into the rows, status line, top-view image and single action button
 * of the vehicle access page, and sends the lock and close commands that button offers.
 * onVehicleStatusUpdate is the main path: it maps the status into vehicleAccessState, redraws the
 * top view, refreshes the status line, chooses the button label and state, and rebuilds viewState.
 * getCommands decides which commands are offered from vehicleAccessState, feature flags, service
 * activation and the flip-window flags in the previous viewState. onActionButtonSelected sends
 * that list, and the command callbacks rebuild commandList from the requests in flight so the
 * disclaimer title matches them. Error texts are chosen per command identifier and per
 * BaseCommandError.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.RoofType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.components.ParkingBrakeComponent
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.DoorComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.WindowsComponent
import com.ixtatia.mycar.screen.leafpage.window.WindowState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus
import com.ixtatia.mycar.screen.shared.util.TopViewImageMapper
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getHoodStatus
import com.ixtatia.mycar.shared.extension.getLatestDoorUpdateTime
import com.ixtatia.mycar.shared.extension.getLatestWindowsUpdateTime
import com.ixtatia.mycar.shared.extension.isIgnitionStateLock
import com.ixtatia.mycar.shared.extension.isIgnitionStateOff
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapOpenState
import com.ixtatia.mycar.shared.extension.mapToRooftopState
import com.ixtatia.mycar.shared.extension.mapToSunroofStatus
import com.ixtatia.mycar.shared.extension.mapToVehicleAccessStatusState
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Extends BaseButtonActionDialogViewModel, which provides the members used here without
 * declarations: commandQueue, actionButtonState, actionButtonVisibility, isCommandRunning,
 * blockingState, sendMyCarCommand, areCommandsRunning, setupStatusLine, setActionButtonState,
 * setSelectedActionButtonConfig and getVehicleNumber.
 */
class VehicleAccessViewModel(
    private val viewMapper: VehicleAccessViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleInfoChecker: VehicleInfoChecker,
    myCarProvider: MyCarProvider
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * Built once with the vehicle number known at construction, and refilled with a new
     * VehicleConfig by refreshTopViewImage on every status update.
     */
    val topViewState = TopViewLiveData(vehicleNumber = getVehicleNumber())

    /**
     * Starts from a default VehicleAccessViewState rather than null, so getCommands can read its
     * flip-window flags before the first status update.
     */
    val viewState = MutableLiveData(VehicleAccessViewState())

    /**
     * Recomputed on every status update. It is true when at least one rear window is OPENED,
     * RUNNING or VENTILATE and neither front window is in any of those states. Example: rear-left
     * VENTILATE with both front windows closed gives true, while an open front-left window gives
     * false whatever the rear windows report.
     */
    private var onlyRearWindowsOpened = false

    /**
     * Each label is built once, and getActionButtonConfig returns these same instances, so the
     * selected config is always one of the seven items given to the action bar.
     */
    private val actionConfigLockAndCloseAll = ActionButtonConfig(textResId = viewMapper.mapToActionLockAndCloseAll())
    private val actionConfigLockDoorsAndCloseWindows = ActionButtonConfig(textResId = viewMapper.mapToActionLockDoorsAndCloseWindows())
    private val actionConfigLockDoorsAndCloseSunroof = ActionButtonConfig(textResId = viewMapper.mapToActionLockDoorsAndCloseSunroof())
    private val actionConfigLockDoors = ActionButtonConfig(textResId = viewMapper.mapToActionLockDoors())
    private val actionConfigCloseAll = ActionButtonConfig(textResId = viewMapper.mapToActionCloseAll())
    private val actionConfigCloseWindows = ActionButtonConfig(textResId = viewMapper.mapToActionCloseWindows())
    private val actionConfigCloseSunroof = ActionButtonConfig(textResId = viewMapper.mapToActionCloseSunroof())

    /**
     * The commands behind the current disclaimer title. onActionButtonSelected sets it from
     * getCommands, restoreDisclaimerTitle rebuilds it from the requests in flight, and
     * onVehicleStatusUpdate clears it once no command is running and nothing blocks the page.
     */
    private var commandList: List<AccessCommand> = emptyList()

    /**
     * Every component starts INVALID, and each getState* method returns null for an invalid
     * component, so no status rows appear until the first status update replaces this value.
     */
    var vehicleAccessState: VehicleAccessState =
        VehicleAccessState(
            vehicleLockComponent = VehicleLockComponent.INVALID,
            sunroofComponent = SunroofComponent.INVALID,
            rooftopComponent = RooftopComponent.INVALID,
            windowsComponent = WindowsComponent.INVALID,
            doorComponent = DoorComponent.INVALID,
            hoodComponent = HoodComponent.INVALID,
            trunksComponent = TrunksComponent.INVALID,
            parkingBrakeComponent = ParkingBrakeComponent.INVALID,
            ignitionComponent = IgnitionComponent.INVALID
        )

    /**
     * The three commands the single action button can send. getCommands builds the list in the
     * order LOCK_CAR, CLOSE_WINDOWS, CLOSE_SUNROOF, whatever the order declared here.
     */
    enum class AccessCommand {
        CLOSE_WINDOWS,
        CLOSE_SUNROOF,
        LOCK_CAR;

        // Wraps the vehicle number in the matching VehicleCommand. The when is exhaustive over the
        // enum, so a new constant will not compile until it gets a branch here.
        fun getVehicleCommand(finNumber: String): VehicleCommand<out VehicleCommandError> {
            return when (this) {
                CLOSE_WINDOWS -> VehicleCommand.WindowsClose(finNumber)
                CLOSE_SUNROOF -> VehicleCommand.SunroofClose(finNumber)
                LOCK_CAR -> VehicleCommand.DoorsLock(finNumber)
            }
        }
    }

    /**
     * Lists the lock, window and sunroof request identifiers handled by this page, opening
     * commands included. getCommandErrorText gives a text for only three of these identifiers.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> {
        return listOf(
            CommandRequestIdentifier.DOORS_LOCK,
            CommandRequestIdentifier.DOORS_UNLOCK,
            CommandRequestIdentifier.WINDOWS_CLOSE,
            CommandRequestIdentifier.WINDOWS_OPEN,
            CommandRequestIdentifier.SUNROOF_CLOSE,
            CommandRequestIdentifier.SUNROOF_OPEN,
            CommandRequestIdentifier.SUNROOF_LIFT
        )
    }

    /**
     * Only lock, close-sunroof and close-windows errors get a message, built from the error's base
     * kind. Unlock, open and lift identifiers fall through to the empty string.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return when (id) {
            CommandRequestIdentifier.DOORS_LOCK -> getLockErrorMessageForCommand(vagCommandError)
            CommandRequestIdentifier.SUNROOF_CLOSE -> getCloseSunroofCommandWarningMessage(vagCommandError)
            CommandRequestIdentifier.WINDOWS_CLOSE -> getCloseWindowsCommandWarningMessage(vagCommandError)
            else -> ""
        }
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        // The base handling runs first. commandList is then rebuilt from the started requests, and
        // the loading rows are refreshed from the stored vehicleAccessState without waiting for a
        // new status.
        super.onCarCommandStarted(carCommandRequests)
        restoreDisclaimerTitle(carCommandRequests)
        updateLoadingProgressForCommands()
    }

    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        // Events re-sync only the disclaimer title. The rows keep their last loading flags until
        // the next status update or command start.
        super.onCarEventReceived(carCommandRequests)
        restoreDisclaimerTitle(carCommandRequests)
    }

    override fun getActionBarConfig(): ActionBarConfig {
        // All seven labels are registered up front; which one is shown is set separately through
        // setSelectedActionButtonConfig in onVehicleStatusUpdate.
        return ActionBarConfig(
            items = listOf(
                actionConfigLockAndCloseAll,
                actionConfigLockDoorsAndCloseWindows,
                actionConfigLockDoorsAndCloseSunroof,
                actionConfigLockDoors,
                actionConfigCloseAll,
                actionConfigCloseWindows,
                actionConfigCloseSunroof
            ),
            type = ButtonType.SINGLE_TAP
        )
    }

    /**
     * Runs whichever commands getCommands offers at the moment of the tap, not what the label
     * said, so both are derived from the same state to keep them in line.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        // commandList is replaced even when no vehicle number is known. In that case nothing is
        // sent and the button does not switch to LOADING.
        commandList = getCommands()
        getVehicleNumber()?.let { vehicleNumber ->
            actionButtonState.value = State.LOADING
            // All chosen commands go out as one VehicleApiCarCommandRequests. Example: an unlocked
            // car with open windows sends DoorsLock then WindowsClose with the same vehicle
            // number.
            sendMyCarCommand(
                VehicleApiCarCommandRequests(
                    vehicleCommands = commandList.map { command -> command.getVehicleCommand(vehicleNumber) }
                )
            )
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        // Must be set before calculateActionButtonState and getActionButtonConfig run below,
        // because getCommands reads it when deciding on CLOSE_WINDOWS.
        onlyRearWindowsOpened = listOf(
            status.windows.rearLeft.map(),
            status.windows.rearRight.map()
        ).any { it == WindowState.OPENED || it == WindowState.RUNNING || it == WindowState.VENTILATE } &&
                listOf(
                    status.windows.frontLeft.map(),
                    status.windows.frontRight.map()
                ).none { it == WindowState.OPENED || it == WindowState.RUNNING || it == WindowState.VENTILATE }

        // Each component holds its concrete class in type.
        calculateCurrentVehicleState(status).also { vehicleAccessState ->
            vehicleAccessState.trunksComponent.getType().run {
                // The flag is true only when vehicleInfoChecker reports class "447" or "448", and
                // it is set before the trunk row is built further down.
                isVehicleVClass = (
                    vehicleInfoChecker.isVehicleOfClass("447") ||
                            vehicleInfoChecker.isVehicleOfClass("448")
                )
            }
            // The stored state must be replaced before the button state and the rows are computed,
            // since those read the field rather than the local value.
            this@VehicleAccessViewModel.vehicleAccessState = vehicleAccessState
            refreshTopViewImage(status)
            // While a command runs or a blocking state is set, the status line keeps its current
            // text and commandList is kept, so the disclaimer title for the running commands
            // survives the update.
            if (!isCommandRunning && blockingState == null) {
                // The last-checked time is built from the door, window and sunroof change times;
                // the sunroof time may be null.
                setLeafPageStatus(
                    vehicleAccessState = vehicleAccessState,
                    lastChecked = TimeUtils.LatestUpdate.from(
                        status.getLatestDoorUpdateTime(),
                        status.getLatestWindowsUpdateTime(),
                        status.windows.sunroof.status.lastChanged?.time
                    )
                )
                commandList = emptyList()
            }
        }
        // While a command runs the button stays LOADING. calculateActionButtonState is called only
        // otherwise, so its visibility update is also skipped during a command.
        setActionButtonState(if (isCommandRunning) State.LOADING else calculateActionButtonState())
        // getCommands still reads the previous viewState here, because viewState is only replaced
        // at the end of this method, so the flip-window flags used are those from the last update.
        setSelectedActionButtonConfig(getActionButtonConfig())

        // A full rebuild, unlike updateLoadingProgressForCommands, which copies only the lock,
        // window, sunroof and rooftop rows together with the alert and title.
        viewState.value = VehicleAccessViewState(
            vehicleLockStatus = getStateVehicleControl(vehicleAccessState.vehicleLockComponent.getType()),
            windowStatus = getStateWindowsControl(vehicleAccessState.windowsComponent.getType()),
            sunroofStatus = getStateSunroofControl(vehicleAccessState.sunroofComponent.getType()),
            rooftopStatus = getStateRooftopControl(vehicleAccessState.rooftopComponent.getType()),
            doorsStatus = getStateDoorsControl(vehicleAccessState.doorComponent.getType()),
            hoodStatus = getStateHoodControl(vehicleAccessState.hoodComponent.getType()),
            trunkStatus = getStateTrunksControl(vehicleAccessState.trunksComponent.getType()),
            parkingBrakeStatus = getStateParkingBrake(
                component = vehicleAccessState.parkingBrakeComponent.getType(),
                isIgnitionOff = status.isIgnitionStateOff() || status.isIgnitionStateLock()
            ),
            showCommandsRunningAlert = areCommandsRunning(
                listOf(
                    CommandRequestIdentifier.DOORS_LOCK,
                    CommandRequestIdentifier.WINDOWS_CLOSE,
                    CommandRequestIdentifier.SUNROOF_CLOSE
                )
            ),
            disclaimerTitle = getDisclaimerTitle(commandList),
            rainSensorStatus = RainSensorStatus.create(
                status = status,
                vehicleInfoChecker = vehicleInfoChecker,
                featureVisibilityChecker = featureVisibilityChecker
            ),
            hasTwoRemoteControllableWindows = hasTwoRemoteControllableWindows(),
            hasFlipWindowOpen = status.windows.flipWindowStatus.mapOpenState() == OpenStatus.OPENED,
            hasFlipWindow = status.windows.flipWindowStatus.isValid()
        )
    }

    /**
     * Both the capability provider and the "ris-mycar-windows-Coupe-Cabrio" feature flag must
     * agree. Only then does getCommands apply the rear-windows-only rule.
     */
    private fun hasTwoRemoteControllableWindows() =
        CommandCapabilitiesProvider.hasTwoRemoteControllableWindows() &&
                featureVisibilityChecker.isFeatureVisible(
                    "ris-mycar-windows-Coupe-Cabrio"
                )

    /**
     * Builds a fresh VehicleConfig from the raw status on each update; none of the values come
     * from vehicleAccessState.
     */
    private fun refreshTopViewImage(status: VehicleStatus) {
        val orientation = VehicleConfig.Orientation.HORIZONTAL
        // Cars without a sunroof draw it as OK, so a stray sunroof status never shows as open.
        val sunroofState = if (vehicleInfoChecker.isVehicleEquippedWithSunroof()) {
            TopViewImageMapper.mapSunroofState(status.windows.sunroof.status.mapToSunroofStatus())
        } else VehicleConfig.WindowState.OK
        // The roof top is drawn only for convertibles; other cars get OK.
        val roofState = if (vehicleInfoChecker.isVehicleConvertible()) {
            TopViewImageMapper.mapRoofTopState(status.vehicle.rooftopState.mapToRooftopState())
        } else VehicleConfig.OpenState.OK
        val frontLeftDoorState = TopViewImageMapper.mapDoorState(status.doors.frontLeft.map())
        val frontRightDoorState = TopViewImageMapper.mapDoorState(status.doors.frontRight.map())
        val rearLeftDoorState = TopViewImageMapper.mapDoorState(status.doors.rearLeft.map())
        val rearRightDoorState = TopViewImageMapper.mapDoorState(status.doors.rearRight.map())
        val frontLeftWindowState = TopViewImageMapper.mapWindowsState(status.windows.frontLeft.map())
        val frontRightWindowState = TopViewImageMapper.mapWindowsState(status.windows.frontRight.map())
        val rearLeftWindowState = TopViewImageMapper.mapWindowsState(status.windows.rearLeft.map())
        val rearRightWindowState = TopViewImageMapper.mapWindowsState(status.windows.rearRight.map())
        // A flip-window status that maps to null is drawn as UNKNOWN.
        val flipWindowState = TopViewImageMapper.mapOpenState(status.windows.flipWindowStatus.mapOpenState() ?: OpenStatus.UNKNOWN)
        val hoodState = TopViewImageMapper.mapHoodState(status.getHoodStatus())
        val decklidState = TopViewImageMapper.mapDoorState(status.doors.decklid.map())
        topViewState.setValue(VehicleConfig(
            orientation = orientation,
            frontLeftDoorState = frontLeftDoorState,
            frontRightDoorState = frontRightDoorState,
            rearLeftDoorState = rearLeftDoorState,
            rearRightDoorState = rearRightDoorState,
            frontLeftWindowState = frontLeftWindowState,
            frontRightWindowState = frontRightWindowState,
            rearLeftWindowState = rearLeftWindowState,
            rearRightWindowState = rearRightWindowState,
            hoodState = hoodState,
            decklidState = decklidState,
            sunroofState = sunroofState,
            rooftopState = roofState,
            flipWindowState = flipWindowState
        ))
    }

    /**
     * Returns null for an invalid component, which hides the row. The chevron action appears only
     * with remote lock access, and the row shows loading while a lock or unlock request is
     * running.
     */
    private fun getStateVehicleControl(component: VehicleLockComponent): AdditionalControlConfig? {
        if (component.isInvalid()) return null
        return AdditionalControlConfig(
            title = viewMapper.getString(component.getTitleTextRes()),
            value = viewMapper.getString(component.getValueTextRes()),
            isWarning = component.isWarning(),
            action = if (hasRemoteVehicleLock()) AdditionalControlConfig.Action.Next {
                commandQueue.send(Command.Navigation.LeafPage.VehicleLock(true))
            } else null,
            isLoading = areCommandsRunning(
                listOf(
                    CommandRequestIdentifier.DOORS_LOCK,
                    CommandRequestIdentifier.DOORS_UNLOCK
                )
            ),
            valueHasMargin = true
        )
    }

    /**
     * Called when a command starts. It reuses the last vehicleAccessState, so only the loading
     * flags, the alert and the disclaimer title can change; values and warnings stay as they were.
     */
    private fun updateLoadingProgressForCommands() {
        // When viewState holds null the copy is skipped and the value stays null.
        viewState.value = viewState.value?.copy(
            vehicleLockStatus = getStateVehicleControl(vehicleAccessState.vehicleLockComponent.getType()),
            windowStatus = getStateWindowsControl(vehicleAccessState.windowsComponent.getType()),
            sunroofStatus = getStateSunroofControl(vehicleAccessState.sunroofComponent.getType()),
            rooftopStatus = getStateRooftopControl(vehicleAccessState.rooftopComponent.getType()),
            showCommandsRunningAlert = areCommandsRunning(
                listOf(
                    CommandRequestIdentifier.DOORS_LOCK,
                    CommandRequestIdentifier.WINDOWS_CLOSE,
                    CommandRequestIdentifier.SUNROOF_CLOSE
                )
            ),
            disclaimerTitle = getDisclaimerTitle(commandList)
        )
    }

    /**
     * The row is marked as a warning also when the component has no value. Navigation needs only
     * the "ris-mycar-windows" flag, while offering CLOSE_WINDOWS also needs the windows service
     * through hasRemoteWindowsControl.
     */
    private fun getStateWindowsControl(component: WindowsComponent): AdditionalControlConfig? {
        if (component.isInvalid()) return null
        return AdditionalControlConfig(
            title = viewMapper.getString(component.getTitleTextRes()),
            value = viewMapper.getString(component.getValueTextRes()),
            isWarning = component.isWarning() || component.isNoValue(),
            action = if (featureVisibilityChecker.isFeatureVisible("ris-mycar-windows")) {
                AdditionalControlConfig.Action.Next {
                    commandQueue.send(Command.Navigation.LeafPage.Windows(true))
                }
            } else null,
            isLoading = areCommandsRunning(
                listOf(
                    CommandRequestIdentifier.WINDOWS_CLOSE,
                    CommandRequestIdentifier.WINDOWS_OPEN
                )
            ),
            valueHasMargin = true
        )
    }

    /**
     * Convertibles show the rooftop row instead, so the sunroof row is hidden for them, for cars
     * without a sunroof and for an invalid component.
     */
    private fun getStateSunroofControl(component: SunroofComponent): AdditionalControlConfig? {
        if (vehicleInfoChecker.isVehicleConvertible() ||
            vehicleInfoChecker.isVehicleEquippedWithSunroof().not() ||
            component.isInvalid()
        )
            return null

        return AdditionalControlConfig(
            title = getVehicleSunroofTypeAsTitle(component),
            value = viewMapper.getString(component.getValueTextRes()),
            isWarning = component.isWarning() || component.isNoValue(),
            action = if (hasRemoteSunroofControl()) {
                AdditionalControlConfig.Action.Next {
                    commandQueue.send(Command.Navigation.LeafPage.Sunroof(true))
                }
            } else null,
            isLoading = areCommandsRunning(
                listOf(
                    CommandRequestIdentifier.SUNROOF_CLOSE,
                    CommandRequestIdentifier.SUNROOF_OPEN,
                    CommandRequestIdentifier.SUNROOF_LIFT
                )
            ),
            valueHasMargin = true
        )
    }

    /**
     * Small and panorama roof types get their own titles; any other type falls back to the
     * component's own title.
     */
    private fun getVehicleSunroofTypeAsTitle(component: SunroofComponent) =
        when (vehicleInfoChecker.getVehicleSunroofType()) {
            RoofType.SMALL_SUNROOF -> viewMapper.mapToSmallSunroofTitle()
            RoofType.PANORAMA_SUNROOF -> viewMapper.mapToPanoramaSunroofTitle()
            else -> viewMapper.getString(component.getTitleTextRes())
        }

    /**
     * Shown only for convertibles. The row has no action and no loading flag, as no rooftop
     * command is listed in getRelatedCommands.
     */
    private fun getStateRooftopControl(component: RooftopComponent): AdditionalControlConfig? {
        if (vehicleInfoChecker.isVehicleConvertible().not() || component.isInvalid()) return null
        return AdditionalControlConfig(
            title = viewMapper.getString(component.getTitleTextRes()),
            value = viewMapper.getString(component.getValueTextRes()),
            isWarning = component.isWarning() || component.isNoValue(),
            valueHasMargin = true
        )
    }

    /**
     * Read-only row, also marked as a warning when the hood reports no value.
     */
    private fun getStateHoodControl(component: HoodComponent): AdditionalControlConfig? {
        if (component.isInvalid()) return null
        return AdditionalControlConfig(
            title = viewMapper.getString(component.getTitleTextRes()),
            value = viewMapper.getString(component.getValueTextRes()),
            isWarning = component.isWarning() || component.isNoValue(),
            valueHasMargin = true
        )
    }

    /**
     * Read-only row; the isVehicleVClass flag set in onVehicleStatusUpdate is already on this
     * component when its texts are read.
     */
    private fun getStateTrunksControl(component: TrunksComponent): AdditionalControlConfig? {
        if (component.isInvalid()) return null
        return AdditionalControlConfig(
            title = viewMapper.getString(component.getTitleTextRes()),
            value = viewMapper.getString(component.getValueTextRes()),
            isWarning = component.isWarning() || component.isNoValue(),
            valueHasMargin = true
        )
    }

    /**
     * Unlike the other rows, a component with no value hides this row, as does the parking-brake
     * feature flag being off.
     */
    private fun getStateParkingBrake(
        component: ParkingBrakeComponent,
        isIgnitionOff: Boolean
    ): AdditionalControlConfig? {
        // Example: a valid component with the flag on and isActive true shows the engaged text,
        // and it is a warning only if the component warns while the ignition is off or locked.
        if (component.isInvalid() || component.isNoValue() || !hasParkingBrakeVisible()) return null
        return AdditionalControlConfig(
            title = viewMapper.mapToParkingBrakeTitle(),
            value = if (component.isActive)
                viewMapper.mapToParkingBrakeEngaged()
            else
                viewMapper.mapToParkingBrakeDisEngaged(),
            isWarning = component.isWarning() && isIgnitionOff,
            valueHasMargin = true
        )
    }

    /**
     * Read-only row, warning also when no value is reported.
     */
    private fun getStateDoorsControl(component: DoorComponent): AdditionalControlConfig? {
        if (component.isInvalid()) return null
        return AdditionalControlConfig(
            title = viewMapper.getString(component.getTitleTextRes()),
            value = viewMapper.getString(component.getValueTextRes()),
            isWarning = component.isWarning() || component.isNoValue(),
            valueHasMargin = true
        )
    }

    /**
     * The primary text comes from the overall access status, and the warning colour follows
     * vehicleAccessState.isWarning().
     */
    private fun setLeafPageStatus(vehicleAccessState: VehicleAccessState, lastChecked: Long?) {

        setupStatusLine(
            config = StatusLineConfig(
                textPrimary = viewMapper.getString(vehicleAccessState.status.longTextStringRes),
                textSecondary = viewMapper.formatLastCheckedString(lastChecked),
                isWarning = vehicleAccessState.isWarning()
            ))
    }

    /**
     * commandList is rebuilt from the requests actually in flight, so it can differ from what
     * getCommands offers now. The title below is taken from this list, not from getCommands().
     */
    fun restoreDisclaimerTitle(carCommandRequests: VehicleApiCarCommandRequests) {
        // Returns before any rebuild when viewState is null, so commandList keeps its previous
        // contents in that case.
        if (viewState.value == null) return
        val requests = carCommandRequests.commandRequestsList
        // Several requests of the same type still add one entry. The order of adding does not
        // change the title, since getDisclaimerTitle tests membership only.
        commandList = mutableListOf<AccessCommand>().apply {
            if (requests.firstOrNull { it is VehicleCommand.DoorsLock } != null)
                add(AccessCommand.LOCK_CAR)
            if (requests.firstOrNull { it is VehicleCommand.WindowsClose } != null)
                add(AccessCommand.CLOSE_WINDOWS)
            if (requests.firstOrNull { it is VehicleCommand.SunroofClose } != null)
                add(AccessCommand.CLOSE_SUNROOF)
        }

        viewState.value = viewState.value?.copy(disclaimerTitle = getDisclaimerTitle(commandList))
    }

    /**
     * Also sets the button's visibility. Example: windows open with remote window control but no
     * remote lock and the car UNLOCKED gives a visible button that is DISABLED; with the car
     * LOCKED the same commands enable it.
     */
    private fun calculateActionButtonState(): State {
        actionButtonVisibility.value = getCommands().isNotEmpty()
        return if (getCommands().isNotEmpty() &&
            (hasRemoteVehicleLock() || vehicleAccessState.vehicleLockComponent == VehicleLockComponent.LOCKED)
        ) State.ENABLED else State.DISABLED
    }

    /**
     * A command is offered only when the part reports a warning and the matching remote access is
     * present. The flip-window checks read the current viewState; if it is null, only
     * CLOSE_SUNROOF can be offered.
     */
    fun getCommands(): List<AccessCommand> {
        val commands = mutableListOf<AccessCommand>()
        viewState.value?.let {
            // An open flip window blocks the lock command even for an unlocked car with remote
            // lock access.
            if (isVehicleUnlockedAndHasAccess() && !it.hasFlipWindowOpen)
                commands.add(AccessCommand.LOCK_CAR)
            // With two remote-controllable windows, closing is not offered when only rear windows
            // are open. Example: rear-left open and fronts closed give no CLOSE_WINDOWS here,
            // while the other branch would add it.
            if (hasTwoRemoteControllableWindows()) {
                if (isWindowsOpenAndHasAccess() && !onlyRearWindowsOpened && !it.hasFlipWindow) {
                    commands.add(AccessCommand.CLOSE_WINDOWS)
                }
            } else if (isWindowsOpenAndHasAccess() && !it.hasFlipWindow) {
                commands.add(AccessCommand.CLOSE_WINDOWS)
            }
        }
        // The sunroof check does not depend on viewState, so it runs even when viewState is null.
        if (isSunroofOpenAndHasAccess()) {
            commands.add(AccessCommand.CLOSE_SUNROOF)
        }

        return commands
    }

    /**
     * An open sunroof is read as the sunroof component reporting a warning.
     */
    private fun isSunroofOpenAndHasAccess() =
        vehicleAccessState.sunroofComponent.isWarning() && hasRemoteSunroofControl()

    /**
     * Open windows are read as the windows component reporting a warning.
     */
    private fun isWindowsOpenAndHasAccess() =
        vehicleAccessState.windowsComponent.isWarning() && hasRemoteWindowsControl()

    /**
     * Only the exact UNLOCKED value counts; other lock states offer no lock command.
     */
    private fun isVehicleUnlockedAndHasAccess() =
        vehicleAccessState.vehicleLockComponent == VehicleLockComponent.UNLOCKED && hasRemoteVehicleLock()

    /**
     * Each of the three remote-access checks needs its feature flag and its service activation to
     * be true.
     */
    fun hasRemoteWindowsControl() =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-windows") &&
                ServiceIdChecker.isWindowsActivated()

    fun hasRemoteSunroofControl() =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-sunroof") &&
                ServiceIdChecker.isServiceActivated(ShortcutType.SUNROOF)

    fun hasRemoteVehicleLock() =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-vehiclelock") &&
                ServiceIdChecker.isServiceActivated(ShortcutType.VEHICLE_LOCK)

    fun hasParkingBrakeVisible() =
        featureVisibilityChecker.isFeatureVisible("ris-mycar-parkingbrake")

    /**
     * The convertible flag decides inside the mapping whether roof-top or sunroof data feeds the
     * state.
     */
    fun calculateCurrentVehicleState(status: VehicleStatus) =
        status.mapToVehicleAccessStatusState(vehicleInfoChecker.isVehicleConvertible())

    /**
     * The when covers the four BaseCommandError kinds. FAILED passes the generic failed text to
     * mapToAcpErrorTextIfPossible, which gets the error as well.
     */
    private fun getCloseSunroofCommandWarningMessage(vagCommandError: VagCommandError) =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.REJECTED -> viewMapper.mapToClosingSunroofWarningRejected()
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                vagCommandError,
                viewMapper.mapToClosingSunroofWarningFailed()
            )
            BaseCommandError.TIMEOUT -> viewMapper.mapToClosingSunroofWarningTimeout()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToClosingSunroofWarningOverwritten()
        }

    /**
     * Same pattern as the sunroof messages, with the window texts.
     */
    private fun getCloseWindowsCommandWarningMessage(vagCommandError: VagCommandError) =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.REJECTED -> viewMapper.mapToClosingWindowsWarningRejected()
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                vagCommandError,
                viewMapper.mapToClosingWindowsWarningFailed()
            )
            BaseCommandError.TIMEOUT -> viewMapper.mapToClosingWindowsWarningTimeout()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToClosingWindowsWarningOverwritten()
        }

    /**
     * Same pattern for the door lock command.
     */
    private fun getLockErrorMessageForCommand(vagCommandError: VagCommandError) =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.REJECTED -> viewMapper.mapToLockWarningRejected()
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(
                vagCommandError,
                viewMapper.mapToLockWarningFailed()
            )
            BaseCommandError.TIMEOUT -> viewMapper.mapToLockWarningTimeout()
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToLockWarningOverWritten()
        }

    /**
     * Maps three flags to the label. Example: lock true, windows false, sunroof true gives
     * lock-doors-and-close-sunroof. With all three false, close-all is selected, while
     * calculateActionButtonState hides the button because getCommands is then empty. These flags
     * leave out the flip-window and rear-window conditions that getCommands applies.
     */
    private fun getActionButtonConfig(): ActionButtonConfig {
        val lockDoors = isVehicleUnlockedAndHasAccess()
        val closeWindows = isWindowsOpenAndHasAccess()
        val closeSunroof = isSunroofOpenAndHasAccess()
        return when {
            lockDoors && closeWindows && closeSunroof -> actionConfigLockAndCloseAll
            lockDoors && closeWindows && !closeSunroof -> actionConfigLockDoorsAndCloseWindows
            lockDoors && !closeWindows && closeSunroof -> actionConfigLockDoorsAndCloseSunroof
            lockDoors && !closeWindows && !closeSunroof -> actionConfigLockDoors
            !lockDoors && closeWindows && closeSunroof -> actionConfigCloseAll
            !lockDoors && closeWindows && !closeSunroof -> actionConfigCloseWindows
            !lockDoors && !closeWindows && closeSunroof -> actionConfigCloseSunroof
            else -> actionConfigCloseAll
        }
    }

    /**
     * Each value points to the string resource for one combination of commands; getDisclaimerTitle
     * picks it.
     */
    enum class DisclaimerTitle(@StringRes val textStringRes: Int) {
        SUNROOF(R.string.mystar_leafpage_vehicleaccess_commands_close_sunroof_dialog_title),
        WINDOWS_SUNROOF(R.string.mystar_leafpage_vehicleaccess_commands_close_windows_and_sunroof_dialog_title),
        WINDOWS(R.string.mystar_leafpage_vehicleaccess_commands_close_windows_dialog_title),
        DOORS_SUNROOF(R.string.mystar_leafpage_vehicleaccess_commands_lock_doors_close_sunroof_dialog_title),
        DOORS_WINDOWS_SUNROOF(R.string.mystar_leafpage_vehicleaccess_commands_lock_doors_close_windows_and_sunroof_dialog_title),
        DOORS_WINDOWS(R.string.mystar_leafpage_vehicleaccess_commands_lock_doors_close_windows_dialog_title),
        DOORS(R.string.mystar_leafpage_vehicleaccess_commands_lock_doors_dialog_title)
    }

    /**
     * Checks run from the largest lock combination down, so any list with LOCK_CAR gets a DOORS
     * title before the window and sunroof cases are tried. Example: [CLOSE_SUNROOF, LOCK_CAR]
     * gives DOORS_SUNROOF, [CLOSE_WINDOWS, CLOSE_SUNROOF] gives WINDOWS_SUNROOF, and an empty list
     * gives null.
     */
    private fun getDisclaimerTitle(commands: List<AccessCommand>): DisclaimerTitle? =
        when {
            commands.containsAll(listOf(AccessCommand.LOCK_CAR, AccessCommand.CLOSE_WINDOWS, AccessCommand.CLOSE_SUNROOF)) -> DisclaimerTitle.DOORS_WINDOWS_SUNROOF
            commands.containsAll(listOf(AccessCommand.LOCK_CAR, AccessCommand.CLOSE_WINDOWS)) -> DisclaimerTitle.DOORS_WINDOWS
            commands.containsAll(listOf(AccessCommand.LOCK_CAR, AccessCommand.CLOSE_SUNROOF)) -> DisclaimerTitle.DOORS_SUNROOF
            commands.any { it == AccessCommand.LOCK_CAR } -> DisclaimerTitle.DOORS
            commands.containsAll(listOf(AccessCommand.CLOSE_WINDOWS, AccessCommand.CLOSE_SUNROOF)) -> DisclaimerTitle.WINDOWS_SUNROOF
            commands.any { it == AccessCommand.CLOSE_WINDOWS } -> DisclaimerTitle.WINDOWS
            commands.any { it == AccessCommand.CLOSE_SUNROOF } -> DisclaimerTitle.SUNROOF
            else -> null
        }

    /**
     * Builds pairs of subtitle and body text for the info popup. There is at most one doors entry
     * followed by at most one windows entry, so the list holds zero to two pairs.
     */
    fun getInfoPopupLegalText(): ArrayList<Pair<String, String>> {
        val legalBoldSpannableTextPairList: ArrayList<Pair<String, String>> = ArrayList()

        // The doors text is considered only when vehicle lock is activated. Class "447" and "448"
        // each have a double-door-lock text and a plain text; other classes get a text only with
        // double door lock.
        if (ServiceIdChecker.isVehicleLockActivated()) {
            val isLocalReSeal = CommandCapabilitiesProvider.isDoubleDoorLock()
            val isVanClass447 = vehicleInfoChecker.isVehicleOfClass("447")
            val isVanClass448 = vehicleInfoChecker.isVehicleOfClass("448")
            // The class checks are tested before the generic double-door-lock case, so a "447" or
            // "448" car never falls through to it.
            if (isLocalReSeal && isVanClass447)
                legalBoldSpannableTextPairList.add(
                    Pair(
                        viewMapper.mapToLegalInfoDoorsSubtitle(),
                        viewMapper.mapToLegalinfoDoubleDoorLockVan447()
                    )
                )
            else if (isLocalReSeal && isVanClass448)
                legalBoldSpannableTextPairList.add(
                    Pair(
                        viewMapper.mapToLegalInfoDoorsSubtitle(),
                        viewMapper.mapToLegalinfoDoubleDoorLockVan448()
                    )
                )
            else if (isLocalReSeal.not() && isVanClass447)
                legalBoldSpannableTextPairList.add(
                    Pair(
                        viewMapper.mapToLegalInfoDoorsSubtitle(),
                        viewMapper.mapToLegalinfoVan447()
                    )
                )
            else if (isLocalReSeal.not() && isVanClass448)
                legalBoldSpannableTextPairList.add(
                    Pair(
                        viewMapper.mapToLegalInfoDoorsSubtitle(),
                        viewMapper.mapToLegalinfoVan448()
                    )
                )
            else if (isLocalReSeal)
                legalBoldSpannableTextPairList.add(
                    Pair(
                        viewMapper.mapToLegalInfoDoorsSubtitle(),
                        viewMapper.mapToLegalinfoDoubleDoorLock()
                    )
                )
        }

        // Service 574 takes priority and gives the combined windows and sunroof text; only without
        // it does service 635 give the windows-only text.
        if (ServiceIdChecker.isServiceActivated(574))
            legalBoldSpannableTextPairList.add(
                Pair(
                    viewMapper.mapToLegalInfoWindowsSunroofSubtitle(),
                    viewMapper.mapToLegalinfoWindowsSunroof()
                )
            )
        else if (ServiceIdChecker.isServiceActivated(635))
            legalBoldSpannableTextPairList.add(
                Pair(
                    viewMapper.mapToLegalInfoWindowsSubtitle(),
                    viewMapper.mapToLegalinfoWindows()
                )
            )

        return legalBoldSpannableTextPairList
    }
}
