package com.ixtatia.mbappfamily.vehicleassignment

import com.ixtatia.mbappfamily.vehicleassignment.model.VehicleDetection

/** The host of the assignment's start screen: the ways to assign a vehicle, and leaving. */
interface AssignVehicleActionsCallback {
    fun onShowQrCodeAssignment()
    fun onShowQrCodeAssignmentInfo()
    fun onShowVinAssignment()
    fun onShowVinAssignmentInfo()
    fun onShowRetailerSearch()
    fun onActionsLater()
    fun onContinueWithPreconditions(vehicleDetection: VehicleDetection)
    fun onActionsCancelAssignment()
    fun onActionsLegal()
    fun onSetToolbarButton(isCloseButton: Boolean)
}
