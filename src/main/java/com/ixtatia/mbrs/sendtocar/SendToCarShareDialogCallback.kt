package com.ixtatia.mbrs.sendtocar

/**
 * Callback interface used by the fragments to communicate with the dialog activity.
 */
internal interface SendToCarShareDialogCallback {

    /**
     * Closes the whole dialog.
     */
    fun onCloseDialog()

    /**
     * Shows a short message to the user
     */
    fun onMessage(text: String)

    /**
     * Inits new vehicle selection, will replace the current fragment with the [VehicleSelectorFragment]
     */
    fun onOpenVehicleSelector()

    /**
     * The user selected a new vehicle as send to car target (possibly the same as before if they navigated back),
     * pops the vehicle selector and updates the [OverviewFragment] with the selected vehicle.
     */
    fun onNewVehicleSelected(finOrVin: String)
}
