package com.ixtatia.ris.enterprise.shared.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Helper class for debouncing asynchronous actions that throttles calls.
 *
 * @param interval Minimum interval in milliseconds in which consecutive calls are allowed.
 * @param scope The coroutine scope to launch asynchronous actions in.
 */
class Debounce(internal val interval: Long,
               scope: CoroutineScope? = null) {

    /**
     * The scope for asynchronous actions.
     */
    private val activeScope: CoroutineScope by lazy { scope ?: CoroutineScope(Dispatchers.IO) }

    /**
     * Helper to keep track of the latest asynchronous action that is throttled.
     */
    private var debounceJob: Job? = null

    /**
     * indicates that an attempt is pending and will be run soon. Can be used to show progress
     * indicators etc.
     */
    internal var pending = false

    /**
     * Read-only view of pending for callers outside the module.
     */
    val isPending: Boolean get() {
        return pending
    }

    /**
     * Throttles asynchronous actions from being invoked in very short succession.
     *
     * @param runnable Provide an asynchronous action wrapped into a Runnable's run method.
     */
    fun attempt(runnable: Runnable) {
        // Cancelling the previous job restarts the wait, so only the last call within interval
        // runs.
        debounceJob?.cancel()
        pending = true
        debounceJob = activeScope.launch {
            delay(interval)
            // Cleared before switching threads, so isPending is already false when runnable runs.
            pending = false
            // runnable always runs on the main dispatcher, whatever scope launched the job.
            withContext(Dispatchers.Main) {
                runnable.run()
            }
        }
    }
}
