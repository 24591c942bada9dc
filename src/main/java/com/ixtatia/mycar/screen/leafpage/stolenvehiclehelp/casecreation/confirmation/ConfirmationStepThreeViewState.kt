/*
 * Vehicle display values for the third step; each may be null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

class ConfirmationStepThreeViewState(
    val vehicleModel: String?,
    val licensePlate: String?,
    val paint: String?
)
