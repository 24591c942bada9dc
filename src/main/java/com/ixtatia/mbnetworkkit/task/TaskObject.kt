/*
 * complete and fail both go through settle, which in one synchronized block stores result and
 * error, moves state off PENDING and takes the queued callbacks, then runs them after leaving the
 * lock. onComplete and onFailure wrap onAlways and filter on state.
 */
package com.ixtatia.mbnetworkkit.task

/**
 * A task whose outcome is set once, by [complete] or [fail]; later calls are ignored. Callbacks
 * attached before the outcome run when it is set, on that thread; those attached after run at once.
 */
open class TaskObject<T, E> : Task<T, E>, FutureTask<T, E> {

    /**
     * Volatile so the is* checks, which skip the lock, see the settled state.
     */
    @Volatile
    private var state = TaskState.PENDING
    private var result: T? = null
    private var error: E? = null
    private val callbacks = mutableListOf<(TaskState, T?, E?) -> Unit>()

    fun futureTask(): FutureTask<T, E> = this

    override fun complete(result: T) = settle(TaskState.COMPLETED, result, null)

    override fun fail(error: E) = settle(TaskState.FAILED, null, error)

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(callback: (T) -> Unit): TaskObject<T, E> =
        onAlways { state, result, _ -> if (state == TaskState.COMPLETED) callback(result as T) }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(callback: (E) -> Unit): TaskObject<T, E> =
        onAlways { state, _, error -> if (state == TaskState.FAILED) callback(error as E) }

    override fun onAlways(callback: (taskState: TaskState, result: T?, error: E?) -> Unit): TaskObject<T, E> {
        // Checking state and adding under the same lock as settle means a callback is either
        // queued before settling or sees the settled state, and is never lost.
        val settled = synchronized(this) {
            if (state == TaskState.PENDING) callbacks.add(callback)
            state != TaskState.PENDING
        }
        if (settled) callback(state, result, error)
        return this
    }

    override fun isPending() = state == TaskState.PENDING

    override fun isCompleted() = state == TaskState.COMPLETED

    override fun isFailed() = state == TaskState.FAILED

    private fun settle(newState: TaskState, result: T?, error: E?) {
        val toRun = synchronized(this) {
            if (state != TaskState.PENDING) return
            this.result = result
            this.error = error
            state = newState
            callbacks.toList().also { callbacks.clear() }
        }
        // These run after the lock is released, so a callback can call back into this task.
        toRun.forEach { it(newState, result, error) }
    }
}
