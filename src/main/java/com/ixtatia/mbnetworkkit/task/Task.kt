package com.ixtatia.mbnetworkkit.task

/**
 * The side of a task that reports its outcome.
 */
interface Task<T, E> {
    fun complete(result: T)
    fun fail(error: E)
}
