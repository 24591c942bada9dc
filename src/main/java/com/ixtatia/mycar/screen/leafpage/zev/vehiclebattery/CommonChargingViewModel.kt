package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateListener
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Extends the battery view model with starting and stopping charging sessions through
 * chargingRepository, and it relays session polling by registering itself as a listener with
 * ChargingSessionStateHandler.
 */
abstract class CommonChargingViewModel(
    override val viewMapper: VehicleBatteryViewMapper,
    featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider,
    val chargingRepository: ChargingApi,
    launchDarklyFeatureService: FeatureService,
    override val chargingCompat: ChargingCompat<Pair<String, String>>
) : VehicleBatteryViewModel(viewMapper, featureVisibilityChecker, myCarProvider, launchDarklyFeatureService, chargingCompat), ViewModelScope, ChargingSessionStateListener {

    /**
     * The JvmName renames keep the generated accessors from clashing on the JVM with the explicit
     * getStatus and setStatus methods further down.
     */
    @get:JvmName("statusValue") @set:JvmName("statusSet")
    protected var status: VehicleStatus? = null
    /**
     * stopChargingSession reads this and does nothing while it is null.
     */
    @get:JvmName("sessionValue") @set:JvmName("sessionSet")
    protected var currentChargingSession : ChargingSession? = null

    /**
     * The explicit super qualifier selects ViewModelScope's context; every launch in this class
     * runs on it, and onCleared cancels it.
     */
    override val coroutineContext: CoroutineContext get() = super<ViewModelScope>.coroutineContext

    override suspend fun <T> resultOf(scope: CoroutineScope, function: suspend () -> T): Result<T> = super<ViewModelScope>.resultOf(scope, function)

    /**
     * The base update runs first. If the charging button is visible, the global action bar is
     * hidden; otherwise the action button is posted as invisible.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        this.status = status
        if (chargingCompat.isChargingButtonVisible()) {
            chargingCompat.hideGlobalActionBar()
        } else {
            actionButtonVisibility.postValue(false)
        }
    }

    /**
     * Callbacks are stored only when this instance is not yet registered, so a second call while
     * polling keeps the first pair of callbacks.
     */
    fun startPolling(onSuccess: (ChargingSession) -> Unit, onError: (Throwable) -> Unit) {
        if (!ChargingSessionStateHandler.containsListener(this)) {
            ChargingSessionStateHandler.addListener(this)
            tmpSessionListener = onSuccess
            tmpSessionErrorListener = onError
        }
    }

    /**
     * Does nothing once cancelPolling has cleared the stored callback.
     */
    override fun onSessionUpdate(chargingSession: ChargingSession) {
       tmpSessionListener?.invoke(chargingSession)
    }


    override fun onStartPollingError(throwable: Throwable) {
        tmpSessionErrorListener?.invoke(throwable)
    }

    /**
     * Only acts when registered, so calling this when not polling leaves everything unchanged.
     */
    fun cancelPolling() {
        if (ChargingSessionStateHandler.containsListener(this)) {
            ChargingSessionStateHandler.removeListener(this@CommonChargingViewModel)
            tmpSessionErrorListener = null
            tmpSessionListener = null
        }
    }

    /**
     * Cancelling the context stops any start or stop requests still running from outlasting the
     * view model.
     */
    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
    }

    /**
     * The state is captured before the base resume runs and posted back afterwards. Because
     * postValue is applied later, the saved state replaces whatever the base call set.
     */
    override fun onResumed() {
        val state = actionButtonState.value
        super.onResumed()
        actionButtonState.postValue(state)
    }


    fun startChargingSession(poolId: String, stationId: String, cpoEvseId: String,
                             onSuccess: (ChargingSession) -> Unit,
                             onError: (Throwable) -> Unit) {
            // The repository reports results through the callbacks itself. This catch forwards
            // only exceptions that escape the call. A null message skips the log, but onError is
            // still invoked.
            launch {
                try {
                    chargingRepository.startChargingSession(poolId, stationId, cpoEvseId, onSuccess, onError)
                } catch (e : Exception) {
                    // Tagged with the launched coroutine scope's class name
                    e.message?.let { MBLoggerKit.e("Start-Request failed: $it", this.javaClass.simpleName)}
                    onError(e)
                }
            }
    }


    fun stopChargingSession(onSuccess: (ChargingSession) -> Unit,
                            onError: (Throwable) -> Unit) {
        // With no current session nothing is launched, and neither callback is ever called.
        currentChargingSession?.let { chargingSession ->
            launch {
                try {
                    chargingRepository.stopChargingSession(chargingSession, onSuccess, onError)
                } catch (e: Exception) {
                    e.message?.let { MBLoggerKit.e("Stop-Request failed: $it", this.javaClass.simpleName) }
                    onError(e)
                }
            }
        }
    }

    fun showLoading() {
        // This assigns the value directly rather than posting it, unlike onResumed and
        // onVehicleStatusUpdate.
        actionButtonState.value = State.LOADING
    }

    fun getCurrentChargingSession(): ChargingSession? = currentChargingSession

    fun setCurrentChargingSession(session: ChargingSession?) {
        this.currentChargingSession = session
    }

    fun getStatus(): VehicleStatus? = status

    fun setStatus(vehicleStatus: VehicleStatus?) {
        this.status = vehicleStatus
    }

    /**
     * Set by startPolling, invoked by onSessionUpdate and onStartPollingError, and cleared by
     * cancelPolling.
     */
    private var tmpSessionListener: ((ChargingSession) -> Unit)? = null
    private var tmpSessionErrorListener: ((Throwable) -> Unit)? = null
}
