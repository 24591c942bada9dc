/*
 * Drives the windows leaf page. On each vehicle status update it records the overall window state
 * and derives a second state that decides which action button is preselected. It also checks
 * whether all four windows stand at the same position and reconciles the stored "control
 * uniformly" preference on the first update only. The action bar offers close, an optional
 * ventilate and open; a tapped button or a per-window picker choice is forwarded to
 * WindowsViewModel as a command. Per-window pickers exist only when windows are not controlled
 * uniformly, and toggling uniform control persists the choice and asks the view model for a fresh
 * status update, which rebuilds the view.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mbcarkit.business.model.command.capabilities.CommandName
import com.ixtatia.mbcarkit.business.model.vehicle.OpenStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapOpenState
import com.ixtatia.mycar.shared.helper.CommandCapabilitiesProvider

class WindowsOpenCloseControl(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleInfoChecker: VehicleInfoChecker,
    private val windowsViewModel: WindowsViewModel,
    private val viewMapper: WindowsViewMapper,
    private val prefs: WindowPreferences,
) : WindowsControl(featureVisibilityChecker) {
    /**
     * Overall state as reported by the vehicle, used only for the status line text; it stays
     * INVALID until the first update, which shows the invalid label.
     */
    private var windowsOverallStateForStatus = WindowsOverallState.INVALID
    /**
     * State used by getSelectedConfig; it equals the status value except on two-window vehicles,
     * where it is derived from the two front windows alone.
     */
    private var windowsOverallStateForCommand = WindowsOverallState.INVALID

    /**
     * Insertion-ordered map (closed, ventilate, opened). Both the picker labels and the index
     * lookup in the per-window callbacks iterate it in this order, so the picker indices line up
     * with its keys.
     */
    private val windowStateList = mapOf(
        WindowState.CLOSED to viewMapper.mapToDisplayNameClosed(),
        WindowState.VENTILATE to viewMapper.mapToDisplayNameVentilate(),
        WindowState.OPENED to viewMapper.mapToDisplayNameOpened()
    )

    /**
     * Evaluated once at construction, so a capability or feature flag that changes later is not
     * picked up; the uniform toggle is offered only when both hold.
     */
    private val hasUniformControllableWindows =
        isVentilationCommandAvailable() &&
                featureVisibilityChecker.isFeatureVisible("ris-mystar-individual-windows-control")

    /**
     * Starts from the stored preference but can be forced to false by the first status update when
     * the windows stand at different positions.
     */
    private var shouldControlWindowsUniformly =
        prefs.controlWindowsUniformly

    /**
     * onActionButtonSelected matches a tapped button against these three instances, so the action
     * bar must be built from these same objects.
     */
    val closeConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_windows_actionbutton_close
    )
    val ventilateConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_windows_actionbutton_ventilate
    )
    val openConfig = ActionButtonConfig(
        textResId = R.string.mycar_leafpage_windows_actionbutton_open
    )

    /**
     * Recomputed on every update; when true, per-window pickers are disabled and the action
     * buttons are set to disabled.
     */
    var hasFlipWindow = false
    private var flipWindowState: OpenStatus? = null
    var flipWindowConfig: AdditionalControlConfig? = null

    /**
     * True when all four per-window states were equal at the last update; it gates switching
     * uniform control on.
     */
    private var uniformWindowPosition = false

    // True until the first vehicle status update has been handled
    private var firstLeafpageUpdate = true

    /**
     * Runs the base handling first; the per-window states it reads afterwards (frontLeftMap and
     * the others) are inherited from WindowsControl.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        // A valid flip window status disables the action buttons through the view model; when the
        // status is not valid, the earlier flip state and config are left unchanged.
        hasFlipWindow = status.windows.flipWindowStatus.isValid()
        if (hasFlipWindow) {
            flipWindowState = status.windows.flipWindowStatus.mapOpenState()
            flipWindowConfig = flipWindowState.getFlipConfig()
            windowsViewModel.setActionButtonState(State.DISABLED)
        }

        windowsOverallStateForStatus = status.windows.overallState.map()
        // Computed after the status value because it falls back to that value when the vehicle
        // does not have two remote controllable windows.
        windowsOverallStateForCommand =
            getWindowsOverallStateForCommand(windowsOverallStateForStatus, frontLeftMap, frontRightMap)

        // Equality is checked pairwise through frontRight. For example, fronts CLOSED and rears
        // VENTILATE give true, true, false, so the result is false.
        uniformWindowPosition = frontLeftMap == frontRightMap &&
                rearLeftMap == rearRightMap &&
                frontRightMap == rearRightMap

        //At the first update, the stored preference is only kept if all windows stand at the same position
        if (firstLeafpageUpdate) {
            // A stored true becomes false if the windows are mixed, and the result is written back
            // so the toggle and the preference agree.
            shouldControlWindowsUniformly =
                shouldControlWindowsUniformly && uniformWindowPosition

            prefs.controlWindowsUniformly = shouldControlWindowsUniformly
        }
        // Later updates never touch the preference; only setWindowControlUniformly changes it
        // after this point.
        firstLeafpageUpdate = false

    }

    /**
     * Close always comes first and open last; ventilate sits between them only when the ventilate
     * command capability exists at call time.
     */
    override fun getActionBarConfig(): ActionBarConfig {
        val buttonList = mutableListOf<ActionButtonConfig>()
        buttonList.add(closeConfig)
        if (isVentilationCommandAvailable()) {
            buttonList.add(ventilateConfig)
        }
        buttonList.add(openConfig)
        return ActionBarConfig(buttonList)
    }

    /**
     * Returns null, so no button is preselected, while the user controls windows individually on a
     * car that offers the toggle. RUNNING and AIRING map to ventilate when available, otherwise to
     * open; INVALID and NO_VALUE give null.
     */
    override fun getSelectedConfig() =
        if (shouldControlWindowsUniformly || !hasUniformControllableWindows) {
            when (windowsOverallStateForCommand) {
                WindowsOverallState.RUNNING -> {
                    if (isVentilationCommandAvailable()) {
                        ventilateConfig
                    } else {
                        openConfig
                    }
                }

                WindowsOverallState.AIRING -> {
                    if (isVentilationCommandAvailable()) {
                        ventilateConfig
                    } else {
                        openConfig
                    }
                }

                WindowsOverallState.COMPLETELY_OPEN -> {
                    openConfig
                }

                WindowsOverallState.OPEN -> {
                    openConfig
                }

                WindowsOverallState.CLOSED -> {
                    closeConfig
                }

                else -> {
                    null
                }
            }
        } else {
            null
        }

    override fun getStatusLineConfig(
        updateTime: Long?
    ): StatusLineConfig {
        // Reads the status state, not the command state, so on two-window vehicles the text may
        // reflect all windows while the preselection follows only the fronts.
        val stateText = mapToOverallWindowsStateDisplayName(windowsOverallStateForStatus)
        val timestamp = viewMapper.formatLastCheckedString(updateTime)
        val shouldHighlightTimestamp =
            windowsOverallStateForStatus in listOf(
                WindowsOverallState.OPEN,
                WindowsOverallState.AIRING,
                WindowsOverallState.COMPLETELY_OPEN,
                WindowsOverallState.RUNNING,
                WindowsOverallState.INVALID,
                WindowsOverallState.NO_VALUE
            )

        return StatusLineConfig(
            textPrimary = stateText,
            textSecondary = timestamp)
    }

    /**
     * Any config other than the three buttons is ignored.
     */
    override fun onActionButtonSelected(config: ActionButtonConfig) {
        when (config) {
            openConfig -> windowsViewModel.sendOpenWindowsCommand()
            ventilateConfig -> windowsViewModel.sendVentilateWindowsCommand()
            closeConfig -> windowsViewModel.sendCloseWindowsCommand()
        }
    }

    /**
     * Each per-window entry may be null: it is null for an unknown state or while uniform control
     * is active. The uniform toggle entry is null when the toggle is not offered.
     */
    override fun getViewState(status: VehicleStatus) =
        WindowsViewState(
            areRollerBlindsAvailable = areRollerBlindsAvailable,
            windowsControlViewState = WindowsControlViewState(
                frontLeftState = frontLeftMap.getFrontLeftConfig(hasFlipWindow),
                frontRightState = frontRightMap.getFrontRightConfig(hasFlipWindow),
                rearLeftState = rearLeftMap.getRearLeftConfig(hasFlipWindow),
                rearRightState = rearRightMap.getRearRightConfig(hasFlipWindow),
                windowsControlUniformly = getControlWindowsUniformlyConfig(
                    shouldControlWindowsUniformly
                ),
                flipLabel = flipWindowConfig,
                rainSensorStatus = RainSensorStatus.create(
                    status = status,
                    vehicleInfoChecker = vehicleInfoChecker,
                    featureVisibilityChecker = featureVisibilityChecker
                ),
                hasTwoRemoteControllableWindows = hasTwoRemoteControllableWindows()
            )
        )

    /**
     * Asks the capability provider on each call, so its result can differ from the value captured
     * in hasUniformControllableWindows.
     */
    private fun isVentilationCommandAvailable() =
        CommandCapabilitiesProvider.getCommand(CommandName.WINDOWS_VENTILATE) != null

    /**
     * Null or UNKNOWN gives no flip label; OPENED shows the opened text with a warning, and every
     * other status shows the closed text.
     */
    private fun OpenStatus?.getFlipConfig(): AdditionalControlConfig? =
        when (this) {
            null, OpenStatus.UNKNOWN -> null
            else -> AdditionalControlConfig(
                title = viewMapper.mapToWindowLabelFlip(),
                value = if (this == OpenStatus.OPENED)
                    viewMapper.mapToDisplayNameOpened()
                else
                    viewMapper.mapToDisplayNameClosed(),
                isWarning = this == OpenStatus.OPENED,
                isLoading = false)
        }

    /**
     * The toggle callback goes through onControlUniformlyClicked, which may refuse to switch
     * uniform control on.
     */
    private fun getControlWindowsUniformlyConfig(shouldControlWindowsUniformly: Boolean): AdditionalControlConfig? {
        return if (hasUniformControllableWindows) {
            AdditionalControlConfig(
                title = viewMapper.mapToWindowControlUniformly(),
                isLoading = false,
                action = AdditionalControlConfig.Action.SimpleToggle(
                    { onControlUniformlyClicked(it) },
                    shouldControlWindowsUniformly
                )
            )
        } else {
            null
        }
    }

    /**
     * Windows need to stand in the same position to control them uniformly. If they don't stand
     * uniform, we want to show the control uniformly pop-up.
     */
    private fun onControlUniformlyClicked(isChecked: Boolean) {
        // Switching on while the windows stand at different positions only shows the pop-up and
        // leaves the flag unchanged; switching off always applies.
        if (isChecked && !uniformWindowPosition) {
            windowsViewModel.showControlUniformlyPopUp.sendEvent(Unit)
        } else {
            setWindowControlUniformly(isChecked)
        }
    }

    /**
     * The picker lists the two states other than the current one. For VENTILATE it shows [closed,
     * opened], and picking index 1 filters the keys to [CLOSED, OPENED], so it sends OPEN_POS. A
     * state that is not a map key keeps all three options.
     */
    private fun WindowState.getFrontLeftConfig(hasFlipWindow: Boolean): SingleWindowConfig? {
        return if (this == WindowState.NO_VALUE || this == WindowState.INVALID) {
            // no alert is shown, everything is either continuing to load or does not exist
            null
        } else {
            // The config is also built when uniform control is not offered, but enabled then
            // evaluates to false, so that picker is shown disabled.
            if (!shouldControlWindowsUniformly || !hasUniformControllableWindows) {
                val displayValues = getDisplayValues(this)
                SingleWindowConfig(
                    windowState = this,
                    windowChangePopUpConfig = PickerDialogConfig(
                        title = viewMapper.mapToWindowLabelFrontLeft(),
                        buttonNegativeLabel = viewMapper.mapToIndividualAlertCancel(),
                        buttonPositiveLabel = viewMapper.mapToIndividualAlertRun(),
                        displayedValues = displayValues
                    ),
                    onChangeSelected = { selectedIndex ->
                        windowsViewModel.sendMoveWindowCommand(
                            frontLeftPosition = mapToCommandValue(
                                state = windowStateList
                                    .filter { windowStateKey -> windowStateKey.key != this }
                                    .keys.elementAt(selectedIndex)
                            )
                        )
                    },
                    enabled = !shouldControlWindowsUniformly && hasUniformControllableWindows && !hasFlipWindow
                )
            } else {
                null
            }
        }
    }

    /**
     * Same rules as front left, sending the choice as frontRightPosition.
     */
    private fun WindowState.getFrontRightConfig(hasFlipWindow: Boolean): SingleWindowConfig? {
        return if (this == WindowState.NO_VALUE || this == WindowState.INVALID) {
            // no alert is shown, everything is either continuing to load or does not exist
            null
        } else {
            if (!shouldControlWindowsUniformly || !hasUniformControllableWindows) {
                val displayValues = getDisplayValues(this)
                SingleWindowConfig(
                    windowState = this,
                    windowChangePopUpConfig = PickerDialogConfig(
                        title = viewMapper.mapToWindowLabelFrontRight(),
                        buttonNegativeLabel = viewMapper.mapToIndividualAlertCancel(),
                        buttonPositiveLabel = viewMapper.mapToIndividualAlertRun(),
                        displayedValues = displayValues
                    ),
                    onChangeSelected = { selectedIndex ->
                        windowsViewModel.sendMoveWindowCommand(
                            frontRightPosition = mapToCommandValue(
                                state = windowStateList
                                    .filter { windowStateKey -> windowStateKey.key != this }
                                    .keys.elementAt(selectedIndex)
                            )
                        )
                    },
                    enabled = !shouldControlWindowsUniformly && hasUniformControllableWindows && !hasFlipWindow
                )
            } else {
                null
            }
        }
    }

    /**
     * Same as the front pickers, but on two-window vehicles the rear picker is also disabled,
     * since only the fronts are commanded there.
     */
    private fun WindowState.getRearLeftConfig(hasFlipWindow: Boolean): SingleWindowConfig? {
        return if (this == WindowState.NO_VALUE || this == WindowState.INVALID) {
            // no alert is shown, everything is either continuing to load or does not exist
            null
        } else {
            if (!shouldControlWindowsUniformly || !hasUniformControllableWindows) {
                val displayValues = getDisplayValues(this)
                SingleWindowConfig(
                    windowState = this,
                    windowChangePopUpConfig = PickerDialogConfig(
                        title = viewMapper.mapToWindowLabelRearLeft(),
                        buttonNegativeLabel = viewMapper.mapToIndividualAlertCancel(),
                        buttonPositiveLabel = viewMapper.mapToIndividualAlertRun(),
                        displayedValues = displayValues
                    ),
                    onChangeSelected = { selectedIndex ->
                        windowsViewModel.sendMoveWindowCommand(
                            rearLeftPosition = mapToCommandValue(
                                state = windowStateList
                                    .filter { windowStateKey -> windowStateKey.key != this }
                                    .keys.elementAt(selectedIndex)
                            )
                        )
                    },
                    enabled = !shouldControlWindowsUniformly && hasUniformControllableWindows && !hasFlipWindow && !hasTwoRemoteControllableWindows()
                )
            } else {
                null
            }
        }
    }

    /**
     * Same rules as rear left, sending the choice as rearRightPosition.
     */
    private fun WindowState.getRearRightConfig(hasFlipWindow: Boolean): SingleWindowConfig? {
        return if (this == WindowState.NO_VALUE || this == WindowState.INVALID) {
            // no alert is shown, everything is either continuing to load or does not exist
            null
        } else {
            if (!shouldControlWindowsUniformly || !hasUniformControllableWindows) {
                val displayValues = getDisplayValues(this)
                SingleWindowConfig(
                    windowState = this,
                    windowChangePopUpConfig = PickerDialogConfig(
                        title = viewMapper.mapToWindowLabelRearRight(),
                        buttonNegativeLabel = viewMapper.mapToIndividualAlertCancel(),
                        buttonPositiveLabel = viewMapper.mapToIndividualAlertRun(),
                        displayedValues = displayValues
                    ),
                    onChangeSelected = { selectedIndex ->
                        windowsViewModel.sendMoveWindowCommand(
                            rearRightPosition = mapToCommandValue(
                                state = windowStateList
                                    .filter { windowStateKey -> windowStateKey.key != this }
                                    .keys.elementAt(selectedIndex)
                            )
                        )
                    },
                    enabled = !shouldControlWindowsUniformly && hasUniformControllableWindows && !hasFlipWindow && !hasTwoRemoteControllableWindows()
                )
            } else {
                null
            }
        }
    }

    /**
     * Needs both the feature flag and the capability provider; it is checked on every call, so it
     * is not cached.
     */
    private fun hasTwoRemoteControllableWindows(): Boolean {
        return featureVisibilityChecker.isFeatureVisible(
            "ris-mycar-windows-Coupe-Cabrio"
        ) && CommandCapabilitiesProvider.hasTwoRemoteControllableWindows()
    }

    /**
     * The when is exhaustive over WindowsOverallState, and NO_VALUE and INVALID share the invalid
     * label.
     */
    private fun mapToOverallWindowsStateDisplayName(windowState: WindowsOverallState) = when (windowState) {
        WindowsOverallState.OPEN -> viewMapper.mapToDisplayNameOverallOpened()
        WindowsOverallState.CLOSED -> viewMapper.mapToDisplayNameOverallClosed()
        WindowsOverallState.COMPLETELY_OPEN -> viewMapper.mapToDisplayNameOverallCompletelyOpen()
        WindowsOverallState.AIRING -> viewMapper.mapToDisplayNameOverallAiring()
        WindowsOverallState.RUNNING -> viewMapper.mapToDisplayNameOverallRunning()
        WindowsOverallState.NO_VALUE -> viewMapper.mapToDisplayNameInvalid()
        WindowsOverallState.INVALID -> viewMapper.mapToDisplayNameInvalid()
    }

    /**
     * Only keys of windowStateList reach this function, so in practice the else branch handles
     * CLOSED.
     */
    private fun mapToCommandValue(state: WindowState) : Int = when (state) {
        WindowState.OPENED -> WindowsViewModel.OPEN_POS
        WindowState.VENTILATE -> WindowsViewModel.VENTILATE_POS
        else -> WindowsViewModel.CLOSED_POS
    }

    /**
     * Keeps windowStateList order and drops the current state, giving the same sequence that the
     * index lookup in the per-window callbacks uses.
     */
    private fun getDisplayValues(currentWindowState: WindowState): Array<String> =
        mutableListOf<String>().apply {
            windowStateList.forEach {
                if (it.key != currentWindowState) {
                    add(it.value)
                }
            }
        }.toTypedArray()

    /**
     * On two-window vehicles the state comes from mapping the front-left and front-right pair;
     * otherwise the status value is passed through unchanged.
     */
    internal fun getWindowsOverallStateForCommand(
        windowsOverallStateForStatus: WindowsOverallState,
        frontLeft: WindowState,
        frontRight: WindowState,
    ): WindowsOverallState {
        return if (hasTwoRemoteControllableWindows()) {
            Pair(frontLeft, frontRight).map()
        } else {
            windowsOverallStateForStatus
        }
    }

    /**
     * Stores whether the windows are controlled uniformly and triggers a vehicle status update
     */
    fun setWindowControlUniformly(uniformly: Boolean) {
        // The field is set before the update is triggered, so the rebuilt view state already uses
        // the new mode; the preference is persisted for later screens.
        shouldControlWindowsUniformly = uniformly
        prefs.controlWindowsUniformly = uniformly
        windowsViewModel.triggerVehicleStatusUpdate()
    }
}
