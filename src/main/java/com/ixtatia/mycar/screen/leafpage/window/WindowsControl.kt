/*
 * Base class for window control logic. It keeps each window's mapped state and the roller-blind
 * availability, and refreshes both on every vehicle status update. Subclasses supply the view
 * state, status line, action bar and action button handling. The four window fields stay NO_VALUE
 * until onVehicleStatusUpdate runs, so a subclass that overrides it must call super to keep them
 * current.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.map
import com.ixtatia.mycar.shared.extension.mapToRollerBlindsOverallState

abstract class WindowsControl(
    private val featureVisibilityChecker: FeatureVisibilityChecker
) {

    var frontLeftMap = WindowState.NO_VALUE
    var frontRightMap = WindowState.NO_VALUE
    var rearLeftMap = WindowState.NO_VALUE
    var rearRightMap = WindowState.NO_VALUE
    /**
     * Recomputed on every status update and not persisted between updates.
     */
    internal var areRollerBlindsAvailable: Boolean = false

    open fun onVehicleStatusUpdate(status: VehicleStatus) {
        frontLeftMap = status.windows.frontLeft.map()
        frontRightMap = status.windows.frontRight.map()
        rearLeftMap = status.windows.rearLeft.map()
        rearRightMap = status.windows.rearRight.map()
        areRollerBlindsAvailable = areRollerBlindsAvailable(status)
    }

    private fun areRollerBlindsAvailable(status: VehicleStatus) =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-windows-roller-blinds") && status.windows.mapToRollerBlindsOverallState() != null

    abstract fun getViewState(status: VehicleStatus): WindowsViewState

    abstract fun getStatusLineConfig(updateTime: Long?): StatusLineConfig
    abstract fun getActionBarConfig(): ActionBarConfig
    abstract fun onActionButtonSelected(actionButtonConfig: ActionButtonConfig)
    abstract fun getSelectedConfig(): ActionButtonConfig?
}
