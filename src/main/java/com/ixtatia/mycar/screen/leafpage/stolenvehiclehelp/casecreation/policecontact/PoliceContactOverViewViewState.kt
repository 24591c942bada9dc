/*
 * Carries the vehicle details for the police contact overview; every field is nullable, so any of
 * them may be missing.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

data class PoliceContactOverViewViewState(
        val vehicleModel: String?,
        val licensePlate: String?,
        val vinOrFin: String?,
        val color: String?
)
