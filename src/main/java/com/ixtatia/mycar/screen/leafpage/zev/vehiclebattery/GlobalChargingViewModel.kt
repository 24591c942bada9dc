/*
 * Runs the start/stop charging button on the vehicle battery page by combining polled
 * charging-session results with vehicle status. Tapping start opens a QR scan, and a scan result
 * leads to a charging point page. Tapping stop shows loading and sends a stop request. While the
 * page is resumed, and only when chargingCompat reports the charging button visible, the session
 * is polled; polling is cancelled on pause. Fetch and stop callbacks update the shared
 * selectedActionbarConfig, actionButtonState, ignoreCommandStateForActionButton and viewState,
 * then re-run the parent's status update so the page shows them.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.extension.getOverallZevStatus
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.LoginInvalidThrowable
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.features.charging.NoActiveChargingSession
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.utils.Throttle
import com.rallerio.mmcharge.backend.error.BackendError
import java.util.concurrent.TimeoutException
import kotlin.Pair

/**
 * Reuses the parent's polling, stop and status handling, and supplies the button configs and the
 * callbacks that interpret their results.
 */
internal class GlobalChargingViewModel(
    override val viewMapper: VehicleBatteryViewMapper,
    override val chargingCompat: ChargingCompat<Pair<String, String>>,
    private val navigator: MapNavigator,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider,
    chargingRepository: ChargingApi,
    launchDarklyFeatureService: FeatureService
) : CommonChargingViewModel(
    viewMapper,
    featureVisibilityChecker,
    myCarProvider,
    chargingRepository,
    launchDarklyFeatureService,
    chargingCompat
), ViewModelScope, OnQrCodeDialogResult {

    private val TAG = GlobalChargingViewModel::class.java.simpleName

    companion object {
        /**
         * Interval given to the throttle that wraps QR scan results in onQrCodeDialogResult.
         */
        private const val THROTTLE_INTERVAL = 250L
    }

    /**
     * The two config instances act as keys: onActionButtonSelected and computeActionButtonState
     * compare against them, so getActionBarConfig must hand out these same objects.
     */
    private val startChargingButtonConfig = ActionButtonConfig(
        textResId = R.string.mystar_charging_start_charging,
        leftImgResId = R.drawable.ic_qr_code_white
    )

    private val stopChargingButtonConfig = ActionButtonConfig(
        textResId = R.string.mystar_charging_stop_charging
    )
    private val throttle = Throttle(THROTTLE_INTERVAL)

    /**
     * The page starts with the start button selected and a loading state, until the first fetch
     * result or status update changes them.
     */
    init {
        selectedActionbarConfig.postValue(startChargingButtonConfig)

        showLoading()
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        // Recomputes only from ENABLED, so a LOADING state set for STOPPING or PENDING sessions,
        // or for a stop request, is not overwritten by a status update.
        if (actionButtonState.value == State.ENABLED) {
            actionButtonState.value = computeActionButtonState()
        }
    }

    override fun getActionBarConfig(): ActionBarConfig {
        return ActionBarConfig(
            listOf(startChargingButtonConfig, stopChargingButtonConfig),
            ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON
        )
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        super.onActionButtonSelected(config)

        when (config) {
            // Passing this as the listener makes the scan result come back through
            // onQrCodeDialogResult.
            startChargingButtonConfig -> {
                MBTrackingService.trackEvent(MyStarEvent.HomeBatteryChargeButtonTapped)
                openQrCodeScan()
            }
            stopChargingButtonConfig -> {
                showLoading()
                stopChargingSession(::onStopSuccess, ::onStopError)
            }
        }
    }

    override fun onResumed() {
        super.onResumed()

        // If the button is hidden, nothing is polled, and the button state changes only through
        // status updates.
        if (chargingCompat.isChargingButtonVisible()) {
            startPolling(::onFetchSuccess, ::onFetchError)
        }
    }

    override fun onPaused() {
        // Polling is cancelled before the parent pauses, so no fetch callback runs after onPaused.
        cancelPolling()
        super.onPaused()
    }

    private fun openQrCodeScan() {
        navigator.showQrCodeLeafPage(this, true)
    }

    /**
     * Callback called when QR scan is done.
     */
    override fun onQrCodeDialogResult(foundChargingPoint: ChargingPoint?, scannedEvse: ChargingEvseData?) {
        throttle.attempt {
            // A null charging point does nothing. scannedEvse may be null and is passed on as it
            // is. The lambda sends a close command for this leaf page when the navigator calls it.
            foundChargingPoint?.run {
                navigator.showChargingPointFragment(foundChargingPoint, scannedEvse) {
                    commandQueue.send(Command.Navigation.CloseLeafPage())
                }
            }
        }
    }

    private fun onFetchSuccess(chargingSession: ChargingSession) {
        MBLoggerKit.i("onFetchSuccess:$chargingSession", TAG)
        hideChargingStatusError()
        chargingSessionStatusLine = null
        currentChargingSession = chargingSession
        when (chargingSession.state) {
            // An active session switches to the stop button. A session of another state clears
            // ignoreCommandStateForActionButton again.
            ChargingSessionState.STARTED, ChargingSessionState.WAITING_FOR_USER -> {
                selectedActionbarConfig.value = stopChargingButtonConfig
                actionButtonState.value = computeActionButtonState()
                ignoreCommandStateForActionButton = false
            }
            // Transitional states keep the current button but show LOADING and set the flag until
            // a later poll reports a final state.
            ChargingSessionState.STOPPING, ChargingSessionState.PENDING -> {
                actionButtonState.postValue(State.LOADING)
                ignoreCommandStateForActionButton = true
            }
            ChargingSessionState.FAILED, ChargingSessionState.COMPLETED, ChargingSessionState.STOPPED -> {
                selectedActionbarConfig.value = startChargingButtonConfig
                actionButtonState.postValue(computeActionButtonState())
                ignoreCommandStateForActionButton = false
            }
            else -> {
                MBLoggerKit.d("Unknown charging session state: ${chargingSession.state}. This state is not handled")
            }
        }
        // Runs after every state, including unknown ones, so the page reflects the new
        // currentChargingSession.
        forceRefreshUi()
    }

    private fun onFetchError(throwable: Throwable) {
        MBLoggerKit.e(throwable.toString(), TAG)
        when (throwable) {
            is NoActiveChargingSession -> {
                // No session is not treated as an error: the selected config is kept and only its
                // state is recomputed.
                actionButtonState.postValue(computeActionButtonState())
            }
            is LoginInvalidThrowable -> {
                chargingCompat.reLogin()
            }
            is TimeoutException -> {
                chargingCompat.showToast(throwable.message ?: viewMapper.getCommonErrorContent())
            }
            is BackendError -> {
                showChargingStatusError(throwable)
            }
            else -> {
                showChargingStatusError(throwable)
            }
        }
    }

    /**
     * Example: if the car reports charging while start is selected, the result is DISABLED. If it
     * is charging while stop is selected, the result is ENABLED. A null status, a null zev or
     * overall status, or isCharging() returning null or false all give ENABLED.
     */
    private fun computeActionButtonState() = status?.zev?.getOverallZevStatus()?.takeIf { it.isCharging() == true }
        ?.let {
            if (selectedActionbarConfig.value == startChargingButtonConfig) {
                return@let State.DISABLED
            }
            return@let State.ENABLED
        } ?: State.ENABLED

    private fun onStopSuccess(chargingSession: ChargingSession) {
        MBLoggerKit.i("onStopSuccess:$chargingSession", TAG)
        currentChargingSession = chargingSession
        when (chargingSession.state) {
            ChargingSessionState.COMPLETED, ChargingSessionState.STOPPED -> {
                selectedActionbarConfig.value = startChargingButtonConfig
                actionButtonState.value = computeActionButtonState()
            }
            ChargingSessionState.STOPPING -> {
                // STOPPING keeps the stop button in loading; the next poll settles it to COMPLETED
                // or STOPPED through onFetchSuccess.
                ignoreCommandStateForActionButton = true
                showLoading()
            }

            else -> {
                // nothing to do here
            }
        }
        // The error is cleared whatever the returned state, which also makes the button visible
        // again.
        hideChargingStatusError()
    }

    private fun onStopError(throwable: Throwable) {
        MBLoggerKit.i(throwable.toString(), TAG)
        when (throwable) {
            is LoginInvalidThrowable -> {
                chargingCompat.reLogin()
            }
            is TimeoutException -> {
                chargingCompat.showToast(throwable.message ?: viewMapper.getCommonErrorContent())
            }
            is BackendError.ChargingApi -> {
                chargingCompat.showPopupError(throwable)
            }
            else -> {
                // For other errors the stop button is selected again and its state recomputed, so
                // the user can retry.
                selectedActionbarConfig.value = stopChargingButtonConfig
                actionButtonState.value = computeActionButtonState()
            }
        }
    }

    private fun forceRefreshUi() {
        // Calls the parent directly, bypassing this class's override, so the action button state
        // is not recomputed here. It does nothing while status is null.
        status?.let { super.onVehicleStatusUpdate(it) }
    }

    private fun showChargingStatusError(error: Throwable) {
        // The action button is hidden while a fetch error is shown; hideChargingStatusError shows
        // it again.
        actionButtonVisibility.postValue(false)
        val currentViewState = viewState.value
        // If viewState has no value yet, it stays null and the error message is dropped.
        viewState.value = currentViewState?.copy(
            chargingFetchError = chargingCompat.getErrorMessage(error)
        )
        forceRefreshUi()
    }

    private fun hideChargingStatusError() {
        actionButtonVisibility.postValue(true)
        val currentViewState = viewState.value
        viewState.value = currentViewState?.copy(
            chargingFetchError = null
        )
        forceRefreshUi()
    }
}
