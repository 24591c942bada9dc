/*
 * Drives a vehicle lock screen. Each incoming VehicleStatus becomes the top-view door and
 * flip-window images, the preselected lock or unlock button, the status line and the action button
 * state, and choosing a button sends a DoorsLock or DoorsUnlock command. The private doorLockState
 * is written first in onVehicleStatusUpdate and then read by getSelectedConfig,
 * mapToStatusInformation and setLeafPageStatus, so those reads must follow the write. Command
 * failures become text chosen per command and per BaseCommandError through the view mapper, and
 * getLegalInfoText picks a legal notice resource from the double door lock capability and the
 * vehicle class.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.util.TopViewImageMapper
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.getLatestDoorUpdateTime
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapLockOverallState
import com.ixtatia.mycar.shared.extension.mapOpenState
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests

class VehicleLockViewModel constructor(
    private val viewMapper: VehicleLockViewMapper,
    private val vehicleInfoChecker: VehicleInfoChecker,
    myCarProvider: MyCarProvider,
    featureVisibilityChecker: FeatureVisibilityChecker
) : BaseButtonActionDialogViewModel(myCarProvider) {

    /**
     * Lock is listed before unlock, and these same two instances are what onActionButtonSelected
     * matches against.
     */
    override fun getActionBarConfig(): ActionBarConfig = ActionBarConfig(items = listOf(lockConfig, unlockConfig))

    /**
     * Only these two commands count as related, so getCommandErrorText has specific texts for them
     * alone.
     */
    override fun getRelatedCommands(): List<CommandRequestIdentifier> = listOf(CommandRequestIdentifier.DOORS_LOCK, CommandRequestIdentifier.DOORS_UNLOCK)

    /**
     * Used both as the button shown in the bar and as the value getSelectedConfig returns when the
     * doors are locked.
     */
    val lockConfig: ActionButtonConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_vehiclelock_actionbutton_lock)
    val unlockConfig: ActionButtonConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_vehiclelock_actionbutton_unlock)

    /**
     * The vehicle number is read once, when the view model is built.
     */
    val topViewState: TopViewLiveData = TopViewLiveData(getVehicleNumber())

    /**
     * Stays false until the first status update posts the real flip window state.
     */
    val flipWindowOpen: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Starts as UNKNOWN, so until a status arrives no button is preselected and the status line
     * uses the unknown text.
     */
    private var doorLockState = DoorOverallLockState.UNKNOWN

    /**
     * Any command other than lock or unlock yields an empty string.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        var errorMessage = ""
        when (id) {
            CommandRequestIdentifier.DOORS_LOCK -> errorMessage = getLockErrorMessageForCommand(vagCommandError)
            CommandRequestIdentifier.DOORS_UNLOCK -> errorMessage = getUnlockErrorMessageForCommand(vagCommandError)
            else -> Unit
        }
        return errorMessage
    }

    /**
     * The base class handles the selection first, then the matching command is sent; a config that
     * is neither button sends nothing.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)
        when (config) {
            lockConfig -> sendVehicleLockCommand()
            unlockConfig -> sendVehicleUnlockCommand()
        }
    }

    /**
     * The door state must be updated before the button selection and status line below, because
     * both read doorLockState.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // update door state
        doorLockState = status.doors.lockStateOverall.mapLockOverallState()
        // update vehicle view
        topViewState.setValue(VehicleConfig(decklidState = TopViewImageMapper.mapDoorState(status.doors.decklid.map()),
                flipWindowState = TopViewImageMapper.mapOpenState(status.windows.flipWindowStatus.mapOpenState()
                        ?: OpenStatus.UNKNOWN),
                frontLeftDoorState = TopViewImageMapper.mapDoorState(status.doors.frontLeft.map()),
                frontRightDoorState = TopViewImageMapper.mapDoorState(status.doors.frontRight.map()),
                rearRightDoorState = TopViewImageMapper.mapDoorState(status.doors.rearRight.map()),
                rearLeftDoorState = TopViewImageMapper.mapDoorState(status.doors.rearLeft.map())))

        // Passes null when the lock state is neither LOCKED nor UNLOCKED, leaving no button
        // selected.
        setSelectedActionButtonConfig(getSelectedConfig())

        // Show current status & timestamp
        if (!isCommandRunning && blockingState == null) {
            setLeafPageStatus(status.getLatestDoorUpdateTime()) // Don't override value if a blocking state is active!
        }

        // Notify flip window state
        val isFlipWindowOpen = status.windows.flipWindowStatus.mapOpenState() == OpenStatus.OPENED
        // postValue delivers the value asynchronously, so observers may see it after this method
        // returns.
        flipWindowOpen.postValue(isFlipWindowOpen)

        // When the flip window status is not valid, the button state is left as it was. For
        // example, an open flip window gives BLOCKING even if the doors are locked, and closed
        // with UNKNOWN doors gives DISABLED.
        if (status.windows.flipWindowStatus.isValid()) {
            // state of action buttons depends on state of flip window
            setActionButtonState(when {
                isFlipWindowOpen -> State.BLOCKING
                getSelectedConfig() == null -> State.DISABLED
                else -> State.ENABLED
            })
        }
    }

    /**
     * Only LOCKED and UNLOCKED map to a button; every other state gives null.
     */
    private fun getSelectedConfig() = when (doorLockState) {
        DoorOverallLockState.LOCKED -> lockConfig
        DoorOverallLockState.UNLOCKED -> unlockConfig
        else -> null
    }

    /**
     * Update the last time checked and mark the status line when the doors are unlocked.
     * @param timeMillis The last update time in millis.
     */
    private fun setLeafPageStatus(timeMillis: Long?) {
        // The line is marked as a warning only when the doors are unlocked.
        val statusLineConfig = StatusLineConfig(
                textPrimary = mapToStatusInformation(),
                textSecondary = viewMapper.formatLastCheckedString(timeMillis),
                isWarning = doorLockState == DoorOverallLockState.UNLOCKED)
        setupStatusLine(statusLineConfig)
    }

    /**
     * States other than these three get an empty primary text.
     */
    private fun mapToStatusInformation() = when (doorLockState) {
        DoorOverallLockState.LOCKED -> viewMapper.mapToDisplayNameLocked()
        DoorOverallLockState.UNLOCKED -> viewMapper.mapToDisplayNameUnlocked()
        DoorOverallLockState.UNKNOWN -> viewMapper.mapToStatusLineDoorsUnknown()
        else -> ""
    }

    /**
     * Covers every BaseCommandError. Only FAILED tries a more specific text from the error and
     * falls back to the generic lock failure text.
     */
    private fun getLockErrorMessageForCommand(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToLockWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToLockWarningOverWritten()
            BaseCommandError.REJECTED -> viewMapper.mapToLockWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToLockWarningTimeout()
        }
    }

    /**
     * Mirrors the lock case with unlock texts; only FAILED can use text taken from the error
     * itself.
     */
    private fun getUnlockErrorMessageForCommand(vagCommandError: VagCommandError): String {
        return when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToUnlockWarningFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToUnlockWarningOverWritten()
            BaseCommandError.REJECTED -> viewMapper.mapToUnlockWarningRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToUnlockWarningTimeout()
        }
    }

    /**
     * Without a vehicle number nothing is sent and the button state is not changed. Otherwise
     * LOADING is set before sending so the buttons show progress at once.
     */
    private fun sendVehicleUnlockCommand() {
        getVehicleNumber()?.run {
            actionButtonState.value = State.LOADING
            MBLoggerKit.d("## sendMyCarCommand DoorsUnlock")
            sendMyCarCommand(VehicleApiCarCommandRequests(VehicleCommand.DoorsUnlock(this)))
        }
    }

    /**
     * Same flow as unlock: nothing happens without a vehicle number, and LOADING is set before the
     * lock command goes out.
     */
    private fun sendVehicleLockCommand() {
        getVehicleNumber()?.run {
            actionButtonState.value = State.LOADING
            MBLoggerKit.d("## sendMyCarCommand DoorsLock")
            sendMyCarCommand(VehicleApiCarCommandRequests(VehicleCommand.DoorsLock(this)))
        }
    }

    /**
     * Returns a string resource id, or null when vehicle lock is not activated. Class-specific
     * cases are checked before the generic double door lock case, so a double-lock class 448
     * vehicle gets the 448 text. A vehicle without double door lock that is in neither class gets
     * null.
     */
    fun getLegalInfoText(): Int? {
        if (!ServiceIdChecker.isVehicleLockActivated()) return null
        val doubleDoorLock = CommandCapabilitiesProvider.isDoubleDoorLock()
        val isVan447 = vehicleInfoChecker.isVehicleOfClass("447")
        val isVan448 = vehicleInfoChecker.isVehicleOfClass("448")
        return when {
            doubleDoorLock && isVan447 -> viewMapper.mapToLegalInfoDoubleDoorLockVan447()
            doubleDoorLock && isVan448 -> viewMapper.mapToLegalInfoDoubleDoorLockVan448()
            !doubleDoorLock && isVan447 -> viewMapper.mapToLegalInfoVan447()
            !doubleDoorLock && isVan448 -> viewMapper.mapToLegalInfoVan448()
            doubleDoorLock -> viewMapper.mapToLegalInfoDoubleDoorLock()
            else -> null
        }
    }
}
