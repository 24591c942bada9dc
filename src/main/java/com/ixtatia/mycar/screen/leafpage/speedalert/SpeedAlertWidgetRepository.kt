package com.ixtatia.mycar.screen.leafpage.speedalert

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertExecuter
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType

/**
 * Speed Alert Widget repository. Delegates to the NTG7 or NTG6 executer depending on the activated service.
 */
class SpeedAlertWidgetRepository(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val ntg6SpeedAlertExecuter: Ntg6SpeedAlertExecuter,
    private val ntg7SpeedAlertExecuter: Ntg7SpeedAlertExecuter
) {

    /**
     * Returns speed alert state. Returns an empty state if the widget is not visible.
     * @param status current vehicle properties
     * @return speed alert state
     */
    fun getSpeedAlertState(status: VehicleStatus): SpeedAlertState {
        if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.SPEED_ALERT)) {
            // A hidden widget gets a state with every field null, and neither executer is asked.
            return SpeedAlertState(null, null, null)
        }
        // Service 672 picks the executer: when it is activated the NTG7 executer answers,
        // otherwise the NTG6 one. The other methods repeat this same check.
        return if (ServiceIdChecker.isServiceActivated(672))
            ntg7SpeedAlertExecuter.getSpeedAlertState(status)
        else
            ntg6SpeedAlertExecuter.getSpeedAlertState(status)
    }

    /**
     * @return speed alerts
     */
    fun getSpeedAlertViolations(finOrVin: String): List<SpeedAlertUiModel> {
        // This method does not check widget visibility, so it always asks one of the executers.
        return if (ServiceIdChecker.isServiceActivated(672))
            ntg7SpeedAlertExecuter.getSpeedAlertViolation(finOrVin)
        else
            ntg6SpeedAlertExecuter.getSpeedAlertViolation(finOrVin)
    }

    /**
     * Fetches speed attention list items
     *
     * @param callback - callback to notify that speed alert items are retrieved
     */
    fun fetchSpeedAlertViolations(callback: () -> Unit) {
        if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.SPEED_ALERT)) {
            // When the widget is hidden, nothing is fetched and the callback is never invoked, so
            // callers must not wait on it.
            return
        }
        if (ServiceIdChecker.isServiceActivated(672))
            ntg7SpeedAlertExecuter.fetchSpeedAlertViolations { callback() }
        else
            ntg6SpeedAlertExecuter.fetchSpeedAlertViolations { callback() }
    }

    /**
     * Fetches the speed fence sync status; only done for the NTG7 service.
     */
    suspend fun fetchSpeedFences(finOrVin: String) {
        if (!featureVisibilityChecker.isWidgetItemVisible(WidgetType.SPEED_ALERT)) {
            return
        }
        // Without service 672, nothing is fetched and the function returns without doing anything.
        if (ServiceIdChecker.isServiceActivated(672)) {
            ntg7SpeedAlertExecuter.fetchSyncStatus(finOrVin)
        }
    }
}
