/*
 * Polls the charging backend for the user's charging session while at least one listener is
 * registered, and passes each answer to the listeners and to one-shot live events. The first added
 * listener launches a fetch on the IO dispatcher, and the returned Disposable is kept so that
 * removing the last listener can dispose it and clear the cached session, error and pending start.
 * startRequestForEvse creates a starter that sends the start request at once. Later poll answers
 * in STARTED, WAITING_FOR_USER or FAILED complete that starter through the success or error event.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.os.Handler
import android.os.Looper
import android.util.ArraySet

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseItem
import com.rallerio.mmcharge.backend.error.BackendError

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent

object ChargingSessionStateHandler : KoinComponent, ViewModelScope {

    private val TAG: String = ChargingSessionStateHandler::class.java.simpleName

    private val rootScope = getKoin().rootScope

    /**
     * Resolved from the Koin root scope on first use, so building the object does not need the API
     * yet.
     */
    private val chargingApi by lazy {
        rootScope.get<ChargingApi>()
    }

    /**
     * Carries the charging point id with the error, so observers know which start attempt failed.
     */
    val onStartOrStopErrorEvent: MutableLiveEvent<Pair<String, Throwable>> =
        MutableLiveEvent()
    val onStartSuccessEvent: MutableLiveEvent<String> = MutableLiveEvent()
    val onFetchErrorEvent: MutableLiveEvent<BackendError> = MutableLiveEvent()
    val userGuideSnackBarBySessionStateEvent: MutableLiveEvent<ChargingSessionState> =
        MutableLiveEvent()

    /**
     * Holds at most one pending start. A new request replaces the reference, but the replaced
     * starter's launched request still runs.
     */
    private var currentStartingProgress: ChargingSessionStarter? = null

    /**
     * Non-null only while a poll subscription is held. At most one is kept at a time.
     */
    private var chargingSessionDisposable: Disposable? = null

    private var recentSession: ChargingSession? = null

    /** The poll's answer when it found no session or failed (such as no active session): later listeners get it too. */
    private var recentError: Throwable? = null

    private val sessionListener: ArraySet<ChargingSessionStateListener> =
        ArraySet()

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun startRequestForEvse(item: EvseItem, chargingPointId: String) {
        currentStartingProgress = ChargingSessionStarter(item, chargingPointId, chargingApi)
    }

    private fun startPollingForChargingSession() {
        // Exceptions are only logged here, so listeners get no callback for a failure thrown
        // rather than passed to the error callback.
        launch(Dispatchers.IO) {
            try {
                fetchChargingSession()
            } catch (e: TimeoutException) {
                MBLoggerKit.w("Task is timeout: ${e.message}", TAG)
            } catch (e: Throwable) {
                MBLoggerKit.w("${e.message}", TAG)
            }
        }
    }

    @Synchronized
    fun addListener(listener: ChargingSessionStateListener) {
        // ArraySet ignores duplicates. Adding the only listener again keeps the size at 1 and
        // launches another fetch, which fetchChargingSession disposes because a subscription is
        // already held.
        sessionListener.add(listener)
        // The first listener starts polling. Later listeners reuse the running poll and get its
        // latest answer, a session or an error, through the post below.
        if (sessionListener.size == 1) {
            startPollingForChargingSession()
        }

        handler.post { // ensure we deliver current value on main thread regardless where its triggered
            // The answer is read when the runnable runs, not when the listener is added. Nothing
            // is delivered until the poll has answered.
            recentSession?.let {
                listener.onSessionUpdate(it)
            } ?: recentError?.let { listener.onStartPollingError(it) }
        }
    }

    fun containsListener(listener: ChargingSessionStateListener): Boolean {
        return sessionListener.contains(listener)
    }

    @Synchronized
    fun removeListener(listener: ChargingSessionStateListener) {
        sessionListener.remove(listener)
        // With the last listener gone, the subscription is disposed and all cached answers are
        // reset.
        if (sessionListener.size == 0) {
            cancelPolling()
        }
    }

    private suspend fun fetchChargingSession() {
        // Success goes to onFetchSuccess. Errors clear the cached session so that later listeners
        // get the error instead.
        val disposable = chargingApi.fetchChargingSession(this::onFetchSuccess) { error ->
            recentSession = null
            recentError = error
            for (listener in sessionListener) {
                listener.onStartPollingError(error)
            }
        }
        synchronized(this) {
            // The listeners may all have been removed while the fetch was suspended, or another
            // fetch may already hold a subscription. Either way the new subscription is disposed,
            // leaving one poll or none.
            if (sessionListener.isEmpty() || chargingSessionDisposable != null) {
                disposable?.dispose()
            } else {
                chargingSessionDisposable = disposable
            }
        }
    }

    private fun cancelPolling() {
        chargingSessionDisposable?.dispose()
        chargingSessionDisposable = null

        // Clearing these stops a future first listener from getting a stale answer from an earlier
        // polling period.
        recentSession = null
        recentError = null
        currentStartingProgress = null
    }

    private fun onFetchSuccess(chargingSession: ChargingSession) {
        MBLoggerKit.i("onChargingSessionSuccess:$chargingSession", TAG)

        recentSession = chargingSession
        recentError = null

        sessionListener.forEach {
            it.onSessionUpdate(chargingSession)
        }

        // Runs only while a start is pending. Other states keep the starter so that a later poll
        // can still complete it.
        currentStartingProgress?.apply {
            postSessionStateChange(chargingSession.state)
            when (chargingSession.state) {
                ChargingSessionState.STARTED,
                ChargingSessionState.WAITING_FOR_USER -> {
                    onStartSuccess()
                    currentStartingProgress = null
                }
                ChargingSessionState.FAILED -> {
                    // A FAILED session has no error of its own, so a bare IllegalStateException
                    // stands for it in the error event.
                    showError(IllegalStateException())
                    currentStartingProgress = null
                }
                else -> {
                }
            }
        }
    }

    private fun postSessionStateChange(chargingSessionState: ChargingSessionState?) {
        // The event is sent only when the state differs from the event's current value. Repeated
        // polls with the same state do not send it again.
        // No state (nothing known) sends nothing: the event carries states only.
        if (chargingSessionState != null && userGuideSnackBarBySessionStateEvent.value != chargingSessionState) {
            userGuideSnackBarBySessionStateEvent.sendEvent(chargingSessionState)
        }
    }

    /**
     * The init block sends the start request as soon as an instance is built, so creating one is
     * the request.
     */
    private class ChargingSessionStarter(
        private var requestedEvseItem: EvseItem,
        private val chargingPointId: String,
        private val chargingApi: ChargingApi
    ) {
        init {
            // the start request is fired on the main thread
            launch(Dispatchers.Main) {
                fireStartChargingRequest()
            }
        }

        private suspend fun fireStartChargingRequest() {
            chargingApi.startChargingSession(
                chargingPointId,
                requestedEvseItem.evseData.stationId,
                requestedEvseItem.evseData.cpoEvseId,
                { session ->
                    MBLoggerKit.i("onStartChargingSessionSuccess:$session", TAG)
                }, { error ->
                    MBLoggerKit.e("$error", TAG)
                    // A failed start request uses the same error event as a FAILED poll. The
                    // starter is not cleared here, so a later poll can still complete it.
                    showError(error)
                })
        }

        fun onStartSuccess() {
            onStartSuccessEvent.sendEvent(chargingPointId)
        }

        fun showError(error: Throwable) {
            onStartOrStopErrorEvent.sendEvent(Pair(chargingPointId, error))
        }
    }
}
