/*
 * Caches the roller-blind states of the rear left, rear right and rear blinds from each vehicle
 * status update. It turns them into the view state, an open/close action bar, the highlighted
 * button and a status line. Taps on the two buttons send open or close commands through the view
 * model. The getters read only the cached fields, so they show nothing useful until
 * onVehicleStatusUpdate has run: before that no button is selected and the status text is empty.
 */
package com.ixtatia.mycar.screen.leafpage.window.rollerblinds

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.window.WindowState
import com.ixtatia.mycar.screen.leafpage.window.WindowsControl
import com.ixtatia.mycar.screen.leafpage.window.WindowsRollerBlindViewState
import com.ixtatia.mycar.screen.leafpage.window.WindowsViewMapper
import com.ixtatia.mycar.screen.leafpage.window.WindowsViewModel
import com.ixtatia.mycar.screen.leafpage.window.WindowsViewState
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapToRollerBlindsOverallState

class WindowsRollerBlindControl(featureVisibilityChecker: FeatureVisibilityChecker,
                                private val viewMapper: WindowsViewMapper,
                                private val windowsViewModel: WindowsViewModel) : WindowsControl(featureVisibilityChecker) {

    /**
     * Stays null until the first update, or whenever the mapping yields null; null selects no
     * button and leaves the status text empty.
     */
    var windowsRollerBlindsOverallState: WindowsRollerBlindsOverallState? = null
    private var blindRear: WindowsRollerBlindState? = null
    private var blindRearLeft: WindowsRollerBlindState? = null
    private var blindRearRight: WindowsRollerBlindState? = null

    /**
     * These exact instances are returned by getActionBarConfig and getSelectedConfig and matched
     * in onActionButtonSelected, so a tapped button must pass back one of them to trigger a
     * command.
     */
    val rollerBlindCloseConfig = ActionButtonConfig(R.string.mystar_leafpage_windows_actionbutton_blinds_close)
    val rollerBlindOpenConfig = ActionButtonConfig(R.string.mystar_leafpage_windows_actionbutton_blinds_open)

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // The superclass handles the update first, before this class overwrites its own cached
        // blind states.
        super.onVehicleStatusUpdate(status)
        val windows = status.windows

        windowsRollerBlindsOverallState = windows.mapToRollerBlindsOverallState()
        blindRearLeft = windows.blindRearLeft.map()
        blindRearRight = windows.blindRearRight.map()
        blindRear = windows.blindRear.map()
    }

    override fun getViewState(status: VehicleStatus): WindowsViewState {
        return WindowsViewState(
            areRollerBlindsAvailable,
            windowsRollerBlindViewState = WindowsRollerBlindViewState(blindRearLeft, blindRearRight, blindRear)
        )
    }

    override fun getActionBarConfig(): ActionBarConfig {
        // Open is listed before close in the bar.
        return ActionBarConfig(listOf(
            rollerBlindOpenConfig,
            rollerBlindCloseConfig
        ))
    }

    override fun getSelectedConfig(): ActionButtonConfig? {
        // Only the two known overall states highlight a button; null or any other value highlights
        // none.
        return when (windowsRollerBlindsOverallState) {
            WindowsRollerBlindsOverallState.CLOSED -> rollerBlindCloseConfig
            WindowsRollerBlindsOverallState.OPEN -> rollerBlindOpenConfig
            else -> null
        }
    }

    override fun getStatusLineConfig(updateTime: Long?): StatusLineConfig {
        // The warning applies when, on either rear side, the window is opened and that side's
        // blind is open. For example, rear left opened with its blind OPEN sets it even if the
        // right side is closed. The rear blind is not checked here.
        val showWarningInfo = (
            rearLeftMap == WindowState.OPENED && blindRearLeft == WindowsRollerBlindState.OPEN
                || rearRightMap == WindowState.OPENED && blindRearRight == WindowsRollerBlindState.OPEN)

        val currentState = when (windowsRollerBlindsOverallState) {
            WindowsRollerBlindsOverallState.CLOSED -> viewMapper.mapToRollerBlindClosed()
            WindowsRollerBlindsOverallState.OPEN -> viewMapper.mapToRollerBlindOpen()
            else -> ""
        }

        val currentTime = viewMapper.formatLastCheckedString(updateTime)
        // The info popup action is attached only when the warning applies; otherwise the status
        // line has no action.
        val info = when {
            showWarningInfo -> {
                val info = viewMapper.mapToGenericInfoPopupTitle()
                val message = viewMapper.mapToRollerBlindAlertAutoCloseText()
                StatusLineConfig.Action.Info(info, message)
            }
            else -> null
        }

        return StatusLineConfig(currentState, currentTime, action = info)
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        // Any other config is ignored and sends no command.
        when (config) {
            rollerBlindCloseConfig -> windowsViewModel.sendCloseWindowsRollerBlindsCommand()
            rollerBlindOpenConfig -> windowsViewModel.sendOpenWindowsRollerBlindsCommand()
        }
    }
}
