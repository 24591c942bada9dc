/*
 * Runs tagged repeating tasks on the main looper. The map holds the one live runnable per tag, so
 * a new schedule or a cancel removes the pending post of the old runnable.
 */
package com.ixtatia.mbappfamily.implementation

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread now and then every interval, until they are cancelled.
 */
class PeriodicScheduler(context: Context) {

    private val handler = Handler(context.mainLooper ?: Looper.getMainLooper())
    private val tasks = mutableMapOf<String, Runnable>()

    fun schedule(tag: String, intervalMillis: Long, task: () -> Unit) {
        cancel(tag)
        val runnable = object : Runnable {
            override fun run() {
                task()
                // Each run reposts itself after the task returns, so the interval counts from the
                // end of each run.
                handler.postDelayed(this, intervalMillis)
            }
        }
        tasks[tag] = runnable
        handler.post(runnable)
    }

    fun cancel(tag: String) {
        tasks.remove(tag)?.let { handler.removeCallbacks(it) }
    }
}
