/*
 * Offers fence, violation, statistics and flag calls, but none of them does any work. Each task
 * method builds a new EmptyTask, maps returns an empty list, and ums and umvs return false.
 * EmptyTask keeps no state and drops every callback it is given. Because all three of its status
 * checks return false, a caller polling it sees a task that is neither completed, failed nor
 * pending.
 */
package com.ixtatia.ris.enterprise.mymap.helper

import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolation
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskState
import com.rallerio.mmcharge.common.chargingStation.AvailabilityStatistics

import org.koin.core.KoinComponent

// Stub helper: every request returns an empty result or a task that never finishes.
class MapDataHelper : KoinComponent {

    // Task that never completes, fails or invokes its callbacks.
    class EmptyTask<T> : FutureTask<T, ResponseError<out RequestError>> {

        override fun onAlways(callback: (taskState: TaskState, rawResponseData: T?, responseError: ResponseError<out RequestError>?) -> Unit): FutureTask<T, ResponseError<out RequestError>> {
            // Returning this lets callers chain onComplete and onFailure after onAlways, even
            // though each callback is discarded.
            return this
        }

        override fun onComplete(callback: (T) -> Unit): FutureTask<T, ResponseError<out RequestError>> {
            return this
        }

        override fun onFailure(callback: (ResponseError<out RequestError>) -> Unit): FutureTask<T, ResponseError<out RequestError>> {
            return this
        }

        override fun isCompleted(): Boolean {
            return false
        }

        override fun isFailed(): Boolean {
            return false
        }

        override fun isPending(): Boolean {
            return false
        }

    }

    /**
     * Each call builds a fresh EmptyTask, and its type parameter only matches the result type
     * callers expect, here List<Fence>.
     */
    fun mgfal(): EmptyTask<List<Fence>> = EmptyTask()

    /**
     * fenceId and activateStatus are ignored, and the same holds for every argument below.
     */
    fun ugfa(fenceId: Int, activateStatus: Boolean): EmptyTask<Unit> = EmptyTask()

    fun dgfa(fenceId: Int): EmptyTask<Unit> = EmptyTask()

    fun dgfv(violationId: Int): EmptyTask<Unit> = EmptyTask()

    fun dagv(): EmptyTask<Unit> = EmptyTask()

    fun sgfa(fence: Fence): EmptyTask<Fence> = EmptyTask()

    fun egfa(fence: Fence): EmptyTask<Unit> = EmptyTask()

    fun mgfv(): EmptyTask<List<GeofenceViolation>> = EmptyTask()

    /**
     * A new empty list is returned, so callers iterating it do nothing.
     */
    fun maps(): List<AvailabilityStatistics> = emptyList()

    /**
     * Both flags read false regardless of any input or state.
     */
    fun ums(): Boolean {
        return false
    }

    fun umvs(): Boolean {
        return false
    }
}
