/*
 * Holds the optional contact details for the stolen vehicle screen; any field may be null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact

data class StolenVehicleHelpContactExpertsViewState(
    val tan: String?,
    val licensePlate: String?,
    val birthday: String?,
    val vinOrFin: String?,
    val caseId: String?,
    val vehicleModel: String?,
    val color: String?
)
