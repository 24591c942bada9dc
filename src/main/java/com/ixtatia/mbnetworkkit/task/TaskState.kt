/*
 * A task starts PENDING and moves once to COMPLETED or FAILED.
 */
package com.ixtatia.mbnetworkkit.task

enum class TaskState {
    PENDING,
    COMPLETED,
    FAILED
}
