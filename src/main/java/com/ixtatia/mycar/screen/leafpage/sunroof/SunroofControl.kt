/*
 * Defines the contract each sunroof control variant fills: taking vehicle status updates, building
 * a view state, and supplying the action bar, status line, selected button and button handling.
 * The base itself only works out which roller blinds to offer, from a feature flag and the
 * sunroof's blind data.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindsOverallState
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.mapToRollerBlindsOverallState
import com.ixtatia.mycar.shared.extension.map

abstract class SunroofControl(private val featureVisibilityChecker: FeatureVisibilityChecker) {

    /**
     * Called with each new vehicle status, so a subclass can keep state that later calls rely on.
     */
    abstract fun onVehicleStatusUpdate(status: VehicleStatus)
    abstract fun getViewState(status: VehicleStatus): SunroofViewState

    fun getAvailableRollerBlinds(status: VehicleStatus): AvailableRollerBlinds {
        // Both the feature flag and a non-null overall blind state are needed; otherwise the
        // result is NONE.
        val rollerBlinds = if (featureVisibilityChecker.isFeatureVisible("ris-mystar-sunroof-roller-blinds") &&
            status.windows.sunroof.mapToRollerBlindsOverallState() != null) {
            when {
                // Order matters: both blinds are checked first, so when front and rear both map
                // the result is FRONT_AND_REAR rather than REAR.
                status.windows.sunroof.blindRear.map() != null && status.windows.sunroof.blindFront.map() != null -> {
                    AvailableRollerBlinds.FRONT_AND_REAR
                }
                status.windows.sunroof.blindRear.map() != null -> {
                    AvailableRollerBlinds.REAR
                }
                status.windows.sunroof.blindFront.map() != null -> {
                    AvailableRollerBlinds.FRONT
                }
                else -> {
                    AvailableRollerBlinds.NONE
                }
            }
        } else {
            AvailableRollerBlinds.NONE
        }

        return rollerBlinds
    }

    abstract fun getActionBarConfig(): ActionBarConfig

    abstract fun getStatusLineConfig(
        updateTime: Long?,
        sunroofStatus: SunroofState,
        rollerBlindOverallState: SunroofRollerBlindsOverallState?
    ): StatusLineConfig

    /**
     * Returns null when no button should be highlighted.
     */
    abstract fun getSelectedConfig(
        sunroofStatus: SunroofState,
        rollerBlindOverallState: SunroofRollerBlindsOverallState?
    ): ActionButtonConfig?

    abstract fun onActionButtonSelected(config: ActionButtonConfig)

    enum class AvailableRollerBlinds {
        FRONT_AND_REAR,
        REAR,
        FRONT,
        NONE
    }
}
