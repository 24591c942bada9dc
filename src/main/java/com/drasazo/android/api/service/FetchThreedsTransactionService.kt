/*
 * A bound service that polls a transaction's status every 5 seconds and reports each result
 * through callbacks. Each timer tick launches a coroutine to fetch the status, then applies the
 * result under the service's lock. Polling stops on a non-PENDING status, on timeout or when the
 * service is destroyed. A generation counter lets results from a stopped session be dropped.
 * Clients reach the service through LocalBinder.
 */
package com.drasazo.android.api.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.drasazo.android.BaseUri
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.model.Transaction
import com.drasazo.android.model.TransactionStatus

import java.util.Timer

import kotlin.concurrent.fixedRateTimer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FetchThreedsTransactionService : Service() {
    /**
     * Non-null exactly while a session is running; startPolling relies on this to reject a second
     * start.
     */
    private var timer: Timer? = null
    private val binder = LocalBinder()
    private var currentTransactionData: Transaction? = null

    // Remaining polling time in milliseconds (10 minutes)
    private var timeLeft = ThreedsFlow.STATUS_QUERY_TIMEOUT

    // Incremented on every stop, so fetches from an earlier session can be told apart.
    private var pollGeneration = 0

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // The timer thread is not a daemon, so it keeps running until cancelled here.
        stopPolling()
        super.onDestroy()
    }

    @Synchronized
    fun startPolling(
        baseUri: BaseUri,
        transactionId: String,
        statusReportCallback: (Transaction?) -> Unit,
        timeoutCallback: (Transaction?) -> Unit,
        transactionQuery: ((String) -> Transaction?)?
    ) {
        // A second call during an active session is ignored, so its callbacks are never used.
        if (timer != null) return
        timeLeft = ThreedsFlow.STATUS_QUERY_TIMEOUT
        val generation = pollGeneration
        // Poll every 5 seconds
        timer = fixedRateTimer(
            name = "Poll Timer",
            daemon = false,
            initialDelay = 0L,
            period = 5000L
        ) {
            // Ticks do not wait for earlier fetches, so several fetches can be in flight when one
            // takes longer than 5 seconds.
            GlobalScope.launch {
                val transaction = ThreedsFlow.fetchTransactionStatus(
                    baseUri,
                    transactionId,
                    transactionQuery
                )
                synchronized(this@FetchThreedsTransactionService) {
                    // A fetch that completes after its session stopped reports nothing.
                    if (generation != pollGeneration) return@launch
                    // Time counts completed fetches, not wall-clock time. With a 600000 ms
                    // timeout, the 120th result to arrive triggers the timeout.
                    timeLeft -= 5000L
                    if (timeLeft <= 0L) {
                        timeoutCallback(transaction)
                        // stopPolling locks the same monitor, and JVM monitors are reentrant, so
                        // calling it here cannot deadlock.
                        stopPolling()
                    } else {
                        currentTransactionData = transaction
                        statusReportCallback(currentTransactionData)

                        // A null transaction has no PENDING status, so it also ends polling.
                        if (currentTransactionData?.status != TransactionStatus.PENDING) stopPolling()
                    }
                }
            }
        }
    }

    @Synchronized
    fun stopPolling() {
        timer?.cancel()
        timer = null
        // Cancelling the timer does not stop coroutines already launched, so the bump makes their
        // results be dropped.
        pollGeneration++
    }

    inner class LocalBinder : Binder() {
        fun getService(): FetchThreedsTransactionService = this@FetchThreedsTransactionService
    }
}
