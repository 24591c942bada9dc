package com.ixtatia.mbnetworkkit.task

/**
 * The outcome of an asynchronous job, a result or an error, handed to the callbacks attached here.
 * Each method returns the task, so that callbacks can be chained.
 */
interface FutureTask<out T, out E> {

    fun onComplete(callback: (T) -> Unit): FutureTask<T, E>

    fun onFailure(callback: (E) -> Unit): FutureTask<T, E>

    /**
     * Called on completion and on failure alike, with the result or the error.
     */
    fun onAlways(callback: (taskState: TaskState, result: T?, error: E?) -> Unit): FutureTask<T, E>

    fun isPending(): Boolean

    fun isCompleted(): Boolean

    fun isFailed(): Boolean
}
