/*
 * Extends the base speed-alert screen with polling of a speed fence's sync status through
 * Ntg7SpeedAlertExecuter. Polling starts on resume and after every set, stop or retry, and it
 * stops on pause. Each callback maps the status to an error popup, a single retry snackbar or a
 * pending status line. Two flags shared between those callbacks, the request direction and whether
 * the snackbar was shown, are reset together in resetFetching. The executer holds the
 * retry-dismissed flag.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg7

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbcarkit.business.model.onboardfence.SyncStatus
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.speedalert.BaseSpeedAlertViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.launch

class Ntg7SpeedAlertViewModel(
    private val viewMapper: Ntg7SpeedAlertViewMapper,
    private val speedAlertExecuter: Ntg7SpeedAlertExecuter,
    myCarProvider: MyCarProvider
): BaseSpeedAlertViewModel(viewMapper, speedAlertExecuter, myCarProvider), ViewModelScope {

    /**
     * Direction of the last request. It chooses between the start and stop error texts and between
     * the status-line titles.
     */
    var isActivatingSpeedFence = false
    /**
     * Keeps the retry snackbar from being queued more than once per request.
     */
    var showedPopUp = false

    override fun onResumed() {
        super.onResumed()
        startSyncStatusPolling()
        // Without a vehicle number neither polling nor the one-off fetch happens.
        getVehicleNumber()?.let {
            launch {
                speedAlertExecuter.fetchSyncStatus(it)
            }
        }
    }

    override fun onPaused() {
        super.onPaused()
        stopSyncStatusPolling()
    }

    /**
     * The ids are ignored. Commands count as running only while the vehicle's sync status is
     * PENDING, and as not running when there is no vehicle.
     */
    override fun areCommandsRunning(ids: List<CommandRequestIdentifier>): Boolean {
        return isSpeedFencingExecuting()
    }

    private fun isSpeedFencingExecuting() = getVehicleNumber()?.let {
        speedAlertExecuter.getCurrentSyncStatus(it) == SyncStatus.PENDING
    } ?: false

    override fun updateSpeedAlert(status: VehicleStatus) {
        val isSpeedAlertActivated = speedAlertExecuter.getSpeedAlertState(status).isActivated()
        // An active alert offers the stop action, otherwise the start action. When it is active
        // and PENDING, the status line shows the activating title.
        runningCommandActionbarConfig = if(isSpeedAlertActivated) stopSpeedAlertConfig else startSpeedAlertConfig
        if(isSpeedFencingExecuting()){
            showStatusLine(isSpeedAlertActivated)
        }
        super.updateSpeedAlert(status)
    }

    override fun setSpeedAlert(speedLimit: Int) {
        super.setSpeedAlert(speedLimit)
        // The base sends the request first, then the state is reset for an activation.
        resetFetching(true)
    }

    override fun stopSpeedAlert() {
        super.stopSpeedAlert()
        resetFetching(false)
    }

    /**
     * If the snackbar was shown and not handled, the retry is marked dismissed, so
     * showRetryPopupIfNotShowed will skip it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed(){
        if (showedPopUp)
            speedAlertExecuter.setRetryDismissed(true)
    }

    fun startSyncStatusPolling(){
        getVehicleNumber()?.let {
            // The view model is passed as the polling owner, and stopPolling(this) uses the same
            // owner. A null status and statuses not listed below do nothing.
            speedAlertExecuter.startPolling(it, this){ syncStatus, hasVEPState ->
                syncStatus?.let {
                    when(it){
                        SyncStatus.FAILED -> {
                            commandQueue.send(Command.PopUp.Error(getErrorText(isActivatingSpeedFence)))
                        }
                        SyncStatus.TIMEOUT, SyncStatus.HOLD -> {
                            showRetryPopupIfNotShowed()
                        }
                        SyncStatus.AWAITING_VEP -> {
                            // Example: AWAITING_VEP with hasVEPState false is treated like
                            // TIMEOUT. With it true, the pending line stays.
                            if(!hasVEPState){
                                showRetryPopupIfNotShowed()
                            } else {
                                showStatusLine(isActivatingSpeedFence)
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun getErrorText(activatingSpeedFence: Boolean): String{
        return if(activatingSpeedFence){
            viewMapper.mapToStartSpeedAlertFailed()
        } else{
            viewMapper.mapToStopSpeedAlertFailed()
        }
    }

    fun stopSyncStatusPolling(){
        speedAlertExecuter.stopPolling(this)
    }

    private fun showRetryPopupIfNotShowed(){
        // Both the executer flag and the local flag must be clear.
        if(!speedAlertExecuter.isRetryDismissed() && !showedPopUp) {
            showedPopUp = true
            // Swiping away clears the local flag but sets the executer flag. The snackbar stays
            // hidden until resetFetching clears both.
            commandQueue.send(
                Command.PopUp.ActionSnackbar(
                    text = viewMapper.mapToPopUpRetryText(),
                    iconRes = R.drawable.ic_speed_fence_error,
                    position = MBSnackbarPosition.Top,
                    layout = MBSnackbarLayoutType.Extended,
                    actionText = viewMapper.mapToPopUpRetryButtonText(),
                    actionClick = {
                        retrySpeedAlertExecution()
                    }, onSwipedDismissed = {
                        showedPopUp = false
                        speedAlertExecuter.setRetryDismissed(true)
                    })
            )
        }
    }

    private fun retrySpeedAlertExecution(){
        speedAlertExecuter.retrySpeedAlertExecution {
            // A null result or one with isActive not true is treated as deactivating.
            val isActivatingSpeedFence = it?.isActive == true
            resetFetching(isActivatingSpeedFence)
            actionButtonState.value = State.LOADING
            // runningCommand is changed on the current value in place, then dispatch is called on
            // viewState.
            viewState.value?.run {
                this.runningCommand = true
            }
            viewState.dispatch()
        }
    }

    private fun resetFetching(isActivatingSpeedAlert: Boolean){
        // The flags are set before polling restarts, so callbacks see the new direction.
        isActivatingSpeedFence = isActivatingSpeedAlert
        showedPopUp = false
        speedAlertExecuter.setRetryDismissed(false)
        startSyncStatusPolling()
        showStatusLine(isActivatingSpeedAlert)
        // Closes a retry snackbar that may still be on screen.
        commandQueue.send(Command.PopUp.CloseActionSnackbar())
    }

    private fun showStatusLine(isActivating: Boolean){
        // The primary text is a resolved string, while the secondary is passed as a resource id.
        setupStatusLine(
            StatusLineConfig(
                textPrimary = getSpeedFenceExecutingText(isActivating),
                textSecondary = R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
                isPending = true
        ))
    }

    private fun getSpeedFenceExecutingText(isActivated: Boolean): String{
        return if(isActivated){
            viewMapper.mapToInProgressActivatingText()
        } else {
            viewMapper.mapToInProgressDeactivatingText()
        }
    }
}
