/*
 * Drives one round of precondition handling for a set of service status desires through the states
 * in State. A first call moves IDLE to CHECKING and asks ServiceActivationCheck for the missing
 * preconditions. In RESOLVING it hands those preconditions to the listener one at a time, while
 * calls made during CHECKING or RESOLVING only append desires. After the listener has handled a
 * shown agreement or identity check, the caller must call continueChecks to move on. When the
 * queue runs out, or on error, the listener receives the desires and destroy returns everything to
 * IDLE.
 */
package com.ixtatia.mbappfamily.serviceactivation.precondition

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.UserLocale
import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.featuretoggling.isCountryBlacklistedForIxrerex
import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo

class ServicePreconditionProcess(private val preconditionCheck: ServiceActivationCheck) {

    var state: State = State.IDLE
        private set

    private var listener: ServicePreconditionListener? = null
    private val desires: MutableList<ServiceStatusDesire> = mutableListOf()

    val statusDesires: List<ServiceStatusDesire>
        get() = desires

    private var queue: ServicePreconditionQueue = ServicePreconditionQueue.emptyQueue()

    /**
     * Reads the country from the app-wide locale settings, not from the userLocale passed to
     * checkPreconditions.
     */
    private val identityCheckEnabled: Boolean
        get() = !isCountryBlacklistedForIxrerex(MBAppFamily.userLocaleSettings().countryCode)

    fun checkPreconditions(
        desires: List<ServiceStatusDesire>,
        userLocale: UserLocale,
        vehicle: VehicleInfo,
        listener: ServicePreconditionListener
    ) {
        this.listener = listener
        // While a round is pending, the new desires join the running round and only the listener
        // is replaced, so no second fetch starts.
        if (isPending()) {
            addDesires(desires)
        } else {
            this.desires.clear()
            this.desires.addAll(desires)
            state = State.CHECKING
            preconditionCheck
                .fetchMissingPrecondition(
                    userLocale.format(),
                    userLocale.countryCode,
                    vehicle
                )
                .onComplete { precondition ->
                    state = State.RESOLVING
                    // newQueue sorts by enum ordinal, so entries come out in declaration order
                    // whatever order the check produced them in.
                    queue = ServicePreconditionQueue.newQueue(precondition)
                    resolveNextPrecondition()
                }
                .onFailure { error ->
                    listener.onPreconditionCheckError(this.desires, error)
                    // destroy clears the same desires list just handed to the listener, so a
                    // listener that keeps it must copy it first.
                    destroy()
                }
        }
    }

    fun addDesires(desires: List<ServiceStatusDesire>) {
        this.desires.addAll(desires)
    }

    fun continueChecks() {
        resolveNextPrecondition()
    }

    fun destroy() {
        desires.clear()
        resetQueue()
        listener = null
        state = State.IDLE
    }

    // Finalizes when the queue is empty or no listener is attached to handle the next precondition.
    private fun resolveNextPrecondition() {
        queue.poll()?.let {
            when (it) {
                ServiceActivationPrecondition.SOE -> listener?.onShowAgreements()
                ServiceActivationPrecondition.IXREREX ->
                    if (identityCheckEnabled) listener?.onShowIdentityCheck()
                    else finalizePreconditions()
            }
        } ?: finalizePreconditions()
    }

    private fun finalizePreconditions() {
        // FINISHED lasts only during the callback, because destroy then sets IDLE and clears the
        // desires that were just passed in.
        state = State.FINISHED
        listener?.onPreconditionsFinalized(desires)
        destroy()
    }

    private fun resetQueue() {
        queue = ServicePreconditionQueue.emptyQueue()
    }

    private fun isPending() = state == State.CHECKING || state == State.RESOLVING

    internal class ServicePreconditionQueue private constructor(initialPreconditions: List<ServiceActivationPrecondition>) {
        private val preconditions: ArrayList<ServiceActivationPrecondition> = ArrayList(initialPreconditions)

        /**
         * Returns and removes the head entry, or returns null when the queue is empty.
         */
        fun poll() =
                preconditions.firstOrNull().apply {
                    this?.let {
                        preconditions.remove(it)
                    }
                }

        companion object {
            fun newQueue(preconditions: List<ServiceActivationPrecondition>) = ServicePreconditionQueue(
                    preconditions.sortedBy { it.ordinal }
            )

            fun emptyQueue(): ServicePreconditionQueue {
                return ServicePreconditionQueue(listOf())
            }
        }
    }

    enum class State {
        IDLE, CHECKING, RESOLVING, FINISHED
    }
}
