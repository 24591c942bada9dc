/*
 * Lets the VIN and VAC screens hand each outcome of an assignment by code to their host, which
 * picks the next screen.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import com.ixtatia.mbappfamily.vehicleassignment.model.AssignmentPreconditions

/** The host of the VIN and VAC screens. */
interface AssignmentCodeCallback {
    fun onVehicleAssignedByVin(finOrVin: String)
    /**
     * The model and the preconditions may both be null.
     */
    fun onVehicleAssignedByVac(finOrVin: String, vac: String, model: String?, preconditions: AssignmentPreconditions?)
    fun onNoRifSupport(finOrVin: String)
    fun onShowAssignmentCodeLegal()
    fun onLegacyVehicle(finOrVin: String)
    fun onShowMerchantSearch()
    fun onAssignmentByCodeLater()
}
