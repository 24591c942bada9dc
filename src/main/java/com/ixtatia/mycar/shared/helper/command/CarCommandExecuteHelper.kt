/*
 * Thin front that creates one VehicleApiCommandDelegate from mHelper and inAppRatingHelper and
 * forwards each public call to it with the same arguments, returning whatever the delegate
 * returns. Command processing, the running check, observer notification and registration therefore
 * all act on that one delegate. The helper keeps no state of its own.
 */
package com.ixtatia.mycar.shared.helper.command

import com.ixtatia.mycar.rating.InAppRatingHelper
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.command.delegates.VehicleApiCommandDelegate

class CarCommandExecuteHelper(
    mHelper: MHelper,
    inAppRatingHelper: InAppRatingHelper
) {

    private val vehicleApiCommandDelegate =
        VehicleApiCommandDelegate(
            mHelper,
            inAppRatingHelper
        )

    fun processVehicleApiCommand(
        vehicleApiCarCommandRequests: VehicleApiCarCommandRequests
    ) = vehicleApiCommandDelegate.processCommand(vehicleApiCarCommandRequests)

    fun isCommandRunning(id: CommandRequestIdentifier) =
        vehicleApiCommandDelegate.isCommandRunning(id)

    fun notifyAllObservers() = vehicleApiCommandDelegate.notifyAllObservers()

    fun notify(observer: CarCommandObserver) = vehicleApiCommandDelegate.notify(
        observer
    )

    fun removeCommandsIfNeeded() = vehicleApiCommandDelegate.removeCommandsIfNeeded()

    /**
     * The parameter is named observable but takes a CarCommandObserver; registering and
     * unregistering reach only this helper's own delegate.
     */
    fun registerForCarCommandObserver(
        observable: CarCommandObserver
    ) = vehicleApiCommandDelegate.registerForCarCommandObserver(observable)

    fun unregisterForCarCommandObserver(
        observable: CarCommandObserver
    ) = vehicleApiCommandDelegate.unregisterForCarCommandObserver(observable)
}
